/*
 * Shows a point card's title and point total from a PointList argument, and hands the list area to
 * BrandPointListModel when an InitBrandPointEvent arrives. EventBus registration covers the view's
 * lifetime, from onCreateView to onDestroyView. BrandLoadDoneEvent hides the loader and updates
 * the total. AfterRedeemEvent, posted after a coupon is redeemed, shows the loader and reloads the
 * model.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.FragmentPointCardBinding
import com.seltenia.v2.event.AfterRedeemEvent
import com.seltenia.v2.event.BrandLoadDoneEvent
import com.seltenia.v2.event.InitBrandPointEvent
import com.seltenia.v2.model.PointList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tw.com.ixvovia.olis_number.OlisNumber

class PointCardFragment : SelteniaFragment() {
    /**
     * The argument is read once, on first access, so it must be set first, as newInstance does.
     */
    val pointListLazy = lazy { arguments?.getParcelable("pointList") as PointList? }
    var binding: FragmentPointCardBinding? = null
    /**
     * Built on the first InitBrandPointEvent and reused through init() after that. It is cleared
     * with the view so a new view gets a model tied to its own LayoutPointList.
     */
    var brandPointListModel: BrandPointListModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentPointCardBinding.inflate(inflater, container, false)
        OlisNumber.initViewGroupFromXML(binding!!.getRoot())
        refreshPointView()
        bindClickListeners()
        // Registration comes after inflation because a sticky event is delivered right at
        // registration and needs binding.
        EventBus.getDefault().register(this)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        // Unregistering before binding is cleared stops events from reaching a fragment with no
        // view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        binding = null
        brandPointListModel = null
    }

    fun refreshPointView() {
        val thisPointList = getPointList() ?: return
        if (this.binding == null) return

        binding?.NavTitle?.text = thisPointList.title
        binding?.Point?.text = SingletonTool.parseNumber(thisPointList.point)
        // Milestone cards hide the point total.
        binding?.PointLayout?.visibility = if (thisPointList.isMILESTONE()) View.GONE else View.VISIBLE
    }

    fun bindClickListeners() {
        binding?.Back?.setOnClickListener(this::onBackClick)
    }


    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Being sticky, this receives the last posted event even if it was posted before registration.
     */
    @Subscribe(sticky = true)
    fun onEventMainThread(event: InitBrandPointEvent) {
        val thisPointList = getPointList() ?: return
        if (this.binding == null) return

        if (brandPointListModel == null) {
            brandPointListModel = BrandPointListModel(this, binding!!.LayoutPointList, event._brandToken, thisPointList, event.mBrandSubList)
        } else {
            brandPointListModel!!.init()
        }
    }

    @Subscribe
    fun onEventMainThread(event: BrandLoadDoneEvent) {
        if (this.binding == null) return
        binding?.Loader3?.visibility = View.GONE

        // A null point keeps the current text, but the loader is hidden either way.
        if (event.getPoint() == null) return
        binding?.Point?.text = SingletonTool.parseNumber(event.getPoint())
    }

    @Subscribe
    fun onEventMainThread(event: AfterRedeemEvent) {
        // The loader stays visible until a BrandLoadDoneEvent hides it.
        binding?.Loader3?.visibility = View.VISIBLE

        if (brandPointListModel != null) {
            brandPointListModel!!.init()
        }
    }

    fun getPointList(): PointList? {
        return pointListLazy.value
    }

    companion object {
        fun newInstance(pointList: PointList?): PointCardFragment {
            val fragment = PointCardFragment()
            val args = Bundle()
            args.putParcelable("pointList", pointList)
            fragment.setArguments(args)
            return fragment
        }
    }
}
