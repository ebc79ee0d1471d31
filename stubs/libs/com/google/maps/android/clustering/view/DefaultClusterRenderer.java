// Stand-in for android-maps-utils written for this app: turns the ClusterManager's groups into markers on the in-memory GoogleMap at once, through the onBefore...Rendered hooks, and remembers which marker shows which item or cluster.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Each time the groups change (every ClusterManager.cluster()), every group is drawn either as one
 * cluster marker (shouldRenderAsCluster true, options from onBeforeClusterRendered) or as one
 * marker per item (options from onBeforeClusterItemRendered). The hooks run every time. A marker
 * that already shows an equal item (equals) or a cluster of equal items is kept and updated from
 * the new options (position, title, snippet, icon, anchor); markers no longer needed are removed.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    private final List<Shown<T>> shown = new ArrayList<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** Stand-in default: groups of two or more are drawn as one cluster marker. */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 1;
    }

    /** Default: title and snippet from the item; icon left null (default marker). */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle());
        markerOptions.snippet(item.getSnippet());
    }

    /** Default: the default marker icon. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker());
    }

    /** Called by ClusterManager.cluster() with the new groups; an empty collection removes every marker. */
    public void onClustersChanged(Collection<? extends Cluster<T>> clusters) {
        List<Shown<T>> old = new ArrayList<>(shown);
        shown.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                List<T> key = new ArrayList<>(cluster.getItems());
                Shown<T> previous = take(old, true, key);
                shown.add(new Shown<>(cluster, null, key, show(previous, options)));
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    Shown<T> previous = take(old, false, item);
                    shown.add(new Shown<>(null, item, item, show(previous, options)));
                }
            }
        }
        for (Shown<T> gone : old) {
            gone.marker.remove();
        }
    }

    /** The marker showing this item on its own (same object first, else an equal one), or null while it is inside a cluster or not shown. */
    public Marker getMarker(T item) {
        for (Shown<T> s : shown) {
            if (s.item == item) {
                return s.marker;
            }
        }
        for (Shown<T> s : shown) {
            if (s.item != null && s.item.equals(item)) {
                return s.marker;
            }
        }
        return null;
    }

    /** The marker showing this cluster (same object, or one with equal items), or null. */
    public Marker getMarker(Cluster<T> cluster) {
        if (cluster == null) {
            return null;
        }
        for (Shown<T> s : shown) {
            if (s.cluster == cluster) {
                return s.marker;
            }
        }
        List<T> key = new ArrayList<>(cluster.getItems());
        for (Shown<T> s : shown) {
            if (s.cluster != null && s.key.equals(key)) {
                return s.marker;
            }
        }
        return null;
    }

    /** The item this marker shows on its own, or null. */
    public T getClusterItem(Marker marker) {
        for (Shown<T> s : shown) {
            if (s.marker == marker) {
                return s.item;
            }
        }
        return null;
    }

    /** The cluster this marker shows, or null. */
    public Cluster<T> getCluster(Marker marker) {
        for (Shown<T> s : shown) {
            if (s.marker == marker) {
                return s.cluster;
            }
        }
        return null;
    }

    private Marker show(Shown<T> previous, MarkerOptions options) {
        if (previous == null || previous.marker.isRemoved()) {
            return map.addMarker(options);
        }
        Marker marker = previous.marker;
        marker.setPosition(options.getPosition());
        marker.setTitle(options.getTitle());
        marker.setSnippet(options.getSnippet());
        marker.setIcon(options.getIcon());
        marker.setAnchor(options.getAnchorU(), options.getAnchorV());
        marker.setVisible(options.isVisible());
        return marker;
    }

    private static <T extends ClusterItem> Shown<T> take(List<Shown<T>> old, boolean asCluster, Object key) {
        for (Iterator<Shown<T>> it = old.iterator(); it.hasNext(); ) {
            Shown<T> s = it.next();
            if ((s.cluster != null) == asCluster && s.key.equals(key)) {
                it.remove();
                return s;
            }
        }
        return null;
    }

    private static final class Shown<T extends ClusterItem> {
        final Cluster<T> cluster;
        final T item;
        final Object key;
        final Marker marker;

        Shown(Cluster<T> cluster, T item, Object key, Marker marker) {
            this.cluster = cluster;
            this.item = item;
            this.key = key;
            this.marker = marker;
        }
    }
}
