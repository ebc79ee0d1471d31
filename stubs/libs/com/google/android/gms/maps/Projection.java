// Stand-in for the Google Maps SDK written for this app: computes the visible region from the camera target, zoom and map size with Web Mercator maths (256 px tiles) instead of asking a renderer.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A snapshot taken by GoogleMap.getProjection(): it does not follow later camera moves. The region
 * is a rectangle of the map area's size (the view less the map padding) centred on the camera target.
 */
public final class Projection {
    static final double TILE_SIZE = 256.0;
    static final double MAX_LATITUDE = 85.05112877980659;

    private final LatLng target;
    private final float zoom;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.zoom = zoom;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        double world = worldSize(zoom);
        double cx = x(target.longitude) * world;
        double cy = y(target.latitude) * world;
        double top = Math.max(0.0, cy - height / 2.0);
        double bottom = Math.min(world, cy + height / 2.0);
        double north = latitude(top / world);
        double south = latitude(bottom / world);
        double west;
        double east;
        if (width >= world) {
            west = -180.0;
            east = Math.nextDown(180.0);
        } else {
            west = longitude((cx - width / 2.0) / world);
            east = longitude((cx + width / 2.0) / world);
        }
        LatLng nearLeft = new LatLng(south, west);
        LatLng nearRight = new LatLng(south, east);
        LatLng farLeft = new LatLng(north, west);
        LatLng farRight = new LatLng(north, east);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    /** World width in px at a zoom: 256 * 2^zoom. */
    static double worldSize(double zoom) {
        return TILE_SIZE * Math.pow(2.0, zoom);
    }

    /** Longitude to a fraction of the world width, 0 at -180. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to a fraction of the world height, 0 at the top (north). */
    static double y(double latitude) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return 90.0 - 360.0 * Math.atan(Math.exp((y - 0.5) * 2.0 * Math.PI)) / Math.PI;
    }

    @Override
    public String toString() {
        return "Projection{target=" + target + ", zoom=" + zoom + ", size=" + width + "x" + height + "}";
    }
}
