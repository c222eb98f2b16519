/*
 * Shows two DianFragment pages in a ViewPager2, id 1 as a full two-column grid and id 2 as pages
 * of ten rows, chosen by two radio buttons. A button click first makes that page reload its rows
 * with reData, then moves the pager to it.
 */
package com.alsano.six.ui.mime.main.fra;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.ambianji.zsy.R;
import com.alsano.six.databinding.FraMainThreeBinding;
import com.alsano.six.ui.mime.review.ReviewShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    /**
     * Held so clicks can call reData on the exact pages the pager shows.
     */
    private DianFragment dian,dian2;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    private List<RadioButton> radiobuttons = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

        radiobuttons.add(binding.radioButton1);
        radiobuttons.add(binding.radioButton2);

        dian = DianFragment.newInstance(1);
        dian2 = DianFragment.newInstance(2);

        mFragmentList.add(dian);
        mFragmentList.add(dian2);

        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);

        // A limit of 2 keeps both pages created, so reData finds each page's adapter already built
        // by its initView.
        binding.vp2Ping.setOffscreenPageLimit(radiobuttons.size()); //设置预加载的页面个数
        binding.vp2Ping.setAdapter(adapter);
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.tv_three_more_all:
                skipAct(ReviewShowActivity.class);
                break;
            case  R.id.radioButton1:
                // The reload happens before the switch, so the page appears with its next batch
                // already in place.
                dian.reData();
                binding.vp2Ping.setCurrentItem(0);
                break;
            case  R.id.radioButton2:
                dian2.reData();
                binding.vp2Ping.setCurrentItem(1);
                break;

        }

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }


}
