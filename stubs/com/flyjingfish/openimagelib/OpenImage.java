// Stand-in for the OpenImage viewer library (com.flyjingfish.openimagelib, not served here): opens
// one picture full-screen in OpenImageActivity.
package com.flyjingfish.openimagelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.flyjingfish.openimagelib.enums.MediaType;

public class OpenImage {

    private final Context context;
    private boolean noTransition;
    private String url;

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    /**
     * There is no source view to grow the picture from: the viewer opens on its own, without a
     * transition animation.
     */
    public OpenImage setNoneClickView() {
        this.noTransition = true;
        return this;
    }

    /**
     * The picture to show: a file path or a URL Glide can load. Glide shows a picture, or a video's
     * frame, the same way, so the type changes nothing here.
     */
    public OpenImage setImageUrl(String url, MediaType mediaType) {
        this.url = url;
        return this;
    }

    public void show() {
        Intent intent = new Intent(context, OpenImageActivity.class)
                .putExtra(OpenImageActivity.EXTRA_URL, url);
        if (noTransition) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
