/*
 * Shows a brand's news as a paged list that loads more pages as the user scrolls to the end. An
 * InitBrandNewsEvent supplies the brand id and name and starts a forced load of page one. Reaching
 * the bottom requests the next page while isLoading is false. Each request carries a sequence
 * number, and its callbacks drop their results if a newer request has started or the fragment is
 * detached. The first result page installs a new adapter over the shared mNewsList, and later
 * pages append to that list and notify the adapter of the inserted range.
 */
package com.seltenia.fragment.brand.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltenia.databinding.PageBrandNewsBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.adapter.recyclerAdapter.BrandNewsRecyclerAdapter
import com.seltenia.v2.event.InitBrandNewsEvent
import com.seltenia.v2.event.NewsLikeEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.News
import com.seltenia.v2.tool.Singleton
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class BrandNewsPage : SelteniaFragment()
{
    companion object
    {
        // Keeps the given refresh layout on the instance so this page can turn its spinner on and
        // off; with null, no spinner is touched.
        fun newInstance(swipeRefreshLayout: SwipeRefreshLayout?): BrandNewsPage = BrandNewsPage().apply { mSwipeRefreshLayout = swipeRefreshLayout }
    }
    
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private var mBinding: PageBrandNewsBinding? = null
    
    /// from brand
    private var mBid: String? = null
    private var mBrandName: String? = null
    
    /**
     * Backing list shared with the adapter by reference; it is cleared only when page one arrives
     * and otherwise only grows.
     */
    private val mNewsList = ArrayList<News>()
    /**
     * Next page to request, starting at 1; it advances only after a parsed page that is not the
     * last.
     */
    private var mPage = 1
    /**
     * Blocks scroll-triggered loads while a request runs, and stays true after the last page so
     * scrolling stops asking for more; only a forced load gets past it.
     */
    private val isLoading = AtomicBoolean(false)
    /**
     * Raised by every load; a callback whose captured number no longer matches belongs to a
     * superseded request and is ignored.
     */
    private var mRequestSeq = 0
    
    @Subscribe
    fun onEventMainThread(event: InitBrandNewsEvent)
    {
        mBid = event.bid
        mBrandName = event.brand_name
        // Forcing resets to page one even if an earlier request is still running.
        loadNews(isForceRefresh = true)
    }
    
    @Subscribe
    fun onEventMainThread(event: NewsLikeEvent)
    {
        if (isAdded)
        {
            // Updates the existing adapter in place so the like state matches without reloading
            // the list.
            mBinding?.RecyclerView?.adapter.let { adapter -> if (adapter is BrandNewsRecyclerAdapter) adapter.syncNewsLike(event) }
        }
    }
    
    private fun loadNews(isForceRefresh: Boolean)
    {
        if (isForceRefresh)
        {
            mPage = 1
        }
        // A forced load proceeds even when compareAndSet fails because a load is running; the
        // newer sequence number then turns the older request's callbacks into no-ops.
        if (!isLoading.compareAndSet(false, true) && !isForceRefresh) return
        val requestSeq = ++mRequestSeq
        
        NewAPI.getBrandNews(activity, mBid, mPage, object : HttpListenerAdapter()
        {
            // Kept per request so that onFinished can leave isLoading true once the final page has
            // been received.
            private var isLastPage = false
            
            override fun onSuccess(jsonObject: JSONObject, log: String)
            {
                super.onSuccess(jsonObject, log)
                if (!isAdded || requestSeq != mRequestSeq) return
                // Results are parsed only when JsonTool.isJsonCode500 returns true; otherwise the
                // list stays as it was and only onFinished acts.
                if (JsonTool.isJsonCode500(jsonObject))
                {
                    // Without a pagination object one page is assumed; with one but no totalPages
                    // key, optInt gives 0, so any page counts as the last. Example: mPage 2 with
                    // totalPages 3 moves mPage to 3, and on the next result 3 >= 3 marks the last
                    // page.
                    val totalPages = jsonObject.optJSONObject("pagination")?.optInt("totalPages") ?: 1
                    mBinding?.apply {
                        val jsonArray = jsonObject.optJSONArray("data")
                        jsonArray?.let {
                            val newsList = ArrayList<News>()
                            for (i in 0 until jsonArray.length())
                            {
                                val item = jsonArray.optJSONObject(i)
                                newsList.add(Singleton.gson.fromJson(item.toString(), News::class.java))
                            }
                            // The brand name comes from the init event rather than the response,
                            // so each parsed item is stamped here.
                            for (news in newsList) news.brand_name = mBrandName
                            
                            if (mPage == 1)
                            {
                                mNewsList.clear()
                            }
                            val oldSize = mNewsList.size
                            mNewsList.addAll(newsList)
                            if (mPage >= totalPages)
                            {
                                isLastPage = true
                            }
                            else
                            {
                                mPage++
                            }
                            
                            // An empty list before this page means a first load or a refresh, so a
                            // fresh adapter is created; later pages reuse the current one.
                            if (oldSize == 0)
                            {
                                if (mNewsList.isNotEmpty())
                                {
                                    Empty.visibility = View.GONE
                                }
                                else
                                {
                                    (Empty.layoutParams as RelativeLayout.LayoutParams).apply {
                                        // Centres the empty view vertically: screen height less
                                        // the status bar and fixed pixel heights, halved.
                                        topMargin = (OlisNumber.getScreenHeight() - OlisNumber.getStatusBarHeight() - OlisNumber.getPX(125f + 45f + 130f) - OlisNumber.getPX(55 * 2f)) / 2
                                    }
                                    Empty.visibility = View.VISIBLE
                                }
                                RecyclerView.adapter = BrandNewsRecyclerAdapter(requireActivity(), mNewsList)
                            }
                            else
                            {
                                // Rebinds the row that was last before this page, then announces
                                // the rows appended after it; 10 old items and 5 new ones rebind
                                // position 9 and insert positions 10 to 14.
                                RecyclerView.adapter?.notifyItemChanged(oldSize - 1)
                                RecyclerView.adapter?.notifyItemRangeInserted(oldSize, newsList.size)
                            }
                        }
                    }
                }
            }
            
            override fun onFinished()
            {
                super.onFinished()
                if (!isAdded || requestSeq != mRequestSeq) return
                // Runs after success or failure, so the spinner and the lock are released even
                // when nothing was parsed.
                mSwipeRefreshLayout?.isRefreshing = false
                isLoading.set(isLastPage)
            }
        })
    }
    
    private fun setupRecyclerView()
    {
        mBinding?.apply {
            (RecyclerView.itemAnimator as SimpleItemAnimator).apply {
                // With change animations off, notifyItemChanged rebinds the row without a
                // cross-fade.
                supportsChangeAnimations = false
            }
            
            /// adapter on success of request
            val layoutManager: LinearLayoutManager = OlisLayoutManager(activity)
            RecyclerView.layoutManager = layoutManager
            RecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener()
            {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
                {
                    super.onScrolled(recyclerView, dx, dy)
                    mSwipeRefreshLayout?.apply {
                    }
                }
                
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
                {
                    super.onScrollStateChanged(recyclerView, newState)
                    // True when the last item is on screen: first visible 7 plus 3 attached
                    // children reaches an item count of 10. A list shorter than the screen also
                    // meets this on any scroll state change.
                    if (layoutManager.findFirstVisibleItemPosition() + layoutManager.childCount >= layoutManager.itemCount)
                    {
                        /// should execute `loadNews()` only when `newState == RecyclerView.SCROLL_STATE_IDLE` ?
                        if (!isLoading.get())
                        {
                            // The spinner shown here is cleared by that request's onFinished.
                            mSwipeRefreshLayout?.isRefreshing = true
                            loadNews(isForceRefresh = false)
                        }
                    }
                }
            })
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        mBinding = PageBrandNewsBinding.inflate(inflater)
        OlisNumber.initViewGroupFromXML(mBinding?.root)
        setupRecyclerView()
        // The subscription lasts as long as the view and is removed in onDestroyView before the
        // binding is cleared.
        EventBus.getDefault().register(this)
        return mBinding?.root
    }
    
    override fun onDestroyView()
    {
        EventBus.getDefault().unregister(this)
        mBinding = null
        super.onDestroyView()
    }

    fun refresh() {
        if (isAdded) {
            // Same reload as an init event, but it keeps the current brand id and name.
            loadNews(true)
        }
    }
}
