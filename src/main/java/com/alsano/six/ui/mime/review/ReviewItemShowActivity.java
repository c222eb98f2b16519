/*
 * Shows the detail entries for one item as a single-column list, with the item's cover image first
 * when one is given. The code and cover come from the "code_key" and "url_key" extras that
 * ReviewShowActivity puts in its bundle. The code selects the entries through
 * VTBStringUtils.getDataItems, the cover becomes a leading DataInfo built from placeholder values,
 * and the whole list goes to a DataItemInfoAdapter. The only click handled is the back button,
 * which closes the screen.
 */
package com.alsano.six.ui.mime.review;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ambianji.zsy.R;
import com.alsano.six.databinding.ActivityReviewItemShowBinding;
import com.alsano.six.entitys.DataInfo;
import com.alsano.six.ui.adapter.DataItemInfoAdapter;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewItemShowActivity extends BaseActivity<ActivityReviewItemShowBinding, BasePresenter> {

    private String code;
    private String jpg;
    private List<DataInfo> dataInfos;
    private DataItemInfoAdapter dataItemInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_review_item_show);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        code = getIntent().getStringExtra("code_key");
        jpg = getIntent().getStringExtra("url_key");
        // A null or empty code logs a message and finishes the screen.
        if (code==null||code.isEmpty()){
            LogUtils.log("数据有误，请稍后重试");
            finish();
        }
        dataInfos = new ArrayList<>();
        // the cover image, if any, is shown as the first item
        if (jpg!=null&&!jpg.isEmpty()){
            // Besides the cover path in the fourth argument, this entry holds only -1 and empty
            // strings.
            dataInfos.add(new DataInfo(-1, "", "", jpg, "", ""));
        }
        // The entries for the code are appended after the optional cover, so the cover stays at
        // position 0.
        dataInfos.addAll(VTBStringUtils.getDataItems(mContext, code));
        dataItemInfoAdapter = new DataItemInfoAdapter(mContext, dataInfos, R.layout.item_dian_raview_info);
        // A one-column GridLayoutManager lays the entries out as a vertical list.
        binding.rvReviewShowAll.setLayoutManager(new GridLayoutManager(mContext, 1));
        binding.rvReviewShowAll.setAdapter(dataItemInfoAdapter);
        // Logs each entry with its index.
        for (int i = 0; i < dataInfos.size(); i++) {
            Log.i("dataInfos："+i, dataInfos.get(i).toString());
        }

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
