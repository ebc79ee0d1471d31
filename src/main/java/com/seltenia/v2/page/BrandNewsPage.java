/*
 * Fragment that shows a brand's news as a paged list in a RecyclerView. An InitBrandNewsEvent sets
 * brandId and loads the first page, scrolling to the bottom appends the page starting at
 * news.size(), and refresh reloads from index 0. The loading flag stops overlapping appends and
 * stays set once an empty page shows the end has been reached; requestSeq lets only the newest
 * request's callbacks change state. The swipe-refresh layout passed to newInstance is switched on
 * for appends and off when a request finishes. It registers with EventBus while its view exists
 * and forwards NewsLikeEvent to the list adapter.
 */
package com.seltenia.v2.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.adapter.recyclerAdapter.BrandNewsRecyclerAdapter;
import com.seltenia.v2.event.InitBrandNewsEvent;
import com.seltenia.v2.event.NewsLikeEvent;
import com.seltenia.v2.fragment.SelteniaFragment;
import com.seltenia.v2.model.News;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager;
import tw.com.ixvovia.java_tool.Tool.JsonTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class BrandNewsPage extends SelteniaFragment {
    @BindView(R.id.RecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.Empty) View mEmpty;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    public Unbinder unbinder;

    public String brandId;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds every loaded page in order; it is emptied only when a page requested from index 0
     * arrives with data.
     */
    public final ArrayList<News> news = new ArrayList<>();

    /**
     * True while a request is running, and left true after an empty page so no further appends
     * start; overwrite loads ignore it.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /** Only the latest request's answer is applied. */
    private int requestSeq = 0;
    /**
     * An append (false) runs only if it can change loading from false to true. An overwrite (true)
     * always runs, and because compareAndSet is evaluated first, it also sets loading when loading
     * was false.
     */
    public final void loadNews(final boolean isOverWrite){
        if (loading.compareAndSet(false,true) || isOverWrite){
            // For example, with 20 items already loaded an append asks for the page starting at
            // 20, while an overwrite always asks for the page starting at 0.
            final int startIndex = isOverWrite?0:news.size();
            // Each new call increments requestSeq, so callbacks from any earlier request return
            // early.
            final int seq = ++requestSeq;
            NewAPI.getBrandNews(getActivity(), brandId, startIndex, new HttpListenerAdapter(){
                // set when a page comes back empty, so no further pages are requested
                public boolean reachedEnd = false;

                @Override
                public void onSuccess(JSONObject jsonObject, String s) {
                    super.onSuccess(jsonObject, s);
                    // Drops responses that arrive after the fragment is detached or after a newer
                    // request has started, so an outdated page can neither clear nor extend the
                    // list.
                    if (!isAdded() || seq != requestSeq){return;}
                    // Data is applied only when JsonTool.isJsonCode500 accepts the response;
                    // otherwise the list and views stay as they were.
                    if (JsonTool.isJsonCode500(jsonObject)){
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if (jsonArray != null){
                            // The list is cleared only once replacement data has arrived, so a
                            // failed reload keeps the old items.
                            if (startIndex == 0){
                                news.clear();
                            }
                            for (int i = 0, max = jsonArray.length(); i < max; i++){
                                news.add(SingletonTool.getGson().fromJson(String.valueOf(jsonArray.optJSONObject(i)), News.class));
                            }
                            // An empty page marks the end; onFinished then leaves loading true and
                            // blocks further appends.
                            if (jsonArray.length() == 0){
                                reachedEnd = true;
                            }
                        }
                        if (mRecyclerView != null){
                            if (startIndex == 0){
                                if (news.isEmpty() && getActivity() != null){
                                    ((RelativeLayout.LayoutParams)mEmpty.getLayoutParams()).topMargin = (OlisNumber.getScreenHeight() - OlisNumber.getStatusBarHeight() - OlisNumber.getPX(300.0F) - OlisNumber.getPX(110.0F)) / 2;
                                    mEmpty.setVisibility(View.VISIBLE);
                                }else{
                                    mEmpty.setVisibility(View.GONE);
                                }
                                // A first page always replaces the adapter with a new one, so any
                                // earlier scroll state is discarded.
                                mRecyclerView.setAdapter(new BrandNewsRecyclerAdapter(getActivity(), news));
                            }else{
                                if (mRecyclerView.getAdapter() != null) {
                                    // Rebinds the last item shown before the append, then
                                    // announces the new rows. For example, with startIndex 20 and
                                    // 30 items now loaded, positions 20 to 29 are inserted; an
                                    // empty page inserts 0 rows.
                                    mRecyclerView.getAdapter().notifyItemChanged(startIndex - 1);
                                    mRecyclerView.getAdapter().notifyItemRangeInserted(startIndex, news.size() - startIndex);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // A superseded request leaves the spinner and loading alone; the newer request
                    // resets them when it finishes.
                    if (!isAdded() || seq != requestSeq){return;}
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // False after a normal page so the next scroll can append, and true after an
                    // empty page.
                    loading.set(reachedEnd);
                }
            });
        }
    }

    public final void initRecyclerView() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        final LinearLayoutManager layoutManager = new OlisLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // True when the last item is on screen. For example, a first visible position of
                // 25 plus 5 visible children against 30 items gives 30 >= 30.
                if (layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount() >= layoutManager.getItemCount()){
                    // Only a quick check; loadNews performs the atomic claim on loading itself.
                    if (!loading.get()) {
                        // swipeRefreshLayout is only set through newInstance(), so it may be null
                        // after the system recreates the fragment.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                        loadNews(false);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * This is the only place swipeRefreshLayout is assigned.
     */
    public static BrandNewsPage newInstance(SwipeRefreshLayout refreshLayout){
        BrandNewsPage page = new BrandNewsPage();
        page.swipeRefreshLayout = refreshLayout;
        return page;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_brand_news, container, false);
        // Binding must come before initRecyclerView, which uses mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        OlisNumber.initViewGroupFromXML(view);
        initRecyclerView();
        // Registered after the views are bound, so event handlers find mRecyclerView set.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are unbound, so no event handler runs against fields that
        // have been nulled.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onEventMainThread(InitBrandNewsEvent event) {
        // brandId must be set before loadNews, because the request is built from it.
        brandId = event.bid;
        loadNews(true);
    }

    public void refresh() {
        if (isAdded()) {
            loadNews(true);
        }
    }

    @Subscribe
    public void onEventMainThread(NewsLikeEvent event) {
        if (!isAdded()) {
            return;
        }

        // The adapter stays null until the first successful page; the cast relies on loadNews
        // being the only place an adapter is set.
        if (mRecyclerView.getAdapter() != null) {
            ((BrandNewsRecyclerAdapter) mRecyclerView.getAdapter()).syncNewsLike(event);
        }
    }
}
