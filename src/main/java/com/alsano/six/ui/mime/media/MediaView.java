/*
 * View callback that receives the loaded media list for display.
 */
package com.alsano.six.ui.mime.media;

import com.alsano.six.entitys.FilesEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface MediaView extends BaseView {
    void showAll(List<FilesEntity> entities);
}
