/*
 * Hosts a full-screen WebView for the URL passed in EXTRA_URL, with a collapsing title bar, a
 * bottom bar of back, forward, refresh, share and more buttons, and pull-to-refresh. Page loads go
 * through shouldOverrideUrlLoading: app scheme URLs close the screen, seltenia.co links go to
 * NewMainActivity, and other non-web links open through outside intents. Ordinary http(s) pages
 * load in place. On each progress change and page finish, updateNavButtons reads the page's query
 * parameters to dim the back and forward buttons, size them through a spring, show or hide the
 * bars and pick the dark or light theme. finish() is overridden so a points update is reported to
 * LorsaTraUniversalSDK whenever the activity closes through it.
 */
package com.seltenia.v2

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.google.android.material.appbar.AppBarLayout
import com.seltenia.R
import com.seltenia.databinding.ActivityWebviewBinding
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.dialog.WebMoreDialog
import com.seltenia.v2.tool.StatusBarTool
import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK
import tw.com.ixvovia.java_tool.Tool.ActivityTool
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.olis_number.OlisNumber
import java.net.URISyntaxException

class WebViewActivity : AppCompatActivity() {

    /**
     * Inflated lazily, so onCreate must call setContentView(binding.root) before any listener or
     * view reads it.
     */
    private val binding: ActivityWebviewBinding by lazy {
        ActivityWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Null when the extra is missing, in which case onCreate loads nothing.
     */
    private val initialUrl: String? by lazy {
        intent?.getStringExtra(EXTRA_URL)
    }

    /**
     * Created on first use, by updateNavButtons or onDestroy. Tension 40 and friction 7 give a
     * bouncy motion between end values 0 and 1.
     */
    private val shareSpring: Spring by lazy {
        val springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0)

        val spring = SpringSystem.create().createSpring()
        spring.setSpringConfig(springConfig)
        spring.addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                // Maps the spring value linearly onto a width: 0 gives getPX(75f), 1 gives
                // getPX(125f), and 0.5 gives the midpoint. Values past 1 during overshoot widen
                // the buttons further.
                val width = SpringUtil.mapValueFromRangeToRange(
                    spring.currentValue,
                    0.0, 1.0,
                    OlisNumber.getPX(75f).toDouble(), OlisNumber.getPX(125f).toDouble()
                ).toInt()

                binding.Prev.layoutParams.width = width
                binding.Next.layoutParams.width = width
                binding.Refresh.layoutParams.width = width
                binding.BottomLayout.requestLayout()
            }
        })

        spring
    }

    /**
     * True only when the caller set PI_UPDATE_POINT. It decides whether finish() notifies the SDK.
     */
    private val pointsUpdate: Boolean by lazy {
        intent?.getBooleanExtra(PI_UPDATE_POINT, false) ?: false
    }

    /**
     * Matched against requestCode in onRequestPermissionsResult to recognise the location request.
     */
    private val locationRequestCode = 1999

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTool.setBehindStatusBar(this)
        setContentView(binding.root)
        OlisNumber.initViewGroupFromXML(binding.root)

        // Pads the root at the bottom by the system bar height, keeping its other paddings.
        // Returning CONSUMED stops the insets from reaching child views, so they are not applied
        // twice.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // Views, the WebView clients and the click listeners are all set up before the first
        // loadUrl, so its first callbacks already find every handler in place.
        setupViews()
        setupWebView()
        bindClickListeners()

        initialUrl?.let {
            binding.WebView.loadUrl(it)
        }

        // Back first walks the WebView history. Only when no page is left does it close the
        // activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.WebView.canGoBack()) {
                    binding.WebView.goBack()
                    return
                }

                // Disabling the callback before finishing sends any further back event to the
                // default handling instead of this callback.
                isEnabled = false
                finish()
            }
        })
    }

    /**
     * Detaches the width listener so spring updates no longer touch the layout after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        shareSpring.removeAllListeners()
        super.onDestroy()
    }

    /**
     * The back callback, the Close button and the app scheme URLs all close the screen through
     * this method, so each of those exits reports the points update when pointsUpdate is set.
     */
    override fun finish() {
        if (pointsUpdate) {
            LorsaTraUniversalSDK.didUpdatePoints(this)
        }
        super.finish()
    }

    private fun setupViews() {
        // As the app bar collapses, verticalOffset runs from 0 down to -total. Each value below is
        // a linear map over that range. If getPX(20f) is 60 and the offset is -30, the scale is 1
        // + 0.5 × (2/3 − 1) ≈ 0.83 and the translation is 15. The title size lies halfway between
        // getPX(18f) and getPX(9f).
        binding.AppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val total = OlisNumber.getPX(20f).toDouble()

            val fpAlpha = SpringUtil.mapValueFromRangeToRange(
                verticalOffset.toDouble(), 0.0, -total, 1.0, 2.0 / 3.0
            )
            val fpTranslation = SpringUtil.mapValueFromRangeToRange(
                verticalOffset.toDouble(), 0.0, -total, 0.0, total / 2.0
            ).toFloat()

            // When total is 0 the map divides 0 by 0 and gives NaN. The title and Close changes
            // are then skipped rather than set to NaN.
            if (fpAlpha.isNaN().not()) {
                binding.NavTitle.apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        SpringUtil.mapValueFromRangeToRange(
                            verticalOffset.toDouble(), 0.0, -total,
                            OlisNumber.getPX(18f).toDouble(), OlisNumber.getPX(9f).toDouble()
                        ).toFloat()
                    )
                    translationY = fpTranslation
                }

                binding.Close.apply {
                    scaleX = fpAlpha.toFloat()
                    scaleY = fpAlpha.toFloat()
                    translationY = fpTranslation
                }
            }

            // Moves the bottom bar down by up to getPX(48f) as the app bar collapses. At offset
            // -total the bottom margin is -getPX(48f).
            binding.BottomLayout.layoutParams.apply {
                this as ViewGroup.MarginLayoutParams
                bottomMargin = SpringUtil.mapValueFromRangeToRange(
                    verticalOffset.toDouble(), 0.0, -total,
                    0.0, -OlisNumber.getPX(48f).toDouble()
                ).toInt()
            }
            binding.BottomLayout.requestLayout()
        })


        binding.NavLayout.minimumHeight = OlisNumber.getPX(24f)

        // The refresh spinner starts at 0 and stops at 100 px from the top.
        binding.SwipeRefreshLayout.setProgressViewOffset(false, 0, 100)
        binding.SwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light
        )
        // A swipe shows the spinner itself. onPageFinished clears it once the reload completes.
        binding.SwipeRefreshLayout.setOnRefreshListener {
            reloadPage()
        }
    }

    private fun setupWebView() {
        binding.WebView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.setGeolocationEnabled(true)
            // Adds " SampleApp/" and the app's version name to the default user agent, so served
            // pages can see both.
            settings.userAgentString =
                settings.userAgentString + " SampleApp/${JAVATool.getVersionName(this@WebViewActivity)}"

            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback
                ) {
                    // Without fine location permission, the app asks the system for it and returns
                    // without answering the callback. A grant reloads the page in
                    // onRequestPermissionsResult, so the page can ask again and reach the prompt.
                    if (ContextCompat.checkSelfPermission(
                            this@WebViewActivity, Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this@WebViewActivity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            locationRequestCode
                        )

                        return
                    }

                    showGeolocationPrompt(origin, callback)
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)

                    // The bar width is the screen width times the load fraction: with a 1080 px
                    // screen, 40 gives 432 px. At 100 the width drops to 0, which hides the bar.
                    binding.Progress.layoutParams.width = when (newProgress) {
                        100 -> 0
                        else -> (OlisNumber.getScreenWidth() * newProgress / 100f).toInt()
                    }
                    binding.Progress.requestLayout()

                    // Called on every progress step, so the buttons and theme follow redirects
                    // before the page finishes loading.
                    updateNavButtons()
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    binding.NavTitle.setText(title)
                }
            }
            // Returning true means the app handled the URL and the WebView stays where it is.
            // False lets the WebView load it. The checks run in order, and the first match wins.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    // A null URL is left for the WebView to handle.
                    url ?: return false

                    if (url.startsWith("sampleapp://FAMI_LOGIN")) {
                        finish()
                        return true
                    }

                    if (url.startsWith("sampleapp://PAY/TOKEN_EXPIRED")) {
                        // The LorsaTra screen is closed before this one, so neither remains after an
                        // expired token.
                        LorsaTraUniversalSDK.closePiActivity(this@WebViewActivity)
                        finish()
                        return true
                    }

                    if (url.startsWith("sampleapp://CLOSE_WEB")) {
                        finish()
                        return true
                    }

                    if (url.startsWith("sampleapp://PAY/DID_UPDATE_POINTS")) {
                        finish()
                        return true
                    }

                    // App links are handed to NewMainActivity with the full URL as data instead of
                    // loading here; it routes the host seltenia.co by the last path segment.
                    if (url.startsWith("https://seltenia.co/R")) {
                        startActivity(Intent(this@WebViewActivity, NewMainActivity::class.java).apply {
                            data = Uri.parse(url)
                        })
                        return true
                    }

                    if (url.startsWith("intent://")) {
                        if (url.contains("scheme=sampleapp")) {
                            val uri: Uri = Uri.parse(url.replace("intent://", "sampleapp://"))
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } else {
                            try {
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                // Only let web pages open activities that a browser could open
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                // Clearing the component and selector leaves the intent to be
                                // resolved by its action, data and categories only, not sent to a
                                // fixed class.
                                intent.component = null
                                intent.selector = null
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            } catch (e: URISyntaxException) {
                            }
                        }
                        return true
                    }

                    // The "http" prefix also matches https. Web pages load in place, except
                    // Facebook, Instagram and Play Store app links, which fall through to an
                    // outside intent.
                    if (url.startsWith("http") &&
                        url.startsWith("https://www.facebook.com").not() &&
                        url.startsWith("https://m.facebook.com").not() &&
                        url.startsWith("https://www.instagram.com").not() &&
                        url.startsWith("https://play.google.com/store/apps").not()
                    ) {
                        return false
                    }

                    try {
                        val uri = Uri.parse(url)
                        // tel: opens the dialer, and smsto: and mailto: use ACTION_SENDTO. For
                        // example, "tel:123" starts ACTION_DIAL with that URI. Anything else,
                        // including the excluded web hosts, is opened with ACTION_VIEW.
                        val intent = Intent(
                            when {
                                url.startsWith("tel") -> Intent.ACTION_DIAL
                                url.startsWith("smsto") -> Intent.ACTION_SENDTO
                                url.startsWith("mailto") -> Intent.ACTION_SENDTO
                                else -> Intent.ACTION_VIEW
                            },
                            uri
                        )
                        startActivity(intent)
                    } catch (e: Exception) {
                    }

                    // Every URL that reaches this point counts as handled, even when no activity
                    // could start it.
                    return true
                }

                // Stops the spinner started by a swipe or the Refresh button, then updates the
                // buttons for the final URL.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.SwipeRefreshLayout.isRefreshing = false

                    updateNavButtons()
                }
            }
        }
    }

    /**
     * Answers the page's location request exactly once, through OK, Cancel or dismissing the
     * dialog. The false third argument means the choice is not remembered, so the page is asked
     * again next time.
     */
    private fun showGeolocationPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        // A finishing activity cannot show the dialog, so the request is denied at once.
        if (isFinishing) {
            callback.invoke(origin, false, false)
            return
        }
        AlertDialog.Builder(this)
            .setMessage("$origin wants to use your device's location.")
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
            .setOnCancelListener { callback.invoke(origin, false, false) }
            .show()
    }

    private fun bindClickListeners() {
        // Tapping the collapsed bar expands it again.
        binding.AppBarLayout.setOnClickListener {
            binding.AppBarLayout.setExpanded(true)
        }

        binding.Close.setOnClickListener {
            finish()
        }

        binding.Prev.setOnClickListener {
            binding.WebView.goBack()
        }
        binding.Next.setOnClickListener {
            binding.WebView.goForward()
        }
        binding.Refresh.setOnClickListener {
            // A reload started from code does not show the swipe spinner, so it is switched on
            // here. onPageFinished switches it off.
            binding.SwipeRefreshLayout.isRefreshing = true
            binding.WebView.reload()
        }
        // Shares the current page URL as plain text. The chooser opens only when some activity can
        // take ACTION_SEND.
        binding.Share.setOnClickListener {
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, binding.WebView.url)
                type = "text/plain"
            }.also {
                if (it.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(it, ""))
                }
            }
        }
        binding.More.setOnClickListener {
            showMoreDialog()
        }
    }

    private fun showMoreDialog() {
        // The current URL is passed to the dialog as text.
        WebMoreDialog.showInstance(this, binding.WebView.url.toString())
    }

    /**
     * Driven by onProgressChanged and onPageFinished. Every page change re-reads both the opening
     * URL and the current URL.
     */
    private fun updateNavButtons() {
        binding.Prev.alpha = if (binding.WebView.canGoBack()) 1f else 0.5f
        binding.Next.alpha = if (binding.WebView.canGoForward()) 1f else 0.5f

        // When the opening URL carries in_app_share, the spring moves to 0 and narrows the Prev,
        // Next and Refresh buttons. Otherwise it moves to 1. A URI that cannot be queried counts
        // as the wide case.
        try {
            val isInappShare = Uri.parse(initialUrl).getQueryParameter("in_app_share") != null
            if (isInappShare) {
                shareSpring.setEndValue(0.0)
            } else {
                shareSpring.setEndValue(1.0)
            }
        } catch (ex: UnsupportedOperationException) {
            shareSpring.setEndValue(1.0)
        }

        // These parameters come from the page now shown, not the opening URL. A URI that cannot be
        // queried leaves both null, which means bars shown and the dark theme.
        val currentUri = Uri.parse(binding.WebView.url)
        var fullscreen: String? = null
        var theme: String? = null
        try {
            fullscreen = currentUri.getQueryParameter("fullscreen")
            theme = currentUri.getQueryParameter("theme")
        } catch (ex: UnsupportedOperationException) {
        }

        // With fullscreen present, with any value, both bars are hidden and the default is light.
        // Without it the bars show and the default is dark. For example, "?fullscreen=1" gives
        // light, and "?theme=light" gives light with the bars shown.
        if (fullscreen != null) {
            binding.NavLayout.isVisible = false
            binding.BottomLayout.isVisible = false

            when (theme) {
                "dark" -> applyDarkTheme(binding)
                "light" -> applyLightTheme(binding)
                else -> applyLightTheme(binding)
            }
        } else {
            binding.NavLayout.isVisible = true
            binding.BottomLayout.isVisible = true

            when (theme) {
                "light" -> applyLightTheme(binding)
                "dark" -> applyDarkTheme(binding)
                else -> applyDarkTheme(binding)
            }
        }
    }

    private fun applyDarkTheme(binding: ActivityWebviewBinding) {
        // The root's tag records the theme in use. Since updateNavButtons runs on every progress
        // step, the guard skips repainting when nothing has changed.
        if (binding.root.tag == "dark") return
        binding.root.tag = "dark"

        val bgColor = Color.parseColor("#282828")
        val fontColor = Color.WHITE

        binding.root.setBackgroundColor(bgColor)
        binding.NavLayout.setBackgroundColor(bgColor)
        binding.BottomLayout.setBackgroundColor(bgColor)
        binding.NavTitle.setTextColor(fontColor)

        ImageViewCompat.setImageTintList(binding.Close, ColorStateList.valueOf(fontColor))
        ImageViewCompat.setImageTintList(binding.PrevImage, ColorStateList.valueOf(fontColor))
        ImageViewCompat.setImageTintList(binding.NextImage, ColorStateList.valueOf(fontColor))
        ImageViewCompat.setImageTintList(binding.RefreshImage, ColorStateList.valueOf(fontColor))
        ImageViewCompat.setImageTintList(binding.ShareImage, ColorStateList.valueOf(fontColor))
        ImageViewCompat.setImageTintList(binding.MoreImage, ColorStateList.valueOf(fontColor))

        // The dark theme pairs with StatusBarTool.setStatusBarLight, and the light theme with
        // setStatusBarDark.
        StatusBarTool.setStatusBarLight(this)
    }

    /**
     * Mirrors applyDarkTheme with a white background and dark text and tints. It shares the same
     * tag, so switching themes always repaints.
     */
    private fun applyLightTheme(binding: ActivityWebviewBinding) {
        if (binding.root.tag == "light") return
        binding.root.tag = "light"

        val bgColor = Color.WHITE
        val fontColor = Color.parseColor("#333333")

        binding.root.setBackgroundColor(bgColor)
        binding.NavLayout.setBackgroundColor(bgColor)
        binding.BottomLayout.setBackgroundColor(bgColor)
        binding.NavTitle.setTextColor(fontColor)

        ImageViewCompat.setImageTintList(binding.Close, ColorStateList.valueOf(fontColor))
        ImageViewCompat.setImageTintList(binding.PrevImage, ColorStateList.valueOf(fontColor))
        ImageViewCompat.setImageTintList(binding.NextImage, ColorStateList.valueOf(fontColor))
        ImageViewCompat.setImageTintList(binding.RefreshImage, ColorStateList.valueOf(fontColor))
        ImageViewCompat.setImageTintList(binding.ShareImage, ColorStateList.valueOf(fontColor))
        ImageViewCompat.setImageTintList(binding.MoreImage, ColorStateList.valueOf(fontColor))

        StatusBarTool.setStatusBarDark(this)
    }

    /// 刷新目前的網頁
    private fun reloadPage() {
        // Used only by the swipe gesture. The Refresh button also sets the spinner itself.
        binding.WebView.reload()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            locationRequestCode -> {
                // An empty result array counts as denied. Denial shows an explanation dialog
                // instead of reloading, so the page's request stays unanswered.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.WebView.reload()
                } else {
                    SelteniaAlertDialog.showInstance(
                        this, getString(R.string.pm_location_content), null
                    )
                }
            }
        }
    }

    /**
     * Keys are prefixed with the class name, so EXTRA_URL is
     * "com.seltenia.v2.WebViewActivity.EXTRA_URL". Callers put the URL and the points flag under
     * these keys.
     */
    companion object {
        val EXTRA_URL = "${WebViewActivity::class.java.name}.EXTRA_URL"
        val PI_UPDATE_POINT = "${WebViewActivity::class.java.name}.PI_UPDATE_POINT"
    }
}
