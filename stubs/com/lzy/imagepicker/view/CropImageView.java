// Stand-in for the image picker library's CropImageView (com.lzy imagepicker is not served here): only the crop style the app sets.
package com.lzy.imagepicker.view;

/** The stand-in picker doesn't crop; the style is kept as a setting. */
public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
