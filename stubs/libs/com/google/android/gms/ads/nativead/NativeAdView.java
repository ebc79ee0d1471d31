// Stand-in for the Google Mobile Ads native ad container (com.google.android.gms.ads.nativead.NativeAdView), written for this app.
// A plain FrameLayout that remembers which child shows which asset and the ad set on it; it records no
// impressions or clicks.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The root view of a native ad layout. */
public class NativeAdView extends FrameLayout {

    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View advertiserView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** The headline view set, or null. */
    @Nullable
    public View getHeadlineView() {
        return headlineView;
    }

    /** Keeps the view showing the headline. */
    public void setHeadlineView(@Nullable View view) {
        headlineView = view;
    }

    /** The body view set, or null. */
    @Nullable
    public View getBodyView() {
        return bodyView;
    }

    /** Keeps the view showing the body text. */
    public void setBodyView(@Nullable View view) {
        bodyView = view;
    }

    /** The call-to-action view set, or null. */
    @Nullable
    public View getCallToActionView() {
        return callToActionView;
    }

    /** Keeps the view showing the call to action. */
    public void setCallToActionView(@Nullable View view) {
        callToActionView = view;
    }

    /** The icon view set, or null. */
    @Nullable
    public View getIconView() {
        return iconView;
    }

    /** Keeps the view showing the icon. */
    public void setIconView(@Nullable View view) {
        iconView = view;
    }

    /** The advertiser view set, or null. */
    @Nullable
    public View getAdvertiserView() {
        return advertiserView;
    }

    /** Keeps the view showing the advertiser. */
    public void setAdvertiserView(@Nullable View view) {
        advertiserView = view;
    }

    /** The media view set, or null. */
    @Nullable
    public MediaView getMediaView() {
        return mediaView;
    }

    /** Keeps the view showing the media. */
    public void setMediaView(@Nullable MediaView view) {
        mediaView = view;
    }

    /** Keeps the ad this view shows. */
    public void setNativeAd(@NonNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** Forgets the ad and the asset views. */
    public void destroy() {
        nativeAd = null;
        headlineView = null;
        bodyView = null;
        callToActionView = null;
        iconView = null;
        advertiserView = null;
        mediaView = null;
    }
}
