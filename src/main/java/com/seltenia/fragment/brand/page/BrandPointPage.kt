/*
 * Shows a brand's point programmes either as one card handled by BrandPointListModel or, when
 * there are two or more, as a vertical list. An InitBrandPointEvent decides which. Zero or one
 * point builds or re-initialises the model inside LayoutPointList. More points install
 * PointsRecyclerAdapter, swap which layout is visible and post BrandLoadDoneEvent. Each list row
 * shows either an image layout or a coloured no-image layout, with a percentage and a progress bar
 * for milestone points, and tapping a row opens that point's card through the main activity.
 */
package com.seltenia.fragment.brand.page

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.ItemPointsListBinding
import com.seltenia.databinding.PageBrandPointBinding
import com.seltenia.fragment.brand.point.BrandPointListModel
import com.seltenia.fragment.brand.point.PointCardFragment
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.event.BrandLoadDoneEvent
import com.seltenia.v2.event.InitBrandPointEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.PointList
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.getPluralsString
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.olis_number.OlisNumber

class BrandPointPage : SelteniaFragment()
{
    private var mBinding: PageBrandPointBinding? = null
    /**
     * Created lazily by the first single-point event and released together with the view.
     */
    private var pointListModel: BrandPointListModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        mBinding = PageBrandPointBinding.inflate(inflater, container, false)
        OlisNumber.initViewGroupFromXML(mBinding?.root)
        // Events are received only between view creation and onDestroyView.
        EventBus.getDefault().register(this)
        return mBinding?.root
    }

    override fun onDestroyView()
    {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        mBinding = null
        // The model is unregistered from the default EventBus along with the page, then dropped so
        // the next view builds a new one.
        pointListModel?.let { EventBus.getDefault().unregister(it) }
        pointListModel = null
    }
    
    @Subscribe
    fun onEventMainThread(event: InitBrandPointEvent)
    {
        mBinding?.let { binding ->
            if (event.points.size <= 1)
            {
                // Zero or one point uses the single-card model. It is built once per view from the
                // first event's seltenia, token, point and sub list. Later events only call init(),
                // so their data is not passed to it.
                if (pointListModel == null) {
                    pointListModel = BrandPointListModel(
                        this@BrandPointPage,
                        binding.LayoutPointList,
                        event.seltenia,
                        event._brandToken,
                        if (event.points.isNotEmpty()) event.points[0] else null,
                        event.mBrandSubList
                    )
                } else {
                    pointListModel!!.init()
                }
            }
            else
            {
                /// initialize recycler view adapter
                binding.PointsRecyclerView.adapter = PointsRecyclerAdapter(requireActivity(), event.points)
        
                /// change visibility of two components (1 & 2)
                binding.PointsRecyclerView.visibility = View.VISIBLE /// component 1
                binding.LayoutPointList.root.visibility = View.GONE /// component 2

                // Posted only on this multi-point path; the single-card path posts nothing here.
                EventBus.getDefault().post(BrandLoadDoneEvent())
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        
        /// recycler view setup
        mBinding?.PointsRecyclerView?.apply {
            // Only the layout manager is set here; the adapter arrives later with
            // InitBrandPointEvent.
            layoutManager = OlisLayoutManager(requireActivity())
        }
    }
    
    class PointsRecyclerAdapter(private val activity: Activity, private val points: ArrayList<PointList>) : RecyclerView.Adapter<PointsRecyclerAdapter.ViewHolder>()
    {
        class ViewHolder(activity: Activity, val binding: ItemPointsListBinding) : RecyclerView.ViewHolder(binding.root)
        {
            init
            {
                // Sizing, image corners and the mask drawable are applied once per holder rather
                // than on each bind, since they do not depend on the item.
                OlisNumber.initViewGroupFromXML(binding.root)
                ImageToolGlide.setCornersRadius(binding.Image, OlisNumber.getPX(10f).toFloat())
                // Gradient overlay between two fixed colours, rounded with the same radius as the
                // image corners.
                binding.Mask.background = RectangleTool.getGradientRectangleView(intArrayOf(0x33333333, 0xff333333.toInt()), OlisNumber.getPX(10f).toFloat())
            }
        }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
        {
            val binding = ItemPointsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(activity, binding)
        }
        
        override fun onBindViewHolder(holder: ViewHolder, position: Int)
        {
            // getItemCount returns points.size, so the modulo leaves position unchanged and the
            // index is always in range.
            val data = points[position % itemCount]
            holder.binding.apply {
                // Only the first row shows the section title and allows five content lines, while
                // the other rows allow two. Both branches assign a value, so recycled holders are
                // reset on each bind.
                PointsTitle.visibility = if (position == 0) View.VISIBLE else View.GONE
                val maxLines = if (position == 0) 5 else 2
                Content.maxLines = maxLines
                NoImageContent.maxLines = maxLines
                data.let {
                    Title.text = it.title
                    NoImageTitle.text = it.title
                    // Milestones show an integer percentage: point is truncated to an integer,
                    // multiplied by 100, divided by goal and capped at 100, so point 37.9 with
                    // goal 50 gives 37*100/50 = 74, and point 120 of goal 100 shows 100. A null
                    // goal counts as 1. Other kinds show point formatted by
                    // SingletonTool.parseNumber.
                    val p = if (it.isMILESTONE) min(100, (it.point?.toFloat() ?: 0f).toInt() * 100 / (it.goal?.toInt() ?: 1)).toString() else SingletonTool.parseNumber(it.point)
                    Point.text = p
                    NoImagePoint.text = p
                    // The unit suffix is a percent sign for milestones, a plural dollar string
                    // chosen by the point value for deposits, and otherwise the common points
                    // label.
                    val ptStr = if (it.isMILESTONE) "%"
                    else if (it.isDEPOSIT) activity.getPluralsString(R.plurals.common_dollars, it.point)
                    else activity.getString(R.string.common_pt)
                    Pt.text = ptStr
                    NoImagePt.text = ptStr
                    Content.text = it.content
                    NoImageContent.text = it.content
                    
                    // Progress rows appear only for milestones and are hidden again on recycled
                    // holders for other kinds.
                    val visibility = if (it.isMILESTONE) View.VISIBLE else View.GONE
                    ProgressLayout.visibility = visibility
                    NoImageProgressLayout.visibility = visibility
                    
                    if (it.isMILESTONE)
                    {
                        // One drawable built from color_2 serves as track and fill in both
                        // layouts; when it is null, the earlier backgrounds stay.
                        val v = RectangleTool.getRectangleView(it.color_2, OlisNumber.getPX(2f))
                        if (v != null)
                        {
                            ProgressBG.background = v
                            Progress.background = v
                            NoImageProgressBG.background = v
                            NoImageProgress.background = v
                        }
                        // Bar width scales point/goal to getPX(311), so point 25 of goal 100 gives
                        // a quarter of that width.
                        val w = ((it.point?.toFloat() ?: 0f) / (it.goal?.toFloat() ?: 1f) * OlisNumber.getPX(311f)).toInt()
                        Progress.layoutParams.width = w
                        NoImageProgress.layoutParams.width = w
                        Progress.requestLayout()
                        NoImageProgress.requestLayout()
                    }
                    
                    // Exactly one of the image and no-image layouts is shown; both visibilities
                    // are set on each bind because holders are reused.
                    if (it.image != null)
                    {
                        ImageLayout.visibility = View.VISIBLE
                        NoImageLayout.visibility = View.GONE
                        Image.loadImage(it.image)
                    }
                    else
                    {
                        ImageLayout.visibility = View.GONE
                        NoImageLayout.visibility = View.VISIBLE
                        NoImageLayout.background = RectangleTool.getRectangleView(it.BGColor, OlisNumber.getPX(10f))
                        val color = it.color_2
                        Oval.background = if (it.isMILESTONE)
                        {
                            // mutate gives the wrapped drawable its own state, so tinting it with
                            // color_2 does not recolour other users of the same resource.
                            ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_millstone_bg, null)?.let { drawable: Drawable ->
                                val bgDrawable = DrawableCompat.wrap(drawable).mutate()
                                bgDrawable.setTint(color)
                                bgDrawable
                            }
                        }
                        else
                        {
                            // Non-milestone ovals get a plain rectangle in color_2, with the
                            // screen height passed as the radius.
                            RectangleTool.getRectangleView(color, OlisNumber.getScreenHeight())
                        }
                        // Text in the no-image layout takes color_2 to match the oval.
                        NoImagePoint.setTextColor(color)
                        NoImagePt.setTextColor(color)
                        NoImageTitle.setTextColor(color)
                        NoImageContent.setTextColor(color)
                        Icon.loadImage(it.icon)
                        // Empty content hides the text view so that it takes no space.
                        if (JAVATool.isStringEmpty(it.content))
                        {
                            NoImageContent.visibility = View.GONE
                        }
                        else
                        {
                            NoImageContent.visibility = View.VISIBLE
                        }
                    }
                }
                
                // The listener captures this bind's data, and the card opens only when the host is
                // NewMainActivity; with any other host the tap does nothing.
                root.setOnClickListener {
                    if (activity is NewMainActivity)
                        activity.addFragmentSliding(PointCardFragment.newInstance(data))
                }
            }
        }
        
        override fun getItemCount() = points.size
    }
}
