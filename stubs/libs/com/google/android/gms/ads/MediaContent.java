// Stand-in for the Google Mobile Ads media content (com.google.android.gms.ads.MediaContent), written for this app.
// No native ad is ever loaded, so nothing implements it; it is the type NativeAd and MediaView name.
package com.google.android.gms.ads;

/** The image or video of a native ad. */
public interface MediaContent {

    /** Width divided by height of the media. */
    float getAspectRatio();
}
