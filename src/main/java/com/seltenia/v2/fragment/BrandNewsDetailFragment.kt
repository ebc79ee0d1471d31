/*
 * Shows one news item's detail screen, built either from a News passed in or, when only a Notice
 * was passed, from a News fetched through NewAPI.getNews. initData fills the views, and
 * refreshLikeView shows the like count and like state. A tap on like changes the News locally and
 * sends the like or dislike request. NewsLikeEvent posts on EventBus keep the shown count in step
 * with likes changed elsewhere, so the fragment stays registered from onViewCreated until
 * onDestroyView.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.v2.NewAPI
import com.seltenia.v2.event.NewsLikeEvent
import com.seltenia.v2.model.News
import com.seltenia.v2.model.Notice
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.view.MontserratRegularTextView
import com.seltenia.v2.view.MontserratSemiBoldTextView
import kotterknife.bindView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.ImageTool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class BrandNewsDetailFragment : SelteniaFragment() {
	private var unbinder: Unbinder? = null
	val mNavTitle: MontserratSemiBoldTextView by bindView(R.id.NavTitle)
	val mImage: SimpleDraweeView by bindView(R.id.Image)
	val mPlay: View by bindView(R.id.Play)
	val mTitle: MontserratSemiBoldTextView by bindView(R.id.Title)
	val mDate: MontserratRegularTextView by bindView(R.id.Date)
	val mContent: MontserratRegularTextView by bindView(R.id.Content)
	val mLike: LinearLayout by bindView(R.id.Like)
	val mLikeText: MontserratSemiBoldTextView by bindView(R.id.LikeText)
	val mLoader3: LottieAnimationView by bindView(R.id.Loader3)
	/**
	 * Set from the arguments in onCreate and later replaced by the fetched item; every view update
	 * reads this field.
	 */
	private var news: News? = null
	private var notice: Notice? = null

	companion object {
		fun newInstance(news:News):Fragment{
			var b = Bundle()
			b.putParcelable("news",news)
			return BrandNewsDetailFragment.createFragment(b)
		}
		fun newInstance(notice:Notice):Fragment{
			var b = Bundle()
			b.putParcelable("notice",notice)
			return BrandNewsDetailFragment.createFragment(b)
		}
		/**
		 * Each newInstance stores just one key, so the other field stays null in onCreate, and
		 * initData picks its branch from which one is present.
		 */
		fun createFragment(b: Bundle): Fragment {
			var f = BrandNewsDetailFragment()
			f.arguments = b
			return f
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		news = arguments?.getParcelable("news")
		notice = arguments?.getParcelable("notice")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_brand_news_detail, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Binding and number setup come before initData because it writes into the bound views at
		// once.
		unbinder = ButterKnife.bind(this, view)
		OlisNumber.initViewGroupFromXML(view)
		initData()
		EventBus.getDefault().register(this)
	}

	override fun onDestroyView() {
		EventBus.getDefault().unregister(this)
		super.onDestroyView()
		unbinder?.unbind()
	}

	// Shows the news if present, otherwise loads it from the notice
	fun initData() {
		if(!isAdded) return
		news?.let {
			mNavTitle.text = it.name
			it.image?.let {
				ImageTool.fitWidth(mImage,news?.image)
			}
			mTitle.text = it.title
			// Keeps only the part before the first space and swaps dashes for slashes, so
			// "yyyy-MM-dd HH:mm" becomes "yyyy/MM/dd".
			mDate.text = it.publish_time.split(" ")[0].replace("-","/")
			mContent.text = it.content
			if(it.isVideo()){
				mPlay.visibility = View.VISIBLE
			}
			refreshLikeView()
		} ?: let {
			mLoader3.visibility = View.VISIBLE
			notice?.let {
				NewAPI.getNews(activity, it.target, it.checked, it.id, object:HttpListenerAdapter(){
					override fun onFinished() {
						super.onFinished()
						// Runs after the request ends either way, so the loader shown above is
						// hidden on success and on failure.
						mLoader3.visibility = View.GONE
					}

					override fun onSuccess(jsonObject: JSONObject?, log: String?) {
						if(!isAdded || !JsonTool.isJsonCode500(jsonObject)) return
						news = SingletonTool.getGson().fromJson<News?>(jsonObject?.optString("data"),News::class.java)
						// With news now set, this call renders through the first branch instead of
						// requesting again. A response without data leaves news null and fetches
						// nothing again.
						if(news != null) initData()
					}
				})
			}
		}
	}

	fun refreshLikeView() {
		if(!isAdded) return
		news?.let {
			mLikeText.text = it.likes.toString()
			mLike.isSelected = it.isLike()
		}
	}

	@OnClick(R.id.Back)
	fun back() {
		activity?.onBackPressed()
	}

	@OnClick(R.id.Image)
	fun image() {
		news?.let {
			// A video link wins over a url when both checks pass; with neither, the tap does
			// nothing.
			if(it.isVideo()){
				WebViewTool.goWebView(activity,it.video)
			}else if(it.isUrl()){
				WebViewTool.goWebView(activity,it.url)
			}
		}
	}

	@OnClick(R.id.Like)
	fun like() {
		news?.let {
			// The count and flag are changed here without reading any reply from the like or
			// dislike call, so the view updates on the tap itself.
			if(it.isLike()){
				NewAPI.dislikeNews(activity, it)
				it.user_like = "0"
				it.likes--
				refreshLikeView()
			}else {
				NewAPI.likeNews(activity, it)
				it.user_like = "1"
				it.likes++
				refreshLikeView()
			}
		}
	}

	@Subscribe
	fun onEventMainThread(event:NewsLikeEvent){
		// Events for other items, or events that arrive while the fragment is detached, are
		// ignored.
		if(!isAdded ||event.nidx != news?.idx) return
		news?.let {
			it.likes = event.newLikes
			// A positive action means liked; zero or a negative value clears the flag.
			it.user_like = if(event.action > 0) "1" else "0"
			refreshLikeView()
		}
	}
}
