// Stand-in for the Google Maps SDK written for this app: wraps a Bitmap, a drawable resource id or the default marker in a BitmapDescriptor; nothing is uploaded or decoded.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** Wraps the bitmap as given (no copy). Throws NullPointerException for null. */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image");
        }
        return new BitmapDescriptor(image, 0, Float.NaN, false);
    }

    /** Keeps the resource id; the drawable is not loaded. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId, Float.NaN, false);
    }

    /** The default marker icon. */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null, 0, Float.NaN, true);
    }

    /** The default marker icon in the given hue (kept, not applied). */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, 0, hue, true);
    }
}
