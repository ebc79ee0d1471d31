/*
 * Turns a JSON array of section rows into a vertical feed where each section is picked by its
 * "tpl" string. getItemViewType turns that string into a view type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder sends the row to a bind function. Each bind function
 * parses the row's "columns" through getObjList and fills in the title. It then sets up a
 * horizontal inner RecyclerView with a section-specific adapter. The tpl strings must map the same
 * way in getItemViewType and onBindViewHolder, or a row gets a layout its binder does not expect.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.v2.model.CATEGORY
import com.seltenia.v2.model.EC_VOUCHER
import com.seltenia.v2.model.ExploreOption
import com.seltenia.v2.model.ExploreStory
import com.seltenia.v2.model.OcoinStoreHalf
import com.seltenia.v2.model.OcoinStoreLarge
import com.seltenia.v2.model.OcoinStoreVip
import com.seltenia.v2.model.TrialCoupon
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.view.OcoinRow1SnapHelper
import com.seltenia.v2.view.OcoinRow2SnapHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class ExploreRecyclerAdapter(private val activity: Activity, private val rows: JSONArray) :
    RecyclerView.Adapter<ExploreRecyclerAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return rows.length()
    }

    /**
     * OPTION and OPTION_2 share type 3. A missing "tpl" reads as an empty string, so it falls to
     * -1 like any unknown value.
     */
    override fun getItemViewType(position: Int): Int {
        val row = rows.optJSONObject(position)
        return when (row.optString("tpl")) {
            "STORY" -> 0
            "STORE_HALF" -> 1
            "STORE_LARGE" -> 2
            "OPTION", "OPTION_2" -> 3
            "STORE_VIP" -> 4
            "EC_VOUCHER" -> 5
            "CATEGORIES" -> 6
            "TRIAL_COUPON" -> 7
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout: View
        // Types 1–5 and 7 share layout_tpl, which must contain Title, RecyclerView and SeeAll
        // because their binders look these up with !!.
        when (viewType) {
            0 -> layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_explore_story, parent, false)
            1, 2, 3, 4, 5 ->
                layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_tpl, parent, false)
            7 ->
                layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_tpl, parent, false)
            6 ->
                layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_tpl_show_all, parent, false)
            else -> {
                // Unknown types get an empty View so the row takes no space. Its
                // RecyclerView.LayoutParams are set explicitly so the cast in initLayout still
                // works.
                layout = View(activity)
                layout.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position:Int) {
        // Margins are set before binding on every call, because a recycled holder may still carry
        // the margins of its previous position.
        initLayout(holder, position)
        val row: JSONObject = rows.optJSONObject(position)
        val layout = holder.view
        // Unknown tpl values match no branch, so the placeholder view from onCreateViewHolder
        // stays empty.
        when (row.optString("tpl")) {
            "STORY" -> bindStory(layout, row)
            "STORE_HALF" -> bindStoreHalf(layout, row)
            "STORE_LARGE" -> bindStoreLarge(layout, row)
            "OPTION",  "OPTION_2" -> bindOptions(layout, row)
            "STORE_VIP" -> bindStoreVip(layout, row)
            "EC_VOUCHER" -> bindEcVoucher(layout, row)
            "CATEGORIES" -> bindCategories(layout, row)
            "TRIAL_COUPON" -> bindTrialCoupon(layout, row)
        }
    }

    // Extra top margin on the first row, extra bottom margin on the last row
    fun initLayout(holder: ViewHolder, position:Int){
        val lp = holder.view.layoutParams as RecyclerView.LayoutParams
        // With 3 rows, position 0 gets 32 top and position 2 gets 65 bottom, while position 1 gets
        // 0 for both. A single row gets both margins.
        lp.topMargin = if(position == 0) OlisNumber.getPX(32f) else 0
        lp.bottomMargin = if(position == (itemCount - 1)) OlisNumber.getPX(65f) else 0
    }

    private fun setupRecycler(rv: RecyclerView, adapter: RecyclerView.Adapter<*>){
        // If attaching throws IllegalStateException, the stack trace is printed and setup
        // continues with the rest of the configuration.
        try{OcoinRow1SnapHelper().attachToRecyclerView(rv)}catch (e: IllegalStateException){e.printStackTrace()}
        rv.overScrollMode = View.OVER_SCROLL_NEVER
        rv.isNestedScrollingEnabled = false
        // A new layout manager and adapter replace whatever the inner list held from an earlier
        // bind.
        rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = adapter
    }

    private fun bindTitle(layout: View, row: JSONObject) {
        // The !! throws if the section layout has no Title view.
        val tvTitle: TextView = layout.findViewById(R.id.Title)!!
        tvTitle.text = row.optString("title")
        // "color" is expected as six hex digits without '#'. The "#FF" prefix makes it opaque,
        // e.g. "686868" becomes "#FF686868".
        if(row.has("color")) tvTitle.setTextColor(Color.parseColor("#FF" + row.optString("color", "686868")))
    }

    private fun bindSeeAll(layout: View, row: JSONObject){
        val svAll = layout.findViewById<View>(R.id.SeeAll)!!
        svAll.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The analytics label reads "TopicAll - <param>, <list_target>", taken from the
                // captured row at click time.
                GATool.sendEvent(
                    "Explore", "click", "TopicAll - " +
                            row.optString("param") + ", " + row.optString("list_target")
                )
                OcoinClickTool.onClick(activity, row, row.optString("list_target"))
            }
        })
    }

    private fun bindTrialCoupon(layout: View, row: JSONObject){
        // A null list means the row has no "columns" array, and then nothing in the section is
        // bound. An empty array still binds the title with an empty inner list.
        val list = getObjList(row, TrialCoupon::class.java);
        if(list != null){
            bindTitle(layout, row)
            val rv: RecyclerView = layout.findViewById(R.id.RecyclerView)!!;
            setupRecycler(rv, OcoinTrialCouponRecyclerAdapter(activity, list))
            bindSeeAll(layout, row)
        }
    }

    private fun bindEcVoucher(layout: View, row: JSONObject) {
        val list = getObjList(row, EC_VOUCHER::class.java);
        if(list != null){
            bindTitle(layout, row)
            val rv: RecyclerView = layout.findViewById(R.id.RecyclerView)!!;
            // "Explore" and the section title are handed to the inner adapter together with the
            // parsed items.
            val adapter = OcoinStoreECRecyclerAdapter(activity, list, "Explore",  row.optString("title"))
            setupRecycler(rv, adapter)
            bindSeeAll(layout, row)
        }
    }

    private fun bindOptions(layout: View, row: JSONObject) {
        val list = getObjList(row, ExploreOption::class.java);
        if(list != null){
            bindTitle(layout, row)

            val rv: RecyclerView = layout.findViewById(R.id.RecyclerView)!!;
            setupRecycler(rv, ExploreOptionRecyclerAdapter(activity as FragmentActivity, list))
            val svAll = layout.findViewById<View>(R.id.SeeAll)!!
            // Option sections hide the SeeAll view instead of binding a click handler.
            svAll.visibility = View.GONE
        }
    }

    private fun bindCategories(layout: View, row: JSONObject) {
        val list = getObjList(row, CATEGORY::class.java);
        if(list != null){
            bindTitle(layout, row)

            val rv: RecyclerView = layout.findViewById(R.id.RecyclerView)!!;
            // Category sections use the second snap helper and a two-row horizontal grid instead
            // of setupRecycler. Items fill each column top then bottom, so 5 categories form
            // columns of 2, 2 and 1.
            try{OcoinRow2SnapHelper().attachToRecyclerView(rv)}catch (e: IllegalStateException){e.printStackTrace()}
            rv.overScrollMode = View.OVER_SCROLL_NEVER
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false)
            val adapter = OcoinStoreCategoryRecyclerAdapter(activity, list, "Explore",  row.optString("title"))
            rv.adapter = adapter
            val svAll = layout.findViewById<View>(R.id.SeeAll)!!
            svAll.visibility = View.GONE
        }
    }

    private fun bindStoreHalf(layout: View, row: JSONObject) {
        val list = getObjList(row, OcoinStoreHalf::class.java);
        if(list != null){
            bindTitle(layout, row)
            val rv: RecyclerView = layout.findViewById(R.id.RecyclerView)!!;
            val adapter = OcoinStoreHalfRecyclerAdapter(activity, list, "Explore",  row.optString("title"))
            setupRecycler(rv, adapter)
            bindSeeAll(layout, row)
        }
    }

    private fun bindStoreLarge(layout: View, row: JSONObject) {
        val list = getObjList(row, OcoinStoreLarge::class.java);
        if(list != null){
            bindTitle(layout, row)
            val rv: RecyclerView = layout.findViewById(R.id.RecyclerView)!!;
            setupRecycler(rv, OcoinStoreLargeRecyclerAdapter(activity, list, "Explore",  row.optString("title")))
            bindSeeAll(layout, row)
        }
    }

    private fun bindStoreVip(layout: View, row: JSONObject) {
        val list = getObjList(row, OcoinStoreVip::class.java);
        if(list != null){
            bindTitle(layout, row)
            val rv: RecyclerView = layout.findViewById(R.id.RecyclerView)!!;
            setupRecycler(rv, OcoinStoreVipRecyclerAdapter(activity, list))
            bindSeeAll(layout, row)
        }
    }

    private fun bindStory(layout: View, row: JSONObject) {
        // Story rows bind only a title and list; layout_explore_story is not searched for a SeeAll
        // view.
        val list = getObjList(row, ExploreStory::class.java);
        if(list != null){
            bindTitle(layout, row)

            val rv: RecyclerView = layout.findViewById(R.id.RecyclerView)!!;
            setupRecycler(rv, ExploreStoryRecyclerAdapter(activity, list))
        }
    }

    /**
     * The init block runs once per inflated view when the holder is created, not on each bind.
     */
    class ViewHolder internal constructor(var view: View) : RecyclerView.ViewHolder(view){
        init {
            OlisNumber.initViewGroupFromXML(view)
        }
    }

    companion object {
        // Copies the row's id_name into every column lacking one, then parses the columns
        @Throws(JSONException::class)
        public inline fun <reified T> getObjList(row: JSONObject, clazz: Class<T> = T::class.java): ArrayList<T>? {
            val idName = row.optString("id_name");
            // A missing or non-array "columns" returns null, which every caller treats as "skip
            // the section".
            val columns: JSONArray = row.optJSONArray("columns") ?: return null;
            val len = columns.length()
            for(i in 0 until len){
                val column = columns.optJSONObject(i);
                // A column's own id_name wins. With row id_name "a" and columns [{},
                // {"id_name":"b"}], the columns end up with "a" and "b".
                if(!column.has("id_name")) column.put("id_name", idName);
            }

            val list: ArrayList<T> = ArrayList()
            for(i in 0 until len){
                val column = columns.optJSONObject(i)
                list.add(Singleton.gson.fromJson(column.toString(), clazz))
            }

            return list
        }
    }
}
