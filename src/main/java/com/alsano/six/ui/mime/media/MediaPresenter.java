/*
 * Presenter contract: loadMedia asks for device media of one type.
 */
package com.alsano.six.ui.mime.media;

import com.viterbi.common.base.BasePresenter;

public interface MediaPresenter extends BasePresenter {

    void loadMedia(int type);
}
