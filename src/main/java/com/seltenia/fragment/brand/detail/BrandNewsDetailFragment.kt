/*
 * Shows one news item on a detail screen, either from a News passed in the arguments or, when only
 * a Notice is passed, by fetching the news with NewAPI.getNews and then rendering it. onCreate
 * reads the News, and onViewCreated fills the views through initData, wires the clicks and
 * registers with EventBus so that like changes for the same news index update this screen. The
 * mutable news object is shared by rendering, like toggling and event handling, and
 * refreshLikeViews redraws the count and the selected state from it. Registration in onViewCreated
 * is paired with unregistering in onDestroyView, which also clears the binding.
 */
package com.seltenia.fragment.brand.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.seltenia.databinding.FragmentBrandNewsDetailBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.event.NewsLikeEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.News
import com.seltenia.v2.model.Notice
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.WebViewTool
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class BrandNewsDetailFragment : SelteniaFragment() {

    /**
     * Set to null in onDestroyView, so every use goes through a safe call or an early return.
     */
    private var binding: FragmentBrandNewsDetailBinding? = null
    private var news: News? = null
    /**
     * Read lazily from the arguments and only used when news is null.
     */
    private val notice: Notice? by lazy {
        val bd = arguments
        if (bd != null) {
            bd.getParcelable<Notice>("notice")
        } else {
            null
        }
    }

    companion object {
        fun newInstance(news: News): Fragment {
            val bd = Bundle()
            bd.putParcelable("news", news)
            return createFragment(bd)
        }

        fun newInstance(notice: Notice): Fragment {
            val bd = Bundle()
            bd.putParcelable("notice", notice)
            return createFragment(bd)
        }

        /**
         * Each factory stores a single key, either "news" or "notice", so only one of the two
         * paths in initData applies.
         */
        private fun createFragment(bd: Bundle?): Fragment {
            val f = BrandNewsDetailFragment()
            f.arguments = bd
            return f
        }
    } // companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the "news" key is absent, news stays null and initData takes the fetch path.
        arguments?.apply {
            getParcelable<News>("news")?.let {
                news = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach to container.
        binding = FragmentBrandNewsDetailBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(binding?.root)
        initData()
        bindClickListeners()

        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so events stop reaching this fragment
        // once its views are gone.
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    @Subscribe
    fun onEventMainThread(event: NewsLikeEvent) {
        if(!isAdded){
            return
        }

        // For example, an event with nidx 42 for news idx 42 copies newLikes into likes and sets
        // user_like to "1" when action is positive, and to "0" when action is zero or negative.
        // Events for other indexes are ignored.
        news?.let { n ->
            if (event.nidx == n.idx) {
                n.likes = event.newLikes
                n.user_like = if (event.action > 0) "1" else "0"
                refreshLikeViews()
            }
        }
    }

    private fun initData() {
        if(!isAdded){
            return
        }

        // Returns when the views are already destroyed, for example when a fetch completes late.
        val viewBinding = binding ?: return

        news?.also { n ->
            if(n.brand_name != null) {
                val bundle = Bundle()
                bundle.putString("brand_name", n.brand_name)

                GATool.sendEventG4(
                    "visit_membercard_news",
                    bundle
                )
            }

            viewBinding.apply {
                NavTitle.text = n.name

                n.image?.also {
                    ImageToolGlide.fitWidth(Image, it)
                }
                Title.text = n.title
                Date.text = Singleton.parseDateYMD(n.publish_time)
                Singleton.setTextAutoLink(Content, requireActivity(), n.content)

                // Play is only ever made visible here, so its hidden state comes from the layout.
                if (n.isVideo) {
                    Play.visibility = View.VISIBLE
                }
            }

            refreshLikeViews()

        } ?: run {
            // Fetch path: the loader stays visible until the listener's onFinished hides it.
            viewBinding.Loader3.visibility = View.VISIBLE

            // When notice is also null, nothing is requested and the loader stays visible.
            notice?.also { notice ->
                NewAPI.getNews(activity, notice.target, notice.checked, notice.id, object : HttpListenerAdapter() {
                    override fun onFinished() {
                        super.onFinished()
                        viewBinding.Loader3.visibility = View.GONE
                    }

                    override fun onSuccess(jData: JSONObject?, res: String?) {
                        // The "data" object is parsed into News with Gson only while the fragment
                        // is attached and JsonTool.isJsonCode500 accepts the response.
                        if (isAdded && JsonTool.isJsonCode500(jData)) {
                            news = jData?.optJSONObject("data")?.let {
                                Singleton.getGson().fromJson(it.toString(), News::class.java)
                            }
                            // Runs again with news taken from the response. If the response had no
                            // "data" object, news stays null and nothing is fetched again.
                            if (news != null) {
                                initData()
                            }
                        }
                    }
                })
            }
        }
    } // initData

    private fun goBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    private fun bindClickListeners() {
        binding?.let { viewBinding ->
            viewBinding.Back.setOnClickListener(this::onBackClick)
            viewBinding.Image.setOnClickListener(this::onImageClick)
            viewBinding.Like.setOnClickListener(this::onLikeClick)
        }
    }

    private fun onImageClick(view: View) {
        openContent()
    }

    /**
     * Video takes precedence over url. When neither flag is set, tapping the image does nothing.
     */
    private fun openContent() {
        news?.also { n ->
            if(n.isVideo){
                WebViewTool.goWebView(activity, n.video)
            }
            else if(n.isUrl){
                WebViewTool.goWebView(activity, n.url)
            }
        }
    }

    private fun onLikeClick(view: View) {
        toggleLike()
    }

    /**
     * Updates locally right after sending the request, without waiting for a reply. For example,
     * with likes 10 and isLike true, it calls dislikeNews, sets user_like to "0" and likes to 9,
     * then redraws.
     */
    private fun toggleLike() {
        news?.also { n ->
            if (n.isLike) {
                NewAPI.dislikeNews(activity, n)
                n.user_like = "0"
                n.likes--
            } else {
                NewAPI.likeNews(activity, n)
                n.user_like = "1"
                n.likes++
            }
            refreshLikeViews()
        }
    }

    /**
     * The like count text and the button's selected state both come from the current news object.
     */
    private fun refreshLikeViews() {
        if(!isAdded){
            return
        }
        news?.also { n ->
            binding?.LikeText?.text = n.likes.toString()
            binding?.Like?.isSelected = n.isLike
        }
    }
}
