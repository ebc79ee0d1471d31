/*
 * Shows shortcut entries as colored circles with an icon and a name, and turns a tap into an
 * action chosen by the entry's key. Each tap first sends an event built from gaCategory, the
 * shortcut name and brandIndex. It then opens the brand transaction screen, an in-app web page or
 * an outside app for the link. Keys not listed do nothing beyond the event.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemOcoinStoreShortcutBinding
import com.seltenia.fragment.brand.detail.BrandTransactionDetailFragment
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.model.OcoinStore
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.WebViewTool
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinStoreShortCutRecyclerAdapter(
    private val activity: Activity,
    private val shortcutList: ArrayList<OcoinStore.ShortcutEntity>,
    private val gaCategory: String,
    private val brandIndex: String
) : RecyclerView.Adapter<OcoinStoreShortCutRecyclerAdapter.ViewHolder>() {

    class ViewHolder(var binding: ItemOcoinStoreShortcutBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemOcoinStoreShortcutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Cells get 16 at the outer edges and 12 between them: position 0 gets 16 left and 12 right,
     * the last gets 12 left and 16 right, and the others get 12 on both sides. With a single
     * entry, position 0 is also the last and the first branch wins, giving 16 and 12. Every branch
     * sets both sides because recycled holders keep their old margins.
     */
    fun applyMargins(holder: ViewHolder, position: Int) {
        (holder.binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            when (position) {
                0 -> {
                    leftMargin = OlisNumber.getPX(16f)
                    rightMargin = OlisNumber.getPX(12f)
                }
                itemCount - 1 -> {
                    leftMargin = OlisNumber.getPX(12f)
                    rightMargin = OlisNumber.getPX(16f)
                }
                else -> {
                    leftMargin = OlisNumber.getPX(12f)
                    rightMargin = OlisNumber.getPX(12f)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyMargins(holder, position)
        val data = shortcutList[position % itemCount]
        holder.binding.apply {
            Oval.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // Color.parseColor throws IllegalArgumentException when data.color is not a color
                // string it accepts, such as #RRGGBB.
                setColor(Color.parseColor(data.color))
            }
            Image.loadImage(data.image)
            Text.text = data.name
            root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    GATool.sendEvent(gaCategory, "click", "Shortcuts - ${data.name}, $brandIndex")
                    // The transaction screen opens only when the host activity is a
                    // NewMainActivity. The url case adds in_app_share=1 with "&" when the value
                    // already has a "?", so page?id=3 becomes page?id=3&in_app_share=1, and page
                    // becomes page?in_app_share=1.
                    when (data.key) {
                        "transaction" -> {
                            (activity as? NewMainActivity)?.addFragmentSliding(BrandTransactionDetailFragment.newInstance(brandIndex))
                        }
                        "url" ->
                            WebViewTool.goWebView(
                                activity, if (data.value!!.contains("?")) "${data.value}&in_app_share=1" else "${data.value}?in_app_share=1"
                            )
                        "ig", "fb", "line" -> {
                            // If no app can handle the link, the ActivityNotFoundException is
                            // caught, and the tap does nothing beyond the event already sent.
                            try {
                                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.value)))
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    override fun getItemCount() = shortcutList.size

}
