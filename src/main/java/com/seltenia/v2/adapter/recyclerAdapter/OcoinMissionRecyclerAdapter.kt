/*
 * Shows a list of OcoinMission entries as image-and-title cards with a caption from listTitle, and
 * spaces them so the outer edges get wider margins than the gaps between cards. Each tap first
 * sends an analytics event and then passes the mission and its target to OcoinClickTool.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.databinding.ItemOcoinMissionBinding
import com.seltenia.v2.model.OcoinMission
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinMissionRecyclerAdapter(private val activity: Activity, private val mOcoinMissionList: ArrayList<OcoinMission>, private val listTitle: String) : RecyclerView.Adapter<OcoinMissionRecyclerAdapter.ViewHolder>() {
    /**
     * The init block runs once per inflated view rather than on every bind, so scaling, the corner
     * radius and the border it draws stay fixed as the holder is recycled.
     */
    class ViewHolder(var binding: ItemOcoinMissionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.ImageLayout.setCornerRadius(OlisNumber.getPX(10f), CornerType.ALL)
            // translucent black border
            binding.ImageBorder.background = RectangleTool.getBorder(0x18000000, OlisNumber.getPX(10f))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOcoinMissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindMargins(holder, position)
        // Positions run from 0 to itemCount - 1, so the modulo leaves the index unchanged.
        val mission = mOcoinMissionList[position % itemCount]

        holder.binding.apply {
            Image.loadImage(mission.image)
            Title.text = mission.title

            // The listener is replaced on each bind so it captures the mission now shown, not one
            // from an earlier use of this recycled view.
            root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // The target is matched to "URL" ignoring case. URL missions label the event
                    // with listTitle, and all others label it with the mission's _id.
                    if ("URL".equals(mission.target, true)) {
                        GATool.sendEvent("Ocoin", "click", "Topic - ${listTitle}, ${mission.name}, ${mission.target}")
                    } else {
                        GATool.sendEvent("Ocoin", "click", "Topic - ${mission._id}, ${mission.name}, ${mission.target}")
                    }
                    OcoinClickTool.onClick(activity, mission, mission.target)
                }
            })
        }
    }

    /**
     * Both branches of each check assign a margin, because a recycled view keeps the margins from
     * its earlier position. With three items, the left margins are 16, 12, 12 and the right
     * margins are 0, 0, 16. A single item gets 16 on both sides.
     */
    fun bindMargins(holder: ViewHolder, position: Int) {
        val holderItemView = holder.binding.root

        if (position == 0) (holderItemView.layoutParams as RecyclerView.LayoutParams).apply {
            leftMargin = OlisNumber.getPX(16f)
        } else (holderItemView.layoutParams as RecyclerView.LayoutParams).apply {
            leftMargin = OlisNumber.getPX(12f)
        }

        if (position == itemCount - 1) (holderItemView.layoutParams as RecyclerView.LayoutParams).apply {
            rightMargin = OlisNumber.getPX(16f)
        } else (holderItemView.layoutParams as RecyclerView.LayoutParams).apply {
            rightMargin = 0
        }
    }

    override fun getItemCount() = mOcoinMissionList.size
}
