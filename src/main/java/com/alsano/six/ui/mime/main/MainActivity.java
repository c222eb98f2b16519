/*
 * Hosts the four main pages in a ViewPager2 and keeps four bottom radio buttons in step with it in
 * both directions. A checked button sets the pager's current item, and a page selection checks the
 * matching button with its listener detached, so the change does not loop back into the pager. The
 * fragment list and the button list share one index order, which both callbacks rely on. After
 * wiring, it reports the main screen's creation to PermissionHelper.
 */
package com.alsano.six.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ambianji.zsy.R;
import com.alsano.six.databinding.ActivityMainBinding;
import com.alsano.six.ui.mime.main.fra.MyMainFragment;
import com.alsano.six.ui.mime.main.fra.OneMainFragment;
import com.alsano.six.ui.mime.main.fra.ThreeMainFragment;
import com.alsano.six.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.PermissionHelper;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {

    /**
     * Kept as fields after initView; the pager reaches them only through mFragmentList.
     */
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    /**
     * Indexed by page position in onPageSelected, so it must hold exactly one button per page.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Only the checked event switches pages; the uncheck of the previous button is ignored. Ids
     * map to page indexes 0 to 3, matching mFragmentList order.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    //四个tab的点击事件
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;

                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;

                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;

                    case R.id.rb_my:
                        //跳转到我的页面
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing else is done here; the pages and listeners are built in initView.
        setDataBindingLayout(R.layout.activity_main);
    }


    public void hideLoading() {
        hideLoadingDialog();
    }



    @Override
    public void initView() {

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        // This order fixes page indexes: 0 one, 1 two, 2 three, 3 my. radiobuttons must use the same order
        // because onPageSelected indexes it by position.
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        // Adding in the same order as mFragmentList keeps radiobuttons.get(position) pointing at
        // the tab of the selected page.
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        // With four buttons the offscreen limit below is 4, so all four pages stay created while
        // swiping.
        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);

        binding.mainPage.setOffscreenPageLimit(radiobuttons.size()); //设置预加载的页面个数
        binding.mainPage.setAdapter(adapter);
        // Also fires for swipes, so a swipe to page 2 checks the third button without calling
        // setCurrentItem again.
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // 选中对应按钮时暂时移除监听，避免再次切换页面
                RadioButton radioButton = radiobuttons.get(position);
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                // Reattached right away so a later tap on this button still switches pages.
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        // Attached after registerOnPageChangeCallback, whose onPageSelected re-attaches this same
        // listener instance for each button.
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // Called at the end of initView, after the pager and tabs are wired.
        PermissionHelper.getInstance().onMainCreated(this);


    }


    @Override
    public void bindEvent() {

    }


    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void networkstateChange(boolean i) {

    }
}
