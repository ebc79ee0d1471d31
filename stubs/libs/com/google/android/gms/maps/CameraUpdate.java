// Stand-in for the Google Maps SDK written for this app: a description of a camera move that the in-memory GoogleMap applies at once.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Made by CameraUpdateFactory. */
public final class CameraUpdate {
    static final int LAT_LNG_ZOOM = 1;
    static final int LAT_LNG_BOUNDS = 2;

    final int kind;
    final LatLng latLng;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(int kind, LatLng latLng, float zoom, LatLngBounds bounds, int padding) {
        this.kind = kind;
        this.latLng = latLng;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    @Override
    public String toString() {
        if (kind == LAT_LNG_ZOOM) {
            return "CameraUpdate{newLatLngZoom " + latLng + ", zoom " + zoom + "}";
        }
        return "CameraUpdate{newLatLngBounds " + bounds + ", padding " + padding + "}";
    }
}
