/*
 * Shows a brand's coupons in a RecyclerView whose rows are tagged pairs: a header row with
 * sub-brand and sort pickers, one row per coupon, an empty-state row, or a spacer. Picking a
 * sub-brand or a sort order in the header stores the choice in selectedSubBrand or sort and calls
 * refreshList. refreshList rebuilds the coupon rows from the coupons list and redraws the whole
 * list. Coupon rows are blurred and dimmed when the coupon is expired, used or sent, and a click
 * opens the coupon through NewAPI.
 */
package com.seltenia.fragment.brand.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.databinding.ItemBrandCouponBinding
import com.seltenia.databinding.ItemCouponListEmptyBinding
import com.seltenia.databinding.ItemCouponListSubbrandBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.adapter.recyclerAdapter.ExploreRecyclerAdapter
import com.seltenia.v2.dialog.PickerDialog
import com.seltenia.v2.model.BrandSub
import com.seltenia.v2.model.Coupon
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import tw.com.ixvovia.image_tool.BlurToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class BrandCouponMainRecyclerAdapter(
    val activity: Activity,
    list: ArrayList<Pair<TYPE, List<Any>?>>,
    couponList: ArrayList<Coupon>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the same list object the caller passed in, so refreshList changes the caller's list
     * in place.
     */
    val items = list
    /**
     * The full, unfiltered coupon source; refreshList only reads it.
     */
    val coupons = couponList
    /**
     * Stays null until a header with sub-brands is first bound; both null and idx "-1" mean "no
     * filter".
     */
    private var selectedSubBrand: BrandSub? = null
    private var sort: SORT = SORT.EXPIRY_ASC

    /**
     * value is the view type id; onCreateViewHolder turns any value other than 0, 1 or 2 into a
     * spacer, so SPACE(8) uses that fallback.
     */
    enum class TYPE(val value: Int) { EMPTY(0), SUB_BRAND(1), COUPON(2), SPACE(8) }
    /**
     * The declaration order must match the order of the four picker labels, because the sort
     * picker converts between positions and entries by index.
     */
    enum class SORT { EXPIRY_ASC, EXPIRY_DESC, RECEIVE_DESC, RECEIVE_ASC }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first.value
    }

    fun refreshList() {
        // A coupon is kept when no sub-brand or "all" is selected, or when it has no
        // available_store; otherwise its comma-separated store ids are checked against the
        // sub-brand's _stores, e.g. "3,7" is kept if _stores holds "7".
        val filtered = coupons
            .filter { coupon ->
                val sub = selectedSubBrand
                if (sub == null || sub.idx == "-1") return@filter true
                val couponStores = coupon.available_store ?: return@filter true
                couponStores.split(",").any { storeIdx -> sub._stores?.contains(storeIdx) == true }
            }
        // The two conditions are exact opposites, so each filtered coupon lands in exactly one
        // group.
        val valid = filtered.filter { c -> !c.isExpire() && !c.isUsed() && !c.isSent() }
        val gone = filtered.filter { c -> c.isExpire() || c.isUsed() || c.isSent() }
        val comparator: Comparator<Coupon> = when (sort) {
            SORT.EXPIRY_ASC -> compareBy { it.end_time }
            SORT.EXPIRY_DESC -> compareByDescending { it.end_time }
            SORT.RECEIVE_DESC -> compareByDescending { it.create_time }
            SORT.RECEIVE_ASC -> compareBy { it.create_time }
        }
        // Usable coupons always come first, and each group is sorted with the same comparator.
        // Under EXPIRY_ASC, a usable coupon that ends later still shows above an expired one.
        val displayCoupons = valid.sortedWith(comparator) + gone.sortedWith(comparator)
        // Only old coupon and empty rows are dropped, so header and spacer rows keep their
        // positions and new coupon rows are appended after them.
        items.removeAll { it.first == TYPE.COUPON || it.first == TYPE.EMPTY }
        displayCoupons.forEach { coupon -> items.add(Pair(TYPE.COUPON, arrayListOf(coupon))) }
        // The empty-state row appears only when the filter leaves no coupons.
        if (displayCoupons.isEmpty()) items.add(Pair(TYPE.EMPTY, null))
        // A full refresh is used because the number and order of rows can change in any way.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item.first) {
            TYPE.EMPTY, TYPE.SPACE -> {}
            TYPE.SUB_BRAND -> {
                val binding = (holder as SubBrandViewHolder).binding
                // The header row's payload is the list of sub-brands.
                val subBrands = item.second as ArrayList<BrandSub>
                if (subBrands.isNotEmpty()) {
                    binding.SubBrandLayout.visibility = View.VISIBLE
                    // Each bind prepends a made-up "all brands" option with idx "-1", which
                    // refreshList treats as no filter.
                    val options = arrayListOf(BrandSub("-1", activity.getString(R.string.coupon_all_brand)))
                    options.addAll(subBrands)
                    // The first bind selects "all"; later binds keep whatever the user picked.
                    if (selectedSubBrand == null) selectedSubBrand = options[0]
                    binding.SubBrandText.text = selectedSubBrand?.name

                    // The listener captures this bind's options list, so picker positions line up
                    // with the same list.
                    binding.SubBrandLayout.setOnClickListener { view ->
                        showSubBrandPicker(options, this, binding, view)
                    }
                } else binding.SubBrandLayout.visibility = View.GONE
                // The sort button is wired even when there are no sub-brands to show.
                binding.SortLayout.setOnClickListener { view ->
                    showSortPicker(this, binding, view)
                }
            }

            TYPE.COUPON -> {
                val couponHolder = holder as CouponViewHolder
                val binding = couponHolder.binding
                // Coupon rows carry a one-element list holding the coupon.
                val coupon = item.second!![0] as Coupon
                // initLayout sets alpha, stamp and icon. The branches below choose the image and
                // date text with the same precedence: expired, then used, then sent.
                couponHolder.initLayout(coupon)
                binding.Name.text = coupon.title
                if (coupon.isExpire()) {
                    BlurToolGlide.blur(activity, binding.Image, coupon.image)
                    binding.Date.text = activity.getString(R.string.coupon_expire_on, Singleton.parseDateYMD(coupon.end_time))
                } else if (coupon.isUsed()) {
                    BlurToolGlide.blur(activity, binding.Image, coupon.image)
                    binding.Date.text = activity.getString(R.string.coupon_used_at, Singleton.parseDateYMDHM(coupon.used_time))
                } else if (coupon.isSent()) {
                    BlurToolGlide.blur(activity, binding.Image, coupon.image)
                    binding.Date.text = "已於 ${Singleton.parseDateYMDHM(coupon.end_time)} 送出"
                } else {
                    loadImage(binding.Image, coupon.image)
                    binding.Date.text = activity.getString(R.string.coupon_expire_date, Singleton.parseDateYMDHM(coupon.end_time))
                }
                binding.root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        NewAPI.getNFCoupon(activity, coupon.idx)
                    }
                })
            }
        }
    }

    /**
     * viewType is the TYPE.value returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE.EMPTY.value) {
            // 空集合
            val binding = ItemCouponListEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyViewHolder(binding)
        } else if (viewType == TYPE.SUB_BRAND.value) {
            // 副品牌
            val binding = ItemCouponListSubbrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubBrandViewHolder(binding)
        } else if (viewType == TYPE.COUPON.value) {
            // 內容
            val binding = ItemBrandCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CouponViewHolder(binding)
        } else {
            // 其他, 當作 Space
            val itemView = View(activity)
            // The fallback spacer is full width and 24 px tall.
            itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 24)
            return ExploreRecyclerAdapter.ViewHolder(itemView)
        }
    }

    /**
     * These helpers take the adapter as a parameter so they can update its private selection and
     * sort state.
     */
    companion object {
        private fun showSubBrandPicker(
            subBrands: ArrayList<BrandSub>,
            adapter: BrandCouponMainRecyclerAdapter,
            binding: ItemCouponListSubbrandBinding,
            view: View
        ) {
            val values = subBrands.map { it.name }.toTypedArray()
            // Gives the index of the current choice, or -1 when nothing matches, such as a null
            // selection.
            val preSelected = subBrands.indexOfFirst { it.idx == adapter.selectedSubBrand?.idx }
            PickerDialog.showInstance(adapter.activity, values, preSelected) { index ->
                onSubBrandSelected(adapter, subBrands, binding, index)
            }
        }

        private fun onSubBrandSelected(
            adapter: BrandCouponMainRecyclerAdapter,
            subBrands: ArrayList<BrandSub>,
            binding: ItemCouponListSubbrandBinding,
            index: Int
        ) {
            // index is a position in values, which were built from this same list, so it selects
            // the matching sub-brand.
            val selected = subBrands[index]
            adapter.selectedSubBrand = selected
            binding.SubBrandText.text = selected?.name
            adapter.refreshList()
        }

        private fun showSortPicker(
            adapter: BrandCouponMainRecyclerAdapter,
            binding: ItemCouponListSubbrandBinding,
            view: View
        ) {
            val values = arrayOf(
                adapter.activity.getString(R.string.coupon_sort_expiry_asc),
                adapter.activity.getString(R.string.coupon_sort_expiry_desc),
                adapter.activity.getString(R.string.coupon_sort_receive_desc),
                adapter.activity.getString(R.string.coupon_sort_receive_asc)
            )
            // The labels are built in SORT order, so the enum's index is also the picker position.
            val preSelected = SORT.entries.indexOf(adapter.sort)
            PickerDialog.showInstance(adapter.activity, values, preSelected) { index ->
                onSortSelected(adapter, binding, values, index)
            }
        }

        private fun onSortSelected(
            adapter: BrandCouponMainRecyclerAdapter,
            binding: ItemCouponListSubbrandBinding,
            values: Array<String>,
            index: Int
        ) {
            // The same index selects both the enum entry and its label.
            adapter.sort = SORT.entries[index]
            binding.SortText.text = values[index]
            adapter.refreshList()
        }
    }

    /**
     * Declared inner so init can read the adapter's activity, selectedSubBrand and sort. This way
     * a holder created after the user made a choice still shows that choice.
     */
    inner class SubBrandViewHolder(val binding: ItemCouponListSubbrandBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.SubBrandLayout.background = RectangleTool.getRectangleView(0xfff5f5f5.toInt(), OlisNumber.getPX(10f))
            binding.SortLayout.background = RectangleTool.getRectangleView(0xfff5f5f5.toInt(), OlisNumber.getPX(10f))
            binding.SubBrandText.text = selectedSubBrand?.name ?: activity.getString(R.string.coupon_all_brand)
            binding.SortText.text = sortLabel(sort)
        }

        private fun sortLabel(sort: SORT) = when (sort) {
            SORT.EXPIRY_ASC   -> activity.getString(R.string.coupon_sort_expiry_asc)
            SORT.EXPIRY_DESC  -> activity.getString(R.string.coupon_sort_expiry_desc)
            SORT.RECEIVE_DESC -> activity.getString(R.string.coupon_sort_receive_desc)
            SORT.RECEIVE_ASC  -> activity.getString(R.string.coupon_sort_receive_asc)
        }
    }

    class EmptyViewHolder(val binding: ItemCouponListEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            // 以上邊距將空畫面垂直置中
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            // Centres the empty view by splitting the leftover height in half. For example, with
            // 2000 px of screen below the status bar and the two getPX results at 900 and 330, the
            // top margin is 385.
            layoutParams.topMargin = (OlisNumber.getScreenHeight() - OlisNumber.getStatusBarHeight() - OlisNumber.getPX(300f) - OlisNumber.getPX(110f)) / 2
        }
    }

    class CouponViewHolder(var binding: ItemBrandCouponBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
        }

        /**
         * Expired takes priority over used or sent, matching the order used in onBindViewHolder.
         */
        fun initLayout(coupon: Coupon) {
            if (coupon.isExpire()) {
                binding.Image.alpha = 0.5f
                binding.CouponStamp.setBackgroundResource(R.drawable.ic_coupon_expire_stamp)
                binding.DateIcon.setBackgroundResource(R.drawable.ic_coupon_expire)
            } else if (coupon.isUsed() || coupon.isSent()) {
                binding.Image.alpha = 0.5f
                binding.CouponStamp.setBackgroundResource(R.drawable.ic_coupon_used_stamp)
                binding.DateIcon.setBackgroundResource(R.drawable.ic_coupon_used)
            } else {
                binding.Image.alpha = 1f
                // Passing 0 clears the stamp, so a recycled holder does not keep a stamp from an
                // earlier coupon.
                binding.CouponStamp.setBackgroundResource(0)
                binding.DateIcon.setBackgroundResource(R.drawable.ic_coupon_time)
            }
        }
    }
}
