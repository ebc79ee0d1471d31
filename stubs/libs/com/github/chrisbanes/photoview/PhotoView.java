// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), written for this app.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the gallery page layout. The app only finds it by id and shows an image in
 * it; it has no zoom gestures. As an AppCompatImageView it reads src, srcCompat, scaleType and
 * tint from the layout like any image view.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
