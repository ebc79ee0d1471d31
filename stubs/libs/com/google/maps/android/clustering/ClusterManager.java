// Stand-in for android-maps-utils written for this app: keeps the items in memory and, on cluster(), groups those at exactly the same position and hands the groups to its DefaultClusterRenderer at once (no distance-based clustering, no background thread, no animation).
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Set it as the map's camera idle listener to re-cluster after each camera move, and as its marker
 * click listener to get the cluster / cluster item click listeners called.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        /** Return true to consume the click. */
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        /** Return true to consume the click. */
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;
    private boolean clustering;
    private boolean clusterAgain;

    /** Starts with a plain DefaultClusterRenderer. */
    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    /** Replaces the renderer; the old one's markers are removed. Nothing is drawn until cluster(). */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        if (renderer == null) {
            throw new NullPointerException("renderer");
        }
        if (this.renderer != null && this.renderer != renderer) {
            this.renderer.onClustersChanged(Collections.<Cluster<T>>emptyList());
        }
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    /** Adds the items (kept in this order); the map changes on the next cluster(). */
    public boolean addItems(Collection<T> newItems) {
        return items.addAll(newItems);
    }

    /** Forgets every item; the map changes on the next cluster(). */
    public void clearItems() {
        items.clear();
    }

    /**
     * Groups the items by equal getPosition() (first-seen order; items without a position are
     * skipped) and lets the renderer show the groups now, on the calling thread.
     */
    public void cluster() {
        if (clustering) {
            clusterAgain = true;
            return;
        }
        clustering = true;
        try {
            do {
                clusterAgain = false;
                renderer.onClustersChanged(buildClusters());
            } while (clusterAgain);
        } finally {
            clustering = false;
        }
    }

    /** Re-clusters. */
    @Override
    public void onCameraIdle() {
        cluster();
    }

    /**
     * Calls the cluster click listener for a cluster marker, the cluster item click listener for an
     * item marker, and returns its answer; false for other markers or without a listener.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        if (item != null) {
            return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
        }
        return false;
    }

    private List<Cluster<T>> buildClusters() {
        Map<LatLng, List<T>> groups = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            if (position == null) {
                continue;
            }
            groups.computeIfAbsent(position, key -> new ArrayList<>()).add(item);
        }
        List<Cluster<T>> clusters = new ArrayList<>();
        for (Map.Entry<LatLng, List<T>> group : groups.entrySet()) {
            clusters.add(new SamePositionCluster<>(group.getKey(), group.getValue()));
        }
        return clusters;
    }

    private static final class SamePositionCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items;

        SamePositionCluster(LatLng position, List<T> items) {
            this.position = position;
            this.items = Collections.unmodifiableList(items);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }

        @Override
        public String toString() {
            return "Cluster{" + position + ", " + items.size() + " items}";
        }
    }
}
