/*
 * Shows the user's notice list in a swipe-to-refresh RecyclerView, loading pages from
 * NewAPI.getMyNotice and mixing ad slots into the rows. The first load starts from onAnimationEnd,
 * and more pages load on a pull-to-refresh or when scrolling reaches the end. Raw rows build up in
 * notices, whose size is the next page's offset. After each page the ad slots are inserted into a
 * copy of all notices, and only the tail beyond the current display is appended to displayItems,
 * the list the adapter holds. The loading flag keeps scroll loads from overlapping and stops them
 * once an empty page arrives.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.FragmentNoticeBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.recyclerAdapter.NoticeRecyclerAdapter
import com.seltenia.v2.event.ClearNoticeRedPointEvent
import com.seltenia.v2.tool.AdInserter
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.convertToList
import java.util.concurrent.atomic.AtomicBoolean
import me.leolin.shortcutbadger.ShortcutBadger
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class NoticeFragment: SelteniaFragment()
{
    private var binding: FragmentNoticeBinding? = null

    /**
     * Raw notice rows without ads; its size is the offset for the next page, and a refresh clears
     * it.
     */
    private val notices = ArrayList<Map<String, Any?>>()
    /**
     * Ad slot definitions from the first response that carries them; they are never reloaded
     * afterwards.
     */
    private val adSlots = ArrayList<Map<String, Any?>>()
    /**
     * The same list object is given to each new NoticeRecyclerAdapter, so appending here and then
     * notifying updates the visible list in place.
     */
    private val displayItems = ArrayList<Map<String, Any?>>()
    /**
     * True while a request is running, and also after the last page came back empty, which blocks
     * further scroll loads.
     */
    private val loading = AtomicBoolean(false)

    private fun initRecyclerView()
    {
        val b = binding ?: return

        b.SwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light
        )
        b.SwipeRefreshLayout.setOnRefreshListener {
            loadNotices(true)
        }

        val layoutManager = OlisLayoutManager(activity)
        b.RecyclerView.layoutManager = layoutManager
        b.RecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener()
        {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
            {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires when the last item is on screen: first visible position plus visible child
                // count reaches the item count.
                if (layoutManager.findFirstVisibleItemPosition() + layoutManager.childCount >= layoutManager.itemCount &&
                    !loading.get()
                )
                {
                    b.SwipeRefreshLayout.isRefreshing = true
                    loadNotices(false)
                }
            }
        })
    }

    private fun loadNotices(isRefresh: Boolean)
    {
        // A refresh skips the guard, so it runs even while a scroll load is pending or after the
        // list is exhausted.
        if (!loading.compareAndSet(false, true) && !isRefresh) return

        val offset = if (isRefresh) 0 else notices.size

        NewAPI.getMyNotice(activity, offset, object: HttpListenerAdapter()
        {
            // Belongs to this request only, so a later refresh that returns rows clears the
            // exhausted state.
            private var exhausted = false

            override fun onFinished()
            {
                super.onFinished()
                if (!isAdded) return
                if (binding != null)
                {
                    binding?.SwipeRefreshLayout?.isRefreshing = false
                }
                // Leaves loading true after an empty page, so scroll-end loads stop until a
                // refresh succeeds with rows.
                loading.set(exhausted)
            }

            override fun onSuccess(jsonObject: JSONObject, log: String?)
            {
                super.onSuccess(jsonObject, log)

                // The rest runs only when JsonTool.isJsonCode500 returns true for the response.
                if (!isAdded || !JsonTool.isJsonCode500(jsonObject)) return

                var addedCount = 0
                val data = jsonObject.optJSONObject("data")
                if (data != null)
                {
                    if (adSlots.isEmpty())
                    {
                        val adsJSON = data.optJSONArray("adSlots")
                        adsJSON?.convertToList()?.toList()?.let { adSlots.addAll(it) }
                    }

                    val newNotices = data.optJSONArray("notices")
                    if (newNotices != null)
                    {
                        if (offset == 0)
                        {
                            notices.clear()
                            displayItems.clear()
                        }
                        notices.addAll(newNotices.convertToList().toList())
                        if (newNotices.length() == 0)
                        {
                            exhausted = true
                        }

                        // Ads are placed across the whole notice list each time, and only the rows
                        // past the old display size are appended. With 12 rows shown and 25 after
                        // insertion, 13 rows are added.
                        val newItems = ArrayList<Map<String, Any?>>()
                        newItems.addAll(notices)
                        AdInserter.insertGADInDatas(newItems as MutableList<MutableMap<String, Any>>, adSlots as List<Map<String, Any>>)
                        if (newItems.size > displayItems.size)
                        {
                            val added = newItems.drop(displayItems.size)
                            displayItems.addAll(added)
                            addedCount = added.size
                        }
                    }
                }

                binding?.apply {
                    if (offset == 0)
                    {
                        Empty.visibility = if (displayItems.isEmpty()) View.VISIBLE else View.GONE
                        // A refresh or first load replaces the adapter instead of notifying it of
                        // changes.
                        RecyclerView.adapter = NoticeRecyclerAdapter(requireActivity() as NewMainActivity, displayItems as List<Map<String, Any>>)
                    }
                    else
                    {
                        if (addedCount > 0)
                        {
                            RecyclerView.adapter?.notifyItemChanged(displayItems.size - 1)
                            // The inserted range starts at the old size. With 25 items and 13
                            // added, positions 12 to 24 are inserted.
                            RecyclerView.adapter?.notifyItemRangeInserted(displayItems.size - addedCount, addedCount)
                        }
                    }
                    Loader3.visibility = View.GONE
                }
            }
        })
    }

    override fun onAnimationEnd()
    {
        super.onAnimationEnd()
        // The first page loads only after the enter animation ends.
        loadNotices(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        GATool.sendEventG4Screen("Notifications")
        binding = FragmentNoticeBinding.inflate(inflater)
        OlisNumber.initViewGroupFromXML(binding?.root)
        initRecyclerView()

        // Opening the screen clears the in-app red dot and the launcher badge count.
        EventBus.getDefault().post(ClearNoticeRedPointEvent())
        ShortcutBadger.removeCount(activity)

        return binding?.root
    }

    override fun onDestroyView()
    {
        // Pending HTTP callbacks check isAdded and binding before they touch views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding?.Back?.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object
    {
        @JvmStatic
        fun newInstance(): Fragment
        {
            return NoticeFragment()
        }
    }
}
