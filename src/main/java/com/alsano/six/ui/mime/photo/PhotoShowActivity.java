/*
 * Shows one album, public or private, as a three-column photo grid and lets the user add pictures
 * from the gallery. initView reads the "type" extra, sets the title, creates a PhotoPresenterImpl
 * and the adapter over the list field, and onResume then asks the presenter for that type's
 * photos. The presenter answers through showList, which refills the adapter and replaces the list
 * field that item clicks read paths from. Adding goes through a storage permission request, then
 * the EasyPhotos picker, and each picked photo is written to the DAO under the current type before
 * a reload is requested.
 */
package com.alsano.six.ui.mime.photo;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ambianji.zsy.R;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.alsano.six.dao.MyDatabase;
import com.alsano.six.dao.PhotosEntityDao;
import com.alsano.six.databinding.ActivityPhotoShowBinding;
import com.alsano.six.entitys.PhotosEntity;
import com.alsano.six.ui.adapter.PhotoAdapter;
import com.alsano.six.utils.GlideEngine;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.basecore.PermissionHelper;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class PhotoShowActivity extends BaseActivity<ActivityPhotoShowBinding, PhotoPresenter> implements PhotoListView {

    private static final int REQUEST_CODE_CHOOSE = 23;
    private PhotosEntityDao dao;
    private String type;
    /**
     * Backs item clicks; showList swaps it for the latest list the presenter delivered.
     */
    private List<PhotosEntity> list;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_photo_show);
    }

    public void hideLoading() {

    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.layoutAdd.setOnClickListener(this);
        // The position indexes the list field, which showList keeps in step with what the adapter
        // shows, and the tapped photo's path opens in a full-screen viewer.
        adapter.setOnItemClickLitener((view, position, o)->{
            OpenImage.with(mContext)
                    .setNoneClickView()
                    .setImageUrl(list.get(position).getPath(), MediaType.IMAGE)
                    .show();
        });
    }


    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        // Only the exact value "public" gives the public title; any other type gets the private
        // one.
        if (type.equals("public")){
            binding.tvTitle.setText("公开相册");
        }else {
            binding.tvTitle.setText("私密相册");
        }
        // Must run before onResume, which calls presenter.loadPhotos.
        createPresenter(new PhotoPresenterImpl(this, mContext));
        dao = MyDatabase.getPhotoDatabase(mContext).photosEntityDao();
        list = new ArrayList<>();
        adapter = new PhotoAdapter(mContext, list, R.layout.photo_item);
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        binding.ry.setLayoutManager(gridLayoutManager);
        binding.ry.setAdapter(adapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(5));
        // Attaches this activity to the permission helper used when storage access is requested on
        // the add button.
        PermissionHelper.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_add:
                String[] storagePermissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // The gallery opens only when the read and write storage permissions are granted;
                // a denial does nothing further.
                PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onResult(boolean isPermission) {
                        if (isPermission){
                            callGallery();
                        }
                    }
                }, storagePermissions);
                break;
        }
    }

    private void callGallery() {
        EasyPhotos
                .createAlbum(mContext, false, false, new GlideEngine())
                .setCount(9)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                      // An empty selection leaves the database and the grid unchanged.
                      if (resultPhotos.size()>0){
                          // store each picked photo in the album of the current type
                          for (int i = 0; i < resultPhotos.size(); i++) {
                              PhotosEntity photo = new PhotosEntity();
                              photo.setPath(resultPhotos.get(i).path);
                              list.add(photo);
                              // A type other than "public" is stored as "privacy", matching the
                              // value onResume loads for the private album.
                              if (type.equals("public")){
                                  photo.setType("public");
                              }else {
                                  photo.setType("privacy");
                              }
                              dao.insertPhotos(photo);
                              // Each insert queues another asynchronous reload, and whichever
                              // result comes back through showList replaces what addAllAndClear
                              // set below.
                              presenter.loadPhotos(photo.getType());
                          }
                          // Shows the picked photos right away, appended to the current list,
                          // before any reload result arrives.
                          adapter.addAllAndClear(list);
                      }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so photos added elsewhere show up without a
        // restart.
        if (type.equals("public")){
            presenter.loadPhotos("public");
        }else {
            presenter.loadPhotos("privacy");
        }
    }

    @Override
    public void showList(List<PhotosEntity> list) {
        // A null list is ignored, leaving the grid and the list field as they were.
        if (list!=null) {
            adapter.addAllAndClear(list);
            // The field is replaced after the adapter so that click positions index the same list
            // the grid shows.
            this.list = list;
        }
    }
}
