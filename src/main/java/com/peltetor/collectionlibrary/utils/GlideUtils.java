/*
 * Loads the image at a URL into an ImageView through Glide, showing the placeholder resource until
 * it arrives.
 */
package com.peltetor.collectionlibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void loadImg(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }
}
