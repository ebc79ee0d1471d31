/*
 * Shows a banner screen whose title and up to two content lines come from a parcelable passed in
 * the fragment arguments, with buttons to close, explore or open reward settings. Instances must
 * come from newInstance, since the lazy banner reads its argument key on first access.
 * onCreateView inflates the binding, then onViewCreated runs OlisNumber setup on the view, fills
 * the text and wires the buttons. Both navigation actions pop back to the MainFragment entry, then
 * pick a tab on the fragment found by that tag.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.databinding.FragmentSelteniaBannerBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.model.SelteniaBanner
import tw.com.ixvovia.olis_number.OlisNumber

class SelteniaBannerFragment : SelteniaFragment() {
    companion object {
        fun newInstance(selteniaBanner: SelteniaBanner): SelteniaBannerFragment {
            val fragment = SelteniaBannerFragment()
            val args = Bundle()
            // This key must match the one read in banner, or banner comes back null and
            // bindBannerContent fills nothing.
            args.putParcelable("selteniaBanner", selteniaBanner)
            fragment.arguments = args
            return fragment
        }
    }

    var binding: FragmentSelteniaBannerBinding? = null
    // Banner handed over through the arguments set in newInstance
    val banner by lazy {
        requireArguments().getParcelable<SelteniaBanner>("selteniaBanner")
    }

    // Back to the main screen and select its first tab
    fun goToHomeTab(){
        // Flag 0 pops everything above the MainFragment entry but keeps that entry itself.
        requireActivity().supportFragmentManager.popBackStackImmediate(
            MainFragment::class.java.name,
            0
        )
        val frag = requireActivity().supportFragmentManager
            .findFragmentByTag(MainFragment::class.java.name)
        // The type check skips tab selection when no fragment carries that tag.
        if(frag is MainFragment){
            frag.showTab(0)
        }
    }

    fun bindClickListeners(){
        var fragment = this
        binding?.let {
            it.Close.setOnClickListener { fragment.close() }
            it.Explore.setOnClickListener { fragment.goToHomeTab() }
            it.RewardSetting.setOnClickListener { fragment.openRewardSetting() }
        }
    }

    fun bindBannerContent(){
        // A local copy lets the null check smart-cast the lazily read value.
        var banner = this.banner
        if(banner == null){
            return
        }
        binding?.let {
            it.Title.text = banner.page_data.title
            // Content may hold any number of lines; only the first two are shown, and a missing
            // line leaves that view's text as it was.
            if(0 < banner.page_data.content.size){
                it.Content0.text = banner.page_data.content[0]
            }
            if(1 < banner.page_data.content.size){
                it.Content1.text = banner.page_data.content[1]
            }
        }
    }

    // Back to the main screen, select tab 4 and open the reward settings on top
    fun openRewardSetting(){
        requireActivity().supportFragmentManager.popBackStackImmediate(
            MainFragment::class.java.name,
            0
        )
        val frag = requireActivity().supportFragmentManager
            .findFragmentByTag(MainFragment::class.java.name)
        if(frag is MainFragment){
            frag.showTab(4)
        }
        ((requireActivity() as NewMainActivity)).addFragmentScaleBottom(
            RewardSettingFragment.newInstance("-1")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelteniaBannerBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        bindBannerContent()
        bindClickListeners()
    }

    fun close(){
        // Closing goes through the activity's back handling, so it behaves like the system back
        // button.
        requireActivity().onBackPressed()
    }
}
