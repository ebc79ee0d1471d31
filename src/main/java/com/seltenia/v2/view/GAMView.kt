/*
 * Loads Google Ad Manager ads into a caller's container from a list of ad configuration maps,
 * trying the entries in order until one shows. initListener stores the list and listener, and it
 * must run before loadAd because ads is lateinit. loadAd reads the head entry and does one of
 * three things: it passes internal entries to the listener, starts a native request through
 * AdLoader, or starts a banner request through AdManagerAdView. A load failure or a rendering
 * exception goes through loadNextAd, which drops the head entry and calls loadAd again. When the
 * list runs out, the container is cleared and one synthetic LoadAdError is reported. A loaded
 * native ad is routed by showNativeAdByType to a layout-specific populate method, which fills and
 * registers the asset views before showNativeAdView attaches them.
 */
package com.seltenia.v2.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.databinding.NativeAdExploreBinding
import com.seltenia.databinding.NativeAdExploreImageBinding
import com.seltenia.databinding.NativeAdMemberBinding
import com.seltenia.databinding.NativeAdMemberCardBinding
import com.seltenia.databinding.NativeAdNoticeBinding
import com.seltenia.databinding.NativeAdPopupHybridBinding
import com.seltenia.databinding.NativeAdPopupImgBinding
import com.seltenia.v2.tool.KRecordTool
import com.seltenia.v2.tool.RectangleTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.ixvovia.jjlog.JJLog
import tw.com.ixvovia.olis_number.OlisNumber
import tw.com.ixvovia.olis_number.initViewGroupFromXML

/**
 * GAMView 是一個用於處理 Google Ad Manager 廣告顯示的類。
 * 它支援加載和顯示橫幅廣告與原生廣告，並允許設置事件監聽器。
 *
 * 主要功能：
 * - 加載和顯示橫幅廣告。
 * - 加載和顯示原生廣告並根據廣告類型進行展示。
 * - 支持重試加載廣告，當廣告未能成功加載時自動加載下一則廣告。
 * - 提供事件回調，通知廣告加載與點擊情況。
 */
class GAMView {

    /**
     * The native ad most recently delivered by AdLoader. The populate methods and showNativeAdView
     * read this field rather than taking the ad as a parameter, and cleanAdView destroys it and
     * sets it to null before every new load.
     */
    private var nativeAd: NativeAd? = null
    /**
     * The banner view created by the latest loadBannerAd call. It stays attached in the container
     * until cleanAdView destroys it, which happens on the next load or when the caller calls
     * cleanAdView.
     */
    private var adView: AdManagerAdView? = null
    /**
     * Root of the most recently inflated native layout. Each populate method overwrites it, and
     * cleanAdView destroys it along with the ad.
     */
    private var nativeAdView: NativeAdView? = null
    /**
     * initListener keeps the caller's own list rather than a copy (the List overload copies any
     * list that is not an ArrayList), so removing failed entries in
     * loadNextAd shrinks that list for the caller as well.
     */
    private lateinit var ads: MutableList<Map<String, Any>>
    /**
     * May be null. Every notification uses a safe call, so with no listener the loads still run,
     * but nothing is reported.
     */
    private var listener: SelteniaADListener? = null

    companion object {
        /**
         * Scaling argument passed to initViewGroupFromXML by every native layout except the notice
         * layout, which calls it with no argument.
         */
        const val ratio = 0.872093f
    }

    /**
     * `SelteniaADListener` 是一個回調接口，用於處理廣告的加載、點擊和失敗事件。
     *
     * 事件說明：
     * - `onAdLoaded`：當廣告加載成功時觸發，並傳遞對應的廣告數據。
     * - `onAdClicked`：當用戶點擊廣告時觸發，並傳遞廣告數據。
     * - `onAdFailedToLoad`：當廣告加載失敗時觸發，並傳遞錯誤信息。
     */
    interface SelteniaADListener {

        /**
         * 當廣告加載成功時調用此方法。
         *
         * @param ad 包含廣告信息的 Map，例如廣告類型、ID、尺寸等。
         */
        fun onAdLoaded(ad: Map<String, Any>) {}

        /**
         * 當用戶點擊廣告時調用此方法。
         *
         * @param ad 包含廣告信息的 Map，例如廣告類型、ID 等。
         */
        fun onAdClicked(ad: Map<String, Any>) {}

        /**
         * 當廣告加載失敗時調用此方法。
         *
         * @param error 包含錯誤信息的物件，例如錯誤代碼和錯誤描述。
         */
        fun onAdFailedToLoad(error: LoadAdError) {}

        /**
         * Called by populatePopupImgAd only after the popup image layout has been attached, with
         * that layout's Close view as the argument.
         */
        fun onPopupImgLoaded(closeView: View) {}
        /**
         * Called by loadAd when the head entry's app_ad_type is "internal". No Ad Manager request
         * is made for it, and the entry is not removed from the list.
         */
        fun loadInternalAD(ad: Map<String, Any>) {}
    }

    /**
     * 加載橫幅廣告。
     * - 根據提供的配置進行廣告初始化和顯示。
     * - 設置廣告的回調監聽器，當廣告加載成功、失敗或點擊時觸發對應事件。
     *
     * @param act 當前的 Android Activity，作為廣告顯示的上下文環境。
     * @param bannerView 用於顯示廣告的 ViewGroup，橫幅廣告容器。
     */
    private fun loadBannerAd(act: Activity, bannerView: ViewGroup?) {
        // Destroys any previous banner or native ad and empties the container before a new view is
        // built, so a chain of retries never stacks views.
        cleanAdView(bannerView)
        // Returns silently on an empty list without notifying the listener. The "No ad available"
        // report is made only by loadAd.
        if (ads.isEmpty()) return
        // Always works on the head entry. loadNextAd removes index 0 on each failure, so retries
        // move through the list in order.
        val ad = ads[0]
        val ma = AdManagerAdView(act).also {
            // Uses toString on the map value, so a missing ad_id becomes the text "null" rather
            // than throwing here.
            it.adUnitId = ad["ad_id"].toString()
            // Sizes go through String, then Double, then Int, so both 320 and 320.0 are accepted.
            // For example, 320.0 becomes "320.0", then 320.0, then 320. A fractional value is
            // truncated, so 50.9 becomes 50.
            it.setAdSize(
                AdSize(
                    ad["width"].toString().toDouble().toInt(),
                    ad["height"].toString().toDouble().toInt()
                )
            )
        }

        // The listener is attached before the view is added and loadAd is called, so no callback
        // for this request can be missed.
        adView = ma.apply {
            adListener = object : AdListener() {

                /**
                 * 廣告點擊事件觸發時調用。
                 * 通知監聽器廣告已被點擊。
                 */
                override fun onAdClicked() {
                    super.onAdClicked()
                    // Reports the entry captured when this banner was created, not whatever entry
                    // is at the head of the list when the click happens.
                    listener?.let {
                        it.onAdClicked(ad)
                    }
                }

                /**
                 * 廣告加載失敗時調用此方法。
                 * 自動加載下一個廣告。
                 *
                 * @param adError 廣告錯誤的詳細資訊，包含錯誤代碼和描述。
                 */
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    JJLog.e("ads", "loadBanner(${ma.adUnitId}) failed to load: ${adError.message}")
                    // Failure is not forwarded to the listener. It removes the head entry and
                    // tries the next one. onAdFailedToLoad on the listener fires only once the
                    // list is exhausted.
                    loadNextAd(act, bannerView)
                }

                /**
                 * 廣告展示記錄時調用此方法。
                 * 記錄廣告展示事件。
                 */
                override fun onAdImpression() {
                    super.onAdImpression()
                    JJLog.e("ads", "onAdImpression loadBanner(${ad["ad_id"].toString()})")
                }

                /**
                 * 廣告加載成功時調用此方法。
                 * 顯示廣告容器並通知監聽器。
                 */
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    JJLog.e("ads", "loadBanner(${ma.adUnitId}) OK to load")
                    // The container is made visible only here. Nothing in the banner path hides
                    // it, so after a failure it keeps whatever visibility it had.
                    bannerView?.visibility = ViewGroup.VISIBLE
                    listener?.let {
                        it.onAdLoaded(ad)
                    }
                }
            }
        }
        // The banner is added to the container before its request starts, so it already sits in
        // the hierarchy when content arrives.
        bannerView?.addView(adView)
        adView?.let {
            // 將廣告中繼資料加入自訂定向條件
            val builder = AdManagerAdRequest.Builder()
            // The ad metadata is fetched again for every request. Each key becomes a custom
            // targeting key, with its optString value as the value.
            val adMeta = KRecordTool.getAdMeta(act)
            adMeta.keys().forEach { key ->
                builder.addCustomTargeting(key, adMeta.optString(key))
            }
            // Starts the asynchronous request. The result arrives through the adListener set
            // above.
            it.loadAd(builder.build())
        }
    }

    /**
     * 加載原生廣告。
     * - 使用 `AdLoader` 來加載原生廣告，並設置廣告顯示的回調邏輯。
     * - 成功加載廣告後，根據廣告類型調用 `showNativeAdByType` 顯示對應的廣告視圖。
     * - 如果廣告加載失敗，加載下一則廣告。
     *
     * @param act 當前的 Android Activity，作為廣告顯示的上下文環境。
     * @param bannerView 用於顯示原生廣告的容器視圖。
     */
    private fun loadNativeAd(act: Activity, bannerView: ViewGroup?) {
        // Cleanup runs synchronously, before the coroutine, so the container is emptied even
        // though the request itself starts later.
        cleanAdView(bannerView)
        if (ads.isEmpty()) return
        val ad = ads[0]
        // The loader is built and started in a coroutine on Dispatchers.Main. That dispatch is not
        // immediate, so the request is posted to run after the current call returns. The scope is
        // not kept, so nothing here can cancel it.
        CoroutineScope(Dispatchers.Main).launch {
            val adLoader = AdLoader.Builder(act, ad["ad_id"].toString())
                .forNativeAd { ntAd ->
                    nativeAd = ntAd
                    // The ad is stored in the shared field before rendering because every populate
                    // method reads nativeAd. A missing native_type becomes the text "null" and
                    // falls through to the member layout.
                    showNativeAdByType(act, bannerView, ad["native_type"].toString())
                }
                .withAdListener(object : AdListener() {

                    /**
                     * 廣告點擊事件觸發時調用。
                     * 通知監聽器廣告已被點擊。
                     */
                    override fun onAdClicked() {
                        super.onAdClicked()
                        listener?.let {
                            it.onAdClicked(ad)
                        }
                    }

                    /**
                     * 廣告加載失敗時調用此方法。
                     * 自動加載下一個廣告。
                     *
                     * @param adError 廣告錯誤的詳細資訊，包含錯誤代碼和描述。
                     */
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        JJLog.e(
                            "ads",
                            "loadNative(${ad["ad_id"].toString()}) $adError"
                        )
                        // Same retry path as the banner: the head entry is dropped and loadAd
                        // tries the next one. The container stays empty, because cleanAdView
                        // already ran.
                        loadNextAd(act, bannerView)
                    }

                    /**
                     * 廣告展示記錄時調用此方法。
                     * 記錄廣告展示事件。
                     */
                    override fun onAdImpression() {
                        super.onAdImpression()
                        JJLog.e("ads", "onAdImpression loadNative(${ad["ad_id"].toString()})")
                    }

                    /**
                     * 廣告加載成功時調用此方法。
                     * 通知監聽器廣告已加載。
                     */
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // Reports the entry captured at request time, matching the click callback
                        // above.
                        listener?.let {
                            it.onAdLoaded(ad)
                        }
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder().build()
                )
                .build()
            // 將廣告中繼資料加入自訂定向條件
            val builder = AdManagerAdRequest.Builder()
            // The same targeting step as the banner path, repeated here so native requests carry
            // the same metadata keys.
            val adMeta = KRecordTool.getAdMeta(act)
            adMeta.keys().forEach { key ->
                builder.addCustomTargeting(key, adMeta.optString(key))
            }
            // Starts the native request. A successful ad comes back through the forNativeAd
            // callback above.
            adLoader.loadAd(builder.build())
        }
    }

    /**
     * 加載下一則廣告。
     * - 從廣告列表中移除目前的廣告。
     * - 重新調用 `loadAd` 加載下一則廣告。
     */
    private fun loadNextAd(act: Activity, banner: ViewGroup?) {
        // The guard keeps removeAt from throwing. When the list is already empty, loadAd falls
        // into its "No ad available" branch instead.
        if (ads.isNotEmpty())
            // This changes the list that initListener stored. Each failure shortens the list by
            // one, so a chain of failures makes at most as many attempts as there were entries.
            ads.removeAt(0)
        // Re-enters loadAd with the same container. Each retry calls cleanAdView again before
        // building its view.
        loadAd(act, banner)
    }

    /**
     * 清理廣告視圖。
     * - 清除廣告容器中的所有子視圖。
     * - 釋放橫幅或原生廣告的相關資源。
     */
    fun cleanAdView(parentView: ViewGroup?) {
        // Each destroy is followed by setting the field to null, so calling this twice, or with
        // nothing loaded, does nothing extra.
        adView?.destroy()
        adView = null
        nativeAd?.destroy()
        nativeAd = null
        nativeAdView?.destroy()
        nativeAdView = null
        // Removes every child of the container, not only the views this class added.
        parentView?.removeAllViews()
    }

    /**
     * 根據廣告類型顯示對應的原生廣告視圖。
     *
     * @param act 當前的 Android Activity，作為廣告顯示的上下文環境。
     * @param bannerView 用於顯示原生廣告的容器視圖。
     * @param nativeType 廣告類型標籤，用於選擇對應的廣告顯示方式。
     *
     * 支援的廣告類型：
     * - `explore`：依媒體寬高比顯示圖片或一般探索廣告。
     * - `member`、`member_card`、`notice`、`popup_img`、`popup_hybrid`。
     * - 預設類型：其他未指定的廣告類型會顯示為 `member` 廣告布局。
     */
    private fun showNativeAdByType(act: Activity, bannerView: ViewGroup?, nativeType: String?) {
        // The only caller passes ad["native_type"].toString(), so in practice this receives a
        // string. A missing key arrives as "null" and takes the else branch.
        if (nativeType != null) {
            when (nativeType) {
                "explore" -> {
                    // aspectRatio is width divided by height. A 1200×600 image gives 2.0 and uses
                    // the image-only layout, while 1200×628 gives about 1.91 and uses the
                    // text-and-media explore layout. If there is no media content the ratio is
                    // treated as 0, so the regular layout is used.
                    if ((nativeAd?.mediaContent?.aspectRatio
                            ?: 0f) >= 2f
                    ) populateExploreImageAd(act, bannerView)
                    else populateExploreAd(act, bannerView)
                }
                "member" -> {
                    populateMemberAd(act, bannerView)
                }
                "member_card" -> {
                    populateMemberCardAd(act, bannerView)
                }
                "popup_img" -> {
                    populatePopupImgAd(act, bannerView)
                }
                "popup_hybrid" -> {
                    populateHybridPopupAd(act, bannerView)
                }
                "notice" -> {
                    populateNoticeAd(act, bannerView)
                }
                else -> {
                    // Unknown types share the member layout with the null case below.
                    populateMemberAd(act, bannerView)
                }
            }
        } else {
            populateMemberAd(act, bannerView)
        }
        // This runs after the populate call returns. That includes the case where populate caught
        // an exception and already started loading the next entry.
        bannerView?.visibility = ViewGroup.VISIBLE
    }

    /**
     * 生成並顯示原生廣告的視圖。
     *
     * @param act 當前的 Activity，用於初始化目標控件和廣告視圖。
     * @param bannerView 用於顯示原生廣告的容器視圖。
     *
     * 功能說明：
     * - 使用 `NativeAdExploreBinding` 初始化廣告視圖。
     * - 根據廣告的多媒體內容動態調整大小。
     * - 設置標頭、描述和行動按鈕的文字內容。
     * - 配置廣告圖片的樣式與比例。
     * - 若渲染過程中發生錯誤，則記錄錯誤訊息並加載下一則廣告。
     */
    private fun populateExploreAd(act: Activity, bannerView: ViewGroup?) {
        // Any exception while inflating or binding is caught and handled like a load failure: it
        // is logged, then loadNextAd runs.
        try {

            /**
             * 初始化廣告視圖綁定。
             *
             * - 使用 `NativeAdExploreBinding` 綁定廣告視圖。
             * - 初始化根視圖並根據比例調整大小。
             */
            val adBinding = NativeAdExploreBinding.inflate(LayoutInflater.from(act))
            nativeAdView = adBinding.root
            nativeAdView?.initViewGroupFromXML(ratio)

            /**
             * 設置廣告標頭。
             *
             * - 使用 `adHeadline` 綁定廣告標頭文字。
             */
            val headline = adBinding.adHeadline
            // Null headline, body or call to action values leave their TextViews empty, because
            // TextView treats null text as empty.
            headline.text = nativeAd?.headline

            /**
             * 設置廣告描述文字。
             *
             * - 使用 `adBody` 綁定廣告描述文字。
             */
            val body = adBinding.adBody
            body.text = nativeAd?.body

            /**
             * 設置廣告按鈕文字。
             *
             * - 使用 `adCallToAction` 綁定廣告按鈕的文字。
             */
            val button = adBinding.adCallToAction
            button.text = nativeAd?.callToAction

            /**
             * 廣告圖片。
             *
             * - 如果廣告圖片存在。
             *   - 設置圖片樣式（圓角、邊框）。
             *   - 根據圖片寬高比動態調整 `MediaView` 的大小。
             */
            val adMedia = nativeAd?.mediaContent
            if (adMedia != null) {
                // This layout is reached only when the aspect ratio is below 2, or when there is
                // no media at all.
                adBinding.adMedia.visibility = View.VISIBLE
                adBinding.CardView.strokeWidth = ps(1).toInt()
                adBinding.CardView.radius = ps(6)
                adBinding.adMedia.imageScaleType = ImageView.ScaleType.FIT_CENTER
                adBinding.adMedia.setMediaContent(adMedia)
                // The width is the smaller of ps(167) and ps(110) times the aspect ratio. Wide
                // media reaches the ps(167) cap, while narrower media keeps the height from the
                // XML layout.
                adBinding.adMedia.layoutParams.width = minOf(
                    ps(167),
                    ps(110) * adMedia.aspectRatio
                ).toInt()
                // The width equals ps(167).toInt() only when the cap was applied. In that case the
                // height is recomputed as ps(167) divided by the ratio, so the box keeps the
                // media's proportions.
                if (adBinding.adMedia.layoutParams.width == ps(167).toInt()) {
                    adBinding.adMedia.layoutParams.height =
                        (ps(167) / adMedia.aspectRatio).toInt()
                }
            } else {
                // With no media, the media view is collapsed, but it is still registered as the
                // mediaView below.
                adBinding.adMedia.visibility = View.GONE
            }

            /**
             * 綁定廣告的各個元素。
             *
             * - 將標頭、描述、按鈕和媒體內容綑綁到 `NativeAdView`。
             */
            nativeAdView?.headlineView = adBinding.adHeadline
            // Registering the asset views with NativeAdView lets the SDK track interactions on
            // them. setNativeAd in showNativeAdView runs after this registration.
            nativeAdView?.bodyView = adBinding.adBody
            nativeAdView?.callToActionView = adBinding.adCallToAction
            nativeAdView?.mediaView = adBinding.adMedia
            nativeAdView?.let {
                showNativeAdView(it, bannerView)
            }

        } catch (e: Exception) {

            /**
             * 發生錯誤時的處理。
             *
             * - 記錄錯誤並加載下一則廣告。
             */
            JJLog.e(
                "ads",
                "Error populating native ad view: ${e.message}"
            )
            // The container was emptied before this ad loaded, so a rendering failure leaves it
            // empty until the next entry renders.
            loadNextAd(act, bannerView)
        }
    }

    /**
     * 生成並顯示原生廣告的視圖。
     *
     * @param act 當前的 Activity，用於初始化目標控件和廣告視圖。
     * @param bannerView 用於顯示原生廣告的容器視圖。
     *
     * 功能說明：
     * - 使用 `NativeAdExploreImageBinding` 初始化廣告視圖。
     * - 設置廣告的標頭、圖片和標籤背景。
     * - 調整廣告圖片的縮放模式和樣式。
     * - 若渲染過程中發生錯誤，則記錄錯誤訊息並加載下一則廣告。
     */
    private fun populateExploreImageAd(act: Activity, bannerView: ViewGroup?) {
        try {

            /**
             * 初始化廣告視圖綁定。
             *
             * - 使用 `NativeAdExploreImageBinding` 綁定廣告視圖。
             * - 初始化根視圖並根據比例調整大小。
             */
            val adBinding = NativeAdExploreImageBinding.inflate(LayoutInflater.from(act))
            // The image-only variant: only the headline and media are filled and registered. It
            // has no body or call to action.
            nativeAdView = adBinding.root
            nativeAdView?.initViewGroupFromXML(ratio)

            /**
             * 設置遮罩的背景樣式。
             *
             * - 使用漸層顏色和圓角設定背景樣式。
             */
            adBinding.Mask.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(
                    0xC0000000.toInt(),
                    16777215
                )
            ).apply {
                // GradientDrawable reads the radii as x/y pairs for top-left, top-right,
                // bottom-right and bottom-left. The zeros keep the top corners square, and the
                // bottom corners are rounded by ps(8).
                cornerRadii = floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    ps(8),
                    ps(8),
                    ps(8),
                    ps(8)
                )
            }

            /**
             * 設置標籤背景樣式。
             *
             * - 使用矩形樣式并拍上白色背景。
             */
            adBinding.Tag.background =
                RectangleTool.getRectangleView(
                    Color.WHITE,
                    ps(10)
                )

            /**
             * 設置廣告標頭文字。
             *
             * - 使用 `adHeadline` 綁定廣告標頭文字。
             */
            val headline = adBinding.adHeadline
            headline.text = nativeAd?.headline

            /**
             * 廣告圖片。
             *
             * - 如果廣告圖片存在，設置圖片樣式（圓角）與縮放模式。
             */
            val adMedia = nativeAd?.mediaContent
            if (adMedia != null) {
                adBinding.adMedia.visibility = View.VISIBLE
                // Only a rounded clip is applied here. The border arguments keep their default of
                // -1, so no stroke is added.
                adBinding.adMedia.initAdStyle(ps(8))
                // CENTER_CROP fills the box and crops any overflow. It suits the wide media that
                // routes ads to this layout.
                adBinding.adMedia.imageScaleType = ImageView.ScaleType.CENTER_CROP
                adBinding.adMedia.setMediaContent(adMedia)
            } else {
                adBinding.adMedia.visibility = View.GONE
            }

            /**
             * 綁定廣告的各個元素。
             *
             * - 將標頭和媒體內容綑綁到 `NativeAdView`。
             */
            nativeAdView?.headlineView = adBinding.adHeadline
            // Only the headline and media are registered with the NativeAdView.
            nativeAdView?.mediaView = adBinding.adMedia
            nativeAdView?.let {
                showNativeAdView(it, bannerView)
            }
        } catch (e: Exception) {

            /**
             * 發生錯誤時的處理。
             *
             * - 記錄錯誤並加載下一則廣告。
             */
            JJLog.e(
                "ads",
                "Error populating native ad view: ${e.message}"
            )
            loadNextAd(act, bannerView)
        }
    }

    /**
     * 生成並顯示原生廣告的視圖。
     *
     * @param act 當前的 Activity，用於初始化目標控件和廣告視圖。
     * @param bannerView 用於顯示原生廣告的容器視圖。
     */
    private fun populateMemberAd(act: Activity, bannerView: ViewGroup?) {
        try {

            /**
             * 初始化廣告視圖綁定。
             *
             * - 使用 `NativeAdMemberBinding` 綁定廣告視圖。
             * - 初始化根視圖並根據比例調整大小。
             */
            val adBinding = NativeAdMemberBinding.inflate(LayoutInflater.from(act))
            nativeAdView = adBinding.root
            nativeAdView?.initViewGroupFromXML(ratio)

            /**
             * 設置廣告標頭。
             *
             * - 使用 `adHeadline` 綁定廣告標頭文字。
             */
            val headline = adBinding.adHeadline
            headline.text = nativeAd?.headline

            /**
             * 設置廣告描述文字。
             *
             * - 使用 `adBody` 綁定廣告描述文字。
             */
            val body = adBinding.adBody
            body.text = nativeAd?.body

            /**
             * 設置廣告按鈕文字。
             *
             * - 使用 `adCallToAction` 綁定廣告按鈕的文字。
             */
            val button = adBinding.adCallToAction
            button.text = nativeAd?.callToAction

            /**
             * 廣告圖片。
             *
             * - 如果廣告圖片存在。
             *   - 設置圖片樣式（圓角、邊框）。
             *   - 根據圖片寬高比動態調整 `MediaView` 的寬度。
             */
            val adMedia = nativeAd?.mediaContent
            if (adMedia != null) {
                adBinding.adMedia.visibility = View.VISIBLE
                adBinding.CardView.strokeWidth = ps(1).toInt()
                adBinding.CardView.radius = ps(6)
                adBinding.adMedia.imageScaleType = ImageView.ScaleType.FIT_CENTER
                adBinding.adMedia.setMediaContent(adMedia)
                // The width scales with the aspect ratio and has no upper limit, unlike the
                // explore layout. The height stays as the layout defines it, so a ratio of 2 gives
                // a width of ps(83) times 2.
                adBinding.adMedia.layoutParams.width =
                    (ps(83) * adMedia.aspectRatio).toInt()
            } else {
                // The media view is still registered below even when it is collapsed.
                adBinding.adMedia.visibility = View.GONE
            }

            /**
             * 綁定廣告的各個元素。
             *
             * - 將標頭、描述、按鈕和媒體內容綑綁到 `NativeAdView`。
             */
            nativeAdView?.headlineView = adBinding.adHeadline
            nativeAdView?.bodyView = adBinding.adBody
            nativeAdView?.callToActionView = adBinding.adCallToAction
            nativeAdView?.mediaView = adBinding.adMedia
            nativeAdView?.let {
                showNativeAdView(it, bannerView)
            }
        } catch (e: Exception) {

            /**
             * 發生錯誤時的處理。
             *
             * - 記錄錯誤並加載下一則廣告。
             */
            JJLog.e(
                "ads",
                "Error populating native ad view: ${e.message}"
            )
            loadNextAd(act, bannerView)
        }
    }

    /**
     * 生成並顯示原生廣告的視圖。
     *
     * @param act 當前的 Activity，用於初始化目標控件和廣告視圖。
     * @param bannerView 用於顯示原生廣告的容器視圖。
     *
     * 功能說明：
     * - 使用 `NativeAdMemberCardBinding` 初始化廣告視圖。
     * - 設置廣告標頭、圖片和圖標。
     * - 如果廣告圖標存在，則隱藏品牌名稱；否則顯示品牌名稱，並在標頭為空時隱藏標頭。
     */
    private fun populateMemberCardAd(act: Activity, bannerView: ViewGroup?) {
        try {

            /**
             * 初始化廣告視圖綁定。
             *
             * - 使用 `NativeAdMemberCardBinding` 綁定廣告視圖。
             * - 初始化根視圖並根據比例調整大小。
             */
            val adBinding =
                NativeAdMemberCardBinding.inflate(LayoutInflater.from(act))
            nativeAdView = adBinding.root
            // Like the image-only explore layout, this card puts a gradient mask and a white tag
            // over cropped media. It adds advertiser and icon handling.
            nativeAdView?.initViewGroupFromXML(ratio)

            /**
             * 設置遮罩的背景樣式。
             *
             * - 使用漸層顏色和圓角設定背景樣式。
             */
            adBinding.Mask.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(
                    0xC0000000.toInt(),
                    0x00FFFFFF.toInt()
                )
            ).apply {
                cornerRadii = floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    ps(8),
                    ps(8),
                    ps(8),
                    ps(8)
                )
            }

            /**
             * 設置標籤背景樣式。
             *
             * - 使用矩形樣式並拍上白色背景。
             */
            adBinding.Tag.background =
                RectangleTool.getRectangleView(
                    Color.WHITE,
                    ps(10)
                )

            /**
             * 設置廣告標頭。
             *
             * - 使用 `adHeadline` 綁定廣告標頭文字。
             * - 使用 `adAdvertiser` 綁定品牌名稱。
             */
            val headLine = adBinding.adHeadline
            headLine.text = nativeAd?.headline
            val advertiser = adBinding.adAdvertiser
            // The advertiser text goes into both adAdvertiser and adAdvertiserCard. The icon
            // branch below decides which of the two is shown and registered.
            advertiser.text = nativeAd?.advertiser
            val advertiserCard = adBinding.adAdvertiserCard
            advertiserCard.text = nativeAd?.advertiser
            // This checks only for null, so an empty advertiser string still shows the card view
            // with no text.
            if (nativeAd?.advertiser != null) adBinding.adAdvertiserCard.visibility =
                View.VISIBLE
            else adBinding.adAdvertiserCard.visibility = View.GONE

            /**
             * 廣告圖片。
             *
             * - 如果廣告圖片存在，設置圖片樣式（圓角）與縮放模式。
             */
            val adMedia = nativeAd?.mediaContent
            if (adMedia != null) {
                adBinding.adMedia.visibility = View.VISIBLE
                adBinding.adMedia.initAdStyle(ps(8))
                adBinding.adMedia.imageScaleType = ImageView.ScaleType.CENTER_CROP
                adBinding.adMedia.setMediaContent(adMedia)
            } else {
                adBinding.adMedia.visibility = View.GONE
            }

            /**
             * 廣告圖標。
             *
             * - 如果廣告圖標存在。
             *   - 隱藏品牌名稱。
             *   - 設定 Logo 樣式。
             *   - 設置標頭置中。
             * - 否則，顯示品牌名稱，並在標頭為空時隱藏標頭。
             */
            val adIcon = nativeAd?.icon
            if (adIcon != null) {
                // When there is an icon, the logo row and adAdvertiserCard carry the branding. The
                // plain adAdvertiser view is hidden, and the headline is centered under the logo.
                adBinding.LogoLayout.visibility = View.VISIBLE
                adBinding.adAdvertiser.visibility = View.GONE
                adBinding.CardView.radius = ps(6)
                // The icon gets rounded corners and a one-unit border drawn in its foreground by
                // initAdStyle.
                adBinding.adIcon.initAdStyle(
                    ps(5),
                    ps(1).toInt(),
                    0x18000000
                )
                adBinding.adIcon.setImageDrawable(adIcon.drawable)
                // The view registered as advertiserView depends on the branch: adAdvertiserCard
                // when there is an icon, adAdvertiser when there is not.
                nativeAdView?.advertiserView = adBinding.adAdvertiserCard
                adBinding.adHeadline.gravity = Gravity.CENTER
            } else {
                adBinding.LogoLayout.visibility = View.GONE
                adBinding.adAdvertiser.visibility = View.VISIBLE
                nativeAdView?.advertiserView = adBinding.adAdvertiser
                // Without an icon, the headline is left-aligned beside the advertiser text. Its
                // visibility is set only in this branch. In the icon branch it keeps its layout
                // default.
                adBinding.adHeadline.gravity = Gravity.LEFT

                /**
                 * 如果標頭文字為空，則隱藏標頭。
                 */
                if (nativeAd?.headline.isNullOrEmpty()) {
                    adBinding.adHeadline.visibility = View.GONE
                } else {
                    adBinding.adHeadline.visibility = View.VISIBLE
                }
            }

            /**
             * 綁定廣告的各個元素。
             *
             * - 將標頭、圖標和媒體內容綑綁到 `NativeAdView`。
             */
            nativeAdView?.headlineView = adBinding.adHeadline
            nativeAdView?.mediaView = adBinding.adMedia
            // The icon view is registered even when LogoLayout is hidden because the ad has no
            // icon.
            nativeAdView?.iconView = adBinding.adIcon
            nativeAdView?.let {
                showNativeAdView(it, bannerView)
            }
        } catch (e: Exception) {

            /**
             * 發生錯誤時的處理。
             *
             * - 記錄錯誤並加載下一則廣告。
             */
            JJLog.e(
                "ads",
                "Error populating native ad view: ${e.message}"
            )
            loadNextAd(act, bannerView)
        }
    }

    /**
     * 顯示通知類型的原生廣告視圖。
     *
     * @param act 當前的 Activity，用於初始化目標控件和廣告視圖。
     * @param bannerView 用於顯示原生廣告的容器視圖。
     *
     * 功能說明：
     * - 使用 `NativeAdNoticeBinding` 初始化廣告視圖。
     * - 設定標頭、描述、圖標及媒體內容的相應邏輯。
     * - 根據描述的內容動態調整標頭的位置。
     */
    private fun populateNoticeAd(act: Activity, bannerView: ViewGroup?) {
        try {

            /**
             * 初始化廣告視圖綁定。
             *
             * - 使用 `NativeAdNoticeBinding` 綁定廣告視圖。
             * - 初始化根視圖。
             */
            val adBinding = NativeAdNoticeBinding.inflate(LayoutInflater.from(act))
            nativeAdView = adBinding.root
            // This is the only layout that calls initViewGroupFromXML without the ratio argument.
            nativeAdView?.initViewGroupFromXML()

            /**
             * 設置標頭和描述。
             *
             * - 使用 `adHeadline` 綁定標頭文字。
             * - 使用 `adBody` 綁定描述文字。
             */
            val headline = adBinding.adHeadline
            headline.text = nativeAd?.headline
            val body = adBinding.adBody
            body.text = nativeAd?.body

            /**
             * 檢查描述是否為空。
             *
             * - 如果描述為空，將標頭置中。
             * - 否則，調整標頭佈局規則。
             */
            if (nativeAd?.body.isNullOrEmpty()) {
                // The cast requires the headline's parent to be a RelativeLayout. If it is not,
                // the exception is caught below and the next entry is loaded.
                val layoutParams = adBinding.adHeadline.layoutParams as RelativeLayout.LayoutParams
                // The rule is changed before the view is attached, so the first layout pass
                // already sees the headline centered when there is no body.
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            } else {
                val layoutParams = adBinding.adHeadline.layoutParams as RelativeLayout.LayoutParams
                // The rule is removed explicitly, so the headline keeps its non-centered position
                // whenever there is a body.
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            }

            /**
             * 設置廣告圖標或媒體內容。
             *
             * - 如果廣告圖標存在，顯示圖標邊框並設定圖標內容。
             * - 如果無圖標，則顯示媒體內容並應用媒體樣式。
             */
            val adIcon = nativeAd?.icon
            // The icon takes priority. With an icon, the media view is collapsed even if the ad
            // also has media.
            if (adIcon != null) {
                adBinding.adIcon.visibility = View.VISIBLE
                adBinding.adMedia.visibility = View.GONE
                adBinding.adIcon.initAdStyle(p(6), p(1).toInt(), 0x18000000)
                adBinding.adIcon.setImageDrawable(adIcon.drawable)
            } else {
                adBinding.adIcon.visibility = View.GONE
                adBinding.adMedia.visibility = View.VISIBLE
                val adMedia = nativeAd?.mediaContent
                // With no icon and no media, the media view stays visible but has no content set.
                if (adMedia != null) {
                    adBinding.adMedia.initAdStyle(
                        p(6),
                        p(1).toInt(),
                        0x88FFFFFF.toInt()
                    )
                    adBinding.adMedia.imageScaleType = ImageView.ScaleType.CENTER_CROP
                    adBinding.adMedia.setMediaContent(adMedia)
                }
            }

            /**
             * 綁定廣告的各個元素。
             *
             * - 將標頭、描述、圖標和媒體內容綑綁到 `NativeAdView`。
             */
            nativeAdView?.headlineView = adBinding.adHeadline
            nativeAdView?.bodyView = adBinding.adBody
            nativeAdView?.iconView = adBinding.adIcon
            // Both the icon view and the media view are registered whichever one is visible.
            nativeAdView?.mediaView = adBinding.adMedia
            nativeAdView?.let {
                showNativeAdView(it, bannerView)
            }
        } catch (e: Exception) {

            /**
             * 發生錯誤時的處理。
             *
             * - 記錄錯誤並加載下一則廣告。
             */
            JJLog.e(
                "ads",
                "Error populating native ad view: ${e.message}"
            )
            loadNextAd(act, bannerView)
        }
    }

    /**
     * 設置廣告視圖（接收者）的樣式，包括圓角背景和可選的邊框。
     *
     * @param radius 圓角的半徑（浮點數）。
     * @param borderWidth 邊框寬度，預設為 -1（無邊框）。
     * @param borderColor 邊框顏色，預設為 -1（白色）。
     *
     * 功能說明：
     * - 設定視圖的外觀裁剪以實現圓角效果。
     * - 如果提供的邊框寬度大於 0，則添加具有顏色和粗細的邊框。
     */
    fun View.initAdStyle(
        radius: Float,
        borderWidth: Int = -1,
        borderColor: Int = -1
    ) {

        /**
         * 啟用外觀提供者進行裁剪。
         */
        outlineProvider = ViewOutlineProvider.BACKGROUND
        // ViewOutlineProvider.BACKGROUND takes the outline from the background drawable set just
        // below. With clipToOutline, the content is clipped to the rounded corners.
        clipToOutline = true

        /**
         * 設置圓角背景。
         */
        background = GradientDrawable().apply {
            // The background only defines the clip shape and corners. No fill color is set.
            cornerRadius = radius
        }

        /**
         * 如果提供了邊框寬度，則設置邊框。
         */
        if (borderWidth > 0) {
            // The border goes in the foreground so it is drawn over the clipped content rather
            // than hidden beneath it. The transparent fill keeps the content visible.
            foreground = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                cornerRadius = radius
                setStroke(borderWidth, borderColor)
            }
        }
    }

    /**
     * 設置廣告視圖（接收者）的樣式，僅在頂部應用圓角，並可選地添加邊框。
     *
     * @param radius 圓角的半徑（浮點數）。
     * @param borderWidth 邊框寬度，預設為 -1（無邊框）。
     * @param borderColor 邊框顏色，預設為 -1（白色）。
     *
     * 功能說明：
     * - 僅在視圖的頂部角應用圓角。
     * - 如果提供的邊框寬度大於 0，則在頂部角添加具有顏色和粗細的邊框。
     */
    fun View.initAdStyleTopOnly(
        radius: Float,
        borderWidth: Int = -1,
        borderColor: Int = -1
    ) {

        /**
         * 啟用外觀提供者進行裁剪。
         */
        outlineProvider = ViewOutlineProvider.BACKGROUND
        // Same clipping setup as initAdStyle. Because the outline follows the background, only the
        // top corners are clipped.
        clipToOutline = true

        /**
         * 設置僅在頂部角的圓角背景。
         */
        background = GradientDrawable().apply {
            // The values are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // the first four round the top edge and the zeros keep the bottom square.
            cornerRadii = floatArrayOf(
                radius, radius, radius, radius, // 頂部角
                0f, 0f, 0f, 0f                 // 底部角
            )
        }

        /**
         * 如果提供了邊框寬度，則設置僅在頂部角的邊框。
         */
        if (borderWidth > 0) {
            // Only runs when borderWidth is positive. With the default of -1, any existing
            // foreground is left unchanged.
            foreground = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                cornerRadii = floatArrayOf(
                    radius, radius, radius, radius, // 頂部角
                    0f, 0f, 0f, 0f                 // 底部角
                )
                setStroke(borderWidth, borderColor)
            }
        }
    }

    /**
     * 初始化並設置廣告的配置與監聽器。
     *
     * @param ads 包含廣告配置的清單，每個廣告為一個 Map，包含廣告類型、尺寸、ID 等資訊。
     * @param selteniaADListener 廣告監聽器，用於處理廣告加載、點擊及失敗等事件。可選參數。
     * @return 當前的 `GAMView` 實例，支持方法鏈式調用。
     *
     * 功能說明：
     * - 將廣告配置存儲到類別屬性中。
     * - 設置廣告事件的回調監聽器。
     */
    fun initListener(ads: MutableList<Map<String, Any>>, selteniaADListener: SelteniaADListener? = null): GAMView {

        /**
         * 將廣告配置賦值給類別屬性。
         */
        this.ads = ads

        /**
         * 設置廣告事件回調監聽器。
         */
        this.listener = selteniaADListener

        /**
         * 回傳當前實例，支持方法鏈式調用。
         */
        return this
    }
    @Suppress("UNCHECKED_CAST") @JvmName("initListenerOf") fun initListener(ads: List<Map<String, Any?>>, selteniaADListener: SelteniaADListener? = null): GAMView = initListener((if (ads is java.util.ArrayList<*>) ads else ads.toMutableList()) as MutableList<Map<String, Any>>, selteniaADListener)

    /**
     * 顯示混合型彈出式原生廣告。
     *
     * @param act 當前的 Activity，作為廣告顯示的上下文環境。
     * @param bannerView 用於顯示廣告的容器視圖。
     *
     * 功能說明：
     * - 使用 `NativeAdPopupHybridBinding` 初始化並顯示廣告視圖。
     * - 設置廣告標頭、描述及行動按鈕文字。
     * - 根據螢幕和廣告寬高比動態配置視圖大小。
     */
    private fun populateHybridPopupAd(act: Activity, bannerView: ViewGroup?) {
        try {

            /**
             * 初始化廣告視圖綁定。
             *
             * - 使用 `NativeAdPopupHybridBinding` 綁定廣告視圖。
             * - 初始化根視圖並根據比例調整大小。
             */
            val adBinding =
                NativeAdPopupHybridBinding.inflate(LayoutInflater.from(act))
            nativeAdView = adBinding.root
            // A card-style popup with a media area on top and text plus a call to action below.
            // The media area's size depends on the screen width.
            nativeAdView?.initViewGroupFromXML(ratio)

            /**
             * 設置背景和標籤的圓角樣式。
             *
             * - 設置圓角大小。
             * - 使用白色背景。
             */
            adBinding.BG.background = RectangleTool.getRectangleView(
                Color.WHITE, ps(16)
            )
            adBinding.Tag.background = RectangleTool.getRectangleView(
                Color.WHITE, ps(10)
            )

            /**
             * 設置圖片佈局的圓角樣式。
             *
             * - 僅對上方圓角進行設置。
             */
            adBinding.ImageLayout.apply {
                // Rounds only the top edge of the image container, matching initAdStyleTopOnly on
                // the media view. The bottom corners meet the white background square.
                setCornerRadius(ps(16), CornerType.TOP_LEFT)
                setCornerRadius(ps(16), CornerType.TOP_RIGHT)
                setCornerRadius(0f, CornerType.BOTTOM_LEFT)
                setCornerRadius(0f, CornerType.BOTTOM_RIGHT)
            }

            /**
             * 設置標頭及描述文字。
             *
             * - 使用 `adHeadline` 綁定標頭文字。
             * - 使用 `adBody` 綁定描述文字。
             * - 設置行動按鈕的文字。
             */
            val headline = adBinding.adHeadline
            headline.text = nativeAd?.headline
            val body = adBinding.adBody
            body.text = nativeAd?.body
            val button = adBinding.adCallToAction
            button.text = nativeAd?.callToAction

            /**
             * 設置廣告媒體內容。
             *
             * - 根據螢幕寬度和廣告寬高比調整圖片大小。
             */
            val adMedia = nativeAd?.mediaContent
            if (adMedia != null) {
                adBinding.adMedia.visibility = View.VISIBLE
                // FIT_XY stretches the media to the box. Because the box already follows the
                // media's aspect ratio, any stretching is limited to rounding.
                adBinding.adMedia.imageScaleType = ImageView.ScaleType.FIT_XY
                adBinding.adMedia.setMediaContent(adMedia)
                // The width is the screen width minus ps(63), and the height follows the aspect
                // ratio. For example, a width of 1000 with a ratio of 1.91 gives a height of
                // 523.56, truncated to 523.
                adBinding.adMedia.layoutParams.width =
                    OlisNumber.getScreenWidth() - ps(63).toInt()
                adBinding.adMedia.layoutParams.height =
                    (adBinding.adMedia.layoutParams.width / adMedia.aspectRatio).toInt()
                // Applied after the size is set. Only the top corners are rounded, to line up with
                // ImageLayout.
                adBinding.adMedia.initAdStyleTopOnly(ps(16))
            } else {
                // Without media, the whole rounded image container is hidden, not just the media
                // view.
                adBinding.ImageLayout.visibility = View.GONE
                adBinding.adMedia.visibility = View.GONE
            }

            /**
             * 綁定廣告的各個元素。
             *
             * - 將標頭、描述、行動按鈕和媒體內容綑綁到 `NativeAdView`。
             */
            nativeAdView?.headlineView = adBinding.adHeadline
            nativeAdView?.bodyView = adBinding.adBody
            nativeAdView?.callToActionView = adBinding.adCallToAction
            nativeAdView?.mediaView = adBinding.adMedia
            nativeAdView?.let {
                showNativeAdView(it, bannerView)
            }
        } catch (e: Exception) {

            /**
             * 發生錯誤時的處理。
             *
             * - 記錄錯誤並加載下一則廣告。
             */
            JJLog.e(
                "ads",
                "Error populating native ad view: ${e.message}"
            )
            loadNextAd(act, bannerView)
        }
    }

    /**
     * 生成並顯示彈出式圖片廣告。
     * - 初始化廣告視圖綁定。
     * - 設置廣告標頭與媒體樣式。
     *
     * @param act 當前的 Activity，作為廣告顯示的上下文環境。
     * @param bannerView 用於顯示廣告的容器視圖。
     */
    private fun populatePopupImgAd(act: Activity, bannerView: ViewGroup?) {
        try {
            // An image-first popup: only the headline and media are registered, and the Close view
            // is handed to the listener once the layout is displayed.
            val adBinding = NativeAdPopupImgBinding.inflate(LayoutInflater.from(act))
            nativeAdView = adBinding.root
            nativeAdView?.initViewGroupFromXML(ratio)

            adBinding.Tag.background = RectangleTool.getRectangleView(
                Color.WHITE,
                ps(10)
            )
            val headline = adBinding.adHeadline
            headline.text = nativeAd?.headline

            val adMedia = nativeAd?.mediaContent
            if (adMedia != null) {
                adBinding.adMedia.visibility = View.VISIBLE
                adBinding.adMedia.initAdStyle(ps(16))
                adBinding.adMedia.imageScaleType = ImageView.ScaleType.FIT_CENTER
                adBinding.adMedia.setMediaContent(adMedia)
                adBinding.adMedia.layoutParams.width =
                    OlisNumber.getScreenWidth() - ps(64).toInt()
                adBinding.adMedia.layoutParams.height =
                    (adBinding.adMedia.layoutParams.width / adMedia.aspectRatio).toInt()
            } else {
                adBinding.adMedia.visibility = View.GONE
            }
            nativeAdView?.headlineView = adBinding.adHeadline
            nativeAdView?.mediaView = adBinding.adMedia
            nativeAdView?.let {
                showNativeAdView(it, bannerView)
            }
            // Runs only after showNativeAdView has attached the layout. If an exception is thrown
            // earlier, the listener is not called, and the next entry is loaded instead.
            listener?.onPopupImgLoaded(adBinding.Close)
        } catch (e: Exception) {
            // 捕獲並記錄錯誤，並加載下一則廣告
            JJLog.e(
                "ads",
                "Error populating native ad view: ${e.message}"
            )
            // On failure no Close view is reported. The retry may end in onAdFailedToLoad if no
            // entries remain.
            loadNextAd(act, bannerView)
        }


    }

    /**
     * 在指定的視圖容器中顯示原生廣告。
     *
     * @param adNative 要顯示的原生廣告視圖。
     * @param bannerView 用於顯示原生廣告的容器視圖。
     *
     * 功能說明：
     * - 將廣告內容設置到指定的 `NativeAdView` 中。
     * - 將廣告視圖添加到容器中。
     */
    private fun showNativeAdView(adNative: NativeAdView, bannerView: ViewGroup?) {

        /**
         * 設置廣告內容到 `NativeAdView`。
         */
        nativeAd?.let {
            // Every populate method registers its asset views before calling this, so the ad is
            // bound to views that are already registered.
            adNative.setNativeAd(it)
        }

        /**
         * 清空容器並添加原生廣告視圖。
         */
        bannerView?.removeAllViews()
        bannerView?.addView(adNative)

        /**
         * 打印日誌，表示原生廣告已成功顯示。
         */
        JJLog.e("ads", "Native ad successfully displayed in adViewContainer")
    }

    /**
     * 加載廣告，根據配置選擇內部廣告、原生廣告或橫幅廣告。
     *
     * @param activity 當前的 Activity，作為廣告顯示的上下文環境。
     * @param parentView 用於顯示廣告的容器視圖。
     *
     * 功能說明：
     * - 如果廣告類型為內部廣告，觸發監聽器並加載內部廣告。
     * - 根據廣告配置動態調用原生廣告或橫幅廣告的加載方法。
     * - 如果沒有可用廣告，清空廣告容器並通知監聽器。
     */
    fun loadAd(activity: Activity, parentView: ViewGroup?) {
        // The entry point for the first load and for every retry. Only the head entry is examined
        // on each call.
        if (ads.isNotEmpty()) {
            val ad = ads[0]
            // Compares the text form of the value, so a missing app_ad_type reads as "null" and is
            // treated as a Google Ad Manager entry.
            if ("internal" != ad["app_ad_type"].toString()) {
                // is_native must be present as a real Boolean. The cast accepts neither strings
                // such as "true" nor a missing value.
                if (ad["is_native"] as Boolean) {
                    loadNativeAd(activity, parentView)
                } else {
                    loadBannerAd(activity, parentView)
                }
            } else listener?.loadInternalAD(ad)
        } else {
            // This is where a chain of failures ends. The container is emptied and a single error
            // with code -1 is reported. Failures of individual entries are only logged before each
            // retry.
            cleanAdView(parentView)
            listener?.onAdFailedToLoad(
                LoadAdError(
                    -1,
                    "No ad available",
                    "No ad available",
                    null,
                    null
                )
            )
        }
    }
}
