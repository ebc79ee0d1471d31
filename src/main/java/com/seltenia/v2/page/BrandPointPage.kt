/*
 * Shows a brand's point data, chosen by the InitBrandPointEvent that arrives over EventBus while
 * the view exists. A single entry goes to BrandPointListModel, which drives the LayoutPointList
 * section. No entries show a vertically centred empty view, and several entries fill a
 * RecyclerView through PointsRecyclerAdapter; only these two cases post BrandLoadDoneEvent. Each
 * card shows either an image layout or a coloured no-image layout. Milestone entries appear as a
 * percentage with a progress bar, and tapping a card opens a PointCardFragment.
 */
package com.seltenia.v2.page

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.ItemPointsListBinding
import com.seltenia.databinding.PageBrandPointBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.event.BrandLoadDoneEvent
import com.seltenia.v2.event.InitBrandPointEvent
import com.seltenia.v2.fragment.BrandPointListModel
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.fragment.PointCardFragment
import com.seltenia.v2.model.PointList
import com.seltenia.v2.tool.RectangleTool

import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import tw.com.ixvovia.image_tool.ImageTool
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.olis_number.OlisNumber

class BrandPointPage : SelteniaFragment() {
    /**
     * Created on the first single-entry event and reused after that; cleared together with the
     * binding in onDestroyView.
     */
    private var listModel: BrandPointListModel? = null
    private var pageBinding: PageBrandPointBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        pageBinding = PageBrandPointBinding.inflate(inflater, container, false)
        OlisNumber.initViewGroupFromXML(pageBinding?.root)
        // Registration spans onCreateView to onDestroyView, so events are only delivered while a
        // binding exists.
        EventBus.getDefault().register(this)
        return pageBinding?.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        pageBinding = null
        listModel = null
    }

    @Subscribe
    fun onEventMainThread(event: InitBrandPointEvent) {
        pageBinding?.apply {
            if (event.points.size == 1) {
                if (listModel == null) {
                    // Needs points[0] to be a PointList and mBrandSubList to be non-null. A model
                    // that already exists is re-run through init() and is not rebuilt from this
                    // event's token or point.
                    listModel = BrandPointListModel(this@BrandPointPage, LayoutPointList, event._brandToken, event.points[0] as PointList, event.mBrandSubList!!)
                } else {
                    listModel!!.init()
                }
            } else {
                if (event.points.isEmpty()) {
                    // The top margin centres the empty view in the space left after the status bar
                    // and the getPX(300) and getPX(110) blocks. For example, screen 2000, status
                    // bar 60, 900 and 330 give (2000 − 60 − 900 − 330) / 2 = 355.
                    LayoutPointList.Empty.apply {
                        (layoutParams as LinearLayout.LayoutParams).topMargin = (OlisNumber.getScreenHeight() - OlisNumber.getStatusBarHeight() - OlisNumber.getPX(300f) - OlisNumber.getPX(110f)) / 2
                        visibility = View.VISIBLE
                    }
                } else {
                    PointsRecyclerView.adapter = PointsRecyclerAdapter(requireActivity(), event.points)
                    PointsTitle.visibility = View.VISIBLE
                    PointsRecyclerView.visibility = View.VISIBLE
                }
                EventBus.getDefault().post(BrandLoadDoneEvent())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageBinding?.apply {
            // Set once here; the event handler later only swaps adapters on this RecyclerView.
            PointsRecyclerView.layoutManager = OlisLayoutManager(requireActivity())
        }
    }

    /**
     * Binds each PointList in list order to one card.
     */
    private class PointsRecyclerAdapter(val activity: Activity, val points: ArrayList<PointList>) : RecyclerView.Adapter<PointsRecyclerAdapter.ViewHolder>() {

        class ViewHolder(activity: Activity, val binding: ItemPointsListBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                OlisNumber.initViewGroupFromXML(binding.root)
                ImageTool.setCornersRadius(activity, binding.Image, OlisNumber.getPX(10f))
                // The mask's gradient corners use the same radius as the image corners, so it
                // overlays the rounded image exactly.
                binding.Mask.background = RectangleTool.getGradientRectangleView(intArrayOf(0x33333333, 0xFF333333.toInt()), OlisNumber.getPX(10f))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(activity, ItemPointsListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A bound position is always below itemCount, so the modulo gives back the position
            // itself.
            val data = points[position % itemCount]
            holder.binding.apply {
                // The first card lets the content run to 5 lines and every other card to 2.
                val maxLine = if (position == 0) 5 else 2

                Content.maxLines = maxLine
                NoImageContent.maxLines = maxLine
                Title.text = data.title
                NoImageTitle.text = data.title
                // Milestone percentage uses integer division capped at 100. Point 45 with goal 60
                // gives 4500 / 60 = 75, and point 80 gives 133, shown as 100. A null goal divides
                // by 1.
                val pointValue = if (data.isMILESTONE) {
                    (min(100, (data.point?.toInt() ?: 0) * 100 / (data.goal?.toInt() ?: 1))).toString()
                } else {
                    SingletonTool.parseNumber(data.point)
                }
                Point.text = pointValue
                NoImagePoint.text = pointValue
                Pt.text = if (data.isMILESTONE) "%" else "點"
                NoImagePt.text = if (data.isMILESTONE) "%" else "點"
                Content.text = data.content
                NoImageContent.text = data.content

                ProgressLayout.visibility = if (data.isMILESTONE) View.VISIBLE else View.GONE
                NoImageProgressLayout.visibility = if (data.isMILESTONE) View.VISIBLE else View.GONE
                if (data.isMILESTONE) {
                    // Milestones require color_2; a null drawable from RectangleTool leaves the
                    // previous backgrounds in place.
                    val back = RectangleTool.getRectangleView(data.color_2!!, OlisNumber.getPX(2f))
                    if (back != null) {
                        ProgressBG.background = back
                        Progress.background = back
                        NoImageProgressBG.background = back
                        NoImageProgress.background = back
                    }
                    // Bar width is the point/goal fraction of getPX(311). If getPX(311) is 933,
                    // then 45/60 gives 699 after truncation.
                    val progress = ((data.point?.toFloat() ?: 0f) / (data.goal?.toFloat() ?: 1f) * OlisNumber.getPX(311f)).toInt()
                    Progress.layoutParams.width = progress
                    NoImageProgress.layoutParams.width = progress
                    // Assigning layoutParams.width alone does not re-measure the view, so a layout
                    // pass is requested.
                    Progress.requestLayout()
                    NoImageProgress.requestLayout()
                }

                // A non-null image selects the image layout. Otherwise the no-image layout needs
                // non-null bgColor and color_2, or the !! throws.
                if (data.image != null) {
                    ImageLayout.visibility = View.VISIBLE
                    NoImageLayout.visibility = View.GONE
                    Image.setImageURI(data.image)
                } else {
                    ImageLayout.visibility = View.GONE
                    NoImageLayout.visibility = View.VISIBLE
                    NoImageLayout.background = RectangleTool.getRectangleView(data.bgColor!!, OlisNumber.getPX(10f))
                    val textColor = data.color_2!!
                    // Milestones get a tinted ic_millstone_bg; mutate() keeps the tint from
                    // spreading to other users of the same resource. Other cards get a rectangle
                    // whose corner radius equals the screen height.
                    val circle = if (data.isMILESTONE) {
                        ResourcesCompat.getDrawable(activity.resources,R.drawable.ic_millstone_bg, null)?.let { drawable ->
                            val wrapDrawable = DrawableCompat.wrap(drawable).mutate()
                            wrapDrawable.setTint(textColor)
                            wrapDrawable
                        }
                    } else {
                        RectangleTool.getRectangleView(textColor, OlisNumber.getScreenHeight())
                    }
                    Oval.background = circle
                    NoImagePoint.setTextColor(textColor)
                    NoImagePt.setTextColor(textColor)
                    NoImageTitle.setTextColor(textColor)
                    NoImageContent.setTextColor(textColor)
                    Icon.setImageURI(data.icon)

                    // Empty content hides its text view instead of leaving a blank gap.
                    if (JAVATool.isStringEmpty(data.content)) NoImageContent.visibility = View.GONE
                    else NoImageContent.visibility = View.VISIBLE
                }

                // The card only opens when hosted by a NewMainActivity; any other host ignores the
                // tap.
                root.setOnClickListener {
                    (activity as? NewMainActivity)?.apply {
                        addFragmentSliding(PointCardFragment.newInstance(data))
                    }
                }
            }
        }

        override fun getItemCount(): Int = points.size
    }
}
