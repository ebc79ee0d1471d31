// Stand-in for the Google Mobile Ads media view (com.google.android.gms.ads.nativead.MediaView), written for this app.
// An empty FrameLayout that keeps the media content and scale type it is given; it draws nothing of its own.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

/** The slot of a native ad's main image or video. */
public class MediaView extends FrameLayout {

    private MediaContent mediaContent;
    private ImageView.ScaleType imageScaleType;

    public MediaView(@NonNull Context context) {
        super(context);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Keeps the media to show. */
    public void setMediaContent(@Nullable MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    /** The scale type set, or null. */
    @Nullable
    public ImageView.ScaleType getImageScaleType() {
        return imageScaleType;
    }

    /** Keeps the scale type for images. */
    public void setImageScaleType(@Nullable ImageView.ScaleType imageScaleType) {
        this.imageScaleType = imageScaleType;
    }
}
