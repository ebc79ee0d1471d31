/*
 * Shows a single image from an ExploreStoryDetail passed in the fragment arguments. newInstance
 * stores the detail under a key, the lazy property reads it back on first use, and onViewCreated
 * loads its image_url into the Image view.
 */
package com.seltenia.v2.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.databinding.PageStoryImageBinding
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.ExploreStoryDetail
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.olis_number.OlisNumber

class StoryImagePage : SelteniaFragment()  {

    /**
     * Reads the argument once; detail is null when there are no arguments or no value under that
     * key.
     */
    private inline fun loadDetail() = lazy {
        arguments?.getParcelable<ExploreStoryDetail>("exploreStoryDetail")
    }
    private val detailLazy = loadDetail()

    private val detail: ExploreStoryDetail? get() = detailLazy.value

    private var binding: PageStoryImageBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageStoryImageBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(binding?.root)
        binding?.Image?.let {
            // Runs after inflation, so binding is set here; when detail is null, loadImage
            // receives a null URL.
            it.loadImage(detail?.image_url)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(detail: ExploreStoryDetail?): StoryImagePage {
            val fragment = StoryImagePage()
            val args = Bundle()
            // This key must match the one read in loadDetail.
            args.putParcelable("exploreStoryDetail", detail)
            fragment.arguments = args
            return fragment
        }
    }
}
