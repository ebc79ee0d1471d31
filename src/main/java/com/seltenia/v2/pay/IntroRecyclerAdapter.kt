/*
 * Adapter that shows a fixed sequence of pay intro drawables, one image per row, with each row's
 * layout scaled when its holder is created.
 */
package com.seltenia.v2.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.databinding.ItemPayIntroBinding
import tw.com.ixvovia.olis_number.OlisNumber

class IntroRecyclerAdapter : RecyclerView.Adapter<IntroRecyclerAdapter.ViewHolder>() {
    /**
     * The first and last entries repeat intro_4 and intro_1, so six rows show four distinct
     * images.
     */
    val imageResIds = arrayOf(
        R.drawable.seltenia_pay_intro_4,
        R.drawable.seltenia_pay_intro_1,
        R.drawable.seltenia_pay_intro_2,
        R.drawable.seltenia_pay_intro_3,
        R.drawable.seltenia_pay_intro_4,
        R.drawable.seltenia_pay_intro_1,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPayIntroBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The modulo returns the position itself for 0 to 5; position 5 shows intro_1.
        holder.binding.Image.setImageResource(imageResIds[(position)%itemCount])
    }

    override fun getItemCount(): Int {
        return imageResIds.size
    }

    class ViewHolder(val binding: ItemPayIntroBinding): RecyclerView.ViewHolder(binding.root){
        init{
            // Runs once per inflated row, so the scaling is applied before any bind.
            OlisNumber.initViewGroupFromXML(binding.root, 0.872093f)
        }
    }
}
