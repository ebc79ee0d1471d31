// Stand-in for the Google Maps SDK written for this app: the callback SupportMapFragment.getMapAsync posts its in-memory GoogleMap to.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
