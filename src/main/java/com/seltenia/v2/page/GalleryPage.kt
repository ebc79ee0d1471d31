/*
 * Shows a single image from an OcoinStore.ImagesEntity passed in through fragment arguments.
 * newInstance stores the entity under "imagesEntity", and entity reads it back lazily, using the
 * typed getParcelable on API level 33 (TIRAMISU) and above and the untyped one below that.
 * onCreate initializes Fresco. onViewCreated builds a LargeImageInfo from the entity's image_url
 * and loads it into the Image view. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.seltenia.v2.page

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.backends.pipeline.Fresco
import com.seltenia.databinding.NewPageGalleryBinding
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.OcoinStore
import me.relex.largeimage.LargeImageInfo
import tw.com.ixvovia.olis_number.OlisNumber

class GalleryPage : SelteniaFragment() {

    var binding: NewPageGalleryBinding? = null

    /**
     * Read from the arguments once, on first access; it is null when there are no arguments or no
     * entity stored under the key.
     */
    val entity: OcoinStore.ImagesEntity? by lazy {

        val arguments : Bundle? = getArguments()
        if (arguments != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments!!.getParcelable("imagesEntity", OcoinStore.ImagesEntity::class.java)
            } else {
                arguments!!.getParcelable("imagesEntity")
            } 

        } else {
            null
        }

    }

    /**
     * This only returns the lazily read entity.
     */
    val imagesEntity: OcoinStore.ImagesEntity? get() = entity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 建立圖片加載器
        Fresco.initialize(requireActivity());
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewPageGalleryBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(binding?.root)

        binding?.apply {

            // 建立LargeImageInfo
            LargeImageInfo.Builder().apply {
                // The URL is null when no entity was passed in.
                imageUrl(imagesEntity?.image_url)
                build().apply {

                    // 將LargeImageInfo設置到Image中
                    Image.load(this)

                }

            }
        }
    }

    companion object {

        /**
         * The entity may be null; it is stored as given, and entity then reads it back as null.
         */
        @JvmStatic
        fun newInstance(imagesEntity: OcoinStore.ImagesEntity?): GalleryPage {
            return GalleryPage().apply {
                arguments = Bundle().apply {
                    putParcelable("imagesEntity", imagesEntity)
                }
            }
        }
    }
}
