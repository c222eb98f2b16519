package com.alsano.six.ui.mime.launcher;

import com.viterbi.common.base.BasePresenterImpl;

public class LauncherPresenterImpl extends BasePresenterImpl<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void onPermissionsGranted() {
        // Consent is there: go on to the helper init, the splash and the main screen.
        if (view != null) {
            view.toMain();
        }
    }
}
