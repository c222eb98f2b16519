/*
 * Asks for the private album's password before opening it. The hint passed in the "tishi" extra is
 * shown, and on confirm the entered text is compared with the "pwd" value that PrivacyActivity
 * stored. A match opens PhotoShowActivity with the "privacy" type and closes this screen; a
 * mismatch only shows a toast.
 */
package com.alsano.six.ui.mime.photo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.ambianji.zsy.R;
import com.alsano.six.databinding.ActivityPrivacyPhotoBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class PrivacyPhotoActivity extends BaseActivity<ActivityPrivacyPhotoBinding, BasePresenter> {

    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_privacy_photo);
    }

    @Override
    public void bindEvent() {
        binding.btnOk.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        sp = getSharedPreferences("pwd", Context.MODE_PRIVATE);
        // The hint arrives from the caller rather than from the preferences, so whoever starts
        // this screen must pass it.
        String tishi = getIntent().getStringExtra("tishi");
        binding.tvTishi.setText(tishi);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.btn_ok:
                String rePsw = binding.etRePsw.getText().toString();
                String pwd = sp.getString("pwd", "");
                // The comparison is exact, including case and any spaces in the entered text.
                if (rePsw.equals(pwd)){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "privacy");
                    skipAct(PhotoShowActivity.class, bundle);
                    // Finishing means going back from the album skips the password screen.
                    finish();
                }else {
                    showToast("密码错误");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }

    }

}
