// Stand-in for the sticker library's StickerView (com.xiaopo.flying.sticker, not served here): a
// FrameLayout that draws its stickers over its children, so a drawing of the view (or of a parent)
// holds them. A sticker is dragged with one finger, tapped or double-tapped.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps a list of stickers that is drawn in order after the children, so the last sticker is on
 * top and is hit first. A touch on a sticker selects it, and each move shifts that sticker's
 * matrix by the finger's offset. Unlike the library, there is no two-finger zoom or rotation, so a
 * sticker can only ever move.
 */
public class StickerView extends FrameLayout {

    public static final int POSITION_TOP = 1;
    public static final int POSITION_CENTER = 2;
    public static final int POSITION_BOTTOM = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private Sticker currentSticker;
    private boolean locked;
    private boolean constrained;
    private boolean showIcons = true;
    private boolean showBorder = true;
    private boolean dragged;
    private float lastX, lastY;
    private OnStickerOperationListener listener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        iconPaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (currentSticker != null && listener != null) {
                    listener.onStickerClicked(currentSticker);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (currentSticker != null && listener != null) {
                    listener.onStickerDoubleTapped(currentSticker);
                }
                return true;
            }
        });
    }

    /** Adds the sticker at a POSITION_* place, makes it the current one and reports it. */
    public StickerView addSticker(@NonNull Sticker sticker, int position) {
        if (getWidth() > 0) {
            place(sticker, position);
        } else {
            // Not laid out yet: place it once the view has a size.
            post(() -> {
                place(sticker, position);
                invalidate();
            });
        }
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    private void place(Sticker sticker, int position) {
        float x = (getWidth() - sticker.getWidth()) / 2f;
        float y;
        if (position == POSITION_TOP) {
            y = 0;
        } else if (position == POSITION_BOTTOM) {
            y = getHeight() - sticker.getHeight();
        } else {
            y = (getHeight() - sticker.getHeight()) / 2f;
        }
        sticker.getMatrix().setTranslate(x, y);
    }

    /**
     * Redraws after a sticker was changed in place. A sticker not shown yet takes the place (and
     * position) of the current one.
     */
    public boolean replace(@Nullable Sticker sticker) {
        if (sticker != null && !stickers.contains(sticker)) {
            if (currentSticker == null) {
                return false;
            }
            sticker.getMatrix().set(currentSticker.getMatrix());
            stickers.set(stickers.indexOf(currentSticker), sticker);
            currentSticker = sticker;
        }
        invalidate();
        return sticker != null;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @NonNull
    public List<Sticker> getStickers() {
        return Collections.unmodifiableList(stickers);
    }

    @Nullable
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** A locked view ignores touches on its stickers. */
    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    /** A constrained sticker cannot be dragged out of the view. */
    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    /** Corner handles on the current sticker. Safe to call off the main thread. */
    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        postInvalidate();
    }

    /** A border around the current sticker. Safe to call off the main thread. */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        postInvalidate();
    }

    public StickerView setOnStickerOperationListener(@Nullable OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && (showBorder || showIcons)) {
            RectF bound = currentSticker.getMappedBound();
            if (showBorder) {
                canvas.drawRect(bound, borderPaint);
            }
            if (showIcons) {
                // The handles are plain circles with no action, unlike the library's corner icons,
                // which delete, zoom or flip the sticker.
                float radius = 5 * getResources().getDisplayMetrics().density;
                canvas.drawCircle(bound.left, bound.top, radius, iconPaint);
                canvas.drawCircle(bound.right, bound.top, radius, iconPaint);
                canvas.drawCircle(bound.left, bound.bottom, radius, iconPaint);
                canvas.drawCircle(bound.right, bound.bottom, radius, iconPaint);
            }
        }
    }

    @Nullable
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && findSticker(ev.getX(), ev.getY()) != null) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker touched = findSticker(event.getX(), event.getY());
                if (touched == null) {
                    return super.onTouchEvent(event);
                }
                currentSticker = touched;
                dragged = false;
                lastX = event.getX();
                lastY = event.getY();
                if (listener != null) {
                    listener.onStickerTouchedDown(touched);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    drag(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragged && currentSticker != null && listener != null) {
                    listener.onStickerDragFinished(currentSticker);
                }
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void drag(float dx, float dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        dragged = true;
        currentSticker.getMatrix().postTranslate(dx, dy);
        if (constrained) {
            RectF bound = currentSticker.getMappedBound();
            float fixX = bound.left < 0 ? -bound.left : Math.min(0, getWidth() - bound.right);
            float fixY = bound.top < 0 ? -bound.top : Math.min(0, getHeight() - bound.bottom);
            currentSticker.getMatrix().postTranslate(fixX, fixY);
        }
        invalidate();
    }

    /**
     * This stub never calls onStickerDeleted, onStickerZoomFinished or onStickerFlipped, because
     * it has no delete, zoom or flip.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }
}
