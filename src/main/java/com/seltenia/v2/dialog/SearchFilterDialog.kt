/*
 * Shows a full-screen bottom sheet with one block per SearchFilter passed in through arguments,
 * where the user picks filter options. A spring drives the slide-in and the mask fade, and pulling
 * the content down far enough closes the sheet. Scrolling pins the header once the content passes
 * half the screen. A block with "fix" layout uses a grid adapter; an "overflow" block uses a
 * horizontal row or chips, and tapping an option rebuilds nested child option rows beneath it.
 * Closing calls resetSelected on every filter, while Done calls syncSelected and posts
 * SearchFilterDoneEvent.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.databinding.DialogSearchFilterBinding
import com.seltenia.databinding.LayoutSearchFilterBlockBinding
import com.seltenia.databinding.LayoutSearchFilterBlockChildBinding
import com.seltenia.v2.adapter.recyclerAdapter.SearchFilterFixRecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.SearchFilterOverflowRecyclerAdapter
import com.seltenia.v2.event.SearchFilterDoneEvent
import com.seltenia.v2.model.SearchFilter
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator

import org.greenrobot.eventbus.EventBus

import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class SearchFilterDialog : OlisDialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so spring, clear and alpha callbacks that
     * arrive without a view do nothing.
     */
    private var binding: DialogSearchFilterBinding? = null
    /**
     * Read once from the arguments; an empty list when the argument is missing, which yields a
     * dialog with no blocks.
     */
    val filters: ArrayList<SearchFilter> by lazy { loadFilters() }
    /**
     * Each block's top-level RecyclerView, kept so clearSelections can redraw them all.
     */
    private val childRecyclerViews = ArrayList<RecyclerView>()
    /**
     * Child option containers of overflow blocks, emptied by clearSelections.
     */
    private val childContainers = ArrayList<ViewGroup>()
    /**
     * Falls back to 0, which equals Type.SEARCH, and is echoed back in the done event.
     */
    val filterType: Int by lazy { loadFilterType() }

    interface Type {
        companion object {
            const val SEARCH = 0
            const val MAP = 1
            const val GIFT = 2
        }
    }

    companion object {
        /**
         * Packs the list and type under the keys "mSearchFilterList" and "type", which loadFilters
         * and loadFilterType read back, so the keys must stay in step.
         */
        @JvmStatic
        fun showInstance(activity: Activity, mSearchFilterList: ArrayList<SearchFilter>, type: Int) {
            val dialog = SearchFilterDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("mSearchFilterList", mSearchFilterList)
            bundle.putInt("type", type)
            dialog.arguments = bundle
            dialog.show(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullWindowScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSearchFilterBinding.inflate(inflater)

        setupDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)
        // Stop the spring at its end value instead of overshooting
        mDialogSpring.setOvershootClampingEnabled(true)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the base teardown so later callbacks see no binding.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            OlisNumber.initViewGroupFromXML(b.root)
            // Over-scroll setup runs first because it sizes TopMargin and ContentLayout to half
            // the screen before the blocks are added into the content.
            setupOverScroll(b)
            inflateFilterBlocks(b)
            bindClickListeners(b)
            // Runs after the blocks are built so Clear starts at full alpha when arguments arrive
            // with options already selected.
            updateClearAlpha()
        }
    }

    // ==================== Click Handlers ====================

    private fun onCloseClick(v: View) {
        close()
    }

    private fun onTopMarginClick(v: View) {
        close()
    }

    private fun onClearClick(v: View) {
        clearSelections()
    }

    private fun onDoneClick(v: View) {
        confirmSelection()
    }

    private fun onArrowClick(v: View) {
        // Passed to the fix-layout adapter as its item callback; it only refreshes the Clear
        // button's alpha.
        updateClearAlpha()
    }

    private fun onScrollChanged(bind: DialogSearchFilterBinding, minHeight: Int, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Pins the header once the content passes halfHeight: with halfHeight 1000 and scrollY
        // 1200, Close, Title and Dragger move down 200 and stay visible; at scrollY 800 the offset
        // stays 0.
        bind.Close.translationY = Math.max(0.0, (scrollY - minHeight).toDouble()).toFloat()
        bind.Title.translationY = Math.max(0.0, (scrollY - minHeight).toDouble()).toFloat()
        bind.Dragger.translationY = Math.max(0.0, (scrollY - minHeight).toDouble()).toFloat()
    }

    // ==================== Logic ====================

    private fun loadFilters(): ArrayList<SearchFilter> {
        val parcelableArrayList = arguments?.getParcelableArrayList<SearchFilter>("mSearchFilterList")
        if (parcelableArrayList != null) {
            return parcelableArrayList
        }
        return ArrayList()
    }

    private fun loadFilterType(): Int {
        // getInt already returns 0 for a missing key; the elvis covers missing arguments.
        return arguments?.getInt("type")
            ?: 0
    }

    private fun setupDialogListener() {
        setDialogListener(object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                close()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                val bind = binding
                bind ?: return
                val springValue = spring.currentValue
                // Spring value 0 to 1 maps the mask alpha 0 to 0.75 and the sheet from one screen
                // height below to 0; at 0.5 the alpha is 0.375 and the sheet sits half a screen
                // down.
                bind.Mask.alpha = SpringUtil.mapValueFromRangeToRange(springValue, 0.0, 1.0, 0.0, 0.75).toFloat()
                bind.Dialog.translationY = SpringUtil.mapValueFromRangeToRange(springValue, 0.0, 1.0, OlisNumber.getScreenHeight().toDouble(), 0.0).toFloat()
            }
        })
    }

    internal fun close() {
        // Every exit except Done resets the filters before dismissing.
        for (filter in filters)
            filter.resetSelected()
        dismissAllowingStateLoss()
    }

    private fun clearSelections() {
        binding?.let { b ->
            for (filter in filters)
                // Clears each filter, redraws every block list, removes all child rows and dims
                // Clear directly instead of going through updateClearAlpha.
                filter.clearSelected()
            for (rec in childRecyclerViews)
                rec.adapter?.notifyDataSetChanged()
            for (childContainer in childContainers)
                childContainer.removeAllViews()
            b.Clear.alpha = 0.5f
        }
    }

    private fun confirmSelection() {
        // Each filter syncs before the event is posted, and the dialog is dismissed only after
        // posting.
        for (filter in filters)
            filter.syncSelected()
        EventBus.getDefault().post(SearchFilterDoneEvent(filterType))
        dismissAllowingStateLoss()
    }

    fun bindClickListeners(binding: DialogSearchFilterBinding) {
        binding.Close.setOnClickListener { v -> this.onCloseClick(v) }
        binding.TopMargin.setOnClickListener { v -> this.onTopMarginClick(v) }
        binding.Clear.setOnClickListener { v -> this.onClearClick(v) }
        binding.Done.setOnClickListener { v -> this.onDoneClick(v) }
    }

    fun inflateFilterBlocks(binding: DialogSearchFilterBinding) {
        val layoutInflater = LayoutInflater.from(requireActivity())
        for (filter in filters) {
            // Not attached here; it is added to FilterContent at the end of the loop once it is
            // configured.
            val blockBind = LayoutSearchFilterBlockBinding.inflate(layoutInflater, binding.FilterContent, false)
            OlisNumber.initViewGroupFromXML(blockBind.root)
            loadImage(blockBind.Image, filter.icon)
            blockBind.Text.text = filter.title

            childRecyclerViews.add(blockBind.RecyclerView)
            (blockBind.RecyclerView.itemAnimator as? SimpleItemAnimator?)?.supportsChangeAnimations = false
            // Leaves scrolling to the outer NestedScrollView.
            blockBind.RecyclerView.isNestedScrollingEnabled = false

            // Any layout value other than "fix" or "overflow" produces a block with no adapter or
            // layout manager.
            if (filter.tpl.layout == "fix") {
                blockBind.RecyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                blockBind.RecyclerView.layoutManager = GridLayoutManager(requireActivity(), filter.tpl.columns)
                blockBind.RecyclerView.adapter = SearchFilterFixRecyclerAdapter(filter) { v: View -> this.onArrowClick(v) }
            } else if (filter.tpl.layout == "overflow") {
                setupOverflowAdapter(layoutInflater, filter, blockBind, blockBind.RecyclerView)
                // A collapsed single row is used only when expand is 0 and nothing in the option
                // tree is selected; otherwise the chips are laid out right away.
                if (filter.tpl.expand == 0 && !hasSelectedOption(filter.options)) {
                    blockBind.RecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    // Measuring with UNSPECIFIED specs gives the row's full content width, which
                    // is then compared with the screen width to decide whether the arrow is
                    // needed.
                    blockBind.RecyclerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    if (blockBind.RecyclerView.measuredWidth > OlisNumber.getScreenWidth()) {
                        blockBind.Arrow.visibility = View.VISIBLE
                        blockBind.Arrow.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                blockBind.Arrow.visibility = View.GONE
                                // Tapping the arrow hides it and swaps the horizontal row for the
                                // wrapping chip layout.
                                setupChipLayout(blockBind.RecyclerView)
                            }
                        })
                    }
                } else {
                    setupChipLayout(blockBind.RecyclerView)
                }
            }
            binding.FilterContent.addView(blockBind.root)
        }
    }

    fun setupOverScroll(binding: DialogSearchFilterBinding) {
        binding.Dialog.setCornerRadius(OlisNumber.getPX(16.0f).toFloat(), CornerType.TOP_LEFT)
        binding.Dialog.setCornerRadius(OlisNumber.getPX(16.0f).toFloat(), CornerType.TOP_RIGHT)

        val scrollViewDecorAdapter = NestedScrollViewOverScrollDecorAdapter(binding.OverScrollView)
        // Only the top edge bounces, so only pulling the content down can trigger the close below.
        scrollViewDecorAdapter.disableOverScrollBottom()
        var decor = VerticalOverScrollBounceEffectDecorator(scrollViewDecorAdapter, 0.9f, 1.0f, -2.0f)
        decor.setOverScrollUpdateListener(object : IOverScrollUpdateListener {
            private var dismissed = false

            override fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float) {
                // The dismissed flag makes sure close runs at most once, even though updates keep
                // arriving while the bounce continues.
                if (isAdded && !dismissed && state == 3) {
                    // The pull must exceed OlisNumber.getPX(100f) pixels before the sheet closes.
                    if (offset > OlisNumber.getPX(100.0f)) {
                        if (activity != null) {
                            dismissed = true

                            val bind = this@SearchFilterDialog.binding
                            bind?.OverScrollView?.disableTranslationY()
                            close()
                        }
                    }
                }
            }
        })

        // Half the screen height serves as the TopMargin height, the content's minimum height and
        // the threshold for pinning the header.
        val halfHeight = OlisNumber.getScreenHeight() / 2
        binding.OverScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(binding,halfHeight,v,scrollX,scrollY,oldScrollX,oldScrollY)
        })

        // Tapping the empty TopMargin area above the content closes the dialog through
        // onTopMarginClick.
        binding.ContentLayout.background = RectangleTool.getTopRadius16WhiteBG()
        binding.ContentLayout.minimumHeight = halfHeight

        binding.Title.background = RectangleTool.getTopRadius16WhiteBG()

        binding.TopMargin.layoutParams.height = halfHeight
        // Needed because the layout params were changed in place.
        binding.TopMargin.requestLayout()
    }

    /**
     * Finds the first temp-selected option that has children, appends a chip row for those
     * children and then recurses into them; the return stops after that first match, so exactly
     * one chain of rows is built. For example, if A is selected and its child A2 is selected with
     * its own children, two rows are appended.
     */
    fun addChildOptions(inflater: LayoutInflater, searchFilter: SearchFilter, searchFilterOptions: List<SearchFilter.SearchFilterOption>, mChildContent: LinearLayout) {
        for (filterOption in searchFilterOptions) {
            if (filterOption.isTempSelected() && filterOption.options != null) {
                val childContent = LayoutSearchFilterBlockChildBinding.inflate(inflater, mChildContent, false)
                OlisNumber.initViewGroupFromXML(childContent.root)

                childContent.LeftLine.background = RectangleTool.getRightBarBG(0xfff5f5f5.toInt())

                (childContent.RecyclerView.itemAnimator as? SimpleItemAnimator?)?.supportsChangeAnimations = false
                childContent.RecyclerView.isNestedScrollingEnabled = false

                setupChipLayout(childContent.RecyclerView)
                childContent.RecyclerView.adapter = SearchFilterOverflowRecyclerAdapter(filterOption.select_mode, filterOption.options!!, object : SearchFilterOverflowRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(searchFilterOption: SearchFilter.SearchFilterOption?) {
                        // Rebuilds from the filter's top-level options, not from this level, so
                        // every row below reflects the new selection.
                        refreshChildOptions(inflater, searchFilter, searchFilter.options, mChildContent)
                    }
                })

                mChildContent.addView(childContent.root)

                addChildOptions(inflater, searchFilter, filterOption.options!!, mChildContent)
                return
            }
        }
    }

    fun refreshChildOptions(layoutInflater: LayoutInflater, searchFilter: SearchFilter, options: List<SearchFilter.SearchFilterOption>, mChildContent: LinearLayout) {
        // Rows are always rebuilt from scratch, so a changed selection never leaves stale rows
        // behind.
        mChildContent.removeAllViews()
        addChildOptions(layoutInflater, searchFilter, options, mChildContent)
    }

    fun setupOverflowAdapter(inflater: LayoutInflater, filter: SearchFilter, blockBind: LayoutSearchFilterBlockBinding, recyclerView: RecyclerView) {
        // Registered so clearSelections can empty this block's child rows.
        childContainers.add(blockBind.ChildContent)

        recyclerView.adapter = SearchFilterOverflowRecyclerAdapter(filter.select_mode, filter.options, object : SearchFilterOverflowRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(option: SearchFilter.SearchFilterOption?) {
                refreshChildOptions(inflater, filter, filter.options, blockBind.ChildContent)
                updateClearAlpha()
            }
        })
        // Builds child rows right away for options that are already selected when the dialog
        // opens.
        refreshChildOptions(inflater, filter, filter.options, blockBind.ChildContent)
    }

    fun setupChipLayout(recyclerView: RecyclerView) {
        (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = OlisNumber.getPX(8.0f)
        (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = OlisNumber.getPX(16.0f)
        (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = OlisNumber.getPX(16.0f)
        // Adds 8-unit gaps between chips, horizontally and vertically.
        recyclerView.addItemDecoration(SpacingItemDecoration(OlisNumber.getPX(8.0f), OlisNumber.getPX(8.0f)))
        recyclerView.layoutManager = ChipsLayoutManager.newBuilder(requireActivity()).build()
    }

    /**
     * Depth-first search through nested options; returns false for a null or empty list.
     */
    fun hasSelectedOption(options: List<SearchFilter.SearchFilterOption>?): Boolean {
        if (options != null) {
            for (option in options) {
                if (option.isTempSelected()) {
                    return true
                }
                if (hasSelectedOption(option.options)) {
                    return true
                }
            }
        }
        return false
    }

    fun updateClearAlpha() {
        binding?.let { b ->
            val hasSelected = AtomicBoolean(false)
            // Stops at the first filter that has any selection, and Clear's alpha shows whether
            // there is anything to clear.
            for (filter in filters) {
                if (hasSelectedOption(filter.options)) {
                    hasSelected.set(true)
                    break
                }
            }

            if (hasSelected.get()) {
                b.Clear.alpha = 1.0f
            } else {
                b.Clear.alpha = 0.5f
            }
        }
    }
}
