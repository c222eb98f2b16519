package com.alsano.six.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Shows the player's video fitted in the view and outlines the crop rectangle over it. The crop
 * rectangle starts as the whole frame, or with a fixed ratio the largest centred rectangle of that
 * ratio; dragging inside it moves it, dragging a corner resizes it, always inside the frame.
 */
public class CropVideoView extends FrameLayout {

    private final TextureView textureView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int videoWidth;
    private int videoHeight;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /** The crop in video pixels. */
    private final RectF crop = new RectF();
    /** During a drag, the corner that stays put, or when moving the last touch. */
    private float anchorX;
    private float anchorY;
    private boolean moving;

    public CropVideoView(Context context) {
        this(context, null);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setPlayer(SimpleExoPlayer player) {
        player.setVideoTextureView(textureView);
    }

    /**
     * The video's size as stored; a rotation of 90 or 270 shows it turned, so width and height
     * swap.
     */
    public void initBounds(int videoW, int videoH, int rotation) {
        if (rotation == 90 || rotation == 270) {
            videoWidth = videoH;
            videoHeight = videoW;
        } else {
            videoWidth = videoW;
            videoHeight = videoH;
        }
        requestLayout();
        resetCrop();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCrop();
    }

    public void setAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        resetCrop();
    }

    /** The whole frame, or with a fixed ratio the largest centred rectangle of that ratio. */
    private void resetCrop() {
        int width = videoWidth;
        int height = videoHeight;
        if (fixedAspectRatio) {
            if ((long) videoWidth * aspectRatioY > (long) videoHeight * aspectRatioX) {
                width = videoHeight * aspectRatioX / aspectRatioY;
            } else {
                height = videoWidth * aspectRatioY / aspectRatioX;
            }
            width &= ~1;
            height &= ~1;
        }
        int left = (videoWidth - width) / 2;
        int top = (videoHeight - height) / 2;
        crop.set(left, top, left + width, top + height);
        invalidate();
    }

    /**
     * The crop in video pixels: x in left, y in top, the width in right and the height in bottom
     * (ffmpeg's crop=w:h:x:y), the sizes even.
     */
    public Rect getCropRect() {
        return new Rect((int) crop.left, (int) crop.top, Math.round(crop.width()) & ~1, Math.round(crop.height()) & ~1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (videoWidth <= 0 || videoHeight <= 0 || textureView.getWidth() <= 0) {
            return false;
        }
        float scale = textureView.getWidth() / (float) videoWidth;
        float x = (event.getX() - textureView.getLeft()) / scale;
        float y = (event.getY() - textureView.getTop()) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A corner within 24dp is resized about the opposite one; elsewhere inside, it moves.
                float slop = 24 * getResources().getDisplayMetrics().density / scale;
                boolean left = Math.abs(x - crop.left) < Math.abs(x - crop.right);
                boolean top = Math.abs(y - crop.top) < Math.abs(y - crop.bottom);
                moving = Math.abs(x - (left ? crop.left : crop.right)) > slop || Math.abs(y - (top ? crop.top : crop.bottom)) > slop;
                if (moving && !crop.contains(x, y)) {
                    return false;
                }
                anchorX = moving ? x : left ? crop.right : crop.left;
                anchorY = moving ? y : top ? crop.bottom : crop.top;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (moving) {
                    float dx = Math.max(-crop.left, Math.min(videoWidth - crop.right, x - anchorX));
                    float dy = Math.max(-crop.top, Math.min(videoHeight - crop.bottom, y - anchorY));
                    crop.offset(dx, dy);
                    anchorX += dx;
                    anchorY += dy;
                } else {
                    resizeCrop(x, y);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Puts the dragged corner at (x, y), the anchor staying, keeping a fixed ratio and a minimum size. */
    private void resizeCrop(float x, float y) {
        float maxWidth = x < anchorX ? anchorX : videoWidth - anchorX;
        float maxHeight = y < anchorY ? anchorY : videoHeight - anchorY;
        float min = Math.min(videoWidth, videoHeight) / 10f;
        float width = Math.abs(x - anchorX);
        float height = Math.abs(y - anchorY);
        if (fixedAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            width = Math.max(width, height * ratio);
            width = Math.min(Math.max(width, Math.max(min, min * ratio)), Math.min(maxWidth, maxHeight * ratio));
            height = width / ratio;
        } else {
            width = Math.min(Math.max(width, min), maxWidth);
            height = Math.min(Math.max(height, min), maxHeight);
        }
        float left = x < anchorX ? anchorX - width : anchorX;
        float top = y < anchorY ? anchorY - height : anchorY;
        crop.set(left, top, left + width, top + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Fit the video inside the view, keeping its aspect ratio.
            float scale = Math.min(getMeasuredWidth() / (float) videoWidth, getMeasuredHeight() / (float) videoHeight);
            textureView.measure(MeasureSpec.makeMeasureSpec(Math.round(videoWidth * scale), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.round(videoHeight * scale), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (videoWidth > 0 && videoHeight > 0) {
            float scale = textureView.getWidth() / (float) videoWidth;
            float left = textureView.getLeft() + crop.left * scale;
            float top = textureView.getTop() + crop.top * scale;
            canvas.drawRect(left, top, left + crop.width() * scale, top + crop.height() * scale, paint);
        }
    }
}
