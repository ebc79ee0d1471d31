/*
 * Shows a paged two-column grid of gifts with a horizontal row of sort options and a filter
 * dialog. fetchGifts is the single loading path: the first view creation, pull-to-refresh,
 * choosing a sort and a finished filter dialog start a clean fetch, and scrolling to the end
 * starts a paging fetch. Each request sends param, sortList and filters, and each response can
 * replace the sort list, filters, title, filter count and gifts. The loading flag and requestSeq
 * counter together keep at most one live request and drop answers to superseded ones. ButterKnife
 * fills the view fields in onCreateView and clears them in onDestroyView.
 */
package com.seltenia.v2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.adapter.recyclerAdapter.GiftListRecyclerAdapter;
import com.seltenia.v2.adapter.recyclerAdapter.SearchSortRecyclerAdapter;
import com.seltenia.v2.dialog.SearchFilterDialog;
import com.seltenia.v2.event.SearchFilterDoneEvent;
import com.seltenia.v2.model.OcoinItem;
import com.seltenia.v2.model.SearchFilter;
import com.seltenia.v2.model.SearchSort;
import com.seltenia.v2.tool.RectangleTool;
import com.seltenia.v2.tool.StatusBarTool;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.image_tool.BlurToolGlide;
import tw.com.ixvovia.java_tool.Tool.JsonTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class GiftListFragment extends SelteniaFragment {


    /**
     * These views are valid only between ButterKnife.bind in onCreateView and unbinder.unbind in
     * onDestroyView; afterwards they are null.
     */
    @BindView(R.id.Title)
    TextView mTitle;
    @BindView(R.id.TopImage)
    ShapeableImageView mTopImage;
    @BindView(R.id.FilterCount)
    TextView mFilterCount;
    @BindView(R.id.FilterLayout)
    View mFilterLayout;
    @BindView(R.id.SortRecyclerView)
    RecyclerView mSortRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.Loader3Layout)
    View mLoader3Layout;

    /**
     * Kept so onDestroyView can clear the bound views and click listeners.
     */
    public Unbinder unbinder;

    public static final String PARAM = "param";
    /**
     * Sent with the first request; the first successful response sets it to null, so later
     * requests send null unless a sort selection assigns a new value.
     */
    public String param;

    public GiftListRecyclerAdapter giftAdapter;
    /**
     * Set once in the fragment's lifetime, on the first successful response, which is the only
     * point where param is cleared.
     */
    public boolean hasLoaded = false;
    /**
     * The list handed to giftAdapter; fetchGifts mutates it in place and calls
     * notifyDataSetChanged after each change.
     */
    public final ArrayList<OcoinItem> gifts = new ArrayList<>();
    /**
     * Sent with every request and replaced whenever a response contains "filters"; the filter
     * dialog opens only when this is non-empty.
     */
    public final ArrayList<SearchFilter> filters = new ArrayList<>();
    /**
     * Sent with every request and replaced whenever a response contains "sortings".
     */
    public final ArrayList<SearchSort> sortList = new ArrayList<>();
    public SearchSortRecyclerAdapter sortAdapter;

    /**
     * Allows only one request at a time; a paging fetch started while one is running sends
     * nothing, while a clean fetch supersedes the running one.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Raised by each clean fetch; callbacks capture it and ignore themselves if it has moved.
     * Example: clean fetch A runs with seq 1, a refresh raises it to 2 and sends B, then A's
     * callbacks see 1 != 2 and leave the flag and the list to B.
     */
    private int requestSeq = 0;

    public static Fragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        Fragment fragment = new GiftListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param = getArguments().getString(PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gift_list, container, false);

        unbinder = ButterKnife.bind(this, view);
        OlisNumber.initViewGroupFromXML(view);
        EventBus.getDefault().register(this);

        setupViews();
        // An empty-string param skips the first fetch, but a null param does not equal "" and
        // fetches, as when the view is rebuilt after param was cleared.
        if (!"".equals(param)) fetchGifts(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onEventMainThread(SearchFilterDoneEvent e) {
        if (isAdded()) {
            // Only type 2, the type this fragment passes when it opens SearchFilterDialog, reloads
            // from scratch with the current filters.
            if (e.type == 2) fetchGifts(true);
        }
    }

    @Override
    public void resume() {
        super.resume();
        StatusBarTool.setStatusBarLight(getActivity());
    }

    private void setupViews() {
        mFilterLayout.setBackground(RectangleTool.getRectangleView(0xFFFFEA00, OlisNumber.getPX(6.0F)));

        mSortRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        sortAdapter = new SearchSortRecyclerAdapter(this::onSortSelected);
        mSortRecyclerView.setAdapter(sortAdapter);

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        // Pull-to-refresh always starts a clean fetch.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        giftAdapter = new GiftListRecyclerAdapter(getActivity(), gifts);
        mRecyclerView.setAdapter(giftAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The first visible position plus the visible child count reaches the item count
                // at the end. Example: first visible 18, 4 children, 22 items gives 22 >= 22 and
                // starts a paging fetch. This runs on every scroll-state change, so the loading
                // flag is what stops repeated sends.
                int lastCompletelyVisiblePosition = layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount();
                if (lastCompletelyVisiblePosition >= layoutManager.getItemCount()) {
                    // 判斷到底部時執行
                    mSwipeRefreshLayout.setRefreshing(true);
                    loadMore(false);
                }
            }
        });
    }

    public final void onSortSelected(SearchSort sort) {
        param = sort.param;
        fetchGifts(true);
    }

    /**
     * The scroll listener is the only caller here and always passes false.
     */
    private void loadMore(boolean isClean) {
        fetchGifts(isClean);
    }

    public final void onRefresh() {
        fetchGifts(true);
    }

    @OnClick(R.id.FilterLayout)
    public void FilterLayout() {
        // The dialog is shown only after a response has supplied filters.
        if (!filters.isEmpty()) SearchFilterDialog.showInstance(requireActivity(), filters, 2);
    }

    @OnClick(R.id.Back)
    public void Back() {
        if (getActivity() != null) getActivity().onBackPressed();
    }


    /**
     * Clean fetches, or any fetch while the list is empty, clear the grid, show the loader and
     * start at index 0; otherwise the next start is the last gift's index plus one, for example 39
     * gives 40.
     */
    public final void fetchGifts(boolean isClean) {
        int lastIndex = 0;
        if (isClean || gifts.isEmpty()) {
            gifts.clear();
            giftAdapter.notifyDataSetChanged();
            mLoader3Layout.setVisibility(View.VISIBLE);
        } else {
            lastIndex = gifts.get(gifts.size() - 1).index + 1;
        }
        // A clean fetch takes over: it moves requestSeq on and releases the flag, so it is sent
        // even while an older request is still pending.
        if (isClean) {
            requestSeq++;
            loading.set(false);
        }
        final int seq = requestSeq;
        // compareAndSet lets a request through only when none is running; a paging fetch started
        // meanwhile sends nothing and relies on the running request's onFinished to hide the
        // loader and spinner.
        if (loading.compareAndSet(false, true))
            NewAPI.getListGift(getActivity(), param, lastIndex, sortList, filters, new HttpListenerAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                // A superseded callback returns before touching the flag, which now belongs to the
                // newer request.
                if (seq != requestSeq) return;
                loading.set(false);
                // The flag is released even when the fragment is detached, so a later fetch is not
                // blocked.
                if (!isAdded()) return;
                // The views can already be null here because onDestroyView unbinds them before a
                // pending request finishes.
                if (mLoader3Layout != null) mLoader3Layout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(JSONObject jsonObject, String headers) {
                super.onSuccess(jsonObject, headers);
                // Results apply only for the newest request, while the fragment is added and
                // JsonTool.isJsonCode500 returns true.
                if (seq == requestSeq && isAdded() && JsonTool.isJsonCode500(jsonObject)) {
                    if (!hasLoaded) {
                        hasLoaded = true;
                        param = null;
                    }
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data.has("title")) {
                        mTitle.setText(data.optString("title"));
                    }
                    if (data.has("selected_filters_c")) {
                        String count = data.optString("selected_filters_c", "0");
                        // A count of "0", or a missing value defaulting to "0", shows as an empty
                        // badge.
                        mFilterCount.setText("0".equals(count) ? "" : count);
                    }

                    JSONArray arraySort = data.optJSONArray("sortings");
                    if (arraySort != null) {
                        sortList.clear();
                        for (int i = 0; i < arraySort.length(); i++) {
                            SearchSort sort = SingletonTool.getGson().fromJson(arraySort.optString(i), SearchSort.class);
                            sortList.add(sort);
                        }
                        sortAdapter.update(sortList);

                        // After the sort list is replaced, the row scrolls to the first entry
                        // reporting itself selected.
                        for (SearchSort sort : sortList) {
                            if (sort.isSelected()) {
                                mSortRecyclerView.smoothScrollToPosition(sortList.indexOf(sort));
                                break;
                            }
                        }
                    }

                    JSONArray arrayFilter = data.optJSONArray("filters");
                    if (arrayFilter != null) {
                        filters.clear();
                        for (int i = 0; i < arrayFilter.length(); i++) {
                            SearchFilter filter = SingletonTool.getGson().fromJson(arrayFilter.optString(i), SearchFilter.class).resetSelected();
                            filters.add(filter);
                        }
                    }

                    JSONArray arrayContact = data.optJSONArray("blocks");
                    if (arrayContact != null) {
                        // A clean response replaces the grid, while a paging response appends; for
                        // example, 40 gifts plus 20 blocks gives 60.
                        if (isClean) {
                            gifts.clear();
                        }
                        for (int i = 0; i < arrayContact.length(); i++) {
                            OcoinItem contact = SingletonTool.getGson().fromJson(arrayContact.optString(i), OcoinItem.class);
                            gifts.add(contact);
                        }
                        giftAdapter.notifyDataSetChanged();

                        // The top image is blurred from the first gift's image only on clean loads
                        // that returned gifts.
                        if (isClean && !gifts.isEmpty()) {
                            BlurToolGlide.blur(getActivity(), mTopImage, gifts.get(0).image);
                        }
                    }
                }
            }
        });

    }
}
