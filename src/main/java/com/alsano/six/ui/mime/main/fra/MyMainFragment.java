/*
 * Drives the mine page: a switch mirrors and updates PermissionHelper's personalized setting, and
 * row clicks open feedback, about, the agreement and privacy pages, or the privacy settings
 * screen. Each resume reports the page to PermissionHelper under PageKey.MINE.
 */
package com.alsano.six.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.ambianji.zsy.R;
import com.alsano.six.common.App;
import com.alsano.six.databinding.FraMainMyBinding;
import com.viterbi.basecore.PageKey;
import com.viterbi.basecore.PermissionHelper;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacySettings;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        // The binding's click listener variable routes the layout's row clicks to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        boolean personalized = PermissionHelper.getInstance().isPersonalizedEnabled(getActivity());
        // Set before the listener is attached, so restoring the saved value does not write it back
        // through setPersonalizedEnabled.
        binding.stGxh.setChecked(personalized);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once through PermissionHelper, with no confirm step.
                PermissionHelper.getInstance().setPersonalizedEnabled(getActivity(),isChecked);
            }
        });
    }


    @Override
    public void onClickCallback(View v) {
        // An id not listed here is ignored.
        switch (v.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // Builds the same agreement intent as the launcher's consent dialog, with type and
                // the two replay names only.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "Example Co., Ltd.");
                intent.putExtra("replayAppName", "AM编辑");
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi:
                // Matches the launcher's privacy intent, adding channel and app_privacy to what
                // the agreement page gets.
                Intent privacyIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                privacyIntent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                privacyIntent.putExtra("replayCompanyName", "Example Co., Ltd.");
                privacyIntent.putExtra("replayAppName", "AM编辑");
                privacyIntent.putExtra("channelType", App.channel);
                privacyIntent.putExtra("app_privacy", App.appPrivacy);
                startActivity(privacyIntent);
                break;
            case R.id.ll_yinsi_setting:
                new PrivacySettings(getActivity()).open();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the page is reported again each time it
        // returns.
        PermissionHelper.getInstance().onPageShow(getActivity(), PageKey.MINE);
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
