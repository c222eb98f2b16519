/*
 * View contract the launcher implements; toMain starts PermissionHelper init and the splash.
 */
package com.alsano.six.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView  extends BaseView {

    void toMain();
}
