/*
 * Shows one store card (image, name, tags and text) for a store passed through fragment arguments,
 * and forwards taps on the card to OcoinClickTool along with the store's target.
 */
package com.seltenia.v2.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.seltenia.databinding.PageMapStoreBinding
import com.seltenia.v2.model.OcoinStoreLarge
import com.seltenia.v2.tool.OcoinClickTool
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class MapStorePage : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(ocoinStoreLarge: OcoinStoreLarge?): MapStorePage {
            return Bundle().apply {
                putParcelable("ocoinStoreLarge", ocoinStoreLarge)
            }.let { return MapStorePage().apply { arguments = it } }
        }
    }

    private var binding: PageMapStoreBinding? = null

    /**
     * Read lazily on first access, which happens in onViewCreated after the arguments were set by
     * newInstance.
     */
    private val store: OcoinStoreLarge? by lazy { arguments?.getParcelable("ocoinStoreLarge") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageMapStoreBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            OlisNumber.initViewGroupFromXML(view)

            ImageToolGlide.setCornersRadius(it.Image, OlisNumber.getPX(6f).toFloat())

            // Without a store, the views keep their layout defaults and the card gets no click
            // listener.
            store?.also { store ->
                it.Image.loadImage(store.image)
                it.Name.text = store.name
                it.Tags.text = store.tags
                it.Text.text = store.text
                it.root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        OcoinClickTool.onClick(activity, store, store.target)
                    }
                })
            }
        }
    }
}
