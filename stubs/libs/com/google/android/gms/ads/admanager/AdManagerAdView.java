// Stand-in for the Google Ad Manager banner view (com.google.android.gms.ads.admanager.AdManagerAdView), written for this app.
// An empty FrameLayout: loadAd fetches nothing and ends, on the main thread, in the listener's onAdFailedToLoad
// with code 3 "No fill." (unless the view was destroyed first).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/** A banner slot that never gets an ad. */
public class AdManagerAdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdManagerAdView(@NonNull Context context) {
        super(context);
    }

    public AdManagerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdManagerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The ad unit set, or null. */
    public String getAdUnitId() {
        return adUnitId;
    }

    /** Keeps the ad unit id. */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Keeps the banner size; the view's own size is left to its layout params. */
    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    /** The listener set, or null. */
    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    /** Keeps the listener told of each load's outcome. */
    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Posts onAdFailedToLoad(code 3, "No fill.") to the main thread for the listener current when
     * it runs; nothing is sent if the view has been destroyed by then.
     */
    public void loadAd(@NonNull AdManagerAdRequest request) {
        if (destroyed) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (destroyed || listener == null) {
                    return;
                }
                listener.onAdFailedToLoad(
                        new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null));
            }
        });
    }

    /** Drops the listener and any pending load result; later loads do nothing. */
    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
