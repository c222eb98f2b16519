// Stand-in for the sticker library's TextSticker (com.xiaopo.flying.sticker, not served here): a
// text sticker whose box follows its text, text size (in sp) and colour.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * Unlike the library's text sticker, which keeps a fixed box and shrinks its text in resizeText to
 * fit that box, this one measures the widest line and sizes the box to the text plus padding.
 */
public class TextSticker extends Sticker {

    private static final float DEFAULT_TEXT_SIZE_SP = 24f;

    private final Context context;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int padding;
    private String text = "";
    private StaticLayout layout;

    public TextSticker(@NonNull Context context) {
        this.context = context;
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        paint.setColor(Color.BLACK);
        setTextSize(DEFAULT_TEXT_SIZE_SP);
    }

    public String getText() {
        return text;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return resizeText();
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return resizeText();
    }

    /** Sets the text size in sp. */
    public TextSticker setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics()));
        return resizeText();
    }

    /** Lays the text out again and fits the sticker's box to it. */
    public TextSticker resizeText() {
        int width = 1;
        for (String line : text.split("\n", -1)) {
            width = Math.max(width, (int) Math.ceil(Layout.getDesiredWidth(line, paint)));
        }
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).build();
        return this;
    }

    @Override
    public int getWidth() {
        return layout.getWidth() + 2 * padding;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * padding;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
