/*
 * Shows a paged list of payment transactions for a chosen time window, with swipe-to-refresh,
 * load-more on scroll and rows that expand into detail rows. loadTransactions is the single entry
 * point: it resets or advances the page, asks KAPI.getPayTransaction for rows since a computed
 * start date, and appends the parsed Transaction objects to the list that RecyclerAdapter draws
 * from. The loading flag, refreshPending, page and totalPages are shared by the scroll listener,
 * the refresh gesture and the filter picker. The adapter expands a row by inserting a cloned
 * detail row right after it in that same list.
 */
package com.seltenia.v2.pay

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.Tool.RecordTool
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.FragmentPayHistoryBinding
import com.seltenia.databinding.ItemPayHistoryBinding
import com.seltenia.databinding.LayoutOcoinHistoryAddDataBinding
import com.seltenia.v2.KAPI
import com.seltenia.v2.dialog.PickerDialog
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class PayHistoryFragment : SelteniaFragment() {
    companion object {
        fun newInstance(): PayHistoryFragment {
            return PayHistoryFragment()
        }
    }

    /**
     * Nulled in onDestroyView, so network callbacks that arrive later reach no views through the
     * ?. calls.
     */
    private var binding: FragmentPayHistoryBinding? = null
    /**
     * Index into both filterLabels and filterDays, which are paired by position.
     */
    private var filterIndex = 0
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }
    private val filterLabels by lazy { arrayOf("過去 7 天", "過去 30 天", "過去 60 天", "過去半年") }
    /**
     * The last entry is 6 * 30 + 2 = 182 days. For example, index 3 sets the start date 182 days
     * before today.
     */
    private val filterDays by lazy { arrayOf(7, 30, 60, 6 * 30 + 2) } // 半年不精確用 182 天
    private var page = 1
    /**
     * Reset to 1 on refresh and replaced by the server's pagination.totalPages after a successful
     * response. Load-more stops once page reaches it.
     */
    private var totalPages = 1
    private val loading = AtomicBoolean(false)
    /** A refresh asked for while a request is in flight runs once that request finishes. */
    private var refreshPending = false
    /**
     * Holds both record rows and the detail rows inserted after expanded records. The adapter
     * shares this same list instance.
     */
    private val transactions: ArrayList<Transaction> = ArrayList<Transaction>()
    private val adapter by lazy { RecyclerAdapter(requireActivity(), transactions) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentPayHistoryBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GA
        GATool.sendEventG4Screen("ocardpay_transaction_history")
        OlisNumber.initViewGroupFromXML(view)
        initLayout()
        bindClickListeners()
        // Filter label
        binding?.Filter?.text = filterLabels[filterIndex]
        // The first load runs as a refresh, so page and list start from a clean state.
        loadTransactions(true)
    }

    private fun initLayout() {
        // FilterLayout
        binding?.FilterLayout?.background = RectangleTool.getRectangleView(0xFFFFEA00.toInt(), OlisNumber.getPX(42f))
        // RecyclerView
        binding?.RecyclerView?.isNestedScrollingEnabled = false
        binding?.RecyclerView?.let { recyclerView ->
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Kept in a local so the scroll listener can read child counts and the first visible
        // position.
        val layoutManager = OlisLayoutManager(activity)
        binding?.RecyclerView?.layoutManager = layoutManager
        binding?.RecyclerView?.adapter = adapter
        binding?.RecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Loads the next page once the last item is in view. For example, with 20 items,
                // the first visible at 14 and 6 visible gives 14 + 6 ≥ 20, so it triggers. A
                // negative first position is skipped.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                    if (firstVisibleItemPosition >= 0) {
                        loadTransactions(false)
                    }
                }
            }
        })
        // SwipeRefreshLayout
        binding?.SwipeRefreshLayout?.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light)
        // A pull-to-refresh during a running request is queued through refreshPending, not
        // dropped.
        binding?.SwipeRefreshLayout?.setOnRefreshListener { loadTransactions(true) }
    }

    private fun bindClickListeners() {
        binding?.Back?.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding?.FilterLayout?.setOnClickListener {
            showFilterPicker()
        }
    }

    private fun showFilterPicker() {
        // Choosing an entry stores the index, updates the label and reloads from page 1 with the
        // new window.
        PickerDialog.showInstance(
            requireActivity(), filterLabels, filterIndex) { index ->
            filterIndex = index
            binding?.Filter?.text = filterLabels[index]
            loadTransactions(true)
        }
    }

    private fun loadTransactions(isRefresh: Boolean) {
        // Load-more stops on the last page. For example, page 3 with totalPages 3 returns here,
        // while a refresh always passes.
        if (!isRefresh && page >= totalPages) return
        // Only one request runs at a time, as KAPI.getPayTransaction cancels a pending one, whose
        // callbacks then never run. The flag is released in onFinished.
        if (!loading.compareAndSet(false, true)) {
            if (isRefresh) refreshPending = true
            return
        }
        // A refresh empties the list and notifies at once, so old rows vanish before the new page
        // arrives.
        if (isRefresh) {
            page = 1
            totalPages = 1
            transactions.clear()
            binding?.RecyclerView?.adapter?.notifyDataSetChanged()
        } else {
            // The page number is advanced before the request. If the request fails, onFinished
            // steps it back so a later scroll asks for the same page again.
            page++
        }
        // 計算查詢起始日期
        val calendar = Calendar.getInstance()
        // The start date is today minus the filter's days, formatted yyyy-MM-dd. For example, with
        // 30 days it is the date 30 days ago.
        calendar.add(Calendar.DAY_OF_MONTH, -filterDays[filterIndex])
        val startDate = dateFormat.format(calendar.time)
        KAPI.getPayTransaction(requireActivity(), startDate, page, object : HttpListenerAdapter() {
            // Set only when the response passes JsonTool.isJsonCode500. onFinished uses it to tell
            // whether a load-more page actually arrived.
            private var loaded = false

            override fun onFinished() {
                super.onFinished()
                // A failed load-more undoes the earlier page++. For example, page 2 becomes 1
                // again, so the next scroll requests page 2 once more.
                if (!isRefresh && !loaded) page--
                loading.set(false)
                binding?.SwipeRefreshLayout?.isRefreshing = false
                // The queued refresh runs only while the fragment is still added, and it starts
                // only after loading is released so compareAndSet can succeed.
                if (refreshPending && isAdded) {
                    refreshPending = false
                    loadTransactions(true)
                }
            }

            override fun onSuccess(json: JSONObject?, log: String?) {
                super.onSuccess(json, log)
                if (JsonTool.isJsonCode500(json)) {
                    loaded = true
                    json?.optJSONArray("data")?.let { data ->
                        val newTransactions = ArrayList<Transaction>()
                        for (i in 0 until data.length()) {
                            val item = data.optJSONObject(i)
                            // Each array element is converted back to a string and mapped onto
                            // Transaction through the shared Gson instance.
                            newTransactions.add(Singleton.gson.fromJson(item.toString(), Transaction::class.java))
                        }
                        transactions.addAll(newTransactions)
                        binding?.RecyclerView?.adapter?.notifyDataSetChanged()
                    }
                    // When the pagination object is absent, the previous page count is kept.
                    totalPages = json?.optJSONObject("pagination")?.optInt("totalPages") ?: totalPages
                }
            }
        })
    }

    /**
     * Draws record rows and detail rows from one list. A record with isShowDetail true is always
     * directly followed by its detail row, and the click handler relies on this when it removes
     * position + 1.
     */
    class RecyclerAdapter(
        private val activity: Activity,
        private val items: ArrayList<Transaction>
    ): RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {
        private val inflater = LayoutInflater.from(activity)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemPayHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val transaction = items[position % this.itemCount]
            updateRowVisibility(holder, position, transaction)
            holder.binding?.let { viewBinding ->
                if (transaction.isDetail) {
                    // Holders are reused, so key/value rows from an earlier binding are cleared
                    // before the current list is inflated.
                    viewBinding.AddDataLayout.removeAllViews()
                    for (obj in transaction.list) {
                        val addDataBinding = LayoutOcoinHistoryAddDataBinding.inflate(inflater, viewBinding.AddDataLayout, false)
                        addDataBinding.Key.text = obj.label
                        addDataBinding.Value.text = obj.value
                        viewBinding.AddDataLayout.addView(addDataBinding.root)
                    }
                    OlisNumber.initViewGroupFromXML(viewBinding.AddDataLayout)
                } else {
                    viewBinding.StoreName.text = transaction.storeName
                    // createTime is multiplied by 1000, which treats it as seconds and converts it
                    // to milliseconds for Date.
                    viewBinding.CreateTime.text = SingletonTool.getYMDhmFormat().format(Date(transaction.createTime.toLong() * 1000))
                    viewBinding.Total.text = transaction.total
                }
                // Only record rows respond to clicks. The click position comes from layoutPosition
                // at click time, because inserts and removals shift rows after binding.
                viewBinding.root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        if (!transaction.isDetail) {
                            val clickPosition = holder.layoutPosition
                            if (transaction.isShowDetail) {
                                // 隱藏
                                holder.hideDetail()
                                transaction.isShowDetail = false
                                notifyItemChanged(clickPosition)
                                // Removes the detail row inserted by the expand branch, which sits
                                // right after the record.
                                items.removeAt(clickPosition + 1)
                                notifyItemRemoved(clickPosition + 1)
                            } else {
                                // 顯示
                                holder.showDetail()
                                transaction.isShowDetail = true
                                notifyItemChanged(clickPosition)
                                // The detail row is a clone flagged isDetail, so it binds through
                                // the detail branch and ignores clicks.
                                items.add(clickPosition + 1, transaction.clone().apply { isDetail = true })
                                notifyItemInserted(clickPosition + 1)
                            }
                        }
                    }
                })
                // On a detail row, and only when RecordTool.getUidx matches the fixed value, the
                // long press opens SelteniaPayResultActivity with the transaction_serial_number
                // entry as transSerial. The event is consumed even when no such entry exists.
                viewBinding.root.setOnLongClickListener { view ->
                    if (transaction.isDetail && "122" == RecordTool.getUidx(activity)) {
                        transaction.list.find { it.key == "transaction_serial_number" }?.let {
                            activity.startActivity(Intent(activity, SelteniaPayResultActivity::class.java).apply {
                                putExtra("transSerial", it.value)
                            })
                        }
                        return@setOnLongClickListener true
                    }
                    false
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Detail rows get no top padding, so they sit flush under their record. The divider is
         * hidden on the last row and on expanded records, because their detail row follows
         * directly.
         */
        private fun updateRowVisibility(holder: ViewHolder, position: Int, transaction: Transaction) {
            holder.binding?.let { viewBinding ->
                // 設置上方間距
                viewBinding.root.setPadding(0, if (transaction.isDetail) 0 else OlisNumber.getPX(16f), 0, 0)
                // 是否顯示分隔線
                if (position != this.itemCount - 1) {
                    viewBinding.Line.visibility = if (!transaction.isDetail && transaction.isShowDetail) View.GONE else View.VISIBLE
                } else {
                    viewBinding.Line.visibility = View.GONE
                }
                // 是否顯示詳細數據
                if (transaction.isDetail) {
                    viewBinding.RecordLayout.visibility = View.GONE
                    viewBinding.DetailLayout.visibility = View.VISIBLE
                } else {
                    viewBinding.RecordLayout.visibility = View.VISIBLE
                    viewBinding.DetailLayout.visibility = View.GONE
                }
            }
        }

        /**
         * Scales its views on creation and builds the arrow spring lazily, on the first expand or
         * collapse.
         */
        class ViewHolder(binding: ItemPayHistoryBinding?): RecyclerView.ViewHolder(binding!!.root) {
            var binding: ItemPayHistoryBinding? = binding
            init {
                OlisNumber.initViewGroupFromXML(this.binding?.root)
                // 灰色區塊背景
                this.binding?.GrayLine?.also { view ->
                    view.background = GradientDrawable().apply {
                        setColor(Color.WHITE)
                        // GradientDrawable reads x/y pairs in the order top-left, top-right,
                        // bottom-right, bottom-left, so only the right-hand corners get the 6-unit
                        // radius.
                        cornerRadii = floatArrayOf(0f, 0f, OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), 0f, 0f)
                    }
                }
            }
            /**
             * Tension 40 and friction 7 let the spring overshoot. Values below 0 are clamped
             * before mapping, so the arrow never rotates past its resting angle.
             */
            private val arrowSpring by lazy {
                val springSystem = SpringSystem.create()
                springSystem.createSpring()
                    .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0))
                    .addListener(object : SimpleSpringListener() {
                        override fun onSpringUpdate(spring: Spring) {
                            val value = max(0.0, spring.currentValue)
                            // Maps spring progress 0..1 to a rotation of 0..180 degrees around the
                            // X axis. For example, 0.5 flips the arrow 90 degrees.
                            this@ViewHolder.binding?.Arrow?.rotationX = SpringUtil.mapValueFromRangeToRange(
                                value, 0.0, 1.0, 0.0, 180.0
                            ).toInt().toFloat()
                        }
                    })
            }
            @JvmName("arrowSpringOf") private fun getArrowSpring() : Spring {
                return arrowSpring
            }
            /**
             * Drives the spring back to 0, which rotates the arrow to its collapsed angle.
             */
            fun hideDetail() {
                getArrowSpring().setEndValue(0.0)
            }
            /**
             * Drives the spring to 1, which flips the arrow 180 degrees for the expanded state.
             */
            fun showDetail() {
                getArrowSpring().setEndValue(1.0)
            }
        }
    }
}
