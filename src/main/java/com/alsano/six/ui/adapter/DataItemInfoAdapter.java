/*
 * Binds each DataInfo row as either a cover image or a block of text, never both. A cover that
 * ends in ".jpg" shows the image card and hides the text. Any other cover, including a null or
 * empty one, shows the charter and detail text and hides the card.
 */
package com.alsano.six.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ambianji.zsy.R;
import com.alsano.six.entitys.DataInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class DataItemInfoAdapter extends BaseRecylerAdapter<DataInfo> {
    private Context context;


    public DataItemInfoAdapter(Context context, List<DataInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }


    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {
        DataInfo item = mDatas.get(position);

        // 根据封面类型显示不同布局
        if (item.getCover() != null && !item.getCover().isEmpty() &&
                (item.getCover().endsWith(".jpg"))) {
            // 显示封面布局
            holder.getView(R.id.cardView2).setVisibility(View.VISIBLE);
            holder.setImageByUrl(context, R.id.iv_item_dian2, item.getCover());
            // 隐藏文字布局
            holder.getView(R.id.iv_dian_text2).setVisibility(View.GONE);
        } else {
            // 显示文字布局
            holder.getView(R.id.iv_dian_text2).setVisibility(View.VISIBLE);
            // 设置详情内容
            if (item.getDetail() != null && !item.getDetail().isEmpty()) {
                String content = item.getDetail();
                // 如果有 charter 信息，则放在详情前面
                if (item.getCharter() != null && !item.getCharter().isEmpty()) {
                    // With charter "A" and detail "B" the text becomes "A\n\nB". A charter with no
                    // detail shows nothing, because that case takes the empty-text branch below.
                    content = item.getCharter() + "\n\n" + content;
                }
                holder.setText(R.id.iv_dian_text2, content);
            } else {
                // The text is cleared so a recycled holder keeps nothing from a row it showed
                // before.
                holder.setText(R.id.iv_dian_text2, "");
            }
            holder.getHolderView().findViewById(R.id.cardView2).setVisibility(View.GONE);
        }

    }
}
