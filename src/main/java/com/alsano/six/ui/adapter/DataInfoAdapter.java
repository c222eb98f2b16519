/*
 * Binds each DataInfo row to a title text and a cover image loaded from the cover URL; the stored
 * Context is only used for that image load.
 */
package com.alsano.six.ui.adapter;

import android.content.Context;

import com.ambianji.zsy.R;
import com.alsano.six.entitys.DataInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class DataInfoAdapter extends BaseRecylerAdapter<DataInfo> {
    private Context context;


    public DataInfoAdapter(Context context, List<DataInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }


    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {
        // mDatas is the list held by BaseRecylerAdapter, so a position must be valid for that list
        // when convert runs.
        DataInfo item = mDatas.get(position);

        holder.setText(R.id.iv_dian_text, item.getTitle());
        holder.setImageByUrl(context, R.id.iv_item_dian, item.getCover());
    }
}
