/*
 * Shows store links as cells with a title, link text and image. A link with a key fetches a rich
 * page preview that overwrites those fields; a link without one becomes a search cell labelled
 * "GOOGLE" showing the store image. The preview arrives asynchronously, so each holder records the
 * link it is bound to and drops callbacks for any earlier binding. A tap opens the raw link value
 * in a web view, whatever the preview showed.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemOcoinStoreLinkBinding
import com.seltenia.v2.model.OcoinStore
import com.seltenia.v2.tool.WebViewTool
import io.github.ponnamkarthik.richlinkpreview.MetaData
import io.github.ponnamkarthik.richlinkpreview.ResponseListener
import io.github.ponnamkarthik.richlinkpreview.RichPreview
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber
import java.net.URI
import java.net.URISyntaxException

class OcoinStoreLinkRecyclerAdapter constructor(
    val activity: Activity,
    val mLinkList: ArrayList<OcoinStore.LinkEntity>,
    val store_image: String?
) : RecyclerView.Adapter<OcoinStoreLinkRecyclerAdapter.ViewHolder>() {

    class ViewHolder constructor(activity: Activity?, binding: ItemOcoinStoreLinkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding : ItemOcoinStoreLinkBinding
        /**
         * Written on every bind and compared by identity in the preview callback, so a recycled
         * holder ignores previews fetched for the link it showed before.
         */
        var boundLink: OcoinStore.LinkEntity? = null

        init {
            this.binding = binding
            //版面修正
            OlisNumber.initViewGroupFromXML(this.binding.root)

            //版面調整
            this.binding.Image.setCornersRadius(OlisNumber.getPX(6f).toFloat())
            this.binding.Image.setBorder(OlisNumber.getPX(1f), 0x18000000)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val _position = position % itemCount
        val link = mLinkList[_position]
        val binding = holder.binding;
        // Set before any preview request starts, so a callback from this bind can match it.
        holder.boundLink = link

        binding.Title.text = link.name
        // link.value must be non-null here, or the bind throws.
        binding.Link.text = link.value!!.trim ()
        binding.Image.loadImage(link.image)

        //如果有帶key
        if (link.key != null) {
            binding.Search.visibility = View.GONE

            //網址有效就取得頁面預覽
            link.value?.trim()?.takeIf { it.isNotBlank() }
                ?.let {
                    try {
                        // The URI is built only to check the syntax. On a syntax error no preview
                        // is requested, and the name, value and image set above stay on screen.
                        URI(it)
                        val richPreview = RichPreview(object : ResponseListener {
                            override fun onData(metaData: MetaData) {
                                if (holder.boundLink !== link) return
                                binding.Title.text = metaData.title
                                binding.Link.text = extractHost(metaData.url)
                                binding.Image.loadImage(metaData.imageurl)
                            }

                            // Preview errors are ignored, leaving the initial title, link and
                            // image in place.
                            override fun onError(e: java.lang.Exception) {}
                        })
                        richPreview.getPreview(it)
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                }
        } else { //沒有帶key
            // Without a key, the link image loaded above is replaced by the store image, and the
            // link text shows "GOOGLE".
            binding.Search.visibility = View.VISIBLE
            binding.Link.text = "GOOGLE"
            binding.Image.loadImage(store_image)
        }

        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                WebViewTool.goWebView(activity, link.value)
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemOcoinStoreLinkBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(activity, binding)
    }

    override fun getItemCount(): Int {
        return mLinkList.size
    }

    fun extractHost(url: String): String{
        try {
            val uri = URI(url)
            var host = uri.host
            if (host != null) {
                // 去除常見子網域
                if (host.startsWith("www.")) host = host.substring("www.".length)
                if (host.startsWith("m.")) host = host.substring("m.".length)
                return host.uppercase()
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
        return url
    }
}
