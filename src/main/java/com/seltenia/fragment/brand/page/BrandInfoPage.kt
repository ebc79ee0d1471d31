/*
 * Shows a brand's details in a fragment page, filled in when an InitBrandInfoEvent arrives over
 * EventBus, which the page listens for only between onCreateView and onDestroyView. The event
 * handler takes the event's JSON and passes it to one bind method per section; each parses its own
 * key with Gson, and most reveal their views only when that key yields data. With several stores,
 * the store views are built on a worker thread, attached through a main-looper Handler, and shown
 * in a collapsible list driven by a rebound spring. Callbacks that can outlive the view reach
 * layouts only through the nullable binding and do nothing once it is null.
 */
package com.seltenia.fragment.brand.page

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.Model.Store
import com.seltenia.Model.VIPInfo
import com.seltenia.databinding.LayoutBrandInfoTagBinding
import com.seltenia.databinding.PageBrandInfoBinding
import com.seltenia.v2.adapter.recyclerAdapter.BrandVIPLogRecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.BrandVIPRecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreImagesRecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreShortCutRecyclerAdapter
import com.seltenia.v2.event.InitBrandInfoEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.Brand
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.model.OcoinStore
import com.seltenia.v2.model.VIPLog
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.parsePrice
import com.seltenia.v2.tool.weakRef
import com.seltenia.v2.view.OpenHourView
import com.seltenia.v2.view.StoreInfoView
import java.lang.ref.WeakReference
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.olis_number.OlisNumber

class BrandInfoPage: SelteniaFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the event handler, the worker-thread
     * attach step and the spring listener all check it for null before touching views.
     */
    var binding: PageBrandInfoBinding? = null

    /**
     * Must run after the binding is inflated, because every layout manager is set through the
     * binding and is silently skipped while it is null; shortcuts and images scroll sideways, and
     * the two VIP lists use OlisLayoutManager.
     */
    private fun setupRecyclerViews() {
        // Shortcut, Images
        val hlm = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.ShortcutRecyclerView?.layoutManager = hlm
        val ihlm = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.ImagesRecyclerView?.layoutManager = ihlm
        // VIP
        val vipLlm = OlisLayoutManager(activity)
        binding?.VIPRecyclerView?.layoutManager = vipLlm
        // VIPLog
        val vllm = OlisLayoutManager(activity)
        binding?.VIPLogRecyclerView?.layoutManager = vllm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageBrandInfoBinding.inflate(inflater)

        // Runs once over the whole inflated tree; tag views added later are passed through the
        // same call one by one in the event handler.
        OlisNumber.initViewGroupFromXML(binding?.root)
        setupRecyclerViews()

        // Registration is paired with the unregister in onDestroyView, so events are delivered
        // only while a view and its binding exist.
        EventBus.getDefault().register(this)

        return binding?.root
    }

    override fun onDestroyView() {
        // Unregistering before the binding is cleared stops any further event from arriving once
        // the views are gone.
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Listeners are removed once the fragment itself is gone. While only the view is gone,
        // spring callbacks find a null binding and do nothing.
        storeContentSpring.removeAllListeners()
        super.onDestroy()
    }

    @Subscribe
    fun onEventMainThread(event: InitBrandInfoEvent) {
        // A local non-null copy keeps the rest of the handler from re-checking the field, and an
        // event that arrives with no view is dropped.
        val binding = binding?: return

        val jsonObj = event.data

        // Shortcuts come first, and stores, images and VIP data after the brand block, each
        // reading its own key from the same JSONObject.
        bindShortcuts(jsonObj, event)

        // Clears earlier tags so that a second event replaces the tag list instead of adding to
        // it.
        binding.FlowLayout.removeAllViews()
        jsonObj.optJSONObject("brand")?.let { brandJSON ->
            Singleton.gson.fromJson(brandJSON.toString(), Brand::class.java)?.also { brand ->
                val desc2 = brand.desc2
                // Splitting with a limit of 0 keeps empty pieces, so the trailing ones are trimmed
                // below.
                val pattern = Regex(",")
                val descMatcher = pattern.split(desc2, 0)
                // drop trailing empty tags
                val trimmedDescList =
                    if (descMatcher.isNotEmpty()) {
                        // Example: desc2 "a,b,," splits into ["a","b","",""]; the last non-empty
                        // index is 1, so take(2) keeps ["a","b"]. Empty pieces in the middle, as
                        // in "a,,b", are kept.
                        val nextIndex = descMatcher.indexOfLast { it.isNotEmpty() }
                        // indexOfLast returns -1 when every piece is empty, for example when desc2
                        // is "", which gives [""]; that -1 is compared against NO_POSITION, and no
                        // tags are shown.
                        if (nextIndex == RecyclerView.NO_POSITION) {
                            listOf()
                        } else {
                            descMatcher.take(nextIndex + 1)
                        }
                    } else {
                        listOf()
                    }
                trimmedDescList.forEach { desc ->
                    val tagTextView = LayoutBrandInfoTagBinding.inflate(layoutInflater, binding.FlowLayout, false).root as TextView
                    OlisNumber.initViewGroupFromXML(tagTextView)
                    // Each tag is prefixed with a full-width number sign, so "a" is shown as "＃a".
                    tagTextView.text = "＃${desc}"
                    binding.FlowLayout.addView(tagTextView)
                }
                // desc
                Singleton.setTextAutoLink(binding.Desc, requireActivity(), brand.desc)
                // 平均消費金額
                if (brand.avg_price != null) {
                    // Without avg_price_h only the lower price is shown.
                    binding.AverageSpend.text = if (brand.avg_price_h != null) String.format(
                        "%s ~ %s",
                        parsePrice(brand.avg_price),
                        parsePrice(brand.avg_price_h)
                    ) else parsePrice(brand.avg_price)
                    // The average-spend row is only ever made visible here; with no avg_price it
                    // keeps whatever visibility it already had.
                    binding.AverageSpendLayout.visibility = View.VISIBLE
                }
            }
        }

        // Stores, images and VIP data are bound even when the "brand" key is missing or fails to
        // parse.
        bindStores(jsonObj)
        bindImages(jsonObj)
        bindVipList(jsonObj, event.seltenia)
        bindVipLog(jsonObj)
    }

    /**
     * A missing, empty or unparsable "brand_image" array leaves the image title and list
     * untouched; only a non-empty list gets an adapter and is shown.
     */
    fun bindImages(jsonObj: JSONObject) {
        jsonObj.optJSONArray("brand_image")?.let { imageJSONArray ->
            val images = ArrayList<OcoinStore.ImagesEntity>()
            val imagesCount = imageJSONArray.length()
            for (i in 0 until imagesCount) {
                val imageJSON = imageJSONArray.optJSONObject(i)
                Singleton.gson.fromJson(imageJSON.toString(), OcoinStore.ImagesEntity::class.java)
                    .also { image -> images.add(image) }
            }
            // Mapping an empty list to null makes the following also-block skip, so nothing is
            // shown for zero images.
            if (images.isNotEmpty()) images else null
        }?.also { images ->
            binding?.apply {
                ImagesRecyclerView.adapter = OcoinStoreImagesRecyclerAdapter(requireActivity(), images)
                ImageTitle.visibility = View.VISIBLE
                ImagesRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same parse-then-show pattern as bindImages, for the "shortcut" array. The adapter also
     * receives the literal "Brand" and the bidx of the event's Seltenia object.
     */
    fun bindShortcuts(jsonObj: JSONObject, event: InitBrandInfoEvent) {
        jsonObj.optJSONArray("shortcut")?.let { shortcutJSONArray ->
            val shortcuts = ArrayList<OcoinStore.ShortcutEntity>()
            val shortcutsCount = shortcutJSONArray.length()
            for (i in 0 until shortcutsCount) {
                val shortcutJSON = shortcutJSONArray.optJSONObject(i)
                Singleton.gson.fromJson(shortcutJSON.toString(), OcoinStore.ShortcutEntity::class.java)
                    .also { shortcut -> shortcuts.add(shortcut) }
            }
            if (shortcuts.isNotEmpty()) shortcuts else null
        }?.also { shortcuts ->
            binding?.ShortcutLayout?.visibility = View.VISIBLE
            binding?.ShortcutRecyclerView?.adapter = OcoinStoreShortCutRecyclerAdapter(
                requireActivity(),
                shortcuts,
                "Brand",
                event.seltenia.bidx
            )
        }
    }

    /**
     * Chooses between two store layouts. A single store is shown fully expanded with no toggle.
     * Several stores start collapsed behind a tappable title and are filled in later from a worker
     * thread.
     */
    fun bindStores(jsonObj: JSONObject) {
        val binding = binding?: return

        jsonObj.optJSONArray("store")?.let { storeJSONArray ->
            val stores = ArrayList<Store>()
            val storeCount = storeJSONArray.length()
            for (i in 0 until storeCount) {
                val storeJSON = storeJSONArray.optJSONObject(i)
                Singleton.gson.fromJson(storeJSON.toString(), Store::class.java)
                    .also { store -> stores.add(store) }
            }
            if (stores.isNotEmpty()) stores else null
        }?.also { stores ->
            binding.StoreContentLayout.removeAllViews()
            // Store title, content, arrow
            // 只有一間店就不開閉
            binding.StoreTitleLayout.visibility = View.GONE
            // Each event first resets to the expanded state: the spring is pinned at 1 with no
            // motion pending and the height goes back to wrap content, which undoes a collapse
            // left by an earlier event.
            storeContentSpring.currentValue = 1.0
            storeContentSpring.setAtRest()
            binding.StoreContentLayout.layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT

            // One store uses OpenHourView, added directly on this thread; padding is cleared
            // because no title sits above it.
            if (stores.size == 1) {
                val single = OpenHourView(activity)
                single.setStore(stores[0])
                binding.StoreContentLayout.addView(single)
                binding.StoreContentLayout.setPadding(0, 0, 0, 0)
            } else {
                binding.StoreTitleLayout.visibility = View.VISIBLE

                // Pinning the spring at 0 also leaves its end value at 0, so toggleStoreContent,
                // which reads the end value, expands on the first tap; the height of 0 and the
                // arrow rotation of 0 match that collapsed state.
                storeContentSpring.currentValue = 0.0
                storeContentSpring.setAtRest()
                binding.StoreContentLayout.layoutParams.height = 0
                binding.StoreTitleArrow.rotationX = 0F

                // The listener reaches the page through the companion method, which only flips the
                // spring's target; the height and the arrow move in the spring listener.
                binding.StoreTitleLayout.setOnClickListener { BrandInfoPage.toggleStoreContent(this, it) }

                // The Handler is made on the main looper so that buildStoreViews can post the
                // attach step back to the UI thread, and the activity is passed only as a weak
                // reference.
                val handler = Handler(Looper.getMainLooper())
                val weakRef = weakRef(requireActivity())
                Thread {
                    BrandInfoPage.buildStoreViews(this, stores, weakRef, handler)
                }.start()
            }

        }
    }

    /**
     * Accepts "vip_list" either as an array of objects or as one object, and puts both into one
     * list. If the key exists, the VIP title and list are shown even when that list ends up empty,
     * for example when the value is neither an array nor an object.
     */
    fun bindVipList(jsonObj: JSONObject, seltenia: Seltenia) {
        if (jsonObj.has("vip_list")) {
            val list: ArrayList<VIPInfo> = ArrayList()
            when (jsonObj.opt("vip_list")) {
                is JSONArray -> {
                    jsonObj.optJSONArray("vip_list")?.let { vipJSONArray ->
                        val vips = ArrayList<VIPInfo>()
                        val vipsCount = vipJSONArray.length()
                        for (i in 0 until vipsCount) {
                            val vipJSON = vipJSONArray.optJSONObject(i)
                            Singleton.gson.fromJson(vipJSON.toString(), VIPInfo::class.java)
                                .also { vip -> vips.add(vip) }
                        }
                        if (vips.isNotEmpty()) vips else null
                    }?.apply { list.addAll(this) }
                }
                is JSONObject -> {
                    jsonObj.optJSONObject("vip_list")?.let { vipJSON ->
                        Singleton.gson.fromJson(vipJSON.toString(), VIPInfo::class.java)
                            ?.also { vip -> list.add(vip) }
                    }
                }
            }
            // The outer binding field is named through this because the method has no local
            // binding copy.
            this.binding?.apply {
                VIPTitle.visibility = View.VISIBLE
                VIPRecyclerView.visibility = View.VISIBLE
                VIPRecyclerView.adapter = BrandVIPRecyclerAdapter(requireActivity(), list, seltenia)
            }
        }
    }

    /**
     * Only the adapter and the title are changed here; the log list's own visibility is left as
     * the layout sets it.
     */
    fun bindVipLog(jsonObj: JSONObject) {
        jsonObj.optJSONArray("vip_log")?.let { vipLogJSONArray ->
            val vipLogs = ArrayList<VIPLog>()
            val vipLogsCount = vipLogJSONArray.length()
            for (i in 0 until vipLogsCount) {
                val vipLogJSON = vipLogJSONArray.optJSONObject(i)
                Singleton.gson.fromJson(vipLogJSON.toString(), VIPLog::class.java)
                    .also { vipLog -> vipLogs.add(vipLog) }
            }
            if (vipLogs.isNotEmpty()) vipLogs else null
        }?.also { vipLogs ->
            binding?.apply {
                VIPLogRecyclerView.adapter = BrandVIPLogRecyclerAdapter(vipLogs)
                VIPLogTitle.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Any end value other than exactly 0.0 counts as open, so the toggle sets the target to
         * 0.0; otherwise it sets it to 1.0.
         */
        private fun toggleStoreContent(page: BrandInfoPage, view: View) {
            if(page.storeContentSpring.endValue == 0.0) {
                page.storeContentSpring.endValue = 1.0
            } else {
                page.storeContentSpring.endValue = 0.0
            }
        }

        // Builds one StoreInfoView per store off the main thread, then attaches them on the main thread
        private fun buildStoreViews(
                page: BrandInfoPage,
                stores: ArrayList<Store>,
                reference: WeakReference<FragmentActivity>,
                handler: Handler
        ) {
            // If the activity is already gone before the container is made, the method returns
            // without posting anything.
            val storeContentLayout = LinearLayout(reference.get() ?: return)
            storeContentLayout.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            storeContentLayout.orientation = LinearLayout.VERTICAL

            // The weak reference is read again for each store, so stores that come after the
            // activity is collected are skipped and the ones built so far are still posted.
            stores.forEach { store ->
                reference.get()?.also { activity ->
                    val storeView = StoreInfoView(activity)
                    storeView.setStore(store)
                    storeContentLayout.addView(storeView)
                }
            }
            // Attaching happens on the handler's main looper, since the views live in the page's
            // hierarchy.
            handler.post { addStoreViews(page, storeContentLayout) }
        }

        /**
         * If the view was destroyed while the worker thread ran, the binding is null and the built
         * container is dropped.
         */
        private fun addStoreViews(page: BrandInfoPage, storeContentLayout: LinearLayout) {
            page.binding?.apply {
                StoreContentLayout?.addView(storeContentLayout)
            }
        }

        // Expands / collapses the store list and rotates the title arrow
        private fun createStoreContentSpring(page: BrandInfoPage): Spring {
            // Each page gets its own SpringSystem and spring; with tension 40 and friction 7 the
            // value can swing past its target before settling.
            return SpringSystem.create().createSpring()
                    .setSpringConfig(
                            SpringConfig.fromOrigamiTensionAndFriction(
                                    /*tension=*/40.0, /*friction=*/7.0
                            )
                    )
                    .addListener(object : SimpleSpringListener() {
                        // The full height the animation scales between, captured when the target
                        // changes and used by every later update.
                        private var storeContentHeight: Int = 0

                        override fun onSpringEndStateChange(spring: Spring) {
                            super.onSpringEndStateChange(spring)
                            page.binding?.apply {
                                if (spring.endValue == 1.0) {
                                    // When opening, the layout is at height 0, so it is measured
                                    // with unspecified specs to find its natural height; if the
                                    // store views are not attached yet this gives 0 and the height
                                    // is left alone until the spring comes to rest.
                                    val measureWidthSpec = View.MeasureSpec.makeMeasureSpec(0,  View.MeasureSpec.UNSPECIFIED)
                                    val measureHeightSpec = View.MeasureSpec.makeMeasureSpec(0,  View.MeasureSpec.UNSPECIFIED)
                                    StoreContentLayout?.measure(measureWidthSpec, measureHeightSpec)
                                    storeContentHeight = StoreContentLayout?.measuredHeight ?: 0
                                } else {
                                    // When closing, the height currently on screen is the starting
                                    // size to shrink from.
                                    storeContentHeight = StoreContentLayout?.height ?: 0
                                }
                            }
                        }

                        override fun onSpringAtRest(spring: Spring) {
                            super.onSpringAtRest(spring)
                            // After opening, the fixed pixel height is replaced by wrap content,
                            // so store views that arrive or change later still fit.
                            if(spring.endValue == 1.0) {
                                page.binding?.apply {
                                    StoreContentLayout?.layoutParams?.apply {
                                        height = FrameLayout.LayoutParams.WRAP_CONTENT
                                    }
                                }
                            }
                        }

                        override fun onSpringUpdate(spring: Spring) {
                            page.binding?.apply {
                                // Values below 0 from overshoot are clamped, so the height never
                                // goes negative; values above 1 are not clamped, so the list
                                // briefly grows past full size.
                                val value = max(0.0, spring.currentValue)
                                if(storeContentHeight > 0) {
                                    // Linear map from 0–1 to 0–storeContentHeight, e.g. value 0.5
                                    // with a height of 600 gives 300 px, and an overshoot of 1.1
                                    // gives 660 px.
                                    StoreContentLayout.layoutParams.height = SpringUtil.mapValueFromRangeToRange(
                                            value, 0.0, 1.0, 0.0, storeContentHeight.toDouble()
                                    ).toInt()
                                    StoreContentLayout.requestLayout()
                                }

                                // The arrow flips about the X axis from 0 to 180 degrees, e.g.
                                // value 0.5 gives 90; the result is cut to a whole degree.
                                StoreTitleArrow.rotationX = SpringUtil.mapValueFromRangeToRange(
                                        value, 0.0, 1.0, 0.0, 180.0
                                ).toInt().toFloat()
                            }
                        }
                    })
        }
    }

    /**
     * The spring is created on first use. onDestroy touches it, so it exists by then even if
     * no store list was shown.
     */
    val storeContentSpring by lazy {
        // Store
        return@lazy createStoreContentSpring(this)
    }
}
