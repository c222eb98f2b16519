/*
 * Presenter contract; the activity calls onPermissionsGranted once consent is given or already
 * stored.
 */
package com.alsano.six.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {

  void onPermissionsGranted();
}
