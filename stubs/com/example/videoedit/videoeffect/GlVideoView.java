// Stand-in for the video-effects module's OpenGL preview (a renderer, not rebuilt here): a plain
// view that hands out a SurfaceTexture for the player once it is attached to a window.
package com.example.videoedit.videoeffect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.View;

import com.example.videoedit.videoeffect.filter.GlFilter;

public class GlVideoView extends View {

    public interface OnSurfaceCreatedListener {
        void onSurfaceCreated(SurfaceTexture surface);
    }

    private OnSurfaceCreatedListener listener;
    private SurfaceTexture surfaceTexture;
    private GlFilter filter;

    public GlVideoView(Context context) {
        super(context);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSurfaceCreatedListener(OnSurfaceCreatedListener listener) {
        this.listener = listener;
        if (surfaceTexture != null) {
            post(this::notifySurface);
        }
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            if (surfaceTexture == null) {
                surfaceTexture = new SurfaceTexture(0);
                notifySurface();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    private void notifySurface() {
        if (listener != null && surfaceTexture != null) {
            listener.onSurfaceCreated(surfaceTexture);
        }
    }
}
