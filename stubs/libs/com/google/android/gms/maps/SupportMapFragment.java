// Stand-in for the Google Maps SDK written for this app: an androidx Fragment whose view is an empty FrameLayout and whose getMapAsync posts an in-memory GoogleMap to the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** One GoogleMap per fragment; every getMapAsync call gets the same one. */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private boolean destroyed;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Posts callback.onMapReady(map) to the main looper (so it runs when that looper is idled,
     * after transactions committed before this call). The call is dropped if this fragment has been
     * destroyed by then. The map does not wait for the view; it uses the display size until the
     * view is laid out.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                callback.onMapReady(getMapInstance());
            }
        });
    }

    private GoogleMap getMapInstance() {
        if (map == null) {
            map = new GoogleMap(this);
        }
        return map;
    }
}
