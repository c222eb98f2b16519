/*
 * Lists items in a two-column grid, changes the page shown on each pull-to-refresh, and opens
 * ReviewItemShowActivity for a tapped item. The first list comes from
 * VTBStringUtils.getDataItems(mContext); later pages come from its offset and limit form, which
 * replaces the dataInfos field each time. offset and limit carry the paging position from one
 * refresh to the next, and the click listener reads the code and cover from the current dataInfos,
 * so taps always match the page on screen.
 */
package com.alsano.six.ui.mime.review;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ambianji.zsy.R;
import com.alsano.six.databinding.ActivityReviewShowBinding;
import com.alsano.six.entitys.DataInfo;
import com.alsano.six.ui.adapter.DataInfoAdapter;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class ReviewShowActivity extends BaseActivity<ActivityReviewShowBinding, BasePresenter> {

    private List<DataInfo> dataInfos;
    private DataInfoAdapter dataInfoAdapter;
    /**
     * Begins at 10 rather than 0, so the first refresh asks for items starting at index 10.
     */
    int offset = 10;
    /**
     * Page size; a page shorter than this counts as the end of the data.
     */
    int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_review_show);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void initView() {
        // The initial grid comes from the overload that takes no offset or limit.
        dataInfos = VTBStringUtils.getDataItems(mContext);
        dataInfoAdapter = new DataInfoAdapter(mContext, dataInfos, R.layout.item_dian_info);
        binding.rvReview.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.rvReview.setAdapter(dataInfoAdapter);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // load the next page; start over from the beginning when it comes back short
                dataInfos = VTBStringUtils.getDataItems(mContext, offset, limit, false);
                offset += limit;
                // For example, offset 40 returning 3 items moves offset to 50, then resets it to
                // 0, loads the first page with the true flag and moves on to the second page.
                if (dataInfos.size()<limit){
                    offset = 0;
                    dataInfos = VTBStringUtils.getDataItems(mContext, offset, limit, true);
                    offset += limit;
                }
                // Replaces the grid's content with the page just loaded.
                dataInfoAdapter.addAllAndClear(dataInfos);
                // Stops the refresh spinner once the new page is shown.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Set once, but it reads the dataInfos field on each tap, so it follows every page a
        // refresh loads.
        dataInfoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                Bundle bundle = new Bundle();
                // The code and cover travel under the keys ReviewItemShowActivity reads back.
                bundle.putString("code_key", dataInfos.get(position).getCode());
                bundle.putString("url_key", dataInfos.get(position).getCover());
                skipAct(ReviewItemShowActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_review_back:
                finish();
                break;
        }
    }

}
