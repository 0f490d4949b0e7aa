// Stand-in for youth Banner 1.4.x loader.ImageLoaderInterface: makes the view of one page and
// shows an image (whatever was given to Banner.setImages) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
