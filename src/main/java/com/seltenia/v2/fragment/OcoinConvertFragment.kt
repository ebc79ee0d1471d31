/*
 * Lets the user convert amounts from an Ocoin pool, either converting every entry at once or
 * submitting chosen inputs after a confirmation dialog. onViewCreated builds the list, requests
 * the pool through NewAPI.ocoinPool and registers on EventBus, which stays registered until
 * onDestroyView. OcoinPoolEvent refreshes the totals, the adapter rows and the label of the
 * Convert button. OcoinRemainEvent closes the screen with the back dispatcher.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seltenia.R
import com.seltenia.databinding.FragmentOcoinConvertBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.adapter.recyclerAdapter.OcoinPoolRecyclerAdapter
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.OcoinPoolEvent
import com.seltenia.v2.event.OcoinRemainEvent
import com.seltenia.v2.model.OcoinPool
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.parseNumber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinConvertFragment: SelteniaFragment()
{
    // region View

    private var binding: FragmentOcoinConvertBinding? = null

    private var adapter: OcoinPoolRecyclerAdapter? = null
    private var ocoinPool: OcoinPool? = null
    /**
     * Read once from the arguments and null when newInstance got no brand; it is passed to the
     * adapter.
     */
    private val brand: String? by lazy {
        arguments?.getString(ARG_BRAND, null)
    }

    @Subscribe
    fun onEventMainThread(event: OcoinPoolEvent)
    {
        val b = binding ?: return
        if (!isAdded) return

        // Stored before the adapter check so that convertSelected can use the pool message in its
        // dialog.
        ocoinPool = event.ocoinPool
        val pool = ocoinPool ?: return

        b.Ocoin.text = String.format("%s", parseNumber(pool.pool.total_ocoin_pool.toDouble()))

        val adapter = this.adapter ?: return

        adapter.updateData(pool.pool.details)
        // With no inputs chosen, the button offers convert-all and shows the maximum pool gain.
        // Once any input exists, it becomes a submit button and the gain texts are cleared.
        if (adapter.ocoinPoolInputs.isEmpty())
        {
            b.Convert.text = getString(R.string.convert_select_all)
            b.TotalOcoinPool.text =
                String.format("+%s", parseNumber(pool.pool.max_ocoin_pool.toDouble()))
            b.TotalOcoin.text = "Ocoin"
        }
        else
        {
            b.Convert.text = getString(R.string.common_submit)
            b.TotalOcoinPool.text = ""
            b.TotalOcoin.text = ""
        }
    }

    @Subscribe
    fun onEventMainThread(event: OcoinRemainEvent)
    {
        close()
    }

    private fun close()
    {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun bindClickListeners()
    {
        binding?.apply {
            Convert.setOnClickListener {
                convertSelected()
            }
            Close.setOnClickListener {
                close()
            }
        }
    }

    private fun setupRecyclerView()
    {
        val b = binding ?: return

        (b.RecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        b.RecyclerView.layoutManager = OlisLayoutManager(activity)
        // Starts empty, and rows arrive through updateData when an OcoinPoolEvent comes in.
        adapter = OcoinPoolRecyclerAdapter(requireActivity(), brand, ArrayList())
        b.RecyclerView.adapter = adapter

        b.Convert.syncAnimation(b.TotalOcoinPoolLayout)
    }


    // endregion

    // region Life cycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = FragmentOcoinConvertBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView()
    {
        EventBus.getDefault().unregister(this)

        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        GATool.sendEventG4Screen("OcoinConvert")
        OlisNumber.initViewGroupFromXML(view)

        setupRecyclerView()
        bindClickListeners()

        // The trailing lambda navigates back when NewAPI.ocoinPool invokes it.
        NewAPI.ocoinPool(activity, null) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        EventBus.getDefault().register(this)
    }

    // endregion

    // region Public method

    fun convertSelected()
    {
        // The action depends on the adapter state. With no inputs, the adapter fills in
        // everything. Otherwise the chosen inputs are sent through NewAPI.ocoinConvert after the
        // dialog confirms.
        val adapter = this.adapter ?: return
        if (adapter.ocoinPoolInputs.isEmpty())
        {
            adapter.convertAll()
        }
        else
        {
            // Null until the first OcoinPoolEvent arrives, so the dialog may open without a
            // message.
            val message = ocoinPool?.msg
            SelteniaAlertDialog.showInstance(
                activity,
                message,
                {
                    NewAPI.ocoinConvert(activity, adapter.ocoinPoolInputs)
                },
                true
            )
        }
    }

    // endregion

    companion object
    {

        private const val ARG_BRAND = "_brand"
        fun newInstance(_brand: String? = null): OcoinConvertFragment =
            OcoinConvertFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BRAND, _brand)
                }
            }
    }
}
