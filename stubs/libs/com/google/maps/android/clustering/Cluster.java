// Stand-in for android-maps-utils written for this app: a group of cluster items made by the in-memory ClusterManager (items at exactly the same position).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
