// Stand-in for the Google Maps SDK written for this app: an icon handle that keeps what it was made from (a Bitmap, a resource id or the default marker) so tests can look at it.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Made only by BitmapDescriptorFactory. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;
    private final boolean defaultMarker;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue, boolean defaultMarker) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
        this.defaultMarker = defaultMarker;
    }

    /** Stand-in only: the Bitmap given to fromBitmap, else null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Stand-in only: the id given to fromResource, else 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** Stand-in only: true for defaultMarker(...). */
    public boolean isDefaultMarker() {
        return defaultMarker;
    }

    /** Stand-in only: the hue given to defaultMarker(float), or NaN. */
    public float getHue() {
        return hue;
    }

    @Override
    public String toString() {
        if (bitmap != null) {
            return "BitmapDescriptor{bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "}";
        }
        if (resourceId != 0) {
            return "BitmapDescriptor{resource 0x" + Integer.toHexString(resourceId) + "}";
        }
        return "BitmapDescriptor{default marker, hue " + hue + "}";
    }
}
