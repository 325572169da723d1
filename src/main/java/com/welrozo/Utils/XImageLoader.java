package com.welrozo.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image (url, uri, file or resource) into an ImageView with Glide, showing the given
 * placeholder while loading and when the load fails.
 */
public class XImageLoader {
    private final Context context;

    private XImageLoader(Context context) {
        this.context = context;
    }

    public static XImageLoader getInstance(Context context) {
        return new XImageLoader(context);
    }

    public void showImage(Object source, ImageView imageView, int placeholder) {
        // dontAnimate: CircleImageView cannot draw Glide's cross-fade drawable.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .dontAnimate();
        Glide.with(context).load(source).apply(options).into(imageView);
    }
}
