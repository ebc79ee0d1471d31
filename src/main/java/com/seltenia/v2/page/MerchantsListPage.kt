/*
 * Shows a fixed list of merchant blocks in a two-column grid, with nothing fetched here.
 * newInstance puts the list into the fragment's arguments. The blocks property reads it back
 * lazily, on first use in onCreateView, so the page rebuilds from those arguments when the
 * fragment is re-created. binding is set only between onCreateView and onDestroyView.
 */
package com.seltenia.v2.page

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.seltenia.databinding.PageMerchantsListBinding
import com.seltenia.v2.adapter.recyclerAdapter.MerchantsListRecyclerAdapter
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.MerchantsBlock
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * One filter page of the online merchants list (MerchantsListFragment → MerchantsListPagerAdapter,
 * one page per `explore/listMerchant` filter). Shows the blocks it is given, no request of its own,
 * in two columns (MerchantsListRecyclerAdapter sets the column margins); a tap goes through
 * OcoinClickTool with the block's target.
 */
class MerchantsListPage : SelteniaFragment() {

    companion object {
        private const val ARG_BLOCKS = "blocks"

        @JvmStatic
        fun newInstance(blocks: ArrayList<MerchantsBlock>): MerchantsListPage {
            return MerchantsListPage().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_BLOCKS, blocks)
                }
            }
        }

        private fun readBlocks(fragment: MerchantsListPage): ArrayList<MerchantsBlock> {
            val args = fragment.arguments ?: return ArrayList()
            // From API 33 on, the typed getter is used; older releases only have the deprecated
            // untyped one.
            val blocks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList(ARG_BLOCKS, MerchantsBlock::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList<MerchantsBlock>(ARG_BLOCKS)
            }
            // No arguments, or no list under the key, gives an empty list, so the grid is just
            // empty.
            return blocks ?: ArrayList()
        }
    }

    private var binding: PageMerchantsListBinding? = null

    /**
     * Read once per fragment instance, so each new view after onDestroyView gets an adapter over
     * this same list.
     */
    private val blocks: ArrayList<MerchantsBlock> by lazy { readBlocks(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageMerchantsListBinding.inflate(inflater, container, false)
        binding?.root?.let { OlisNumber.initViewGroupFromXML(it) }
        binding?.RecyclerView?.apply {
            layoutManager = GridLayoutManager(activity, 2)
            adapter = MerchantsListRecyclerAdapter(requireActivity(), blocks)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropped so the fragment does not keep the old view tree while it outlives its view.
        binding = null
        super.onDestroyView()
    }
}
