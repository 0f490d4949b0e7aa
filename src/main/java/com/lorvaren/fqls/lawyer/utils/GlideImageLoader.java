/*
 * Adapts the banner library's image loader so banner pages load through the app's ImageLoader.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the home page banner pictures (the URLs given to Banner.setImages) into the banner's
 * pages, through the app's ImageLoader.
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path object is turned into a string, so a null path becomes the text "null".
        ImageLoader.with(context).load(String.valueOf(path), imageView);
    }
}
