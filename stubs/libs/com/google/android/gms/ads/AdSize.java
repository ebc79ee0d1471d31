// Stand-in for the Google Mobile Ads banner size (com.google.android.gms.ads.AdSize), written for this app.
// A plain width and height pair; nothing is ever drawn at that size.
package com.google.android.gms.ads;

/** A banner size in dp. */
public final class AdSize {

    private final int width;
    private final int height;

    /** Keeps the width and height. */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
