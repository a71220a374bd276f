// Stand-in for the image picker library's ImageItem (com.lzy imagepicker is not served here): the members the app reads.
package com.lzy.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

/** One picked image. The Uri is kept as text so the item stays serializable in a result Intent. */
public class ImageItem implements Serializable {
    public String path;
    private final String uriText;

    public ImageItem(Uri uri) {
        this.uriText = uri.toString();
        this.path = uri.getPath();
    }

    public Uri getUri() {
        return Uri.parse(uriText);
    }
}
