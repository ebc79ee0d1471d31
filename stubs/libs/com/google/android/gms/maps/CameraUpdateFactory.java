// Stand-in for the Google Maps SDK written for this app: builds the CameraUpdates the in-memory GoogleMap understands.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Centre the camera on latLng at the given zoom (clamped to 2..21 when applied). */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) {
            throw new NullPointerException("latLng");
        }
        return new CameraUpdate(CameraUpdate.LAT_LNG_ZOOM, latLng, zoom, null, 0);
    }

    /**
     * Centre on the bounds and pick the largest zoom at which they fit inside the map area less
     * {@code padding} px on every side (Web Mercator, 256 px tiles).
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        if (bounds == null) {
            throw new NullPointerException("bounds");
        }
        return new CameraUpdate(CameraUpdate.LAT_LNG_BOUNDS, null, 0f, bounds, padding);
    }
}
