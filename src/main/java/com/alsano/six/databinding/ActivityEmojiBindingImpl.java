/*
 * Resolves the sticker screen's views by id in the constructor and passes them to the base class.
 * setOnClickListener then gives six views the same listener.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class ActivityEmojiBindingImpl extends ActivityEmojiBinding {

    public ActivityEmojiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each id is looked up once. An id absent from the inflated layout leaves a @NonNull field
        // null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.glsurfaceview), root.findViewById(R.id.iv_play),
                root.findViewById(R.id.iv_sticker1), root.findViewById(R.id.iv_sticker2),
                root.findViewById(R.id.iv_sticker3), root.findViewById(R.id.iv_sticker4),
                root.findViewById(R.id.layout_surface_view), root.findViewById(R.id.rl_tuya),
                root.findViewById(R.id.save), root.findViewById(R.id.sticker_view));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The field is stored first, then the listener goes to save, ivPlay and ivSticker1 through
        // ivSticker4 in turn. glsurfaceview, the layouts and stickerView are not wired. A null
        // argument clears all six.
        mOnClickListener = onClickListener;
        save.setOnClickListener(onClickListener);
        ivPlay.setOnClickListener(onClickListener);
        ivSticker1.setOnClickListener(onClickListener);
        ivSticker2.setOnClickListener(onClickListener);
        ivSticker3.setOnClickListener(onClickListener);
        ivSticker4.setOnClickListener(onClickListener);
    }
}
