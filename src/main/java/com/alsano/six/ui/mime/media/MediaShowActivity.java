/*
 * Lists local photos, videos or audio in a three-column grid and opens the tapped item for
 * viewing. initView reads the media type from the launch intent (default 1, videos), creates
 * MediaQueryPresenter and asks it to load; the presenter calls back into showAll to fill the
 * adapter. Each tapped entity is also merged into a list kept in Paper storage under the key
 * FilesEntity, which is read once when the screen starts.
 */
package com.alsano.six.ui.mime.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ambianji.zsy.R;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.alsano.six.databinding.ActivityMediaShowBinding;
import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.ui.adapter.MediaAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MediaShowActivity extends WrapperBaseActivity<ActivityMediaShowBinding, MediaPresenter> implements MediaView {

    private MediaAdapter adapter;
    /**
     * Holds the stored entities loaded in initView; each tap replaces it with a new merged list
     * before that list is written back.
     */
    private List<FilesEntity> filesEntities;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MediaShowActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * Type 0 opens the path in an image viewer. Types 1 and 2 both open VideoShowActivity with an
     * empty type extra. Any other type does nothing.
     */
    public static void playVideo(String path, int type, Context context) {

        if (type == 0) {
            OpenImage.with(context)
                    .setNoneClickView()
                    .setImageUrl(path, MediaType.IMAGE)
                    .show();
        } else if (type == 1 || type == 2) {
            Intent intent = new Intent(context, VideoShowActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("type", "");
            context.startActivity(intent);
        }
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<FilesEntity>() {
            @Override
            public void onItemClick(View view, int position, FilesEntity entity) {
                playVideo(entity.getPath(), entity.getType(), mContext);

                // Duplicate removal depends on how FilesEntity defines equals and hashCode, and
                // the list order after conversion follows the HashSet, not the order of taps.
                Set<FilesEntity> set = new HashSet<>(filesEntities);            //新建一个set集合，把filesEntities添加进去。
                set.add(entity);                                            //重复的就会自动去掉了
                filesEntities = new ArrayList<>(set);
                Paper.book().write("FilesEntity", filesEntities);

            }
        });
    }

    @Override
    public void initView() {
        filesEntities = Paper.book().read("FilesEntity", new ArrayList<>());

        initToolBar("本地文件");
        createPresenter(new MediaQueryPresenter(this, mContext));

        // The adapter starts with no data; showAll replaces its contents once the query returns.
        adapter = new MediaAdapter(mContext, null, R.layout.item_media);
        binding.ryMedia.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        binding.ryMedia.addItemDecoration(new ItemDecorationPading(16));
        binding.ryMedia.setAdapter(adapter);

        presenter.loadMedia(getIntent().getIntExtra("type", 1));

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_media_show);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void showAll(List<FilesEntity> entities) {
        // A null list leaves the grid unchanged.
        if (entities != null) {
            adapter.addAllAndClear(entities);
        }
    }

    public void hideLoading() {

    }
}
