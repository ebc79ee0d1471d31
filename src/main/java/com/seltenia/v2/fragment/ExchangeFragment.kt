/*
 * Shows one Ocoin exchange partner as a header with its name, color, image and description, plus a
 * "use" card and an "earn" card. onCreateView builds the binding and fetches the exchange with the
 * _id and param arguments. On an accepted reply it parses data.merchant into exchange and calls
 * bindExchange, which reads data.blocks. Each block becomes either a clickable card that passes
 * its target to OcoinClickTool or, without a target, a not-yet message. binding is cleared in
 * onDestroyView, so callbacks that arrive later do nothing through its ?. calls.
 */
package com.seltenia.v2.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.seltenia.databinding.FragmentExchangeBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.model.OcoinExchange
import com.seltenia.v2.model.OcoinExchangeBlock
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool

import org.json.JSONObject

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class ExchangeFragment : SelteniaFragment() {
    private var exchange: OcoinExchange? = null
    private var binding: FragmentExchangeBinding? = null
    private val exchangeId by lazy { arguments?.getString("_id")}
    /**
     * Bundle.getString with a default returns "" both when the key is missing and when newInstance
     * stored a null param.
     */
    private val param by lazy { arguments?.getString("param", "")}
    private fun setupBackClick() {
        binding?.Back?.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
    private fun initCardRadius() {
        binding?.run {
            UseCardView.radius = OlisNumber.getPX(16f).toFloat()
            GetCardView.radius = OlisNumber.getPX(16f).toFloat()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentExchangeBinding.inflate(inflater)
        GATool.sendView("OcoinPlatform")
        OlisNumber.initViewGroupFromXML(binding?.root)
        initCardRadius()
        setupBackClick()
        NewAPI.getOcoinExchange(activity, exchangeId, param, object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)
                if (isAdded) {
                    if (JsonTool.isJsonCode500(jsonObject)) {
                        val data = jsonObject.optJSONObject("data")
                        val merchantObj = data?.optJSONObject("merchant")
                        // exchange becomes null when data or data.merchant is missing, and
                        // bindExchange then leaves the whole layout unbound.
                        exchange = if (data != null && merchantObj != null) {
                            Singleton.gson.fromJson(merchantObj.toString(), OcoinExchange::class.java)
                        } else {
                            null
                        }
                        bindExchange(data)
                        // The loader is hidden only for accepted replies; any other reply leaves
                        // it showing.
                        binding?.Loader3?.visibility = View.GONE
                    }
                }
            }
        })
        return binding?.root
    }
    private fun bindExchange(data: JSONObject?) {
        // Nothing is drawn unless there is both a binding and a parsed exchange.
        binding?.let { binding ->
            exchange?.let { ex ->
                binding.Title.text = ex.name
                // ex.color gets a "#" prefix, so a value such as "FF8800" becomes "#FF8800";
                // Color.parseColor throws on anything it cannot parse.
                val cl = Color.parseColor("#${ex.color}")
                binding.TopLayout.background = RectangleTool.getRectangleView(cl, OlisNumber.getPX(16f))
                ImageToolGlide.fitWidth(binding.Image, ex.image)
                binding.TopText.text = ex.desc2
                // Any theme other than "dark", including null, switches the header text to white.
                if ("dark" != ex.theme) binding.TopText.setTextColor(Color.WHITE)
                if (data != null) {

                    val blocksObj = data.optJSONObject("blocks")

                    if (blocksObj != null) {
                        // Parsed with Gson and passed through setOcoinExchange(ex); a missing
                        // "use" key leaves usedBlock null and the use section untouched.
                        val usedBlock = blocksObj.optJSONObject("use")?.let { Singleton.gson.fromJson(it.toString(), OcoinExchangeBlock::class.java)?.setOcoinExchange(ex) }
                        if (usedBlock != null) {
                            binding.UseTitle.text = usedBlock.title
                            // With a target, the card is shown and clickable; without one, only
                            // UseNotYet is shown with the block's text, and the card is left at
                            // its layout visibility.
                            if (usedBlock.target != null) {
                                binding.UseCardView.visibility = View.VISIBLE
                                binding.UseText.text = usedBlock.text
                                binding.UseImageBG.setBackgroundColor(cl)
                                // The use card shows icons.to, while the earn card below shows
                                // icons.from.
                                ImageToolGlide.fitWidth(binding.UseImage, usedBlock.icons.to)
                                binding.UseCardView.setOnClickListener(object : OnSingleClickListener() { override fun onSingleClick(view: View) {
                                    GATool.sendEvent("Platform", "cick", "使用Ocoin - $exchangeId")
                                    // The click reports to GA with the exchange id, then hands the
                                    // block and its target to OcoinClickTool.
                                    OcoinClickTool.onClick(activity, usedBlock, usedBlock.target)
                                } })
                            } else {
                                binding.UseNotYet.visibility = View.VISIBLE
                                binding.UseNotYet.text = usedBlock.text
                            }
                        }
                        // Mirrors the use block for the "earn" key and fills the Get views.
                        val earnBlock = blocksObj.optJSONObject("earn")?.let { Singleton.gson.fromJson(it.toString(), OcoinExchangeBlock::class.java)?.setOcoinExchange(ex) }
                        if (earnBlock != null) {
                            binding.GetTitle.text = earnBlock.title
                            if (earnBlock.target != null) {
                                binding.GetCardView.visibility = View.VISIBLE
                                binding.GetText.text = earnBlock.text
                                binding.GetImageBG.setBackgroundColor(cl)
                                ImageToolGlide.fitWidth(binding.GetImage, earnBlock.icons.from)
                                binding.GetCardView.setOnClickListener(object : OnSingleClickListener() { override fun onSingleClick(view: View) {
                                    GATool.sendEvent("Platform", "cick", "賺取Ocoin - $exchangeId")
                                    OcoinClickTool.onClick(activity, earnBlock, earnBlock.target)
                                } })
                            } else {
                                binding.GetNotYet.visibility = View.VISIBLE
                                binding.GetNotYet.text = earnBlock.text
                            }
                        }
                    }
                }
            }
        }
    }

    override fun resume() {
        super.resume()
        // Reapplied on every resume, so returning from another screen restores the dark status
        // bar.
        StatusBarTool.setStatusBarDark(activity)
    }

    override fun onDestroyView() {
        // Cleared before super, so pending network callbacks find no binding.
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(_id: String?, param: String?): Fragment {
            // Both arguments are stored even when null, and the lazy properties read them on first
            // use.
            return ExchangeFragment().apply {
                this.arguments = Bundle().apply {
                    putString("_id", _id)
                    putString("param", param)
                }
            }
        }
    }
}
