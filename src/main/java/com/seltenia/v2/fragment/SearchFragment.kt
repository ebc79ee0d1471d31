/*
 * Runs a search screen with two panels that a rebound spring slides between. At 0 the search box
 * shows shortcuts and typed suggestions; at 1 it shows a paged, sortable, filterable store list.
 * Submitting a keyword, choosing a sort, finishing the filter dialog, a keyword event,
 * pull-to-refresh and scrolling to the end all go through loadStores, which switches to the
 * results panel and requests a page. Each store-list response replaces the shared sortings and
 * filters lists and fills blocks, which the store adapter displays directly. Focusing or clearing
 * the search box calls reset, which goes back to the search panel; EventBus registration lasts
 * from onViewCreated to onDestroyView.
 */
package com.seltenia.v2.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.FragmentSearchBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreRecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.SearchRecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.SearchSortRecyclerAdapter
import com.seltenia.v2.dialog.SearchFilterDialog
import com.seltenia.v2.event.OcoinStoreLikeEvent
import com.seltenia.v2.event.SearchFilterDoneEvent
import com.seltenia.v2.event.SearchKeywordEvent
import com.seltenia.v2.event.SearchRecordEmptyEvent
import com.seltenia.v2.model.OcoinStoreLarge
import com.seltenia.v2.model.SearchFilter
import com.seltenia.v2.model.SearchRecord
import com.seltenia.v2.model.SearchShortCut
import com.seltenia.v2.model.SearchSort
import com.seltenia.v2.model.SearchSuggest
import com.seltenia.v2.model.SearchSuggestModel
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.PMTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.HttpTool
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.BlurToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.olis_number.OlisNumber

@SuppressLint("NotifyDataSetChanged")
class SearchFragment : SelteniaFragment() {
    /**
     * Extra value sent with each store-list request. It starts from the PARAM argument, becomes
     * null after the first accepted response, and is replaced by the param of any sort the user
     * picks.
     */
    private var param: String? = null

    /**
     * Set in onCreateView and nulled in onDestroyView; most UI code reaches views through
     * binding?. so it does nothing while no view exists.
     */
    private var binding: FragmentSearchBinding? = null

    /**
     * Makes sure param is nulled only once, on the first accepted store-list response.
     */
    private val paramCleared = AtomicBoolean(false)

    /**
     * True while a store-list request is pending, so loadStores starts no second request at the
     * same time.
     */
    private val loading = AtomicBoolean(false)
    /**
     * Set when a page comes back with no blocks, which stops the scroll listener from asking for
     * more; every refresh clears it.
     */
    private val endReached = AtomicBoolean(false)

    /**
     * Lazy, so searchSpringListener (declared further down) is already initialized when the spring
     * is built. The spring belongs to the fragment, not the view, so it survives view recreation.
     */
    val searchSpring by lazy { createSearchSpring() }

    /**
     * Shortcut rows from the search call, shown whenever the text is shorter than two characters
     * or no suggestions match.
     */
    private val shortcuts: ArrayList<SearchShortCut> = ArrayList()
    /**
     * The same list instance is handed to ocoinStoreAdapter, so every change to it must be
     * followed by notifyDataSetChanged.
     */
    private val blocks: ArrayList<OcoinStoreLarge> = ArrayList()
    /**
     * Filters and sortings are sent with each store-list request and replaced whenever a response
     * carries them; reset does not empty them.
     */
    private val filters: ArrayList<SearchFilter> = ArrayList()
    private val sortings: ArrayList<SearchSort> = ArrayList()

    /**
     * Built on first use because the adapters call requireActivity, which only works once the
     * fragment is attached.
     */
    val searchAdapter by lazy { createSearchAdapter() }
    val ocoinStoreAdapter by lazy { createOcoinStoreAdapter() }
    val sortAdapter by lazy { createSortAdapter() }

    @Subscribe
    @Suppress("unused")
    fun onEventMainThread(event: SearchRecordEmptyEvent) {
        // Asks the suggestion adapter to drop its search-record rows.
        searchAdapter.removeSearchRecord()
    }

    @Subscribe
    @Suppress("unused")
    fun onEventMainThread(event: SearchKeywordEvent) {
        // The text is set before loading because loadStores reads the keyword from SearchText.
        binding?.SearchText?.setText(event.keyword)
        loadStores(true)
    }

    @Subscribe
    @Suppress("unused")
    fun onEventMainThread(event: SearchFilterDoneEvent) {
        // Type 0 is the type openFilterDialog passes, so only this screen's filter dialog triggers
        // a reload. The isAdded check skips events that arrive after detach.
        if (isAdded && event.type == 0) {
            loadStores(true)
        }
    }

    @Subscribe
    @Suppress("unused")
    fun onEventMainThread(event: OcoinStoreLikeEvent) {
        // Passes the like change to the store adapter so that matching rows update.
        ocoinStoreAdapter.syncOcoinStoreLike(event)
    }

    private fun setupClickListeners() {
        binding?.apply {
            Back.setOnClickListener { onBackClick(it) }
            Clear.setOnClickListener { onClearClick(it) }
            Map.setOnClickListener { onMapClick(it) }
            ResultFilterCardView.setOnClickListener { onFilterClick(it) }
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onClearClick(view: View) {
        clearSearchText()
    }

    private fun onMapClick(view: View) {
        requestGpsAndOpenMap()
    }

    private fun onFilterClick(view: View) {
        openFilterDialog()
    }

    /**
     * 初始化 UI 相關設定
     */
    private fun initLayout() {
        binding?.apply {
            SearchBarBlurView.background = RectangleTool.getRectangleView(0x33FFFFFF, OlisNumber.getPX(10f))
            SearchBarBlurView.setupWith(target).setBlurRadius(20f)
            SearchBarBlurView.outlineProvider = ViewOutlineProvider.BACKGROUND
            SearchBarBlurView.clipToOutline = true
            SearchBarBorder.background = RectangleTool.getBorder(0x18FFFFFF, OlisNumber.getPX(10f))
            ResultFilterCardView.radius = OlisNumber.getPX(6f).toFloat()

            // Gaining focus on the search box calls reset, returning the screen to the search
            // panel.
            SearchText.onFocusChangeListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                this@SearchFragment.onSearchFocusChange(
                    view,
                    hasFocus
                )
            }
            SearchText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Suggestions are requested only while the spring is headed for the search panel.
                // For example, typing "ca" there fetches them, but text set by a list response
                // while the results panel shows does not.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = SearchText.text.toString()
                    if (text.isNotEmpty()) {
                        Clear.visibility = View.VISIBLE
                    } else {
                        Clear.visibility = View.GONE
                    }
                    // Below two characters, the pending suggestion request is cancelled so that a
                    // late answer cannot replace the shortcuts.
                    if (text.length >= 2) {
                        if (searchSpring.endValue == 0.0) {
                            searchSuggest(text)
                        }
                    } else {
                        HttpTool.cancel(activity, NewAPI.searchSuggest)
                        showShortcuts()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            SearchText.setOnEditorActionListener { view: TextView?, actionId: Int, event: KeyEvent? ->
                this@SearchFragment.onSearchEditorAction(
                    this, view, actionId, event
                )
            }
            // 初始化搜尋建議區域
            SearchRecyclerView.layoutManager = OlisLayoutManager(activity)
            // Turning off change animations makes updated rows redraw in place without the default
            // cross-fade.
            SearchRecyclerView.itemAnimator?.apply {
                if (this is SimpleItemAnimator) {
                    setSupportsChangeAnimations(false)
                }
            }
            SearchRecyclerView.adapter = searchAdapter
            // 初始化排序區域
            ResultSortRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            ResultSortRecyclerView.adapter = sortAdapter
            // 設定下拉更新的進度條顏色
            SwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light
            )
            // Pull-to-refresh reloads from the first page.
            SwipeRefreshLayout.setOnRefreshListener { onRefresh() }
            // 初始化結果列表
            val layoutManager = OlisLayoutManager(activity)
            ResultRecyclerView.layoutManager = layoutManager

            ResultRecyclerView.itemAnimator?.apply {
                if (this is SimpleItemAnimator) {
                    setSupportsChangeAnimations(false)
                }
            }
            ResultRecyclerView.adapter = ocoinStoreAdapter
            ResultRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // With first visible item 8, 4 children and 12 items, 8+4 >= 12, so the next
                    // page is requested. The check runs on every scroll-state change, so an empty
                    // list (0+0 >= 0) also triggers it.
                    if (layoutManager.findFirstVisibleItemPosition() + layoutManager.childCount >= layoutManager.itemCount) {
                        if (!endReached.get()) {
                            if (isAdded) {
                                // The spinner is turned on even when loadStores drops the call
                                // because a request is pending; that request's onFinished turns it
                                // off.
                                SwipeRefreshLayout.isRefreshing = true
                                loadStores(false)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun onRefresh() {
        loadStores(true)
    }

    private fun onSearchFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            reset()
        }
    }

    private fun onSearchEditorAction(
        binding: FragmentSearchBinding,
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // The search action is consumed (returns true) even with an empty keyword; any other
        // action returns false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keyword = binding.SearchText.text.toString()
            if ("" != keyword) {
                val bundle = Bundle()
                bundle.putString("search_text", keyword)
                GATool.sendEventG4("search", bundle)
                // The keyword is logged and saved as a record before the list is loaded.
                SearchRecord(keyword).save()
                loadStores(true)
            }
            return true
        }
        return false
    }

    /**
     * Places the result views one screen width to the right before any spring update. A spring
     * resting at 0 sends no update that would place them.
     */
    private fun moveViewsOffscreen() {
        binding?.apply {
            ResultTabLayout.translationX = OlisNumber.getScreenWidth().toFloat()
            Empty.translationX = OlisNumber.getScreenWidth().toFloat()
            SwipeRefreshLayout.translationX = OlisNumber.getScreenWidth().toFloat()
            Loader3Layout.translationX = OlisNumber.getScreenWidth().toFloat()
        }
    }

    /**
     * Overshoot clamping keeps currentValue from passing its end value, so the mappings in the
     * listener stay inside their ranges.
     */
    private fun createSearchSpring(): Spring {
        return SpringSystem.create().createSpring()
            .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50.0, 6.0))
            .addListener(searchSpringListener)
            .setOvershootClampingEnabled(true)
    }

    /**
     * Maps spring value v (0..1) to view offsets. mapValueFromRangeToRange is linear: from + v *
     * (to - from).
     */
    private val searchSpringListener = object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    binding?.apply {
                        spring.currentValue.let { mappedValue ->
                            if (mappedValue < 0.5) {
                                TabWhiteMask.translationY = SpringUtil.mapValueFromRangeToRange(
                                    mappedValue, 0.0, 1.0, 0.0, OlisNumber.getPX(56f).toDouble()
                                ).toFloat()
                                // The tag records which drawable is set, so the background changes
                                // only when v crosses 0.5. An unset tag reads as "null", which
                                // forces the first set.
                                if ("0" != TabWhiteMask.tag.toString()) {
                                    TabWhiteMask.tag = "0"
                                    TabWhiteMask.setBackgroundResource(R.drawable.search_tab_white_mask)
                                }
                            } else {
                                TabWhiteMask.translationY = SpringUtil.mapValueFromRangeToRange(
                                    mappedValue, 0.0, 1.0, OlisNumber.getPX(56f).toDouble(), 0.0
                                ).toFloat()
                                if ("1" != TabWhiteMask.tag.toString()) {
                                    TabWhiteMask.tag = "1"
                                    TabWhiteMask.setBackgroundResource(R.drawable.tab_white_mask)
                                }
                            }
                            // As v goes to 1, the search panel slides one screen width to the left
                            // and the result views slide in from the right to 0.
                            SearchHintLayout.translationX = SpringUtil.mapValueFromRangeToRange(
                                mappedValue, 0.0, 1.0, 0.0, -OlisNumber.getScreenWidth().toDouble()
                            ).toFloat()
                            SearchRecyclerView.translationX = SpringUtil.mapValueFromRangeToRange(
                                mappedValue, 0.0, 1.0, 0.0, -OlisNumber.getScreenWidth().toDouble()
                            ).toFloat()
                            Loader3Layout.translationX = SpringUtil.mapValueFromRangeToRange(
                                mappedValue, 0.0, 1.0, 0.0, -OlisNumber.getScreenWidth().toDouble()
                            ).toFloat()
                            ResultTabLayout.translationX = SpringUtil.mapValueFromRangeToRange(
                                mappedValue, 0.0, 1.0, OlisNumber.getScreenWidth().toDouble(), 0.0
                            ).toFloat()
                            Empty.translationX = SpringUtil.mapValueFromRangeToRange(
                                mappedValue, 0.0, 1.0, OlisNumber.getScreenWidth().toDouble(), 0.0
                            ).toFloat()
                            SwipeRefreshLayout.translationX = SpringUtil.mapValueFromRangeToRange(
                                mappedValue, 0.0, 1.0, OlisNumber.getScreenWidth().toDouble(), 0.0
                            ).toFloat()
                            Loader3Layout.translationX = SpringUtil.mapValueFromRangeToRange(
                                mappedValue, 0.0, 1.0, OlisNumber.getScreenWidth().toDouble(), 0.0
                            ).toFloat()
                        }
                    }
                }
            }

    /**
     * Requires the host activity to be NewMainActivity, or the cast throws. The map gets the first
     * loaded block when there is one, otherwise null, along with param, the current text and the
     * filters.
     */
    private fun openMap(binding: FragmentSearchBinding) {
        if (blocks.isEmpty()) {
            val mainActivity = activity as NewMainActivity
            mainActivity.addFragmentSlidingWithoutCheckTag(
                MapFragment.newInstance(
                    param, binding.SearchText.text.toString(), filters, null
                )
            )
        } else {
            val mainActivity = activity as NewMainActivity
            mainActivity.addFragmentSlidingWithoutCheckTag(
                MapFragment.newInstance(
                    param, binding.SearchText.text.toString(), filters, blocks[0]
                )
            )
        }
    }

    private fun focusSearchAndShowKeyboard() {
        // The runnable posted from onViewCreated may run after detach, and requireActivity would
        // throw then.
        if (isAdded) {
            binding?.SearchText?.requestFocus()
            KeyboardTool.showKeyboard(requireActivity(), binding?.SearchText)
        }
    }

    private fun createSearchAdapter() = SearchRecyclerAdapter(requireActivity())

    private fun createSortAdapter(): SearchSortRecyclerAdapter {
        return SearchSortRecyclerAdapter(object : SearchSortRecyclerAdapter.OnSortListener {
            override fun onSort(searchSort: SearchSort) {
                val bundle = Bundle()
                bundle.putString("search_text", "Sorting - " + searchSort.text)
                GATool.sendEventG4("search", bundle)
                // The chosen sort's param replaces the current one and is sent by the reload that
                // follows.
                param = searchSort.param
                loadStores(true)
            }
        })
    }

    private fun createOcoinStoreAdapter(): OcoinStoreRecyclerAdapter {
        return OcoinStoreRecyclerAdapter(requireActivity(), blocks)
    }

    private fun clearSearchText() {
        // Setting empty text runs the watcher, which cancels suggestions and shows shortcuts;
        // reset then clears the results.
        binding?.SearchText?.setText("")
        reset()
    }

    fun setupKeyboardListener(view: View) {
        KeyboardTool.setKeyboardListener(requireActivity(), view, object : KeyboardTool.KeyboardListener {
            override fun OnOpen() {}
            override fun OnChange(keypadHeight: Int) {
                // Pads the suggestion list by the keyboard height so its last rows can scroll
                // above the keyboard.
                binding?.SearchRecyclerView?.setPadding(0, 0, 0, keypadHeight)
            }

            override fun OnClose() {}
        })
    }

    /**
     * When refresh is true, loads the first page and discards any pending request. Otherwise
     * appends the page after the last loaded block. Either way it switches to the results panel.
     */
    fun loadStores(refresh: Boolean) {
        binding?.let { binding ->
            if (refresh) {
                endReached.set(false)
                loading.set(false)
                HttpTool.cancel(activity, NewAPI.listStore)
            }
            // Every call, including a next-page call, hides the keyboard and moves the spring to
            // the results panel.
            prepareSearchResults()
            var index = 0
            // An empty list is treated as a first page even when refresh is false, so index stays
            // 0. Otherwise, if the last block has index 19, the next request starts at 20.
            if (refresh || blocks.isEmpty()) {
                blocks.clear()
                ocoinStoreAdapter.notifyDataSetChanged()
                binding.Empty.visibility = View.GONE
                binding.Loader3Layout.visibility = View.VISIBLE
            } else {
                index = blocks[blocks.size - 1].index + 1
            }
            // Only one store-list request runs at a time. A next-page call made while one is
            // pending is dropped; a refresh cancels the pending one first. The flag is cleared in
            // onFinished, or by a refresh or reset() when the request is cancelled.
            if (loading.compareAndSet(false, true)) {
                NewAPI.getListStore(activity, param, index, binding.SearchText.text.toString(), sortings, filters, object : HttpListenerAdapter() {
                    // Clears the pending flag and hides both loaders, but only touches views while
                    // attached.
                    override fun onFinished() {
                        super.onFinished()
                        loading.set(false)
                        if (isAdded) {
                            binding.Loader3Layout.visibility = View.GONE
                            binding.SwipeRefreshLayout.isRefreshing = false
                        }
                    }
                    override fun onSuccess(jsonObject: JSONObject, log: String) {
                        super.onSuccess(jsonObject, log)
                        // A response is applied only while attached and only when
                        // JsonTool.isJsonCode500 accepts it.
                        if (isAdded && JsonTool.isJsonCode500(jsonObject)) {
                            // After the first accepted response, param is null, so the launch
                            // value is sent once unless a sort sets it again.
                            if (paramCleared.compareAndSet(false, true)) {
                                param = null
                            }
                            jsonObject.optJSONObject("data").apply {
                                if (this == null) {
                                    // apply is inline, so this return leaves onSuccess and skips
                                    // the rest.
                                    return
                                }
                                if (has("keyword")) {
                                    // Setting the text runs the watcher; the spring's end value is
                                    // 1 here, so no suggestion request starts.
                                    binding.SearchText.setText(optString("keyword"))
                                }
                                if (has("selected_filters_c")) {
                                    val str = optString("selected_filters_c", "0")
                                    // A count of "0" shows as a blank badge.
                                    binding.FilterCount.text = if ("0" == str) "" else str
                                }
                                optJSONArray("sortings")?.also { array ->
                                    sortings.clear()
                                    sortings.addAll(
                                        List(array.length()) {
                                            val json = array.optJSONObject(it).toString()
                                            Singleton.gson.fromJson(json, SearchSort::class.java)
                                        }
                                    )
                                    sortAdapter.update(sortings)
                                    // Scrolls the sort strip to the first selected sort, if any.
                                    sortings.firstOrNull { it.isSelected }?.apply {
                                        binding.ResultSortRecyclerView.smoothScrollToPosition(sortings.indexOf(this))
                                    }
                                }
                                optJSONArray("filters")?.also { array ->
                                    filters.clear()
                                    filters.addAll(
                                        List(array.length()) {
                                            val json = array.optJSONObject(it).toString()
                                            Singleton.gson.fromJson(json, SearchFilter::class.java)
                                        }.map { it.resetSelected() }
                                    )
                                }
                                optJSONArray("blocks")?.also { array ->
                                    if (refresh) {
                                        blocks.clear()
                                    }
                                    blocks.addAll(
                                        List(array.length()) {
                                            val json = array.optJSONObject(it).toString()
                                            Singleton.gson.fromJson(json, OcoinStoreLarge::class.java)
                                        }
                                    )
                                    ocoinStoreAdapter.notifyDataSetChanged()
                                    // On refresh, the first block's image is blurred into
                                    // TopImage, or the Empty view shows if no blocks came back.
                                    if (refresh) {
                                        if (blocks.isNotEmpty()) {
                                            BlurToolGlide.blur(activity, binding.TopImage, blocks[0].image)
                                        } else {
                                            binding.Empty.visibility = View.VISIBLE
                                        }
                                    }
                                    // Only an empty page marks the end, so the last non-empty page
                                    // is followed by one more request that returns nothing.
                                    if (array.length() == 0) {
                                        endReached.set(true)
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Returns to the search panel and empties the results. loading is cleared after the cancel so
     * the next loadStores is not dropped. The filters and sortings lists keep their contents and
     * go out with the next request.
     */
    fun reset() {
        loading.set(false)
        HttpTool.cancel(activity, NewAPI.listStore)
        showShortcuts()
        binding?.FilterCount?.text = ""
        // Only the sort strip is emptied; the sortings list is left as is.
        sortAdapter.update(ArrayList())
        blocks.clear()
        ocoinStoreAdapter.notifyDataSetChanged()
        binding?.TopImage?.loadImage("")
        searchSpring.setEndValue(0.0)
    }

    fun showShortcuts() {
        // Replaces the suggestion list with the stored shortcuts, which are empty until the search
        // call answers.
        searchAdapter.update(shortcuts)
    }

    fun requestGpsAndOpenMap() {
        if (activity != null) {
            binding?.let { binding->
                PMTool.requestGPS(activity) {
                    openMap(binding)
                }
            }
        }
    }

    fun openFilterDialog() {
        val bundle = Bundle()
        bundle.putString("search_text", "篩選")
        // The event is logged on every tap, but the dialog opens only after a store-list response
        // has filled filters. Type 0 matches the check in the SearchFilterDoneEvent handler.
        GATool.sendEventG4("search", bundle)
        if (filters.isNotEmpty()) {
            SearchFilterDialog.showInstance(requireActivity(), filters, 0)
        }
    }

    fun searchSuggest(keyword: String) {
        // Sends the keyword to NewAPI.searchSuggest; an accepted, non-empty answer replaces the
        // suggestion list.
        NewAPI.searchSuggest(activity, keyword, object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)
                if (isAdded && JsonTool.isJsonCode500(jsonObject)) {
                    jsonObject.optJSONArray("data")?.apply {
                        val list =
                            List(length()) {
                                val json = optJSONObject(it).toString()
                                Singleton.gson.fromJson(json, SearchSuggest::class.java)
                            }
                        val elements = arrayListOf(*list.toTypedArray())
                        // An empty suggestion list falls back to the shortcuts.
                        if (!elements.isEmpty()) {
                            searchAdapter.suggest(SearchSuggestModel(elements))
                        } else {
                            showShortcuts()
                        }
                    }
                }
            }
        })
    }

    fun prepareSearchResults() {
        // Logs the results screen each time it is prepared, including for next pages.
        GATool.sendEventG4Screen("AllStorelist")
        binding?.let { binding ->
            KeyboardTool.hideKeyboard(requireActivity(), binding.SearchText)
            // With focus cleared, the next tap into the box fires a focus gain and so a reset.
            binding.SearchText.clearFocus()
            searchSpring.setEndValue(1.0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getString with a default returns "" when the key is missing or holds null, so
        // newInstance(null) gives "".
        param = arguments?.getString(PARAM, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        KeyboardTool.hideKeyboard(activity, binding?.SearchText)
        // The spring outlives the view, so its listeners are removed here and searchSpringListener
        // is added again in onViewCreated.
        searchSpring.removeAllListeners()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        // Nulled after super so that code run while the view is torn down can still reach it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and unregistered in onDestroyView, so events only arrive while a view
        // exists.
        EventBus.getDefault().register(this)
        OlisNumber.initViewGroupFromXML(binding?.root)

        setupKeyboardListener(view)
        // The result views are moved off screen before the spring may be set to 1 below.
        moveViewsOffscreen()
        initLayout()
        setupClickListeners()
        searchSpring.addListener(searchSpringListener)
        // A non-empty param opens straight on the results: setCurrentValue puts the spring at rest
        // at 1, with no slide. Otherwise focus is requested in a posted runnable that runs after
        // layout.
        if ("" != param) {
            searchSpring.setEndValue(1.0)
            searchSpring.setCurrentValue(1.0)
            loadStores(true)
        } else {
            binding?.SearchText?.post {
                focusSearchAndShowKeyboard()
            }
        }
        // Loads the hint and shortcuts once per view; the shortcuts are shown as soon as they
        // arrive.
        NewAPI.search(activity, object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)
                if (isAdded && JsonTool.isJsonCode500(jsonObject)) {
                    jsonObject.optJSONObject("data").apply {
                        if (this == null) {
                            return
                        }
                        if (has("hint")) {
                            binding?.SearchHint?.text = optString("hint")
                        }
                        optJSONArray("shortcuts")?.also { array ->
                            shortcuts.clear()
                            shortcuts.addAll(
                                List(array.length()) {
                                    val json = array.optJSONObject(it).toString()
                                    Singleton.gson.fromJson(json, SearchShortCut::class.java)
                                }
                            )
                            showShortcuts()
                        }
                    }
                }
            }
        })
    }

    override fun resume() {
        super.resume()
        StatusBarTool.setStatusBarLight(activity)
        // Recomputes the filter badge from the local filters list, with "0" shown as blank, as in
        // the list response.
        val str = NewAPI.getSearchFilterCounter(filters)
        binding?.FilterCount?.text = if ("0" == str) "" else str
    }

    companion object {
        private const val PARAM = "param"
        @JvmStatic
        fun newInstance(param: String?)
            = SearchFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM, param)
                }
            }
    }
}
