// Stand-in for the Google Mobile Ads native ad (com.google.android.gms.ads.nativead.NativeAd), written for this app.
// No native ad is ever loaded here (every load ends in "No fill."), so nothing makes one; the type carries
// the assets the app reads.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

/** A loaded native ad and its assets. */
public abstract class NativeAd {

    public NativeAd() {
    }

    /** The headline text, or null. */
    @Nullable
    public abstract String getHeadline();

    /** The body text, or null. */
    @Nullable
    public abstract String getBody();

    /** The call-to-action text, or null. */
    @Nullable
    public abstract String getCallToAction();

    /** The advertiser's name, or null. */
    @Nullable
    public abstract String getAdvertiser();

    /** The icon, or null. */
    @Nullable
    public abstract Image getIcon();

    /** The main image or video, or null. */
    @Nullable
    public abstract MediaContent getMediaContent();

    /** Releases the ad. */
    public abstract void destroy();

    /** One image asset of a native ad. */
    public abstract static class Image {

        public Image() {
        }

        /** The image, or null. */
        @Nullable
        public abstract Drawable getDrawable();
    }

    /** Told when a native ad has loaded (never, in the stand-in). */
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
