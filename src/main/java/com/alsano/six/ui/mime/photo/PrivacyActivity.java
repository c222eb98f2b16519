/*
 * Sets up the password for the private album. Two entries and a hint are checked and stored in the
 * "pwd" SharedPreferences, and then the private album opens in place of this screen.
 * PrivacyPhotoActivity reads the same preferences file to check the password later.
 */
package com.alsano.six.ui.mime.photo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.ambianji.zsy.R;
import com.alsano.six.databinding.ActivityPrivacyBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding, BasePresenter> {

    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_privacy);
    }


    @Override
    public void bindEvent() {
        binding.btnOk.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Same preferences file and key names that PrivacyPhotoActivity reads back.
        sp = getSharedPreferences("pwd", Context.MODE_PRIVATE);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.btn_ok:
                savePsw();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void savePsw() {
        String psw = binding.etPsw.getText().toString();
        String rePsw = binding.etRePsw.getText().toString();
        String tishi = binding.etTishi.getText().toString();

        // For example "123" fails on length, and "1234" with an empty hint fails too; both show
        // the same toast.
        if (psw.length()>=4&&tishi.length()>0){
            if (psw.equals(rePsw)){
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("pwd", psw);
                editor.putString("tishi", tishi);
                // commit writes synchronously, so the values are saved before PhotoShowActivity is
                // started.
                editor.commit();
                Bundle bundle = new Bundle();
                // The "privacy" type makes PhotoShowActivity show and store the private album.
                bundle.putString("type", "privacy");
                skipAct(PhotoShowActivity.class, bundle);
                // Closing here keeps the setup screen off the back stack behind the album.
                finish();
            }else {
                showToast("两次密码不一致");
            }
        }else {
            showToast("密码不能少于四位或提示不能为空");
        }
    }

}
