/*
 * Shows the pay page layout. The view goes to OlisNumber.initViewGroupFromXML after creation, and
 * every resume sets a light status bar on the host activity. The binding exists only while the
 * view does, and both destroy callbacks clear it.
 */
package com.seltenia.v2.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.databinding.PageSelteniaPayBinding
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.tool.StatusBarTool
import tw.com.ixvovia.olis_number.OlisNumber

class SelteniaPayPage : SelteniaFragment() {
    /**
     * Null before onCreateView and after either destroy callback, so callers must handle a missing
     * view.
     */
    var binding: PageSelteniaPayBinding? = null

    companion object {
        fun newInstance(): SelteniaPayPage {
            return SelteniaPayPage()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageSelteniaPayBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(view)
    }

    override fun resume() {
        super.resume()
        StatusBarTool.setStatusBarLight(requireActivity())
    }
}
