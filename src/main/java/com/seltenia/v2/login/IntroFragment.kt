/*
 * Shows the intro screen: it inflates the view binding, turns the hint text into a string with two
 * clickable links that open the terms and privacy pages in a web view, and wires up the Start
 * button. Pressing Start records StageTool.BindStage and, when the host is a NewMainActivity,
 * replaces this fragment with ThirdLoginFragment. The binding exists only between onCreateView and
 * onDestroyView, so every use goes through a null-safe call.
 */
package com.seltenia.v2.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.R
import com.seltenia.databinding.FragmentIntroBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.tool.StageTool
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.tool.getPrivacyUrl
import com.seltenia.v2.tool.getTermsUrl
import tw.com.ixvovia.olis_number.OlisNumber

class IntroFragment : SelteniaFragment() {
    /**
     * Set to null in onDestroyView so the fragment holds no reference to a destroyed view
     * hierarchy while it stays on the back stack.
     */
    var binding: FragmentIntroBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentIntroBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view, IMAGE_RATIO)

        binding?.Hint?.let { view ->
            val hint = SpannableString(getString(R.string.intro_hint))
            // indexOf finds the first occurrence of each link label in the localized hint, and
            // each span covers exactly that label's length; for example, a label at index 10 with
            // length 5 spans characters 10 to 15, with the end excluded.
            val termsStart = hint.indexOf(getString(R.string.intro_terms))
            val policyStart = hint.indexOf(getString(R.string.intro_policy))
            hint.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    WebViewTool.goWebView(activity, activity?.let { getTermsUrl(it) })
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    // Both spans draw underlined in the same fixed ARGB color, which replaces the
                    // default link color set by super.updateDrawState.
                    ds.color = 0xFFFFEA00.toInt()
                }
            }, termsStart, termsStart + getString(R.string.intro_terms).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            hint.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    WebViewTool.goWebView(activity, activity?.let { getPrivacyUrl(it) })
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = 0xFFFFEA00.toInt()
                }
            }, policyStart, policyStart + getString(R.string.intro_policy).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = hint
            // LinkMovementMethod passes taps on the text to the ClickableSpan onClick handlers;
            // without it the spans are only drawn and do not respond.
            view.movementMethod = LinkMovementMethod.getInstance()
        }

        binding?.Start?.setOnClickListener { onStartClick(this, it) }
    }

    private fun onStartClick(fragment: IntroFragment, view: View?) {
        fragment.goToThirdLogin()
    }

    private fun goToThirdLogin() {
        // The stage is recorded before navigation, even when the activity is not a NewMainActivity
        // and no fragment gets replaced.
        StageTool.setStage(activity, StageTool.BindStage)
        // 在 IntroFragment 的中呼叫 Activity 方法
        val activity = activity as? NewMainActivity
        activity?.let {
            // Push to third login fragment
            val fragment = ThirdLoginFragment()
            it.replaceFragment(fragment)
        }
    }

    companion object {
        private const val IMAGE_RATIO = 0.872093f
    }
}
