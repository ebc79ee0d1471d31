/*
 * Renders gift entries from a JSONArray, one row per object, with a different style for the new
 * and finished lists. Each row shows an icon chosen by type, an unread dot driven by the "checked"
 * flag, the title, a type label and a formatted start time. Tapping a row with a non-blank url
 * opens it in a web view. 300 ms later it posts a RefreshBrandGiftEvent, which makes
 * BrandGftFragment rebuild its pager.
 */
package com.seltenia.fragment.brand

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltenia.R
import com.seltenia.Tool.ParseTool
import com.seltenia.databinding.ItemBrandGiftBinding
import com.seltenia.v2.event.RefreshBrandGiftEvent
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.WebViewTool

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

import tw.com.ixvovia.olis_number.OlisNumber

class BrandGftRecyclerAdapter(
    private val activity: Activity,
    private val list: JSONArray,
    private val isNew: Boolean
) : RecyclerView.Adapter<BrandGftRecyclerAdapter.ViewHolder>() {

    companion object {
        private fun postRefreshEvent() {
            EventBus.getDefault().post( RefreshBrandGiftEvent() )
        }

        private fun openDetail(
            obj: JSONObject,
            adapter: BrandGftRecyclerAdapter,
            binding: ItemBrandGiftBinding,
            view: View
        ) {
            // A missing, empty or whitespace-only url returns here, so the tap neither opens a
            // page nor posts a refresh.
            val url = obj.optString("url").takeIf { it.isNotBlank() } ?: return
            WebViewTool.goWebView(adapter.activity, url)
            // Posting on the row view runs the refresh on the main thread 300 ms after the web
            // view is requested, not at once.
            binding.root.postDelayed({ postRefreshEvent() }, 300)
        }

    }

    class ViewHolder(val binding: ItemBrandGiftBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // 使用 OlisNumber 进行尺寸换算
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position % itemCount leaves any in-range position unchanged, for example 3 % 5 = 3; if
        // that index holds no JSON object, the holder keeps whatever it showed before.
        val obj = list.optJSONObject(position % itemCount) ?: return
        // The divider is hidden only on the last row. Unknown types show their raw type string as
        // the content text, and a missing startTime is formatted from 0.
        holder.binding.apply {
            // 分隔线
            Line.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            // 图片
            if (isNew) {
                // New entries get a yellow rounded square with the icon tinted dark gray; finished
                // entries take the light gray branch below.
                Image.background = RectangleTool.getRectangleView(0xFFFFEA00.toInt(), OlisNumber.getPX(8f))
                Image.setColorFilter(0xFF333333.toInt(), PorterDuff.Mode.SRC_ATOP)
            } else {
                Image.background = RectangleTool.getRectangleView(0xFFF1F1F1.toInt(), OlisNumber.getPX(8f))
            }
            // 小红点
            NotRead.visibility = if (obj.optBoolean("checked")) View.GONE else View.VISIBLE
            // 图标
            if (obj.optString("type") == "QA") {
                // Only type "QA" gets the message icon; every other type, including an empty one,
                // gets the star.
                Image.setImageResource(R.drawable.ic_brand_gift_msg)
            } else {
                Image.setImageResource(R.drawable.ic_brand_gift_star)
            }
            // 标题
            Title.text = obj.optString("title")
            // 内容
            Content.text = when (obj.optString("type")) {
                "LUCKY_PICK" -> activity.getString(R.string.brand_gift_pick)
                "LUCKY_DRAW" -> activity.getString(R.string.brand_gift_draw)
                "QA" -> activity.getString(R.string.brand_gift_qa)
                "LUCKY_SPIN" -> activity.getString(R.string.brand_gift_spin)
                else -> obj.optString("type")
            }
            // 日期
            Date.text = ParseTool.parseNoticeTime(activity, obj.optLong("startTime", 0))
            // 点击
            root.setOnClickListener { openDetail(obj, this@BrandGftRecyclerAdapter, this, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBrandGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Counts every array element, including entries that are not objects and bind as nothing.
     */
    override fun getItemCount(): Int {
        return list.length()
    }

}
