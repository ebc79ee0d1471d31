/*
 * Shows one list of the user's vouchers, chosen by the "used" argument, and requests it from
 * NewAPI.getVoucher once the view is created. The success callback turns the "data" array into
 * Voucher objects with Singleton.gson, shows or hides the empty hint, installs a
 * VoucherRecyclerAdapter and hides Loader3 in the VoucherFragment found by its class-name tag. The
 * binding lives only from onCreateView to onDestroyView, so later access goes through null checks.
 * Tapping a row opens VoucherDetailFragment through the host NewMainActivity.
 */
package com.seltenia.v2.page

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.databinding.ItemVoucherBinding
import com.seltenia.databinding.PageVoucherBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.fragment.VoucherDetailFragment
import com.seltenia.v2.fragment.VoucherFragment
import com.seltenia.v2.model.Voucher
import com.seltenia.v2.tool.Singleton
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class VoucherPage : SelteniaFragment() {
    /**
     * Null outside the view lifecycle; onDestroyView clears it, so a late HTTP callback finds null
     * instead of a destroyed view.
     */
    private var binding: PageVoucherBinding? = null
    /**
     * Falls back to "0" when arguments are absent or newInstance got null, so newInstance(null)
     * behaves like the unused list.
     */
    val used by lazy { arguments?.getString("used") ?: "0" }

    companion object {
        @JvmStatic
        fun newInstance(used: String?): VoucherPage {
            return VoucherPage().apply {
                arguments = Bundle().apply {
                    putString("used",used)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageVoucherBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        OlisNumber.initViewGroupFromXML(binding?.root)

        initRecyclerView()
        // "0" picks the unused text, "1" the used text and any other value the expired text.
        binding?.EmptyHint?.let { it.text = if (used == "0") {
            getString(R.string.voucher_unused_empty)
        } else if (used == "1") {
            getString(R.string.voucher_used_empty)
        } else {
            getString(R.string.voucher_expired_empty)
        }}
        NewAPI.getVoucher(requireActivity(), used, object: HttpListenerAdapter(){
            override fun onSuccess(flag: JSONObject, tag: String) {
                super.onSuccess(flag, tag)
                // The callback can arrive after the fragment has left its activity, when
                // requireActivity would throw; parsing continues only when JsonTool.isJsonCode500
                // returns true for the response.
                if(!isAdded || !JsonTool.isJsonCode500(flag))return //判斷是否被強制關閉

                //json array資料
                val jsonArray = flag.optJSONArray("data")
                //當前頁面要顯示資料
                val voucherList: ArrayList<Voucher> = ArrayList()

                // A missing "data" array leaves the list empty, which makes the Empty view visible
                // below.
                if(jsonArray != null)for(i in 0 until jsonArray.length()){
                    val jsonObject = jsonArray.optJSONObject(i)
                    val voucher = Singleton.gson.fromJson(jsonObject.toString(),Voucher::class.java)
                    voucherList.add(voucher)
                }

                if(!isAdded)return //判斷是否被強制關閉

                // The fragment can still be added while its view is destroyed, so binding is
                // checked separately from isAdded.
                if(binding != null){
                    binding!!.Empty.visibility = if(voucherList.isEmpty())View.VISIBLE else View.GONE
                    binding!!.RecyclerView.adapter = VoucherRecyclerAdapter(requireActivity(),voucherList)
                }

                (activity?.supportFragmentManager?.findFragmentByTag(VoucherFragment::class.java.name) as? VoucherFragment)?.binding?.Loader3?.visibility = View.GONE
            }
        })
    }

    private fun initRecyclerView(){
        binding?.RecyclerView?.layoutManager = OlisLayoutManager(requireActivity())
    }


    inner class VoucherRecyclerAdapter(val activity: Activity, val voucherList: ArrayList<Voucher>): RecyclerView.Adapter<VoucherRecyclerAdapter.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(activity,ItemVoucherBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Runs first on every bind, so a recycled holder gets its divider state reset for the
            // new position.
            updateLineVisibility(holder, position)

            // For positions 0 until itemCount the modulo returns the position itself; with 3
            // vouchers, position 2 reads index 2.
            val voucher = voucherList[position%itemCount]
            with(holder.binding){
                Title.text = voucher.name
                Name.text = voucher.merchant_name
                // Builds the label, then the parsed create_time and expire_date joined by a tilde.
                Date.text = "${getString(R.string.voucher_valid)} ${Singleton.parseDateYMD(voucher.create_time)}~${Singleton.parseDateYMD(voucher.expire_date)}"
                Image.loadImage(voucher.image)
                // The click handler casts the adapter's activity, so the page must be hosted by
                // NewMainActivity.
                root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        (activity as NewMainActivity).addFragmentSliding(VoucherDetailFragment.newInstance(voucher))
                    }
                })
            }
        }

        fun updateLineVisibility(holder: ViewHolder, position: Int){
            // Hides the divider only under the last row; with 4 vouchers, position 3 gets GONE and
            // positions 0 to 2 stay VISIBLE.
            holder.binding.Line.visibility = if(position == itemCount - 1)View.GONE else View.VISIBLE
        }

        override fun getItemCount(): Int {
            return voucherList.size
        }

        inner class ViewHolder(activity: Activity?,var binding: ItemVoucherBinding): RecyclerView.ViewHolder(binding.root){
            /**
             * Runs once per inflated row, so scaling, corner radius and border are set before any
             * bind and kept across recycling.
             */
            init{
                OlisNumber.initViewGroupFromXML(binding.root)
                binding.Image.setCornersRadius(OlisNumber.getPX(4f).toFloat())
                binding.Image.setBorder(OlisNumber.getPX(1f),0x18000000)
            }
        }
    }
}
