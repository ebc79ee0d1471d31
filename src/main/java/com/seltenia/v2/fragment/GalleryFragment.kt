package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.seltenia.databinding.NewFragmentGalleryBinding
import com.seltenia.v2.adapter.pagerAdapter.GalleryPagerAdapter
import com.seltenia.v2.model.OcoinStore
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.WebViewTool
import tw.com.ixvovia.olis_number.OlisNumber

class GalleryFragment : SelteniaFragment() {
    var binding: NewFragmentGalleryBinding? = null
    /**
     * Read once from the "mImageList" argument. It is null when the fragment was created without
     * that key.
     */
    val imageList: ArrayList<OcoinStore.ImagesEntity>? by lazy {
        arguments?.getParcelableArrayList("mImageList")
    }

    /**
     * Missing arguments and a missing key both give 0, so the pager then opens on the first image.
     */
    private val position: Int by lazy {
        arguments?.getInt("position") ?: 0
    }

    private fun openCopyrightPage(v: NewFragmentGalleryBinding, view: View) {
        WebViewTool.goWebView(
            activity,
            imageList?.get(v.ViewPager.currentItem)?.copyright ?: return
        )
    }

    private fun goBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun newInstance(mImageList: ArrayList<OcoinStore.ImagesEntity>, position: Int): Fragment {
            val newsFragment = GalleryFragment()
            val data = Bundle()
            // These keys must match the ones the lazy properties read.
            data.putParcelableArrayList("mImageList", mImageList)
            data.putInt("position", position)
            newsFragment.arguments = data
            return newsFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewFragmentGalleryBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GATool.sendEventG4Screen("StoreDetailPhoto")

        binding?.apply {
            OlisNumber.initViewGroupFromXML(root)
            // The top overlay fades from translucent black to transparent. The bottom overlay is
            // the reverse, so both edges darken toward the screen border.
            TopMask.background = RectangleTool.getGradientRectangleView(
                intArrayOf(
                    0x88000000.toInt(),
                    0x00000000
                ), 0f
            )
            BottomMask.background = RectangleTool.getGradientRectangleView(
                intArrayOf(
                    0x00000000, 0x88000000.toInt()
                ), 0f
            )
            // The pager is set up first, so the counter and owner text are filled before the
            // buttons become active.
            setupPager(binding!!)
            bindClickListeners(binding!!)
        }
    }

    fun bindClickListeners(binding: NewFragmentGalleryBinding) {
        binding.BottomMask.setOnClickListener { view -> openCopyrightPage(binding, view) }
        binding.Back.setOnClickListener { view -> goBack(view) }
    }

    fun setupPager(v: NewFragmentGalleryBinding) {
        // The listener is attached before the adapter and start page are set. The direct
        // updatePageInfo call afterwards fills the labels even when the pager reports no page
        // change, for example when the start index is already the current item.
        v.ViewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updatePageInfo(v, position)
            }
        })
        v.ViewPager.adapter = GalleryPagerAdapter(childFragmentManager, imageList)
        v.ViewPager.setCurrentItem(position, false)
        updatePageInfo(v, position)
    }

    fun updatePageInfo(v: NewFragmentGalleryBinding, position: Int) {
        // The counter is 1-based, so index 2 in a list of 5 shows "3/5".
        v.NavTitle.text = String.format("%d/%d", position + 1, imageList?.size)
        // The position must lie inside the list; get is only null-safe for the list reference
        // itself.
        val page = imageList?.get(position)
        v.User.text = page?.owner
        v.CopyRight.visibility = if (page?.copyright != null) View.VISIBLE else View.GONE
    }
}
