/*
 * Shows a single point card screen: the header comes from the PointList argument, and the list
 * body comes from a BrandPointListModel. The fragment registers on EventBus in onCreateView, and
 * the sticky InitBrandPointEvent then creates the model with isPointCardFragment set to true, so
 * transfer rows are left out of the list. Events posted by the model toggle the Transfer button,
 * hide the loader and update the shown point value. AfterRedeemEvent shows the loader again and
 * reloads the model. onDestroyView unregisters both the fragment and the model and drops the
 * binding and the model.
 */
package com.seltenia.fragment.brand.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.FragmentPointCardBinding
import com.seltenia.v2.dialog.PointTransferDialog
import com.seltenia.v2.event.AfterRedeemEvent
import com.seltenia.v2.event.BrandLoadDoneEvent
import com.seltenia.v2.event.GetPointCardEvent
import com.seltenia.v2.event.InitBrandPointEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.PointList
import com.seltenia.v2.tool.getPluralsString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tw.com.ixvovia.olis_number.OlisNumber

class PointCardFragment : SelteniaFragment() {

    companion object {
        fun newInstance(
            pointList: PointList?
        ): PointCardFragment {
            val fragment = PointCardFragment()
            val bundle = Bundle()
            bundle.putParcelable("pointList", pointList)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read once from the arguments; it is null when newInstance got null.
     */
    private val pointListLazy: PointList? by lazy {
        arguments?.getParcelable<PointList>("pointList")
    }

    /**
     * Empty until an InitBrandPointEvent arrives, and passed as-is to the transfer dialog.
     */
    private var brandId: String = ""
    private var pointModel: BrandPointListModel? = null
    
    private var bindingLocal : FragmentPointCardBinding? = null
    /**
     * Holds the raw point string from the last BrandLoadDoneEvent. Until then the dialog gets 0.0,
     * and a non-numeric value also becomes 0.0.
     */
    private var pointText : String = "0"

    /**
     * Sticky, so an event posted before this view existed is still delivered on registration. The
     * model is created once per view, and later deliveries only reload it.
     */
    @Subscribe(sticky = true)
    fun onEventMainThread(event: InitBrandPointEvent) {
        // brandId is set even when the branch below does nothing because there is no point list or
        // no view.
        brandId = event.seltenia.bid
        
        pointListLazy?.let { pointList ->
            bindingLocal?.let { binding ->
                if (pointModel == null) {
                    pointModel = BrandPointListModel(
                        this, binding.LayoutPointList,
                        event.seltenia, event._brandToken,
                        pointList, event.mBrandSubList,
                        true
                    )
                } else {
                    pointModel?.init()
                }
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: GetPointCardEvent) {
        if(event.transferEnable) {
            bindingLocal?.Transfer?.visibility = View.VISIBLE
        } else {
            bindingLocal?.Transfer?.visibility = View.GONE
        }
    }

    @Subscribe
    fun onEventMainThread(event: BrandLoadDoneEvent) {
        bindingLocal?.let { binding ->
            binding.Loader3.visibility = View.GONE
            // A null point, as posted by the model when there is no point list, only hides the
            // loader.
            event.point?.let {
                pointText = it
                binding.Point.text = SingletonTool.parseNumber(it)
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: AfterRedeemEvent) {
        bindingLocal?.Loader3?.visibility = View.VISIBLE
        pointModel?.init()
    }

    private fun setupClickListeners() {
        bindingLocal?.let {
            it.Back.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // The token falls back to an empty string when there is no point list.
            it.Transfer.setOnClickListener {
                PointTransferDialog.showInstance(
                    requireActivity(),
                    brandId,
                    pointListLazy?.token ?: "",
                    pointText.toDoubleOrNull() ?: 0.0
                )
            }
        }
    }

    private fun bindPointInfo() {
        pointListLazy?.let { pointList ->
            bindingLocal?.let { binding ->
                binding.NavTitle.text = pointList.title
                // This is the starting value from the argument; BrandLoadDoneEvent replaces it
                // after loading.
                binding.Point.text = SingletonTool.parseNumber(pointList.point)
                
                // Deposit lists show a plural dollars label chosen by the point value; other lists
                // show the generic pt label.
                if (pointList.isDEPOSIT()) {
                    binding.Pt.text = activity?.getPluralsString(R.plurals.common_dollars, pointList.point)
                } else {
                    binding.Pt.text = getString(R.string.common_pt)
                }
                
                // Milestone lists hide the whole point display.
                binding.PointLayout.visibility = if (pointList.isMILESTONE()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before registering below, because the sticky event can be
        // delivered during registration and needs bindingLocal to be non-null.
        bindingLocal = FragmentPointCardBinding.inflate(inflater, container, false)

        OlisNumber.initViewGroupFromXML(bindingLocal?.root)
        bindPointInfo()
        setupClickListeners()

        EventBus.getDefault().register(this)
        return bindingLocal?.root
    }

    override fun onDestroyView() {
        // Each new view registers again and receives the sticky event again, which builds a new
        // model for that view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        bindingLocal = null
        // The model registered itself, so it is unregistered here to keep it from reloading into a
        // view that has been destroyed.
        pointModel?.let { EventBus.getDefault().unregister(it) }
        pointModel = null
    }

}
