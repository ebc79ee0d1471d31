/*
 * Binds News items to brand news rows showing the image, title, publish date, like count, content
 * and a play marker for videos. The like button flips the item's like flag and count in the shared
 * list itself, calls NewAPI, and then rebinds that row. syncNewsLike applies the same kind of
 * change to matching items when a NewsLikeEvent arrives from elsewhere. Tapping a row opens
 * BrandNewsDetailFragment for that item.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemBrandNewsBinding
import com.seltenia.fragment.brand.detail.BrandNewsDetailFragment
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.event.NewsLikeEvent
import com.seltenia.v2.model.News
import com.seltenia.v2.tool.Singleton
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class BrandNewsRecyclerAdapter(private val activity: Activity, private val mNewsList: ArrayList<News>
) : RecyclerView.Adapter<BrandNewsRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBrandNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This is set on every bind because holders are reused: only the last row gets the
        // 24f-scaled bottom margin, and all other rows are reset to 0.
        applyBottomMargin(holder, position)
        val news = mNewsList[position % itemCount]
        val binding: ItemBrandNewsBinding = holder.binding

        binding.Image.loadImage(news.image)
        binding.Title.text = news.title
        binding.Date.text = Singleton.parseDateYMD(news.publish_time)
        binding.LikeText.text = news.likes.toString()
        // Each pair of newlines becomes one, so a blank line between paragraphs is dropped, and
        // three newlines in a row become two.
        binding.Content.text = news.content.replace("\n\n", "\n")
        binding.Play.visibility = if (news.isVideo()) View.VISIBLE else View.GONE
        binding.Like.isSelected = news.isLike()
        // The listener captures this news object and holder, and it reads holder.layoutPosition at
        // click time so the refresh targets the row's current place.
        binding.Like.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (news.isLike()) {
                    NewAPI.dislikeNews(activity, news)
                    news.user_like = "0"
                    news.likes--
                } else {
                    NewAPI.likeNews(activity, news)
                    news.user_like = "1"
                    news.likes++
                }
                notifyItemChanged(holder.layoutPosition)
            }
        })
        // Row taps cast activity to NewMainActivity, so the adapter needs one to open the detail
        // fragment.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                (activity as NewMainActivity).addFragmentSliding(BrandNewsDetailFragment.newInstance(news))
            }
        })
    }

    fun applyBottomMargin(holder: ViewHolder, position: Int) {
        var layoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        layoutParams.bottomMargin = if (position == itemCount - 1) OlisNumber.getPX(24f) else 0
    }

    override fun getItemCount(): Int {
        return mNewsList.size
    }

    /**
     * Matches are gathered first. Each match then gets the event's like count, a "1" flag when
     * action is positive and "0" otherwise, and a row refresh. If no item has a matching idx,
     * nothing changes.
     */
    fun syncNewsLike(event: NewsLikeEvent) {
        var filtered = ArrayList<News>()
        for (n in mNewsList) {
            if (event.nidx == n.idx) {
                filtered.add(n)
            }
        }
        for (n in filtered) {
            n.likes = event.newLikes
            n.user_like = if (event.action > 0) "1" else "0"
            notifyItemChanged(mNewsList.indexOf(n))
        }
    }


    class ViewHolder(var binding: ItemBrandNewsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.CardView.radius = OlisNumber.getPX(6f).toFloat()
        }

    }
}
