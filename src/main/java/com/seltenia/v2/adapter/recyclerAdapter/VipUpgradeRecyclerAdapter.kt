/*
 * Shows each VIP upgrade entry as a card with its name, condition and progress, all taken from the
 * model as ready-made strings. Rows have no click handling, and the list is read by reference at
 * bind time.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemVipUpgradeBinding
import com.seltenia.v2.model.VipUpgrade
import tw.com.ixvovia.olis_number.OlisNumber

class VipUpgradeRecyclerAdapter(private val mVipUpgradeList: ArrayList<VipUpgrade>): RecyclerView.Adapter<VipUpgradeRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVipUpgradeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions below getItemCount pass through the modulo unchanged; with 3 entries, position
        // 2 reads index 2.
        val vipUpgrade = mVipUpgradeList[position % itemCount]

        val binding = holder.binding

        // No formatting is applied here: the model's strings are shown exactly as they arrive.
        binding.Title.setText(vipUpgrade.name)
        binding.Condition.setText(vipUpgrade.condition_str)
        binding.Progress.setText(vipUpgrade.progress_str)
    }

    override fun getItemCount(): Int {
        return mVipUpgradeList.size
    }

    /**
     * The card's corner radius is set in code from OlisNumber.getPX(10f) once per inflated row, so
     * recycled cards keep it without resetting it on bind.
     */
    class ViewHolder(var binding: ItemVipUpgradeBinding): RecyclerView.ViewHolder(binding.root){
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.CardView.setRadius(OlisNumber.getPX(10f).toFloat())
        }
    }
}
