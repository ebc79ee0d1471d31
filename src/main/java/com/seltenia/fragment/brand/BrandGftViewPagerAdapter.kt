/*
 * Backs a two-page pager of gift lists for one brand. Each page binds a swipe-to-refresh layout
 * that wraps a list. Binding either shows data passed in at construction or starts a refresh
 * through KAPI.getGiftBox. That call's listener stops the spinner when finished and, on an
 * accepted response, hands the "data" array to showGifts. showGifts then shows either the list,
 * filled by a new BrandGftRecyclerAdapter, or the empty view.
 */
package com.seltenia.fragment.brand

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.PageBrandGiftBinding
import com.seltenia.v2.KAPI
import org.json.JSONArray
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * giftData is optional preloaded content used only by page 0; leave it null to load every page
 * from the server.
 */
class BrandGftViewPagerAdapter(
    private val activity : Activity,
    private val bid      : String,
    private var giftData : JSONArray? = null
)
    : RecyclerView.Adapter<BrandGftViewPagerAdapter.ViewHolder>() {
    //======================================== ViewHolder ========================================
    class ViewHolder(
        val binding: PageBrandGiftBinding
    )
        : RecyclerView.ViewHolder( binding.root ) {
        //======== 初始化 ========
        init {
            OlisNumber.initViewGroupFromXML( binding.root )
        }
    }
    //======================================== 內部事件 ========================================
    fun loadGiftBox( binding : PageBrandGiftBinding, page : Int ) {
        KAPI.getGiftBox(
            activity              = activity,
            bid                   = bid,
            used                  = page.toString(),
            listener     = object : HttpListenerAdapter() {
                override fun onFinished() {
                    super.onFinished()
                    // Cleared in onFinished rather than onSuccess, so the spinner stops even when
                    // the response is ignored below.
                    binding.SwipeRefreshLayout.isRefreshing = false
                }
                override fun onSuccess( json: JSONObject?, log : String? ) {
                    super.onSuccess( json, log )
                    // When JsonTool.isJsonCode500 is false, the page keeps its current contents.
                    if( JsonTool.isJsonCode500( json ) ) {
                        showGifts( binding, json?.optJSONArray( "data" ), page )
                    }
                }
            }
        )
    }
    //==== 設定 ====
    fun showGifts( binding : PageBrandGiftBinding, json : JSONArray?, page : Int ) {
        // A null or zero-length array shows the Empty view; otherwise a fresh adapter is set, so a
        // refresh replaces the list rather than appending to it.
        json?.takeIf { it.length() > 0 }?.let {
            binding.Empty.visibility          = View.GONE
            binding.RecyclerView.visibility   = View.VISIBLE
            binding.RecyclerView.adapter      = BrandGftRecyclerAdapter(
                activity        = activity,
                list            = it,
                isNew           = page == 0
            )
        } ?:let {
            binding.Empty.visibility          = View.VISIBLE
            binding.RecyclerView.visibility   = View.GONE
        }
    }
    /**
     * Two fixed pages; the adapter position doubles as the page number sent to the server, and
     * only page 0 gets isNew.
     */
    override fun getItemCount() : Int = 2
    override fun onCreateViewHolder(
        parent   : ViewGroup,
        viewType : Int
    )
            : ViewHolder  = ViewHolder(
        binding = PageBrandGiftBinding.inflate(
            LayoutInflater.from( parent.context ), parent, false
        )
    )
    override fun onBindViewHolder( holder : ViewHolder, position: Int ) {
        holder.binding.SwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light
        )
        holder.binding.SwipeRefreshLayout.setOnRefreshListener {
            // Reloads the page at this holder's current position; for example, position 1 sends
            // used = "1".
            loadGiftBox( holder.binding, holder.layoutPosition )
        }
        holder.binding.RecyclerView.layoutManager = OlisLayoutManager( activity )
        if( position == 0 && giftData != null ) {
            showGifts( holder.binding, giftData, holder.layoutPosition )
            // Cleared after first use so a later rebind of page 0 fetches from the server instead
            // of reusing the preload.
            giftData = null
        } else {
            // Set by hand because a load started in code does not show the spinner; onFinished
            // turns it off.
            holder.binding.SwipeRefreshLayout.isRefreshing = true
            loadGiftBox( holder.binding, holder.layoutPosition )
        }
    }
}
