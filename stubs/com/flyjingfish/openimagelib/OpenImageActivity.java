// Stand-in for OpenImage's viewer screen (com.flyjingfish.openimagelib, not served here): the
// picture fitted on a black full-screen background, loaded with Glide; a tap closes it.
package com.flyjingfish.openimagelib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class OpenImageActivity extends Activity {

    static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).into(imageView);
    }
}
