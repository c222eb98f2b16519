/*
 * Holds typed references to the upend screen's views: three radio buttons, a radio group, a save
 * label, a VideoProgressView and a VideoView. setOnClickListener is left abstract for a subclass
 * to wire these views to a listener. Every field is set once, by the constructor.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alsano.six.widget.view.VideoProgressView;

/**
 * Binding of layout/activity_upend.xml.
 */
public abstract class ActivityUpendBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioButton rb3;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final TextView save;

    /**
     * Custom progress view placed next to videoView.
     */
    @NonNull
    public final VideoProgressView videoProgress;

    /**
     * The platform VideoView for playback.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * Bindable property meant to hold the listener passed to setOnClickListener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Seven views are stored in parameter order. Three adjacent RadioButton parameters mean a
     * subclass that reorders them would swap the fields silently.
     */
    protected ActivityUpendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton rb1,
            RadioButton rb2,
            RadioButton rb3,
            RadioGroup rg,
            TextView save,
            VideoProgressView videoProgress,
            VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rg = rg;
        this.save = save;
        this.videoProgress = videoProgress;
        this.videoView = videoView;
    }

    /**
     * Implementations decide which of the views above receive the listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
