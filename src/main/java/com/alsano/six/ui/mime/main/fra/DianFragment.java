package com.alsano.six.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ambianji.zsy.R;
import com.alsano.six.databinding.FraDianBinding;
import com.alsano.six.entitys.DataInfo;
import com.alsano.six.ui.adapter.DataInfoAdapter;
import com.alsano.six.ui.mime.review.ReviewItemShowActivity;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * List page. Id 1 shows the full item list in a two-column grid; any other id shows pages of
 * limit items in one column.
 */
public class DianFragment extends BaseFragment<FraDianBinding, BasePresenter> {

    private DataInfoAdapter dataInfoAdapter;
    private List<DataInfo> dataInfos;
    private int offset, limit;
    private int id =0;

    /**
     * For the framework, when it re-creates the page; the id comes back from the arguments.
     */
    public DianFragment() {
    }

    public DianFragment(int id) {
        this.id = id;
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        setArguments(bundle);
    }

    public static DianFragment newInstance(int id) {
        return new DianFragment(id);
    }

    @Override
    public void bindEvent() {
        dataInfoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Looks up dataInfos, which reData replaces, so positions refer to the last loaded
                // batch.
                Bundle bundle = new Bundle();
                bundle.putString("code_key", dataInfos.get(position).getCode());
                bundle.putString("url_key", dataInfos.get(position).getCover());
                skipAct(ReviewItemShowActivity.class, bundle);
            }
        });
    }

    @Override
    public void initView() {
        id = requireArguments().getInt("id");
        if (id == 1) {
            binding.rvDian.setLayoutManager(new GridLayoutManager(mContext, 2));
            dataInfos = VTBStringUtils.getDataItems(mContext);
            limit =dataInfos.size();
            offset =limit;
        }else{
            offset =20;
            limit =10;
            binding.rvDian.setLayoutManager(new LinearLayoutManager(mContext));
            dataInfos = VTBStringUtils.getDataItems(mContext, offset,limit,true);
        }
        dataInfoAdapter = new DataInfoAdapter(mContext, dataInfos, R.layout.item_dian_info);
        binding.rvDian.setAdapter(dataInfoAdapter);
    }

    /**
     * For a non-1 id it starts at offset 20 with limit 10. Each call moves to 30, 40 and so on,
     * and the adapter's rows are replaced.
     */
    public void reData() {
        offset = offset + limit;
        dataInfos = VTBStringUtils.getDataItems(mContext, offset,limit,false);
        // A batch shorter than limit resets offset to 0, so the next call starts again at 10.
        if(dataInfos.size()<limit)offset=0;
        dataInfoAdapter.addAllAndClear(dataInfos);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_dian;
    }
}
