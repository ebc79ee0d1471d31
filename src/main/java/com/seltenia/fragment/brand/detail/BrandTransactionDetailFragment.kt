/*
 * Shows a paged, pull-to-refresh list of transactions for the brand id given to newInstance. After
 * the view is created, it sets up the list and back button, then resetAndReload forces a first
 * request. Scrolling to the bottom asks loadTransactions for the next page. loadTransactions uses
 * _page, _total and the SwipeRefreshLayout spinner as shared state to decide whether a request may
 * start. Accepted responses replace or extend the adapter list and record the pagination total.
 */
package com.seltenia.fragment.brand.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltenia.databinding.FragmentBrandTransactionDetailBinding
import com.seltenia.fragment.brand.adapter.BrandTransactionRecyclerAdapter
import com.seltenia.v2.NewAPI
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.Singleton
import org.json.JSONArray
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class BrandTransactionDetailFragment : SelteniaFragment() {
    companion object {
        /**
         * The brand id travels in the arguments Bundle under "bid", where the lazy bid property
         * reads it back.
         */
        fun newInstance(bid: String): Fragment = BrandTransactionDetailFragment().apply {
            this.arguments = Bundle().apply {
                this.putString("bid", bid)
            }
        }
    }

    private var _binding: FragmentBrandTransactionDetailBinding? = null
    private var _adapter: BrandTransactionRecyclerAdapter? = null
    /**
     * Number of the last page whose response was accepted; 0 until one arrives.
     */
    private var _page: Int = 0
    private val bid: String? by lazy {
        arguments?.getString("bid")
    }
    /**
     * -1 means the total is not yet known, so the stop check in loadTransactions cannot match it.
     */
    private var _total: Int = -1

    private fun initBackButton() {
        _binding?.Back?.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onBackClicked(view: View?) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Both counters must be reset before the forced load, since the requested page is derived from
     * _page.
     */
    private fun resetAndReload() {
        _page = 0
        _total = -1

        loadTransactions(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBrandTransactionDetailBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        // After this, every use goes through _binding?. and becomes a no-op until the view is
        // created again.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GATool.sendEventG4Screen("Transactions")

        OlisNumber.initViewGroupFromXML(_binding?.root)

        initRecyclerView()
        initBackButton()
        resetAndReload()
    }

    private fun initRecyclerView() {
        _binding?.apply {
            this.SwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light
            )
            this.SwipeRefreshLayout.setOnRefreshListener {
                resetAndReload()
            }

            val layoutManager = OlisLayoutManager(requireActivity())
            this.RecyclerView.layoutManager = layoutManager
            this.RecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // childCount counts only laid-out views, while itemCount is the adapter size.
                    // For example, 5 visible from position 15 of 20 items gives 20 >= 20 and loads
                    // more. A position of -1 means nothing is shown and is excluded.
                    val visibleItemCount: Int = layoutManager.childCount
                    val totalItemCount: Int = layoutManager.itemCount
                    val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                    // reached the end of the list: load the next page
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        // This can fire on every scroll event; loadTransactions rejects calls
                        // while the spinner marks a request in flight.
                        loadTransactions()
                    }
                }
            }) // end of .addOnScrollListener

            _adapter = BrandTransactionRecyclerAdapter(requireActivity(), ArrayList())
            this.RecyclerView.adapter = _adapter
        }
    }

    private fun loadTransactions(force: Boolean = false) {
        val refreshLayout: SwipeRefreshLayout? = _binding?.SwipeRefreshLayout
        // Non-forced calls are skipped when _total is known and not above _page (for example,
        // _total 3 and _page 3), when the view is gone, or while a request or pull-to-refresh is
        // running. Forced calls bypass this, which pull-to-refresh needs because its listener runs
        // with isRefreshing already true.
        if (force.not() && ((_total in 0.._page) || _binding == null || refreshLayout == null || refreshLayout.isRefreshing)) {
            return
        }

        refreshLayout?.isRefreshing = true
        // The request asks for the page after _page, so the first request asks for page 1. _page
        // advances only when the response succeeds.
        val page: Int = _page + 1
        NewAPI.getAllTransactions(requireActivity(), bid, page, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                // Clears the in-flight mark whether or not the response was accepted.
                _binding?.SwipeRefreshLayout?.isRefreshing = false
            }

            override fun onSuccess(obj: JSONObject, log: String?) {
                super.onSuccess(obj, log)

                // Responses that arrive after the fragment is detached are dropped before _page
                // changes.
                if (!JsonTool.isJsonCode500(obj) || this@BrandTransactionDetailFragment.isAdded.not()) {
                    return
                }
                _page = page

                val data: JSONObject = obj.optJSONObject("data") ?: return
                val dataArray: JSONArray? = data.optJSONArray("data")

                if (dataArray != null) {
                    val list: ArrayList<BrandTransaction> = ArrayList<BrandTransaction>()
                    (0 until dataArray.length()).forEachIndexed { _, i ->
                        val `object`: JSONObject = dataArray.optJSONObject(i)
                        val model = Singleton.gson.fromJson(`object`.toString(), BrandTransaction::class.java)
                        list.add(model)
                    }

                    // A forced load replaces the whole list so a refresh does not duplicate rows;
                    // later pages are appended.
                    if (force) {
                        _adapter?.updateList(list)
                    } else {
                        _adapter?.addList(list)
                    }
                }

                val pagination: JSONObject? = data.optJSONObject("pagination")
                if (pagination != null) {
                    // optInt gives 0 when total is missing, and 0 then stops all further
                    // non-forced loads.
                    _total = pagination.optInt("total")
                }
            }
        })
    }
}
