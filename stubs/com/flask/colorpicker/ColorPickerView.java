// Stand-in for the colour picker library's ColorPickerView (com.flask.colorpicker, not served
// here): rows of colour swatches, one selected (outlined); a tap selects a swatch. The wheel type
// sets the swatch shape: FLOWER round, CIRCLE square.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The library's view draws a colour wheel and is built from a Context alone; this stub instead
 * lays out fixed 40dp swatches of the given colours, five to a row, and the wheel type only picks
 * their shape.
 */
public class ColorPickerView extends LinearLayout {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private static final int PER_ROW = 5;

    private final Integer[] colors;
    private final WHEEL_TYPE wheelType;
    private final View[] swatches;
    private int selectedIndex;
    private OnColorSelectedListener listener;

    /** Shows the given colours with the first one selected. */
    public ColorPickerView(Context context, Integer[] colors, WHEEL_TYPE wheelType) {
        super(context);
        this.colors = colors;
        this.wheelType = wheelType;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int margin = (int) (6 * density);
        setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        swatches = new View[colors.length];
        LinearLayout row = null;
        for (int i = 0; i < colors.length; i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            final int index = i;
            View swatch = new View(context);
            swatch.setOnClickListener(v -> {
                select(index);
                if (listener != null) {
                    listener.onColorSelected(colors[index]);
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(swatch, lp);
            swatches[i] = swatch;
        }
        select(0);
    }

    private void select(int index) {
        selectedIndex = index;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < swatches.length; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(wheelType == WHEEL_TYPE.CIRCLE ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
            shape.setColor(colors[i]);
            shape.setStroke((int) ((i == index ? 3 : 1) * density), i == index ? Color.BLACK : Color.LTGRAY);
            swatches[i].setBackground(shape);
        }
    }

    public int getSelectedColor() {
        return colors[selectedIndex];
    }

    public Integer[] getAllColors() {
        return colors.clone();
    }

    public void setOnColorSelectedListener(@Nullable OnColorSelectedListener listener) {
        this.listener = listener;
    }
}
