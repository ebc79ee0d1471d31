/*
 * Shows reward-setting rows with a title and subtitle, keeping the image hidden. Tapping a row
 * asks NewMainActivity to open a RewardSettingFragment for that row's _reward.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.LayoutRewardSettingCellBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.fragment.RewardSettingFragment
import com.seltenia.v2.model.RewardSetting
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class RewardSettingRecyclerAdapter(private val activity: Activity, private val rewardSettings: ArrayList<RewardSetting>) :
    RecyclerView.Adapter<RewardSettingRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutRewardSettingCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads bindingAdapterPosition from the holder instead of the position parameter to find
        // the item.
        val item = rewardSettings[holder.bindingAdapterPosition % rewardSettings.size]
        val binding: LayoutRewardSettingCellBinding = holder.binding
        // Hidden on every bind, so a recycled cell never shows an image.
        binding.Image.visibility = View.GONE

        binding.Title.setText(item.title)
        binding.SubTitle.setText(item.subtitle)

        binding.root.setOnClickListener(object : OnSingleClickListener() {
            // The cast requires the adapter's activity to be a NewMainActivity; any other activity
            // throws ClassCastException at the moment of the tap.
            override fun onSingleClick(view: View) {
                (activity as NewMainActivity).addFragmentScaleBottom(RewardSettingFragment.newInstance(item._reward))
            }
        })
    }

    override fun getItemCount(): Int {
        return rewardSettings.size
    }

    class ViewHolder(var binding: LayoutRewardSettingCellBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }
}
