/*
 * Shows the user's coupon pocket as a paged list with pull-to-refresh and load-more on scroll.
 * resume posts a first load, and firstLoadStarted lets it start only once per view. loadCoupons
 * asks NewAPI.getCouponPocket for a page at an offset, parses the results into the shared coupons
 * list, and then either builds a new CouponRecyclerAdapter (offset 0) or notifies the adapter of
 * the appended range. The loading flag blocks overlapping load-more requests and stays set after
 * an empty page, which stops further paging until a refresh. EventBus registration is paired
 * between onCreateView and onDestroyView, and an AfterRedeemEvent triggers a refresh.
 */
package com.seltenia.v2.page

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.PageCouponBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.adapter.recyclerAdapter.CouponRecyclerAdapter
import com.seltenia.v2.event.AfterRedeemEvent
import com.seltenia.v2.event.MainSelteniaTopOverlayEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.Coupon
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class CouponPage : SelteniaFragment() {

    var binding: PageCouponBinding? = null

    /**
     * Set by loadFirstPage and reset in onDestroyView, so a recreated view loads again.
     */
    val firstLoadStarted = AtomicBoolean(false)

    /**
     * The same list object is handed to CouponRecyclerAdapter, so appending to it and then
     * notifying the adapter updates what is shown.
     */
    val coupons = ArrayList<Coupon>()

    /**
     * True while a request runs, and left true after an empty page so that scrolling stops
     * requesting more; refresh calls ignore it.
     */
    val loading = AtomicBoolean(false)

    private fun initRecyclerView() {
        binding?.apply {

            SwipeRefreshLayout.apply {
                setProgressViewOffset(
                    false,
                    OlisNumber.getPX(17f),
                    OlisNumber.getPX(67f),
                )
                setColorSchemeResources(
                    android.R.color.holo_red_light,
                    android.R.color.holo_blue_light,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light
                )
                setOnRefreshListener {
                    refresh(this@CouponPage)
                }
            }

            val layoutManager = OlisLayoutManager(activity)
            RecyclerView.apply {
                this.layoutManager = layoutManager

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    private var totalScrollY = 0

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // This fires when the last item is in view, e.g. first visible 8 plus 5
                        // children is at least 13 items; it is checked on every scroll-state
                        // change, not only when the list settles.
                        if (layoutManager.findFirstVisibleItemPosition() +
                            layoutManager.childCount >= layoutManager.itemCount &&
                            !loading.get()) {

                            SwipeRefreshLayout.isRefreshing = true

                            loadCoupons(false)
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // totalScrollY is the net vertical offset, so scrolling back to the top
                        // returns it to 0 and the overlay event then carries false.
                        totalScrollY += dy

                        EventBus.getDefault().post(MainSelteniaTopOverlayEvent(totalScrollY > 0))
                    }
                })
            }
        }

    }

    fun loadCoupons(isRefresh: Boolean) {
        // A load-more stops here if a load is already running; a refresh always proceeds, and if
        // loading was false the compareAndSet also sets it.
        if (!loading.compareAndSet(false, true) && !isRefresh) {
            return
        }

        // A refresh restarts at 0; a load-more continues after what is held, e.g. 20 coupons gives
        // offset 20.
        val offset = if (isRefresh) 0 else coupons.size

        NewAPI.getCouponPocket(
            activity,
            offset,
            object : HttpListenerAdapter() {
                // This is per request: it is set only when this response returns an empty coupon
                // array.
                private var noMoreData = false

                override fun onFinished() {
                    super.onFinished()

                    if (isAdded) {
                        binding?.SwipeRefreshLayout?.isRefreshing = false

                        // Leaves loading true when the page was empty, so load-more stays blocked;
                        // if the fragment is no longer added, loading is not reset at all.
                        loading.set(noMoreData)
                    }
                }

                override fun onSuccess(jsonObject: JSONObject, log: String) {
                    super.onSuccess(jsonObject, log)

                    if (!isAdded) {
                        return
                    }

                    // The response is parsed only when JsonTool.isJsonCode500 returns true.
                    JsonTool.isJsonCode500(jsonObject).also { isJsonCode500 ->
                        if (isJsonCode500) {
                            val array =
                                jsonObject.optJSONObject("data")?.optJSONArray("coupon")

                            // This is the start of the appended range used by
                            // notifyItemRangeInserted on load-more pages.
                            val sizeBefore = coupons.size

                            if (array != null) {
                                if (offset == 0) {
                                    // The list is cleared only when an array arrived, so a refresh
                                    // without one keeps the old coupons but still rebuilds the
                                    // adapter.
                                    coupons.clear()
                                }

                                for (i in 0 until array.length()) {
                                    coupons.add(
                                        SingletonTool.getGson()
                                            .fromJson(array.optJSONObject(i).toString(), Coupon::class.java)
                                    )
                                }

                                if (array.length() == 0) {
                                    noMoreData = true
                                }
                            }

                            binding?.apply {
                                if (offset == 0) {
                                    // The empty view shows only after a first-page load that
                                    // leaves no coupons.
                                    Empty.visibility = if (coupons.isNotEmpty()) View.GONE else View.VISIBLE

                                    RecyclerView.adapter =
                                        CouponRecyclerAdapter(
                                            requireActivity(),
                                            coupons,
                                        )
                                } else {
                                    RecyclerView.adapter?.apply {
                                        // For example, 20 before and 10 parsed notifies an
                                        // insertion at 20 with a count of 10.
                                        notifyItemRangeInserted(sizeBefore, coupons.size - sizeBefore)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageCouponBinding.inflate(inflater)

        binding?.root?.apply {
            OlisNumber.initViewGroupFromXML(this)
        }

        initRecyclerView()

        EventBus.getDefault().register(this)

        return binding?.root
    }

    override fun onDestroyView() {
        // This undoes the registration made in onCreateView.
        EventBus.getDefault().unregister(this)

        binding = null

        firstLoadStarted.set(false)

        super.onDestroyView()
    }

    @Subscribe
    fun onEventMainThread(event: AfterRedeemEvent?) {
        // After a redemption, the list reloads from offset 0.
        loadCoupons(true)
    }

    override fun resume() {
        // The load is deferred to the main looper; loadFirstPage then skips it if the fragment is
        // no longer added.
        Handler(Looper.getMainLooper()).post {
            loadFirstPage(this)
        }
    }

    companion object {

        private fun refresh(page: CouponPage) {
            page.loadCoupons(true)
        }

        private fun loadFirstPage(page: CouponPage) {
            if (!page.isAdded) {
                return
            }

            // Only the first resume after the view is created starts a load and shows the refresh
            // spinner.
            if (page.firstLoadStarted.compareAndSet(false, true)) {
                page.binding?.apply {
                    SwipeRefreshLayout.isRefreshing = true
                }

                page.loadCoupons(true)
            }
        }
    }
}
