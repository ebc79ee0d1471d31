/*
 * Lists the countries from Singleton that also appear in the given reward settings, in Singleton's
 * order, and keeps track of one selected row. The selected row is marked with the selected state
 * and a visible indicator whose top corners are rounded. A tap stores the row's position, rebinds
 * every row, then reports the index to the listener.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemRewardSettingCountryBinding
import com.seltenia.v2.model.Country
import com.seltenia.v2.model.RewardSettingList
import com.seltenia.v2.tool.Singleton
import tw.com.ixvovia.olis_number.OlisNumber

class RewardSettingCountryRecyclerAdapter(
    rewardSettingList: ArrayList<RewardSettingList>,
    private val listener: OnSelectedListener
) :
    RecyclerView.Adapter<RewardSettingCountryRecyclerAdapter.ViewHolder>() {
    private val countries: List<Country>
    private var selectedIndex: Int = 0

    /**
     * The list ends up empty when Singleton returns null or the reward list is null or empty. The
     * break adds each Singleton entry at most once, even when several reward settings name the
     * same country.
     */
    init {
        val list = ArrayList<Country>()
        Singleton.getCountryList()?.let {
            for(country in it) {
                if (!rewardSettingList.isNullOrEmpty()) {
                    for(rewardSettingList in rewardSettingList) {
                        if (rewardSettingList.country == country.country) {
                            list.add(country)
                            break
                        }
                    }
                }
            }
        }
        countries = list

    }

    class ViewHolder(val binding: ItemRewardSettingCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)

            val cornerRadius: Float = OlisNumber.getPX(4f).toFloat()
            val draw = GradientDrawable()
            draw.setColor(-5632)
            // The radii come in pairs for the top-left, top-right, bottom-right and bottom-left
            // corners, so only the top two corners are rounded.
            draw.cornerRadii =
                floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
            binding.Indicator.setBackground(draw)
        }
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRewardSettingCountryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    /**
     * Setting this only stores the index and does not rebind; selected() also calls
     * notifyDataSetChanged, so the highlight appears at once.
     */
    var selectedPosition: Int
        get() = selectedIndex
        set(i) {
            selectedIndex = i
        }

    fun selected(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = countries[position % countries.size]

        val binding: ItemRewardSettingCountryBinding = holder.binding
        binding.Country.setText(item.name)

        // Selection is compared with layoutPosition, so after a full rebind exactly the row at
        // selectedIndex is highlighted.
        if (selectedIndex == holder.layoutPosition) {
            binding.getRoot().setSelected(true)
            binding.Indicator.visibility = View.VISIBLE
        } else {
            binding.getRoot().setSelected(false)
            binding.Indicator.visibility = View.GONE
        }

        binding.root.setOnClickListener { v: View? ->
            selectedIndex = holder.layoutPosition
            notifyDataSetChanged()
            // The listener runs after the rebind has been requested and receives the adapter
            // position, not a Country.
            listener.onSelectedListener(selectedIndex)
        }
    }

    interface OnSelectedListener {
        fun onSelectedListener(position: Int)
    }
}
