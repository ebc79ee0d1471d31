/*
 * Shows a reward's transaction history as a list in which tapping a record opens or closes a
 * detail row directly beneath it. The detail row is a clone of the record with isDetail set,
 * stored in the same ocoinHistoryList, so list indices and adapter positions stay in step.
 * onBindViewHolder first sets spacing and layout through updateItemLayout, then fills either the
 * record views or key/value rows from add_data. Each ViewHolder owns a spring that rotates the
 * arrow. A tap drives it through showDetail and hideDetail, and binding snaps it to the record's
 * isShowDetail state.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.ItemOcoinHistoryBinding
import com.seltenia.databinding.LayoutOcoinHistoryAddDataBinding
import com.seltenia.v2.model.OcoinHistory
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.parseNumber
import java.util.Locale
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * ocoinHistoryList is changed in place by the click handler, so the caller's list gains and loses
 * detail entries as records are expanded and collapsed.
 */
class OcoinHistoryRecyclerAdapter(val activity: Activity,
                                  val ocoinHistoryList: ArrayList<OcoinHistory>): RecyclerView.Adapter<OcoinHistoryRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOcoinHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)

        return holder
    }

    /**
     * Records get top padding of OlisNumber.getPX(16f), while a detail row gets none so it sits
     * flush under its record.
     */
    fun updateItemLayout(holder: ViewHolder, position: Int, ocoinHistory: OcoinHistory) {
        holder.binding?.apply {
            root.setPadding(
                0,
                if (ocoinHistory.isDetail) 0 else OlisNumber.getPX(16f),
                0,
                0
            )

            // The divider shows below every row except the last, and below a record only while it
            // is collapsed; an expanded record hides it because its detail row carries it instead.
            // Example: a collapsed record at 0 of 3 shows it, an expanded one at 0 hides it and
            // its detail at 1 shows it.
            Line.visibility = if (position != itemCount - 1 && (ocoinHistory.isDetail || !ocoinHistory.isShowDetail)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (ocoinHistory.isDetail) {
                RecordLayout.visibility = View.GONE
                DetailLayout.visibility = View.VISIBLE
            } else {
                RecordLayout.visibility = View.VISIBLE
                DetailLayout.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView passes only positions below itemCount, so the modulo returns position
        // itself.
        val ocoinHistory = ocoinHistoryList[position % itemCount]
        updateItemLayout(holder, position, ocoinHistory)

        holder.binding?.apply {
            // A non-null status replaces the amount and unit icon with the status text.
            if (ocoinHistory.status != null) {
                Status.visibility = View.VISIBLE
                RecordOcoin.visibility = View.GONE
                UnitIcon.visibility = View.GONE
            } else {
                Status.visibility = View.GONE
                RecordOcoin.visibility = View.VISIBLE
                UnitIcon.visibility = View.VISIBLE

                // The unit icon depends on which reward the history belongs to
                val unit = rewardId.uppercase(Locale.getDefault())
                // rewardId is upper-cased with the default locale before matching, so "am" and
                // "AM" pick the same icon; any id starting with OCOIN takes the first branch, and
                // an unmatched id such as the default "-1" hides the icon.
                when {
                    unit.startsWith("OCOIN") -> {
                        UnitIcon.setBackgroundResource(R.drawable.ic_ocoin)
                    }

                    unit == "AM" -> {
                        UnitIcon.setBackgroundResource(R.drawable.ic_am_white)
                    }

                    unit == "HG" -> {
                        UnitIcon.setBackgroundResource(R.drawable.ic_happy_go)
                    }

                    unit == "OP" -> {
                        UnitIcon.setBackgroundResource(R.drawable.ic_op)
                    }

                    unit == "UUPON" -> {
                        UnitIcon.setBackgroundResource(R.drawable.ic_uu)
                    }

                    unit == "SCOIN" -> {
                        UnitIcon.setBackgroundResource(R.drawable.ic_scoin)
                    }

                    unit == "AIRASIA" -> {
                        UnitIcon.setBackgroundResource(R.drawable.ic_aa)
                    }

                    unit == "PCOIN" -> {
                        UnitIcon.setBackgroundResource(R.drawable.ic_pi)
                    }

                    unit == "FAMIPOINT" -> {
                        UnitIcon.setBackgroundResource(R.drawable.ic_fa)
                    }

                    else               -> {
                        UnitIcon.visibility = View.GONE
                    }
                }
            }

            // Key/value rows are rebuilt on every bind so a recycled holder keeps none from
            // another record; an empty add_data leaves the section empty.
            if (ocoinHistory.isDetail) {
                AddDataLayout.removeAllViews()
                for (data in ocoinHistory.add_data) {
                    val addDataBinding = LayoutOcoinHistoryAddDataBinding.inflate(inflater, AddDataLayout, false)
                    addDataBinding.Key.text = data.key
                    addDataBinding.Value.text = data.value
                    AddDataLayout.addView(addDataBinding.root)
                }

                // These children are added after the holder's init ran OlisNumber over the
                // inflated item, so they are passed through it here.
                OlisNumber.initViewGroupFromXML(AddDataLayout)
            } else {
                RecordTitle.text = ocoinHistory.title
                RecordContent.text = ocoinHistory.content
                RecordTime.text = Singleton.parseDateYMDHM(ocoinHistory.time)
                Status.text = ocoinHistory.status

                // Zero and positive amounts get a "+" prefix and negatives get none. Example: 50
                // gives "+" followed by parseNumber(50).
                RecordOcoin.text = String.format("%s%s",
                        if (ocoinHistory.ocoin >= 0) "+" else "",
                        parseNumber(ocoinHistory.ocoin)
                )

                ExpireTime.text = String.format("%s %s", activity.getString(R.string.reward_detail_until), ocoinHistory.expire)
                // The text is always set, but the view is hidden when expire is empty.
                ExpireTime.visibility = if (JAVATool.isStringEmpty(ocoinHistory.expire)) View.GONE else View.VISIBLE

                // Snap the arrow to the record's state unless this holder is already heading there.
                val arrowValue = if (ocoinHistory.isShowDetail) 1.0 else 0.0
                // setCurrentValue puts the spring at rest on arrowValue, so a recycled holder's
                // arrow jumps to the right angle without animating; a holder already heading there
                // keeps animating.
                if (holder.arrowSpring.endValue != arrowValue) {
                    holder.arrowSpring.setCurrentValue(arrowValue)
                }
            }

            // Toggles a detail row inserted right below the tapped record
            root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // Detail rows ignore taps; only records toggle.
                    if (ocoinHistory.isDetail) return

                    if (ocoinHistory.isShowDetail) {
                        holder.hideDetail()
                        ocoinHistory.isShowDetail = false

                        // layoutPosition is read at tap time instead of the captured bind
                        // position, because rows inserted or removed above shift this record after
                        // binding.
                        val oldPosition = holder.layoutPosition
                        // Rebinding the record refreshes its divider through updateItemLayout; the
                        // arrow keeps animating because its endValue already matches.
                        notifyItemChanged(oldPosition)
                        // The matching detail row sits at oldPosition + 1, where expanding
                        // inserted it.
                        ocoinHistoryList.removeAt(oldPosition + 1)
                        notifyItemRemoved(oldPosition + 1)
                    } else {
                        holder.showDetail()
                        ocoinHistory.isShowDetail = true

                        val oldPosition = holder.layoutPosition
                        notifyItemChanged(oldPosition)

                        // The clone has isDetail true, so binding it shows DetailLayout filled
                        // from add_data. Example: expanding the record at 2 inserts its detail at
                        // 3, and every later row shifts down by one.
                        val newOcoinHistory = ocoinHistory.clone().apply { isDetail = true }
                        ocoinHistoryList.add(oldPosition + 1, newOcoinHistory)
                        notifyItemInserted(oldPosition + 1)
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return ocoinHistoryList.size
    }

    /**
     * Used to inflate the key/value rows of detail entries.
     */
    private val inflater = LayoutInflater.from(activity)

    /**
     * Read on each bind of a record without status; rows already bound keep their icon until
     * rebound.
     */
    var rewardId = "-1"

    class ViewHolder(var binding: ItemOcoinHistoryBinding?) : RecyclerView.ViewHolder(binding!!.root) {

        /**
         * Per-holder setup runs once: OlisNumber processes the inflated views, and GrayLine gets a
         * white background rounded by getPX(6f) on its top-right and bottom-right corners only.
         */
        init {
            binding?.apply {
                OlisNumber.initViewGroupFromXML(root)
                GrayLine?.apply {
                    background = GradientDrawable().apply {
                        setColor(Color.WHITE)
                        cornerRadii = floatArrayOf(
                            0f, 0f, OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(),
                            OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), 0f, 0f
                        )
                    }
                }
            }
        }

        /**
         * Built on first use, from the bind snap or a tap; each holder gets its own SpringSystem
         * and listener bound to this holder.
         */
        val arrowSpring: Spring by lazy { createArrowSpring(this) }

        fun hideDetail() {
            arrowSpring.endValue = 0.0
        }

        fun showDetail() {
            arrowSpring.endValue = 1.0
        }

        companion object {

            /**
             * The listener clamps values below 0 to 0, maps 0..1 to 0..180 degrees and truncates
             * to whole degrees; values above 1 are not clamped. Example: 0.5 gives 90, 1.03 gives
             * 185, -0.02 gives 0.
             */
            fun createArrowSpring(holder: ViewHolder): Spring {
                return SpringSystem.create()
                        .createSpring()
                        .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0))
                        .addListener(object : SimpleSpringListener() {
                            override fun onSpringUpdate(spring: Spring) {
                                val rx = Math.max(0.0, spring.currentValue)
                                holder.binding?.Arrow?.rotationX =
                                        SpringUtil.mapValueFromRangeToRange(rx, 0.0, 1.0, 0.0, 180.0)
                                                .toInt().toFloat()
                            }
                        })
            }
        }
    }
}
