package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ambianji.zsy.R;

/**
 * A BaseActivity whose layout sits under a title bar: back button on the left, title in the middle.
 */
public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {

    private View toolBar;
    private TextView topicTitle;
    private ImageView imageViewLeft;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        setContentView(R.layout.vtb_activity_wrapper);
        toolBar = findViewById(R.id.vtb_toolbar);
        topicTitle = findViewById(R.id.vtb_tv_title);
        imageViewLeft = findViewById(R.id.vtb_iv_back);
        imageViewLeft.setOnClickListener(v -> onBackPressed());

        ViewGroup container = findViewById(R.id.vtb_container);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, container, true);
        // The screen's own background also goes behind the bar, so a bar whose background is
        // cleared (setToolBarBg(null)) shows the screen's colour.
        Drawable bg = binding.getRoot().getBackground();
        if (bg != null && bg.getConstantState() != null) {
            findViewById(R.id.vtb_root).setBackground(bg.getConstantState().newDrawable());
        }
        initView();
        bindEvent();
    }

    protected void initToolBar(String title) {
        topicTitle.setText(title);
    }

    protected void setToolBarBg(Drawable background) {
        toolBar.setBackground(background);
    }

    protected TextView getTopicTitle() {
        return topicTitle;
    }

    protected ImageView getImageViewLeft() {
        return imageViewLeft;
    }
}
