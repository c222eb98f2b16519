package com.alsano.six.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ambianji.zsy.R;
import com.bumptech.glide.Glide;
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
        // A null path shows ic_error in place of the image the holder had before.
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
        } else {
            Glide.with(context).clear(holder.getView(R.id.iv_photo));
            holder.setImageResource(R.id.iv_photo, R.drawable.ic_error);
        }

        holder.itemView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database row goes first; the in-memory list is then trimmed and the whole
                // list redrawn. Until that redraw the row has no position, and a tap does nothing.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                dao.deletePhotos(mDatas.get(index));
                mDatas.remove(index);
                notifyDataSetChanged();
            }
        });

    }
}
