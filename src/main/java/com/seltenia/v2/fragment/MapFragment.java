/*
 * Shows stores returned by a search on a Google map, groups nearby markers into clusters, and
 * keeps a pager of store cards in step with the highlighted marker. Arguments read in onCreate
 * seed the search. onCreateView binds views and registers for events, then initMyLocation
 * optionally fetches the last known location before initMapFragment adds the map. onMapReady sets
 * up clustering and starts searchStores, whose response refills the shared storeList, the pager
 * and the filter list. Selection from a swipe, a marker tap or the first result goes through
 * selectStore, which swaps marker icons, moves the camera and sets the pager page.
 */
package com.seltenia.v2.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.rebound.Spring;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.gun0912.tedpermission.TedPermissionBase;
import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.adapter.pagerAdapter.MapStorePagerAdapter;
import com.seltenia.v2.dialog.BlockDialog;
import com.seltenia.v2.dialog.SearchFilterDialog;
import com.seltenia.v2.event.SearchFilterDoneEvent;
import com.seltenia.v2.model.OcoinStoreLarge;
import com.seltenia.v2.model.SearchFilter;
import com.seltenia.v2.tool.GATool;
import com.seltenia.v2.tool.StatusBarTool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.java_tool.Tool.JAVATool;
import tw.com.ixvovia.java_tool.Tool.JsonTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class MapFragment extends SelteniaFragment implements OnMapReadyCallback{
    /**
     * Packs the four values into the argument bundle under the same keys onCreate reads back, so
     * they survive fragment recreation.
     */
    public static MapFragment newInstance(String param , String keyword , ArrayList<SearchFilter> mSearchFilterList , OcoinStoreLarge mOcoinStoreLarge) {
        Bundle args = new Bundle();
        args.putString("param" , param);
        args.putString("keyword" , keyword);
        args.putParcelableArrayList("mSearchFilterList" , mSearchFilterList);
        args.putParcelable("mOcoinStoreLarge" , mOcoinStoreLarge);
        MapFragment tmp = new MapFragment();
        tmp.setArguments(args);
        return tmp;
    }

    /**
     * Card pager whose adapter is rebuilt from storeList after every successful search.
     */
    @BindView(R.id.ViewPager) ViewPager mViewPager;

    /**
     * searchParam is checked for the substrings "lat" or "lng" to decide whether the first search
     * carries its own position instead of the device or camera position.
     */
    public String searchParam , searchKeyword;
    public ArrayList<SearchFilter> searchFilters;
    /**
     * pendingStore centers the first search and is dropped once that search finishes;
     * selectedStore is the store whose marker currently shows the large active icon.
     */
    public OcoinStoreLarge pendingStore , selectedStore;
    /**
     * Stays true until the first finished search moves the camera; while true, searchStores uses a
     * fixed radius of 5 around a start point instead of the visible map region.
     */
    public AtomicBoolean cameraPending = new AtomicBoolean(true);
    public Unbinder unbinder;
    @BindView(R.id.ReSearch)                CardView    mReSearch;
    @BindView(R.id.ResultFilterCardView)    CardView    mResultFilterCardView;  //搜尋條件
    @BindView(R.id.FilterCount)             TextView    mFilterCount;           //搜尋條件數字
    @BindView(R.id.MyLocation)              View        mMyLocation;
    public SupportMapFragment mapFragment;
    public GoogleMap map;
    public ClusterManager clusterManager;
    public DefaultClusterRenderer clusterRenderer;
    /**
     * One list object shared by the pager adapter, the cluster manager and index lookups; searches
     * clear and refill it in place rather than replacing it.
     */
    public final ArrayList<OcoinStoreLarge> storeList = new ArrayList<>();
    public IconGenerator iconGenerator;
    public Location myLocation;
    /**
     * The value -1 in either coordinate tells searchStores that no start point has been chosen
     * yet.
     */
    public double latitude = -1 , longitude = -1;




    public MapFragment() {}


    /**
     * Without arguments, all four search fields stay null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            searchParam = getArguments().getString("param");
            searchKeyword = getArguments().getString("keyword");
            searchFilters = getArguments().getParcelableArrayList("mSearchFilterList");
            pendingStore = getArguments().getParcelable("mOcoinStoreLarge");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_map, container, false);
        // Bound views exist only after this call; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        OlisNumber.initViewGroupFromXML(rootView);
        // Registration here is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);

        mReSearch.setRadius(OlisNumber.getPX(10));
        mResultFilterCardView.setRadius(OlisNumber.getPX(6));
        // A count of "0" is shown as an empty badge rather than a zero.
        String count = NewAPI.getSearchFilterCounter(searchFilters);
        mFilterCount.setText("0".equals(count) ? "" : count);


        initView();
        initViewPager();
        // Runs last because it ends by creating the map, which in turn starts the first search.
        initMyLocation();

        return rootView;
    }


    /**
     * When set, it is driven to 1 as the camera starts moving and back to 0 when a search starts
     * or finishes.
     */
    public Spring spring;
    private void initView() {
    }


    /**
     * Swiping to a page selects the matching store, so the camera and marker highlight follow the
     * cards; the modulo keeps the page index inside the list, for example page 4 with 3 stores
     * selects store 1.
     */
    private void initViewPager() {
        mViewPager.setAdapter(new MapStorePagerAdapter(getChildFragmentManager() , storeList));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectStore(storeList.get(position % storeList.size()));
            }
        });
    }


    //有定位權限時先取得最後位置，再建立地圖
    public final void initMyLocation() {
        // Without an activity or fine-location permission, the map is created at once; myLocation
        // stays null and the MyLocation view keeps its layout visibility.
        if(getActivity() == null || !TedPermissionBase.isGranted(getActivity() , Manifest.permission.ACCESS_FINE_LOCATION)){
            initMapFragment();
            return;
        }

        // The weak reference lets onInitLocationResult detect that the activity has gone before it
        // touches the fragment.
        final WeakReference<Activity> reference = new WeakReference<>(getActivity());
        LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnCompleteListener(task -> onInitLocationResult(reference , task));
    }


    /**
     * Each call creates a new SupportMapFragment and puts it into the MapLayout container with
     * empty animations; getMapAsync then calls onMapReady on this fragment once the map can be
     * used.
     */
    public final void initMapFragment() {
        mapFragment = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.animator.empty, R.animator.empty,
                    R.animator.empty, R.animator.empty).replace(R.id.MapLayout, mapFragment , SupportMapFragment.class.getName()).commit();
        mapFragment.getMapAsync(this);
    }


    /**
     * Padding insets the map by the status bar height plus 44 at the top and by 208 at the bottom,
     * so camera targets are centered in the area between those bands.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        map.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_json)));
        map.setPadding(0 , OlisNumber.getStatusBarHeight() + OlisNumber.getPX(44) , 0 , OlisNumber.getPX(208));

        // The built-in location dot needs the permission, and the built-in button is turned off
        // just below because the layout provides its own MyLocation control.
        if(TedPermissionBase.isGranted(getActivity() , Manifest.permission.ACCESS_FINE_LOCATION)) {
            map.setMyLocationEnabled(true);
        }

        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setOnCameraMoveStartedListener(this::onCameraMoveStarted);

        // Clustering is only set up when an activity exists; otherwise clusterManager stays null
        // and updateClusterItems does nothing.
        if (getActivity() != null) {
            iconGenerator = new IconGenerator(getActivity());
            iconGenerator.setBackground(new ColorDrawable(Color.TRANSPARENT));

            // The cluster bubble is a 56 by 56 view with 16 px text, inflated once; IconGenerator
            // redraws it with each cluster's item count.
            View view = getLayoutInflater().inflate(R.layout.layout_map_cluster , null);
            view.setLayoutParams(new ViewGroup.LayoutParams(OlisNumber.getPX(56) , OlisNumber.getPX(56)));
            view.setPadding(OlisNumber.getPX(4) , OlisNumber.getPX(1) , OlisNumber.getPX(4) , OlisNumber.getPX(7));
            TextView tv = view.findViewById(R.id.amu_text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, OlisNumber.getPX(16));
            iconGenerator.setContentView(view);


            clusterManager = new ClusterManager<OcoinStoreLarge>(getActivity(), googleMap);
            clusterRenderer = new DefaultClusterRenderer<OcoinStoreLarge>(getActivity(), googleMap, clusterManager){

                @Override
                public boolean shouldRenderAsCluster(Cluster cluster) {
                    // One item is drawn as a single store marker; two or more are drawn as a
                    // numbered bubble.
                    return cluster.getSize() > 1;
                }

                @Override
                public void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
                    super.onBeforeClusterRendered(cluster, markerOptions);
                    // When the map fragment is detached, the default icon set by super is kept
                    // instead of the custom one.
                    if(mapFragment == null || !mapFragment.isAdded()){
                        return;
                    }
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(String.valueOf(cluster.getSize()))));
                    markerOptions.anchor(0.5f , 0.5f);
                }

                @Override
                public void onBeforeClusterItemRendered(OcoinStoreLarge item, MarkerOptions markerOptions) {
                    super.onBeforeClusterItemRendered(item, markerOptions);

                    if(mapFragment == null || !mapFragment.isAdded()){
                        return;
                    }

                    // Matching is by equal coordinates, not identity, so a store from a new result
                    // list at the selected store's position is also drawn as active.
                    if(selectedStore != null && item.lat == selectedStore.lat && item.lng == selectedStore.lng) {
                        // The drawable is painted into a bitmap of the same size because
                        // BitmapDescriptorFactory takes a bitmap; active icons are 68 by 72 and
                        // normal ones 30 by 32, the same sizes selectStore uses.
                        Drawable tmp = ResourcesCompat.getDrawable(getResources(), item.isOcoinStore() ? R.mipmap.map_ocoin_active : R.mipmap.map_store_active, null);
                        tmp.setBounds(0, 0, OlisNumber.getPX(68), OlisNumber.getPX(72));

                        Canvas canvas = new Canvas();
                        final Bitmap bitmap = Bitmap.createBitmap(OlisNumber.getPX(68), OlisNumber.getPX(72), Bitmap.Config.ARGB_8888);
                        canvas.setBitmap(bitmap);

                        tmp.draw(canvas);

                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    }
                    else {
                        Drawable tmp = ResourcesCompat.getDrawable(getResources(), item.isOcoinStore() ? R.mipmap.map_ocoin : R.mipmap.map_store, null);
                        tmp.setBounds(0, 0, OlisNumber.getPX(30), OlisNumber.getPX(32));

                        Canvas canvas = new Canvas();
                        final Bitmap bitmap = Bitmap.createBitmap(OlisNumber.getPX(30), OlisNumber.getPX(32), Bitmap.Config.ARGB_8888);
                        canvas.setBitmap(bitmap);

                        tmp.draw(canvas);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    }

                    // Centers the icon on the store's coordinate instead of the default
                    // bottom-center anchor.
                    markerOptions.anchor(0.5f , 0.5f);
                }
            };


            clusterManager.setRenderer(clusterRenderer);
            clusterManager.setOnClusterClickListener(cluster -> onClusterClick(googleMap, cluster));
            clusterManager.setOnClusterItemClickListener((ClusterManager.OnClusterItemClickListener<OcoinStoreLarge>) MapFragment.this::onClusterItemClick);

            // The cluster manager receives camera-idle events so it re-clusters after each pan or
            // zoom, and receives marker clicks so they reach the cluster and item listeners set
            // above.
            googleMap.setOnCameraIdleListener(clusterManager);
            googleMap.setOnMarkerClickListener(clusterManager);
        }


        // The first search runs here because searchStores returns early while map is null.
        searchStores();
    }



    //只在第一次取得搜尋結果時移動攝影機
    public final void moveCameraToFirstResult() {
        // compareAndSet lets only the first call after the map exists move the camera; later
        // searches then use the visible region. With results, the camera jumps to the first store
        // at zoom 15 and selects it.
        if(map != null && cameraPending.compareAndSet(true , false)) {
            if(!storeList.isEmpty()){
                OcoinStoreLarge last = storeList.get(0);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(last.lat, last.lng), 15f));
                selectStore(last);
                return;
            }


            // If the search was centered on a passed store or on a position in the parameter, an
            // empty result leaves the camera where it is.
            if(pendingStore != null || (searchParam != null && (searchParam.contains("lat") || searchParam.contains("lng")))){
                return;
            }


            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f));
        }
    }




    //依目前位置或地圖可見範圍搜尋店家
    public final void searchStores() {
        // Both branches below need the map's camera or projection.
        if(map == null){
            return;
        }

        if(spring != null){
            spring.setEndValue(0);
        }

        // First search: radius 5 around a chosen start point. Later searches: the distance from
        // the visible center to the northeast corner, so a corner 3,200 m away gives a radius of
        // 3.2.
        float radius = 0;
        if(cameraPending.get()){
            // A passed store supplies the start point; when only the parameter carries a position,
            // both coordinates are set to 0.
            if(pendingStore != null || (searchParam != null && (searchParam.contains("lat") || searchParam.contains("lng")))){
                latitude = pendingStore == null ? 0 : pendingStore.lat;
                longitude = pendingStore == null ? 0 : pendingStore.lng;
            }
            else {
                // With permission, the last location is requested and this call ends;
                // onSearchLocationResult fills the coordinates and calls searchStores again, which
                // then passes this check.
                if(latitude == -1 || longitude == -1){
                    // Without location permission, the current camera target is the start point.
                    if(getActivity() == null || !TedPermissionBase.isGranted(getActivity() , Manifest.permission.ACCESS_FINE_LOCATION)){
                        latitude = map.getCameraPosition().target.latitude;
                        longitude = map.getCameraPosition().target.longitude;
                    }
                    else {
                        final WeakReference<Activity> reference = new WeakReference<>(getActivity());
                        LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnCompleteListener(task -> onSearchLocationResult(reference, task));
                        return;
                    }
                }
            }

            radius = 5;
        }
        else {
            VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();

            Location mainLocation = new Location("center");
            mainLocation.setLatitude(visibleRegion.latLngBounds.getCenter().latitude);
            mainLocation.setLongitude(visibleRegion.latLngBounds.getCenter().longitude);

            Location location1 = new Location("topRight");
            location1.setLatitude(visibleRegion.latLngBounds.northeast.latitude);
            location1.setLongitude(visibleRegion.latLngBounds.northeast.longitude);

            // distanceTo returns metres, so dividing by 1000 gives kilometres.
            radius = mainLocation.distanceTo(location1) / 1000;

            latitude = mainLocation.getLatitude();
            longitude = mainLocation.getLongitude();
        }

        // A blocking dialog covers the request; onFinished skips its work when the fragment is
        // detached or the dialog reference has been cleared.
        final WeakReference<BlockDialog> dialogRef = new WeakReference<>(BlockDialog.showInstance(getActivity()));

        NewAPI.getListStoreForMap(getActivity(), searchParam, searchKeyword, radius, latitude, longitude, searchFilters, myLocation, new HttpListenerAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (!isAdded() || dialogRef.get() == null) {
                    return;
                }

                if(spring != null){
                    spring.setEndValue(0);
                }

                // Cleared before re-clustering so that no marker in the new set is drawn with the
                // active icon.
                selectedStore = null;
                updateClusterItems();
                moveCameraToFirstResult();
                pendingStore = null;
                dialogRef.get().dismiss();
            }


            @Override
            public void onSuccess(JSONObject json, String message) {
                super.onSuccess(json, message);

                if (!isAdded()) {
                    return;
                }

                // A response is applied only when JsonTool.isJsonCode500 accepts it.
                if(JsonTool.isJsonCode500(json)) {
                    JSONObject data = json.optJSONObject("data");

                    // The server's count replaces the badge, with "0" again shown as empty.
                    if(data.has("selected_filters_c")){
                        String filterCount = data.optString("selected_filters_c" , "0");
                        mFilterCount.setText("0".equals(filterCount) ? "" : filterCount);
                    }

                    // The filter list is refilled in place with resetSelected applied to each
                    // entry, so the list object handed to SearchFilterDialog stays the same.
                    JSONArray tmp = data.optJSONArray("filters");
                    if(tmp != null) {
                        searchFilters.clear();
                        for (int i = 0; i < tmp.length(); i++) {
                            SearchFilter searchFilter = SingletonTool.getGson().fromJson(tmp.optString(i) , SearchFilter.class).resetSelected();
                            searchFilters.add(searchFilter);
                        }
                    }


                    // When the blocks array is absent, the previous stores remain in storeList.
                    tmp = data.optJSONArray("blocks");
                    if(tmp != null) {
                        storeList.clear();
                        OcoinStoreLarge store;
                        for (int i = 0; i < tmp.length(); i++) {
                            store = SingletonTool.getGson().fromJson(tmp.optString(i), OcoinStoreLarge.class);
                            storeList.add(store);
                        }

                        // A new adapter makes the pager rebuild its pages from the refilled list.
                        mViewPager.setAdapter(new MapStorePagerAdapter(getChildFragmentManager(), storeList));

                        // With results, the filter card is raised to 213 above the bottom; with
                        // none, it drops to 16 and a toast asks the user to adjust the keyword or
                        // filters.
                        if(!storeList.isEmpty()) {
                            ((RelativeLayout.LayoutParams)mResultFilterCardView.getLayoutParams()).bottomMargin = OlisNumber.getPX(213);
                        }
                        else {
                            ((RelativeLayout.LayoutParams)mResultFilterCardView.getLayoutParams()).bottomMargin = OlisNumber.getPX(16);
                            ((NewMainActivity)getActivity()).showToast("查無任何店家，請調整關鍵字或篩選條件");
                        }
                    }
                }
            }
        });
    }


    /**
     * Items are replaced wholesale, and cluster() redraws them now instead of waiting for the next
     * camera-idle event.
     */
    public final void updateClusterItems() {
        if (clusterManager != null) {
            clusterManager.clearItems();
            clusterManager.addItems(storeList);
            clusterManager.cluster();
        }
    }


    /**
     * A null location ends here without a search; the coordinates stay -1, so the next
     * searchStores call asks for a location again.
     */
    public final void onSearchLocationResult(WeakReference<Activity> reference , final Task<Location> task) {
        if(reference.get() == null){
            return;
        }

        try {
            // getResult rethrows the task's failure when it is an ApiException; other failures are
            // thrown wrapped in a RuntimeExecutionException.
            Location location = task.getResult(ApiException.class);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();

                searchStores();
            }

        } catch (ApiException e) {
            e.printStackTrace();
            // When the location request fails, the search starts from the current camera target.
            if(map != null && isAdded()){
                latitude = map.getCameraPosition().target.latitude;
                longitude = map.getCameraPosition().target.longitude;
                searchStores();
            }
        }
    }


    /**
     * A found location is kept in myLocation, which every search sends, and reveals the MyLocation
     * control; the map is created even when the lookup fails or returns null.
     */
    public final void onInitLocationResult(WeakReference<Activity> reference , final Task<Location> task) {
        if(reference.get() == null){
            return;
        }

        try {
            Location location = task.getResult(ApiException.class);
            if(isAdded() && location != null) {
                myLocation = location;
                mMyLocation.setVisibility(View.VISIBLE);
            }
        } catch (ApiException e) {
            e.printStackTrace();
        }

        initMapFragment();
    }




    /**
     * The reason code is ignored; any camera movement drives the spring to 1.
     */
    public final void onCameraMoveStarted(int i) {
        if(spring != null){
            spring.setEndValue(1);
        }
    }




    /**
     * Turns the pager to the cluster's first item, then animates to bounds covering every item
     * with 100 px of padding; returning true suppresses the default click handling.
     */
    public final boolean onClusterClick(GoogleMap googleMap , Cluster<OcoinStoreLarge> cluster) {
        LatLngBounds.Builder builder = LatLngBounds.builder();

        mViewPager.setCurrentItem(storeList.indexOf(cluster.getItems().toArray()[0]));
        for(ClusterItem tmp : cluster.getItems()){
            builder.include(tmp.getPosition());
        }

        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));

        return true;
    }



    /**
     * Returning true stops the map's default marker behaviour, so selectStore alone decides the
     * camera movement.
     */
    public final boolean onClusterItemClick(OcoinStoreLarge item) {
        selectStore(item);
        return true;
    }


    /**
     *
     * @param item  選取店家
     * 改變選取店家的圖示、移動攝影機並切換mViewPager位置
     */
    public final void selectStore(OcoinStoreLarge item) {
        // The previous marker is shrunk back to the normal icon first; getMarker returns null when
        // a store is inside a cluster, and then no icon is changed.
        if(map == null){
            return;
        }

        if(selectedStore != null){
            Marker marker = clusterRenderer.getMarker(selectedStore);
            if(marker != null){
                Drawable tmp = ResourcesCompat.getDrawable(getResources(), selectedStore.isOcoinStore() ? R.mipmap.map_ocoin : R.mipmap.map_store, null);
                tmp.setBounds(0, 0, OlisNumber.getPX(30), OlisNumber.getPX(32));

                Canvas canvas = new Canvas();
                final Bitmap bitmap = Bitmap.createBitmap(OlisNumber.getPX(30), OlisNumber.getPX(32), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);

                tmp.draw(canvas);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        }

        selectedStore = item;     //選取新店家
        Marker marker = clusterRenderer.getMarker(selectedStore);
        if(marker != null){
            Drawable tmp = ResourcesCompat.getDrawable(getResources(), selectedStore.isOcoinStore() ? R.mipmap.map_ocoin_active : R.mipmap.map_store_active, null);
            tmp.setBounds(0, 0, OlisNumber.getPX(68), OlisNumber.getPX(72));

            Canvas canvas = new Canvas();
            final Bitmap bitmap = Bitmap.createBitmap(OlisNumber.getPX(68), OlisNumber.getPX(72), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);

            tmp.draw(canvas);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }



        // Centers on the selected store while keeping the current zoom.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selectedStore.lat , selectedStore.lng), map.getCameraPosition().zoom));

        mViewPager.setCurrentItem(storeList.indexOf(selectedStore));
    }

    /**
     * Reapplies the dark status bar each time the fragment resumes.
     */
    @Override
    public void resume() {
        super.resume();
        StatusBarTool.setStatusBarDark(getActivity());
    }




    /**
     * Hands the back action to the activity.
     */
    @OnClick(R.id.Back)
    public void Back() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }


    /**
     * 重新定位
     */
    @OnClick(R.id.MyLocation)
    @SuppressLint("MissingPermission")
    public void MyLocation() {
        // Without permission the tap does nothing; otherwise the last location is requested and
        // handled in onMyLocationResult.
        if(getActivity() == null || !TedPermissionBase.isGranted(getActivity() , Manifest.permission.ACCESS_FINE_LOCATION)){
            return;
        }

        final WeakReference<Activity> reference = new WeakReference<>(getActivity());
        LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnCompleteListener(task -> onMyLocationResult(reference , task));
    }


    /**
     * Only moves the camera at the current zoom, without searching; the move drives the spring to
     * 1, and a new search waits for ReSearch.
     */
    public final void onMyLocationResult(WeakReference<Activity> reference , Task<Location> task) {
        if(reference.get() == null){
            return;
        }

        try {
            Location location = task.getResult(ApiException.class);
            if(location != null && map != null){
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()) , map.getCameraPosition().zoom));
            }

        } catch (ApiException e) {
            e.printStackTrace();
        }
    }





    /**
     * After the first search, this searches the currently visible region.
     */
    @OnClick(R.id.ReSearch)
    public void ReSearch() {
        searchStores();
    }


    /**
     * 開條件篩選頁面
     */
    @OnClick(R.id.ResultFilterCardView)
    public void ResultFilterCardView() {
        // Logs a search event whose search_text value means "filter", then opens the filter dialog
        // only when there are filters; a SearchFilterDoneEvent of type 1, handled below, starts a
        // new search.
        Bundle bundle = new Bundle();
        bundle.putString("search_text" , "篩選");
        GATool.sendEventG4("search" , bundle);

        if(!searchFilters.isEmpty()){
            SearchFilterDialog.showInstance(getActivity() , searchFilters , 1);
        }
    }


    /**
     * With a keyword, a type 0 done event is posted; without one, the filter list is emptied in
     * place. Unregistering comes before super, and unbinding comes last.
     */
    @Override
    public void onDestroyView() {
        if(!JAVATool.isStringEmpty(searchKeyword)){
            EventBus.getDefault().post(new SearchFilterDoneEvent(0));
        }
        else {
            searchFilters.clear();
        }
        EventBus.getDefault().unregister(this);

        if(spring != null){
            spring.removeAllListeners();
        }

        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Events arriving while the fragment is detached are ignored.
     */
    @Subscribe
    public void onEventMainThread(SearchFilterDoneEvent event) {
        if(!isAdded()){
            return;
        }
        // Only type 1 starts a new search; type 0, which onDestroyView posts, is ignored here.
        if (event.type == 1) {
            //重新搜尋
            searchStores();
        }
    }
}
