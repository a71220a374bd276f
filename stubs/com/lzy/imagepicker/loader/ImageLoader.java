// Stand-in for the image picker library's ImageLoader (com.lzy imagepicker is not served here): the members the app implements.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Loads the picker's images; the app hands in a Glide-based one. */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
