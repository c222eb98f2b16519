/*
 * Runs the startup gate: on create it checks a stored privacy consent flag, shows a consent dialog
 * when the flag is missing, and otherwise tells the presenter at once. From the presenter, toMain
 * initializes PermissionHelper with the app channel. Then start shows a splash in the container
 * view and, when that finishes, opens MainActivity and closes this screen. A masker view swallows
 * touches while PermissionHelper says they should be blocked.
 */
package com.alsano.six.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.ambianji.zsy.R;
import com.alsano.six.common.App;
import com.alsano.six.databinding.ActivityLauncherBinding;
import com.alsano.six.ui.mime.main.MainActivity;
import com.viterbi.basecore.PermissionHelper;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyPrefs;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding ,LauncherPresenter> implements LauncherView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before createPresenter and permissionsCheck, since start later reads
        // binding.container.
        setDataBindingLayout(R.layout.activity_launcher);

        createPresenter(new LauncherPresenterImpl(this));
        // Runs on every creation, so a re-created activity repeats the consent check.
        permissionsCheck();
    }


    public void hideLoading() {
        hideLoadingDialog();
    }


    @Override
    public void initView() {

    }


    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch on the masker, so it stops there while
                // blocking is on; false leaves it unhandled.
                return PermissionHelper.getInstance().shouldBlockTouch();
            }
        });
    }


    @Override
    public void onClickCallback(View v) {

    }

    private void permissionsCheck(){
        // The flag is written only in onAgree, so until the user agrees the dialog appears on each
        // launch.
        if(!PrivacyPrefs.isAgreed(this)){
            showPermissionsDialog();
        }else {
            presenter.onPermissionsGranted();
        }
    }

    private void showPermissionsDialog(){

        Dialog dialog=  new PermissionsDialog(this, new PermissionsDialog.OnDialogListener() {
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy page also receives the channel and privacy extras; the agreement
                // page below gets only type and the two replay names.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "Example Co., Ltd.");
                intent.putExtra("replayAppName", "AM编辑");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "Example Co., Ltd.");
                intent.putExtra("replayAppName", "AM编辑");
                startActivity(intent);
            }

            @Override
            public void onRefuse() {
                // Refusing only informs the application object; this activity neither opens the
                // main screen nor stores a flag.
                VTBApplication.getInstance().onPrivacyRefused();
            }

            @Override
            public void onAgree() {
                // The application is told first, then the launch goes on, and the flag is saved
                // last, so the next launch skips the dialog.
                VTBApplication.getInstance().onPrivacyAgreed();
                LauncherActivity.this.presenter.onPermissionsGranted();
                PrivacyPrefs.setAgreed(LauncherActivity.this,true);
            }
        });

        // Showing a dialog on an activity that is already finishing can fail with a window token
        // error, so the dialog is skipped then.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }


    private void start(){
        PermissionHelper.getInstance().showSplash(this, binding.container, new PermissionHelper.PermissionCallback() {
            @Override
            public void onFinished() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // finish removes the launcher from the back stack, so Back from the main screen
                // does not return to the splash.
                finish();
            }
        });
    }


    @Override
    public void toMain() {
        // start runs only from this init callback, so the splash never begins before
        // PermissionHelper is initialized with the channel.
        PermissionHelper.getInstance().init(LauncherActivity.this, App.channel, new PermissionHelper.InitCallback() {
            @Override
            public void onInitialized() {
                start();
            }
        });
    }
}
