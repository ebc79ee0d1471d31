/*
 * Binds PointGift entries to reward cards whose look depends on each gift's status string and
 * whose colors come from the shared PointList. For each card, binding picks margins by position
 * parity, the card background, the redeem label and the lock badge. Tapping the redeem button
 * always notifies the OnItemClickListener, and only for status "2" does it also call
 * NewAPI.missionClaimReward. A successful reply writes the returned status into that PointGift
 * object, so the gifts list is the shared state that the later rebind reads.
 */
package com.seltenia.fragment.brand.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.databinding.ItemBrandPointMillstoneGiftBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.model.PointGift
import com.seltenia.v2.model.PointList
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.parseNumber
import java.util.ArrayList
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class BrandBadgeGiftRecyclerAdapter(
    val activity: Activity,
    val pointList: PointList,
    val gifts: ArrayList<PointGift>,
    val listener: OnItemClickListener
): RecyclerView.Adapter<BrandBadgeGiftRecyclerAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBrandPointMillstoneGiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.binding.root.layoutParams as RecyclerView.LayoutParams).let {
            // Even positions get 16 on the left and 4 on the right, and odd positions the reverse:
            // position 0 is 16/4, position 1 is 4/16, and position 2 is 16/4 again.
            it.leftMargin = if(position % 2 == 0) OlisNumber.getPX(16f) else OlisNumber.getPX(4f)
            it.rightMargin = if(position % 2 == 1) OlisNumber.getPX(16f) else OlisNumber.getPX(4f)
        }

        // position is always below itemCount when a row is bound, so the modulo returns it
        // unchanged.
        val gift = gifts[position % itemCount]
        
        holder.binding.let { binding ->
            binding.root.background = pointList.BGColor.let {
                // Only status "2" uses pointList.BGColor; every other status, including unknown
                // ones, gets the fixed 0xFFF5F5F5 fill.
                if("2" != gift.status) {
                    RectangleTool.getRectangleView(0xFFF5F5F5.toInt(), OlisNumber.getPX(16f))
                } else {
                    RectangleTool.getRectangleView(it, OlisNumber.getPX(16f))
                }
            }

            binding.Image.loadImage(gift.image)
            binding.Title.setText(gift.title)
            // Statuses "2" and "3" pick fixed strings; any other status shows the unlock text with
            // require_point formatted by parseNumber.
            binding.Redeem.setText(when(gift.status) {
                "2" -> activity.getString(R.string.brand_reward_get)
                "3" -> activity.getString(R.string.brand_reward_got)
                else -> activity.getString(R.string.brand_reward_unlock, gift.require_point.parseNumber())
            })

            pointList.Color_2.let { color ->
                if("0" == gift.status) {
                    binding.Oval.background = RectangleTool.getRectangleView(color, OlisNumber.getScreenHeight())
                    binding.Lock.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_millstone_lock, null)
                } else {
                    binding.Oval.background = RectangleTool.getRectangleView(0xFFFFFFFF.toInt(), OlisNumber.getScreenHeight())
                    binding.Lock.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_millstone_unlock, null)?.let { drawable ->
                        DrawableCompat.wrap(drawable).mutate().also {
                            it.setTint(color)
                        }
                    }
                }

                // Only status "2" gets Color_2 text and, just below, a white button background;
                // every other status gets gray text and no background.
                binding.Redeem.setTextColor(if("2" == gift.status) color else 0xFF8E8E8E.toInt())
            }

            binding.Redeem.background = if("2" == gift.status) RectangleTool.getRectangleView(0xFFFFFFFF.toInt(), OlisNumber.getPX(10f)) else null
            binding.Redeem.setOnClickListener {
                // The listener fires on every tap, before the status check, so it also hears taps
                // that start no claim.
                listener.onItemClick()
                // Only a gift with status "2" can be claimed.
                if("2" != gift.status) return@setOnClickListener

                NewAPI.missionClaimReward(activity, gift.token, object: HttpListenerAdapter() {
                    override fun onSuccess(json: JSONObject?, log: String?) {
                        super.onSuccess(json, log)

                        // The status changes only when JsonTool.isJsonCode500 accepts the reply.
                        // The row is then rebound at the gift's current index in gifts.
                        if(JsonTool.isJsonCode500(json)) {
                            json?.optJSONObject("data")?.let {
                                it.optString("status")?.let { status ->
                                    gift.status = status
                                    // The reply arrives asynchronously, and by then the holder may
                                    // have been rebound, so the bind-time position cannot be
                                    // trusted; the identity search finds the gift wherever it now
                                    // sits, and a gift no longer in gifts gives -1 and refreshes
                                    // nothing.
                                    val index = gifts.indexOfFirst { g -> g === gift }
                                    if(index >= 0) this@BrandBadgeGiftRecyclerAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    class ViewHolder(
        val binding: ItemBrandPointMillstoneGiftBinding
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            // Runs once per holder at creation rather than on every bind; the image border is set
            // here because it never depends on the gift.
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.ImageBorder.background = RectangleTool.getBorder(0xFF000000.toInt(), OlisNumber.getScreenHeight())
        }
    }
}
