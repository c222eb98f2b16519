// Stand-in for the sticker library's Sticker (com.xiaopo.flying.sticker, not served here): a thing
// drawn over a StickerView, placed by a matrix (position only), hit-tested against its own box.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public abstract class Sticker {

    private final Matrix matrix = new Matrix();

    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    /** The sticker's box in view coordinates. */
    @NonNull
    public RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    /** Whether the view point (x, y) falls inside the sticker's box. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
