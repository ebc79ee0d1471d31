// Stand-in for the Google Maps SDK written for this app: a map that only keeps its state in memory (camera, markers, listeners, style, padding) and fires its listeners itself; nothing is drawn and no Play services are called.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Made by SupportMapFragment.getMapAsync. Camera moves (moveCamera, animateCamera, and the test hook
 * performCameraGesture) take effect at once and call, synchronously and in this order, the camera
 * move-started listener and the camera idle listener. Marker clicks happen only through
 * performMarkerClick. The camera starts at (0, 0), zoom 2.
 */
public final class GoogleMap {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        /** Return true to consume the click; false lets the map centre on the marker and show its info window. */
        boolean onMarkerClick(Marker marker);
    }

    private final SupportMapFragment host;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private int nextMarkerId;
    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;

    /** host may be null: the size then comes from the display. */
    GoogleMap(SupportMapFragment host) {
        this.host = host;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom, 0f, 0f);
    }

    /** Applies the update at once, then fires move-started (REASON_DEVELOPER_ANIMATION) and idle. */
    public void moveCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** No animation: same as moveCamera. */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** A snapshot of the current camera and map size; see Projection.getVisibleRegion. */
    public Projection getProjection() {
        int[] area = mapArea();
        return new Projection(target, zoom, area[0], area[1]);
    }

    /** Padding in px; the camera target is the centre of the view less the padding. */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    // ---- settings ----

    /** Keeps the style (null clears it) and reports success. */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- markers ----

    /** Adds a marker with the options' state. Throws IllegalArgumentException when the options have no position. */
    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position");
        }
        Marker marker = new Marker("m" + nextMarkerId++, options);
        markers.add(marker);
        return marker;
    }

    // ---- listeners ----

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    // ---- stand-in only: for tests ----

    /** Stand-in only: the markers on the map (added and not removed), oldest first. */
    public List<Marker> getMarkers() {
        pruneRemoved();
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Stand-in only: clicks a marker of this map as a user would. The marker click listener gets it
     * first; when there is none or it returns false, the camera centres on the marker (keeping the
     * zoom, REASON_API_ANIMATION) and the info window is shown if the marker has a title.
     * Returns what the listener returned (false without one). Throws IllegalArgumentException for a
     * removed marker or one of another map.
     */
    public boolean performMarkerClick(Marker marker) {
        pruneRemoved();
        if (marker == null || !markers.contains(marker)) {
            throw new IllegalArgumentException("not a marker on this map (removed?): " + marker);
        }
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        if (!marker.isRemoved()) {
            applyCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), zoom),
                    OnCameraMoveStartedListener.REASON_API_ANIMATION);
            if (marker.getTitle() != null) {
                marker.showInfoWindow();
            }
        }
        return false;
    }

    /**
     * Stand-in only: a user pan/zoom. Sets the camera, then fires move-started with REASON_GESTURE
     * and camera idle.
     */
    public void performCameraGesture(LatLng newTarget, float newZoom) {
        applyCamera(CameraUpdateFactory.newLatLngZoom(newTarget, newZoom), OnCameraMoveStartedListener.REASON_GESTURE);
    }

    /** Stand-in only: the style last set, or null. */
    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    /** Stand-in only: {left, top, right, bottom} padding in px. */
    public int[] getPadding() {
        return new int[] {paddingLeft, paddingTop, paddingRight, paddingBottom};
    }

    // ---- internals ----

    private void applyCamera(CameraUpdate update, int reason) {
        if (update == null) {
            throw new NullPointerException("update");
        }
        if (update.kind == CameraUpdate.LAT_LNG_ZOOM) {
            target = update.latLng;
            zoom = clampZoom(update.zoom);
        } else {
            fitBounds(update.bounds, update.padding);
        }
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    private void fitBounds(LatLngBounds bounds, int padding) {
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double lngSpan = west <= east ? east - west : east - west + 360.0;
        double north = Projection.y(bounds.northeast.latitude);
        double south = Projection.y(bounds.southwest.latitude);
        double xFraction = lngSpan / 360.0;
        double yFraction = south - north;

        int[] area = mapArea();
        double availableWidth = Math.max(1, area[0] - 2 * padding);
        double availableHeight = Math.max(1, area[1] - 2 * padding);
        double zoomX = xFraction > 0 ? log2(availableWidth / (Projection.TILE_SIZE * xFraction)) : Double.POSITIVE_INFINITY;
        double zoomY = yFraction > 0 ? log2(availableHeight / (Projection.TILE_SIZE * yFraction)) : Double.POSITIVE_INFINITY;
        double fit = Math.min(zoomX, zoomY);

        double centreLatitude = bounds.southwest.latitude == bounds.northeast.latitude
                ? bounds.southwest.latitude
                : Projection.latitude((north + south) / 2.0);
        target = new LatLng(centreLatitude, west + lngSpan / 2.0);
        zoom = clampZoom(Double.isInfinite(fit) ? MAX_ZOOM : (float) fit);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }

    private static float clampZoom(float value) {
        if (Float.isNaN(value)) {
            return MIN_ZOOM;
        }
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, value));
    }

    /**
     * {width, height} of the area the camera is centred in: the map view's size (the display's
     * while the view is not laid out) less the padding, or the whole size when the padding leaves
     * nothing.
     */
    private int[] mapArea() {
        int width = 0;
        int height = 0;
        View view = host != null ? host.getView() : null;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            width = view.getWidth();
            height = view.getHeight();
        } else {
            DisplayMetrics metrics = host != null && host.getContext() != null
                    ? host.getContext().getResources().getDisplayMetrics()
                    : Resources.getSystem().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        int innerWidth = width - paddingLeft - paddingRight;
        int innerHeight = height - paddingTop - paddingBottom;
        if (innerWidth <= 0 || innerHeight <= 0) {
            return new int[] {Math.max(0, width), Math.max(0, height)};
        }
        return new int[] {innerWidth, innerHeight};
    }

    private void pruneRemoved() {
        for (int i = markers.size() - 1; i >= 0; i--) {
            if (markers.get(i).isRemoved()) {
                markers.remove(i);
            }
        }
    }
}
