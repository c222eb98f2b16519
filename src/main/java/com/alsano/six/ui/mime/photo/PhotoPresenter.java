/*
 * Presenter contract whose one operation loads the photos stored under a type.
 */
package com.alsano.six.ui.mime.photo;

import com.viterbi.common.base.BasePresenter;

public interface PhotoPresenter extends BasePresenter {
    void loadPhotos(String type);
}
