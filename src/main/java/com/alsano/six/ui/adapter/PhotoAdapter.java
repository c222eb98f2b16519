package com.alsano.six.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ambianji.zsy.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alsano.six.dao.MyDatabase;
import com.alsano.six.dao.PhotosEntityDao;
import com.alsano.six.entitys.PhotosEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Lists stored photos and deletes them from both the database and the list.
 */
public class PhotoAdapter extends BaseRecylerAdapter<PhotosEntity> {
    private Context context;
    private PhotosEntityDao dao ;

    public PhotoAdapter(Context context, List<PhotosEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
        // The DAO is fetched once here and reused by every delete click.
        dao = MyDatabase.getPhotoDatabase(context).photosEntityDao();

    }
    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {
        // A null path skips image loading, and the holder keeps whatever image it had before.
        if (mDatas.get(position).getPath()!=null){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_error)
                    .error(R.drawable.ic_error)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // ic_error is both the placeholder and the error drawable, so a load failure shows
            // ic_error.
            holder.setImageByUrlHasTag(context, R.id.iv_photo, mDatas.get(position).getPath(),options);
        }

        ((TextView) holder.itemView.findViewById(R.id.tv_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database row goes first; the in-memory list is then trimmed and the whole
                // list redrawn.
                dao.deletePhotos(mDatas.get(position));
                mDatas.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });

    }
}
