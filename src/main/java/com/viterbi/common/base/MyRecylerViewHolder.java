package com.viterbi.common.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Row holder with shortcuts for setting texts and images by view id.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    public MyRecylerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public View getHolderView() {
        return itemView;
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    public void setImageByUrl(Context context, int id, String url) {
        Glide.with(context).load(toModel(url)).into((ImageView) getView(id));
    }

    public void setImageByUrlHasTag(Context context, int id, String url, RequestOptions options) {
        Glide.with(context).load(toModel(url)).apply(options).into((ImageView) getView(id));
    }

    /**
     * Web addresses, absolute file paths and other URIs load as they are; a bare name is a file
     * shipped in the app's assets.
     */
    private static String toModel(String url) {
        if (url == null || url.isEmpty() || url.startsWith("/") || url.contains("://")) {
            return url;
        }
        return "file:///android_asset/" + url;
    }
}
