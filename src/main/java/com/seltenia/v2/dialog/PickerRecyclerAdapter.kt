/*
 * Binds one row per string and tracks one selected index. A click stores that row's position and
 * forwards it to the callback, and the row's root reflects the selection through isSelected. The
 * adapter does not rebind the old row itself, so the owner must refresh the list, as PickerDialog
 * does for long lists.
 */
package com.seltenia.v2.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltenia.databinding.ItemPickerBinding

import tw.com.ixvovia.olis_number.OlisNumber

class PickerRecyclerAdapter(
    private val mArray: Array<String>,
    defaultPosition: Int = -1,
    private val onPicker: (position: Int) -> Unit,
) : RecyclerView.Adapter<PickerRecyclerAdapter.ViewHolder>() {

    var selectedPosition: Int = defaultPosition

    override fun getItemCount(): Int {
        return mArray.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For in-range positions the modulo leaves the index unchanged: position 2 of 5 items
        // reads mArray[2].
        val item = mArray[position % itemCount]

        holder.binding.apply {
            Title.text = item
            root.isSelected = selectedPosition == position
            root.setOnClickListener {
                // The position is stored before the callback runs, so code inside the callback
                // already sees the new selectedPosition.
                selectedPosition = position
                onPicker(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPickerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(var binding: ItemPickerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // This runs once when each holder is created, not on every rebind of a recycled row.
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }
}
