/*
 * Wraps Universal-Image-Loader behind one stateless instance: every load method forwards to the
 * library's singleton with the same shared options. The variants differ only in their source (a
 * url or a resource id) and in what surrounds the call. The callback variant reports a displayed
 * bitmap through ImageLoadCallback, and loadAvatar drops empty urls before they reach the library,
 * so the view keeps its current picture.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows pictures in ImageViews with Universal-Image-Loader (configured in BaseApplication):
 * {@code ImageLoader.with(context).load(url, imageView)}. Pictures are cached in memory and on
 * disk.
 */
public class ImageLoader {

    /**
     * Implemented by callers that must act only once a picture is actually displayed.
     */
    public interface ImageLoadCallback {
        /** The picture is on screen. */
        void onLoaded();
    }

    /**
     * One options set serves every call. considerExifParams makes the library rotate or flip
     * decoded pictures by their EXIF orientation, so camera photos show upright.
     */
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    /**
     * Holds no state, so the single instance can be handed out for any context.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    /**
     * The loader; the context is not kept (UIL works with the application context).
     */
    public static ImageLoader with(Context context) {
        return INSTANCE;
    }

    /**
     * Shows the picture at url; an empty url clears the view.
     */
    public void load(String url, ImageView imageView) {
        uil().displayImage(url, imageView, OPTIONS);
    }

    /**
     * Shows one of the app's own drawables or mipmaps.
     */
    public void load(int resId, ImageView imageView) {
        uil().displayImage("drawable://" + resId, imageView, OPTIONS);
    }

    /**
     * Shows the picture at url and calls back once it is on screen (not on failure).
     */
    public void load(String url, ImageView imageView, final ImageLoadCallback callback) {
        uil().displayImage(url, imageView, OPTIONS, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // onLoadingComplete may deliver a null bitmap, and the guard keeps onLoaded from
                // firing in that case.
                if (loadedImage != null) {
                    callback.onLoaded();
                }
            }
        });
    }

    /**
     * Shows a lawyer's or user's avatar. The view keeps its default picture (the layout's) while
     * loading, when there is no avatar and when loading fails.
     */
    public void loadAvatar(String url, ImageView imageView) {
        // Returning early, rather than passing the empty url to UIL as load does, leaves whatever
        // drawable the view already shows.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        uil().displayImage(url, imageView, OPTIONS);
    }

    /**
     * The library must have been initialised before displayImage is called on this singleton.
     */
    private static com.nostra13.universalimageloader.core.ImageLoader uil() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }
}
