// Stand-in for the Google Maps SDK written for this app: a marker that only keeps its state in memory (nothing is drawn); GoogleMap.performMarkerClick clicks it.
package com.google.android.gms.maps.model;

/**
 * Made by GoogleMap.addMarker. After remove() the marker is no longer in GoogleMap.getMarkers()
 * and cannot be clicked.
 */
public final class Marker {
    private final String id;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private boolean visible;
    private Object tag;
    private boolean removed;
    private boolean infoWindowShown;

    /** Stand-in only: used by GoogleMap.addMarker; the app should call addMarker. */
    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /** null means the default marker. */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Stand-in only: the icon last given by the options or setIcon (null = default marker). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
    }

    /** Stand-in only. */
    public float getAnchorU() {
        return anchorU;
    }

    /** Stand-in only. */
    public float getAnchorV() {
        return anchorV;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Takes the marker off its map. */
    public void remove() {
        removed = true;
        infoWindowShown = false;
    }

    /** Stand-in only: true once remove() was called. */
    public boolean isRemoved() {
        return removed;
    }

    public void showInfoWindow() {
        if (!removed) {
            infoWindowShown = true;
        }
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public String toString() {
        return "Marker{" + id + " at " + position + ", title=" + title + (removed ? ", removed" : "") + "}";
    }
}
