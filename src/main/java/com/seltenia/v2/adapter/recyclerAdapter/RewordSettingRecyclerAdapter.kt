/*
 * Lists reward settings as tappable cells. Each tap opens a RewordSettingFragment on the hosting
 * NewMainActivity with a reward value taken from that cell. The cell at position 0 is the
 * exception: it passes "-1" instead of its own _reward.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.LayoutRewordSettingCellBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.fragment.RewordSettingFragment
import com.seltenia.v2.model.RewordSetting
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class RewordSettingRecyclerAdapter(
        val activity: Activity,
        private val mRewordSettingList: ArrayList<RewordSetting>
) : RecyclerView.Adapter<RewordSettingRecyclerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: RewordSettingRecyclerAdapter.ViewHolder, position: Int) {
        // Indexes by holder.bindingAdapterPosition rather than the position parameter. For
        // in-range values the modulo leaves the index unchanged, e.g. 2 % 5 = 2.
        val rewordSetting = mRewordSettingList[holder.bindingAdapterPosition % itemCount]

        holder.binding.apply {
            // Both branches set visibility, so a recycled holder does not keep the previous cell's
            // image state. A null logo hides the image entirely.
            if(rewordSetting.image_logo != null){
                Image.visibility = View.VISIBLE
                Image.setImageURI(rewordSetting.image_logo)
            }else{
                Image.visibility = View.GONE
            }
            Title.text = rewordSetting.title
            SubTitle.text = rewordSetting.subtitle

            root.setOnClickListener(object : OnSingleClickListener(){
                override fun onSingleClick(view: View) {
                    // The position is read at click time rather than bind time, so it reflects
                    // where the holder sits when tapped. Position 0 always sends "-1".
                    val reward = if(holder.bindingAdapterPosition == 0) "-1" else rewordSetting._reward
                    val fragment = RewordSettingFragment.newInstance(reward)
                    (activity as NewMainActivity).addFragmentScaleBottom(fragment)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewordSettingRecyclerAdapter.ViewHolder {
        val binding = LayoutRewordSettingCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewordSettingRecyclerAdapter.ViewHolder(binding)
    }

    /**
     * OlisNumber processing runs once per holder at creation, not on each bind.
     */
    class ViewHolder(binding: LayoutRewordSettingCellBinding) : RecyclerView.ViewHolder(binding.root) {

        var binding: LayoutRewordSettingCellBinding

        init {
            this.binding = binding

            OlisNumber.initViewGroupFromXML(binding.root)

        }
    }

    override fun getItemCount(): Int {
        return mRewordSettingList.size
    }
}
