/*
 * Shows a list of BrandShortcut entries, each as one inflated ItemBrandShortcutBinding row in the
 * list's order. Each row shows the shortcut's icon and label, plus a gift count when it has gifts,
 * and hands a tap to the shortcut's own click handler.
 */
package com.seltenia.fragment.brand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemBrandShortcutBinding
import java.util.ArrayList
import tw.com.ixvovia.olis_number.OlisNumber

class RecyclerAdapter(
    private val shortcuts: ArrayList<BrandShortcut>
): RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBrandShortcutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shortcut = shortcuts[position % itemCount]
        val binding = holder.binding

        // The divider line shows on every row except the last; with three shortcuts, positions 0
        // and 1 show it and position 2 hides it.
        binding.Line.isVisible = position != itemCount - 1

        binding.Count.let {
            // Count is hidden first because holders are reused; otherwise a row that once showed a
            // count would keep it when bound to a shortcut with zero gifts.
            it.isVisible = false

            if(shortcut.giftCount > 0) {
                it.isVisible = true
                it.text = shortcut.giftCount.toString()
            }
        }

        binding.Icon.setBackgroundResource(shortcut.icon)
        binding.Text.setText(shortcut.label)
        binding.root.setOnClickListener {
            shortcut.click()
        }
    }

    override fun getItemCount(): Int {
        return shortcuts.size
    }

    class ViewHolder(
        val binding: ItemBrandShortcutBinding
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }
}
