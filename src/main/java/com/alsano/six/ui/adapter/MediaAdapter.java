/*
 * Binds each FilesEntity row by its type. Type 2 shows a fixed audio icon with the visible file
 * name. Every other type loads the entity's path as an image through the holder and hides the
 * name.
 */
package com.alsano.six.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ambianji.zsy.R;
import com.alsano.six.entitys.FilesEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MediaAdapter extends BaseRecylerAdapter<FilesEntity> {
    private Context context;


    public MediaAdapter(Context context, List<FilesEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }


    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {

        // The icon and the name's visibility are set in both branches, so a recycled holder always
        // matches its new row.
        if (mDatas.get(position).getType() == 2) {
            holder.setImageResource(R.id.iv_media, R.mipmap.audio);
            holder.setText(R.id.media_name,mDatas.get(position).getName());
            holder.getView(R.id.media_name).setVisibility(View.VISIBLE);
        }else {
            holder.setImageByUrl(context, R.id.iv_media, mDatas.get(position).getPath());
            // The path is logged at error level each time a non-audio row binds.
            Log.e("-------path",mDatas.get(position).getPath());
            holder.getView(R.id.media_name).setVisibility(View.GONE);
        }
    }
}
