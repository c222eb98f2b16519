/*
 * Builds the home page: a horizontal strip of media entries loaded from the Paper store, plus
 * buttons for public photos, the password-gated private photos and the full video list. initView
 * creates an empty adapter, and onResume refills it each time, so entries saved elsewhere show up
 * when the page returns. Tapping an entry plays it by its path and type. The video list opens only
 * after the storage permission request passes.
 */
package com.alsano.six.ui.mime.main.fra;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ambianji.zsy.R;
import com.alsano.six.databinding.FraMainOneBinding;
import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.ui.adapter.MediaAdapter;
import com.alsano.six.ui.mime.media.MediaShowActivity;
import com.alsano.six.ui.mime.photo.PhotoShowActivity;
import com.alsano.six.ui.mime.photo.PrivacyActivity;
import com.alsano.six.ui.mime.photo.PrivacyPhotoActivity;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.basecore.PageKey;
import com.viterbi.basecore.PermissionHelper;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    /**
     * Replaced on each resume by the list read under the FilesEntity key.
     */
    private List<FilesEntity> filesEntities;
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    private MediaAdapter adapter;
    private SharedPreferences sp;

    @Override
    public void bindEvent() {
        // The adapter is used on the next line, so initView must have created it before this runs.
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<FilesEntity>(){
            @Override
            public void onItemClick(View view, int position, FilesEntity filesEntity) {
                // The tapped entity comes from the adapter, so no index into filesEntities is
                // needed.
                MediaShowActivity.playVideo(filesEntity.getPath(),filesEntity.getType(),mContext);
            }
        });
    }

    @Override
    public void initView() {

        filesEntities=new ArrayList<>();
        // Starts with null data; onResume supplies the list.
        adapter = new MediaAdapter(mContext, null, R.layout.item_media);
        binding.rvPlay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Spacing of 16 between the horizontal items.
        binding.rvPlay.addItemDecoration(new ItemDecorationPading(16));
        binding.rvPlay.setAdapter(adapter);
        // The banner is placed in the container view through PermissionHelper.
        PermissionHelper.getInstance().showBanner(getActivity(),binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.bt_two_fun3:
                bundle = new Bundle();
                bundle.putString("type", "public");
                skipAct(PhotoShowActivity.class, bundle);
                break;
            case R.id.bt_two_fun2:
                // Read on each click, so a password set on another screen takes effect without
                // recreating this page.
                sp = getBaseActivity().getSharedPreferences("pwd", Context.MODE_PRIVATE);
                String pwd = sp.getString("pwd", "");
                // 未设置密码
                if (pwd.equals("")) {
                    skipAct(PrivacyActivity.class);
                } else {
                    // With a password stored, the saved tishi value goes along in the bundle, or
                    // an empty string when none was saved.
                    bundle = new Bundle();
                    bundle.putString("tishi", sp.getString("tishi", ""));
                    skipAct(PrivacyPhotoActivity.class, bundle);
                }
                break;
            case R.id.bt_video_all:
                // Only mediaType 1 is requested from this page.
                startMedia(1);
                break;
        }
    }

    private void startMedia(int mediaType) {
        // Asks for read and write storage together; when passed is false the callback does
        // nothing, so a denial leaves the user on this page.
        PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.OnPermissionResult() {
            @Override
            public void onResult(boolean passed) {
                if (passed) {
                    MediaShowActivity.startActivity(mContext, mediaType);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }



    @Override
    public void onResume() {
        super.onResume();
        // A fresh empty list is the default when nothing has been stored under the key.
        filesEntities = Paper.book().read("FilesEntity", new ArrayList<FilesEntity>());
        // The adapter always takes the list, so an emptied list clears it; when empty, the hint
        // view is shown as well.
        adapter.addAllAndClear(filesEntities);
        if(filesEntities.size()>0){

            binding.tvIsNull.setVisibility(View.GONE);
        }else{
            binding.tvIsNull.setVisibility(View.VISIBLE);
        }
        // Reported on every resume, after the list is refreshed.
        PermissionHelper.getInstance().onPageShow(getActivity(), PageKey.HOME);

    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

}
