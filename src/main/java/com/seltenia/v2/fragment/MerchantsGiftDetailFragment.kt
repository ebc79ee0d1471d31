/*
 * Shows the details of one merchant gift: its image, name, required coin amount, content and
 * comment. The background is tinted with the merchant's color, and the user can redeem the gift by
 * creating a single-item cart. The merchant and gift are read lazily from the arguments, using the
 * typed getParcelable on newer API levels. All view setup runs in onCreateView right after
 * inflating, and resume reapplies the status bar theme. Redeem shows a blocking dialog, calls
 * NewAPI.createSingleCart, and on an accepted response parses "data" into a CartModel and adds
 * CartSingleFragment through NewMainActivity.
 */
package com.seltenia.v2.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.FragmentMerchantsGiftDetailBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.model.CartModel
import com.seltenia.v2.model.OcoinMerchants
import com.seltenia.v2.model.OcoinMerchantsGift
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool
import com.seltenia.v2.tool.weakRef
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class MerchantsGiftDetailFragment : SelteniaFragment() {
    var binding: FragmentMerchantsGiftDetailBinding? = null

    val merchants: OcoinMerchants? by lazy {
        // API 33 and above uses the class-checked overload, and older versions fall back to the
        // untyped call. Both give null when the key is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("ocoinMerchants", OcoinMerchants::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("ocoinMerchants")
        }
    }
    val gift: OcoinMerchantsGift? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("ocoinMerchantsGift", OcoinMerchantsGift::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("ocoinMerchantsGift")
        }
    }

    private fun bindClickListeners() {
        binding?.Back?.setOnClickListener { view -> onBackClicked(view) }
        binding?.Redeem?.setOnClickListener { view -> onRedeemClicked(view) }

    }

    private fun onBackClicked(v: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onRedeemClicked(v: View) {
        createCart()

    }

    private fun setupImageStyle() {
        binding?.apply {
            // The corner radius and border width are given in design units and converted to pixels
            // by OlisNumber.getPX. The border is a faint translucent black.
            Image.setCornersRadius(OlisNumber.getPX(6f).toFloat())
            Image.setBorder(OlisNumber.getPX(1f), 0x18000000)
            BGColor.setBackgroundColor(
                Color.parseColor(
                    "#" + (merchants?.color ?: return)
                )
            )
        }
    }

    private fun applyStatusBarTheme() {
        binding?.apply {
            // Without a merchant, the status bar, back icon and title color are left untouched.
            merchants?.let {
                // A dark merchant theme uses the plain back icon and black title text. A light
                // theme uses the white icon and white title text.
                if (it.isDarkTheme()) {
                    StatusBarTool.setStatusBarDark(activity)
                    Back.setImageResource(R.drawable.ic_back)
                    NavTitle.setTextColor(Color.BLACK)
                } else {
                    StatusBarTool.setStatusBarLight(activity)
                    Back.setImageResource(R.drawable.ic_back_white)
                    NavTitle.setTextColor(Color.WHITE)
                }
            }
        }
    }

    private fun createCart() {
        // Weak references keep the network callback from holding the activity and dialog alive.
        // The cast requires the host activity to be NewMainActivity and throws otherwise.
        val context = weakRef(requireActivity() as NewMainActivity)
        val dialog = weakRef(BlockDialog.showInstance(requireActivity()))
        // When there is no gift, a null id is sent.
        NewAPI.createSingleCart(getActivity(), gift?._id, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                // The dialog is closed only while the fragment is still attached.
                if (!isAdded) return
                dialog.get()?.close()
            }

            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)
                if (!isAdded) return
                context.get() ?: return
                // The method goes on only when JsonTool.isJsonCode500 returns true for the
                // response; otherwise nothing is shown.
                if (!JsonTool.isJsonCode500(jsonObject)) return
                // If "data" is missing, cartModel stays null, and CartSingleFragment.newInstance
                // still receives that null.
                val data = jsonObject.optJSONObject("data")
                var cartModel =
                    data?.let {
                        Singleton.gson.fromJson(
                            it.toString(),
                            CartModel::class.java
                        )
                    }
                // The model returned by init() replaces the parsed one before it is passed on.
                cartModel = cartModel?.init()
                (context.get() as NewMainActivity?)?.addFragmentBottom(
                    CartSingleFragment.newInstance(
                        cartModel
                    )
                )
            }
        })
    }

    fun initData() {
        binding?.apply {
            gift?.let {
                Image.loadImage(it.image)
                Title.text = it.name
                // The required amount is shown through SingletonTool.parseNumber instead of as a
                // raw value.
                RequireOcoin.text = SingletonTool.parseNumber(it.require_ocoin)
                Singleton.setTextAutoLink(Content,requireActivity(),it.content)
                Singleton.setTextAutoLink(Comment,requireActivity(),it.comment)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMerchantsGiftDetailBinding.inflate(inflater)
        // The binding exists as soon as it is inflated, so all setup is done here, before the view
        // is returned and attached.
        GATool.sendEventG4Screen("OnlineRedeemItem")
        OlisNumber.initViewGroupFromXML(binding?.root)
        setupImageStyle()
        bindClickListeners()
        applyStatusBarTheme()
        initData()
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Reapplies the merchant's status bar colors each time the base class calls resume.
     */
    override fun resume() {
        super.resume()
        applyStatusBarTheme()
    }

    companion object {
        @JvmStatic
        fun newInstance(ocoinMerchants: OcoinMerchants?, ocoinMerchantsGift: OcoinMerchantsGift?): Fragment {
            val fragment = MerchantsGiftDetailFragment()
            // bundleOf accepts null values, so null parameters simply make the lazy properties
            // null.
            val data = bundleOf(
                "ocoinMerchants" to ocoinMerchants,
                "ocoinMerchantsGift" to ocoinMerchantsGift
            )
            fragment.arguments = data
            return fragment
        }
    }
}
