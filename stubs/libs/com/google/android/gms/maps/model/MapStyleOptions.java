// Stand-in for the Google Maps SDK written for this app: holds the style JSON; nothing is parsed or drawn.
package com.google.android.gms.maps.model;

public final class MapStyleOptions {
    private final String json;

    public MapStyleOptions(String json) {
        if (json == null) {
            throw new NullPointerException("json");
        }
        this.json = json;
    }

    /** Stand-in only: the JSON given to the constructor. */
    public String getJson() {
        return json;
    }
}
