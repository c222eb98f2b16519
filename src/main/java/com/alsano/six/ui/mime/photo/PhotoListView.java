/*
 * Callback the photo album screen implements to receive photo lists.
 */
package com.alsano.six.ui.mime.photo;

import com.alsano.six.entitys.PhotosEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface PhotoListView extends BaseView {

    void showList(List<PhotosEntity> list);
}
