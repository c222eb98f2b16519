package com.alsano.six.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Shows the player's video fitted in the view and outlines the crop rectangle over it. The crop
 * rectangle is the whole frame, or with a fixed ratio the largest centred rectangle of that ratio.
 */
public class CropVideoView extends FrameLayout {

    private final TextureView textureView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int videoWidth;
    private int videoHeight;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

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
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        invalidate();
    }

    public void setAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        invalidate();
    }

    /**
     * The crop in video pixels: x in left, y in top, the width in right and the height in bottom
     * (ffmpeg's crop=w:h:x:y).
     */
    public Rect getCropRect() {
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
        return new Rect((videoWidth - width) / 2, (videoHeight - height) / 2, width, height);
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
            Rect crop = getCropRect();
            float scale = textureView.getWidth() / (float) videoWidth;
            float left = textureView.getLeft() + crop.left * scale;
            float top = textureView.getTop() + crop.top * scale;
            canvas.drawRect(left, top, left + crop.right * scale, top + crop.bottom * scale, paint);
        }
    }
}
