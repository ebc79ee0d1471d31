/*
 * Shows the outcome of a payment transaction: on creation it vibrates, plays a short sound, and
 * requests the transaction detail for the serial passed in the intent extras. When the reply
 * passes JsonTool.isJsonCode500, its "data" object is stored in resultData and drives everything
 * else. The mesh gradient takes its color from the brand logo's dominant color, and bindData fills
 * the total, ad banner, reward rows, brand card and transaction rows. The brand card has two
 * modes: one with a button leading to the brand screen, and a join offer that calls the accept-VIP
 * API. While the screen is resumed, gyroscope readings are integrated into tilt angles that rotate
 * and shift the card layers.
 */
package com.seltenia.v2.pay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.palette.graphics.Palette
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.ActivitySelteniaPayResultBinding
import com.seltenia.databinding.LayoutPayTransBinding
import com.seltenia.v2.KAPI
import com.seltenia.v2.NewAPI
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.event.GoBrandFragmentEvent
import com.seltenia.v2.event.RefreshExplorePointEvent
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.MeshGradientTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.tool.weakRef
import com.seltenia.v2.view.MeshGradientView
import com.seltenia.v2.view.MontserratSemiBoldTextView
import com.seltenia.v2.view._4ViewFlipper
import java.lang.ref.WeakReference
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Tool.ActivityTool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class SelteniaPayResultActivity : AppCompatActivity(), SensorEventListener
{
    // Inflated on first access of binding. onCreate passes binding.root to setContentView, so
    // every later access returns those same views.
    private val bindingLazy = lazy { inflateBinding(this) }
    val binding get() = bindingLazy.value

    // Read once from the "transSerial" intent extra; a missing extra or extras bundle yields an
    // empty string rather than null.
    private val transSerialLazy = lazy { fetchTransSerial(this) }
    val transSerial get() = transSerialLazy.value

    // Both lazies resolve on first use in onResume. The gyroscope lookup goes through
    // sensorManager, so it also forces the manager. gyroSensor is null on devices without a
    // gyroscope.
    private val sensorManagerLazy = lazy { fetchSensorManager(this) }
    private val gyroSensorLazy = lazy { fetchGyroSensor(this) }

    val gyroSensor get() = gyroSensorLazy.value
    val sensorManager get() = sensorManagerLazy.value

    // The "data" object of the transaction-detail reply. It stays null until that request
    // succeeds, which is why the bind and palette methods read it with safe calls.
    var resultData: JSONObject? = null

    // Accumulated rotation in radians around the device x, y and z axes. It is never reset, so
    // tilt carries over across pause and resume.
    private val gyroAngles = FloatArray(3)
    // Timestamp in nanoseconds of the previous gyroscope event; 0 means there is no earlier sample
    // to integrate from.
    private var lastSensorTimestamp = 0L

    // Set by loadBrandPalette; updateMeshColors does nothing while this is still null.
    private var meshView: MeshGradientView? = null

    // Kept so a later playVibrationAndSound can release the previous pool, and onDestroy can
    // release the current one.
    private var soundPool: SoundPool? = null

    private fun inflateBinding(activity: SelteniaPayResultActivity): ActivitySelteniaPayResultBinding
    {
        return ActivitySelteniaPayResultBinding.inflate(activity.layoutInflater)
    }

    // Both buttons start as back-press handlers; bindNotYetBrand later replaces the Close listener
    // with the join action.
    private fun bindClickListeners()
    {
        val binding = binding
        val activity = this

        binding.JoinNotNow.setOnClickListener { v -> onJoinNotNowClick(activity, v) }
        binding.Close.setOnClickListener { v -> onCloseClick(activity, v) }
    }

    private fun onJoinNotNowClick(activity: SelteniaPayResultActivity, v: View)
    {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun onCloseClick(activity: SelteniaPayResultActivity, v: View)
    {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun applyViewStyles()
    {
        val binding = binding
        val px6 = OlisNumber.getPX(6f)
        val px8 = OlisNumber.getPX(8f)
        val px10 = OlisNumber.getPX(10f)
        val px16 = OlisNumber.getPX(16f).toFloat()
        val px24 = OlisNumber.getPX(24f).toFloat()

        // Eight corner radii: the first four come from getPX(24f) and the last four from
        // getPX(16f).
        val rewardBg = RectangleTool.getRectangleView(
            0x18ffffff,
            floatArrayOf(px24, px24, px24, px24, px16, px16, px16, px16)
        )
        binding.RewardLayout.background = rewardBg

        val brandBg = RectangleTool.getRectangleView(0x18ffffff, px16)
        binding.BrandLayout.background = brandBg

        val brandIconBg = RectangleTool.getRectangleView(0xffffffff.toInt(), px8)
        binding.BrandIcon.background = brandIconBg

        val brandImgView = binding.BrandImg
        ImageToolGlide.setCornersRadius(brandImgView, px6)

        val brandGoBg = RectangleTool.getRectangleView(0xffffffff.toInt(), px10)
        binding.BrandGO.background = brandGoBg

        val brandSmallImgView = binding.BrandSmallImg
        ImageToolGlide.setCornersRadius(brandSmallImgView, px6)

        val adImgView = binding.ADImg
        ImageToolGlide.setCornersRadius(adImgView, OlisNumber.getPX(16f).toFloat())

        // Vertical gradient from fully transparent at the top, through 0x44000000, to opaque black
        // at the bottom.
        val maskBgColors = intArrayOf(0x0, 0x44000000.toInt(), 0xff000000.toInt())
        val maskBg = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, maskBgColors)
        binding.MaskBG.background = maskBg

        val joinNotNowBg = RectangleTool.getRectangleView(0x18ffffff, px10)
        binding.JoinNotNow.background = joinNotNowBg
    }

    // Picks the mesh gradient color. 0xffffea00 is used when there is no brand object, when the
    // brand parses to null, or when it has no logo URL. Otherwise the logo is downloaded and its
    // dominant color is applied asynchronously. meshView is assigned first so both paths can reach
    // updateMeshColors.
    fun loadBrandPalette()
    {
        meshView = binding.meshGradientView

        val brandObj = resultData?.optJSONObject("brand") ?: run {
            updateMeshColors(0xffffea00.toInt())
            return
        }
        val brand = Singleton.gson.fromJson(brandObj.toString(), Brand::class.java)
        val logoUrl = brand?.imageLogo ?: run {
            updateMeshColors(0xffffea00.toInt())
            return
        }

        // This weak reference is passed through the download and palette callbacks, and each of
        // them returns early when it yields null.
        val refThis = weakRef<SelteniaPayResultActivity>(this)
        val ctx = refThis.get() ?: run {
            updateMeshColors(0xffffea00.toInt())
            return
        }

        ImageToolGlide.downloadImage(ctx, logoUrl) { bitmap ->
            generatePalette(this, refThis, bitmap)
        }
    }

    // First callback step: stops if the activity is finishing; otherwise it runs Palette
    // generation asynchronously on the downloaded bitmap and hands the result to
    // applyPaletteColor.
    private fun generatePalette(
        activity: SelteniaPayResultActivity,
        refThis: WeakReference<SelteniaPayResultActivity>,
        bitmap: Bitmap?)
    {
        if (activity.isFinishing || refThis.get() == null)
        {
            return
        }

        Palette.from(bitmap!!).generate { palette ->
            applyPaletteColor(refThis, activity, palette)
        }
    }

    // Last callback step: takes the palette's dominant color, falling back to 0xffffea00 when
    // there is no dominant swatch, and pushes it into the mesh.
    private fun applyPaletteColor(refThis: WeakReference<SelteniaPayResultActivity>, activity: SelteniaPayResultActivity, palette: Palette?)
    {
        if (refThis.get() == null || palette == null)
        {
            return
        }

        val color = palette.getDominantColor(0xffffea00.toInt())
        activity.updateMeshColors(color)
    }

    // Builds the four mesh colors in a fixed order: a nextColor variant of the input, a nextColor
    // variant of 0xff333333, the input itself, then the same gray variant again. Example: for
    // 0xffffea00 the third entry is exactly 0xffffea00.
    fun updateMeshColors(color: Int)
    {
        val colors = listOf(
            MeshGradientTool.nextColor(color, 0.7f),
            MeshGradientTool.nextColor(0xff333333.toInt(), 0.7f),
            color,
            MeshGradientTool.nextColor(0xff333333.toInt(), 0.7f)
        )
        meshView?.updateColors(colors)
    }

    // Fills each result section from resultData in this order: total, ad, rewards, brand card,
    // then transaction rows. A missing "total" gives empty text through optString, and a null
    // resultData sets the text to null.
    fun bindData(binding: ActivitySelteniaPayResultBinding)
    {
        binding.Total.text = resultData?.optString("total")

        bindAd(binding)
        bindRewards(binding)

        val brandObj = resultData?.optJSONObject("brand")
        val brand = if (brandObj != null)
        {
            Singleton.gson.fromJson(brandObj.toString(), Brand::class.java)
        }
        else
        {
            null
        }

        // A missing "brand" object, or one that parses to null, hides the whole brand card.
        if (brand == null)
        {
            hideBrandLayout()
        }
        else
        {
            val selteniaObj = resultData?.optJSONObject("seltenia")
            val seltenia = run { if (selteniaObj != null)
            {
                Singleton.gson.fromJson(selteniaObj.toString(), Seltenia::class.java)
            }
            else
            {
                null
            }}

            // With a "seltenia" object the card gets the go-to-brand button through bindBrand.
            // Without one it becomes the join offer through bindNotYetBrand.
            if (seltenia != null)
            {
                val info = brand.info

                // A missing or empty info list is replaced by a single line holding
                // seltenia.vipName, so the flipper below has at least that line. Example: info []
                // with vipName "Gold" becomes ["Gold"].
                if (info == null || info.isEmpty())
                {
                    brand.info = listOf(seltenia.vipName)
                }

                bindBrand(brand, seltenia)
            }
            else
            {
                bindNotYetBrand(brand)
            }

            val brandInfo = brand.info

            if (brandInfo != null && brandInfo.isNotEmpty())
            {
                // Old children are removed first so a rebind does not duplicate lines. Each info
                // entry becomes one single-line, end-ellipsized, white text view at 14 px.
                val viewFlipper: _4ViewFlipper = binding.ViewFlipper
                viewFlipper.removeAllViews()

                for (info in brand.info.orEmpty())
                {
                    MontserratSemiBoldTextView(this).apply()
                    {
                        layoutParams = ViewGroup.LayoutParams(-1, -2)
                        maxLines = 1
                        setSingleLine(true)
                        ellipsize = TextUtils.TruncateAt.END

                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f)
                        setTextColor(-1)
                        text = info

                        viewFlipper.addView(this)
                    }
                }

                OlisNumber.initViewGroupFromXML(viewFlipper, 0.872093f)

                viewFlipper.visibility = View.VISIBLE

                // With one line the flipper stays still; with two or more it advances every 3000
                // ms.
                if (brand.info!!.size > 1)
                {
                    viewFlipper.setFlipInterval(3000)
                    viewFlipper.startFlipping()
                }
            }
        }

        bindTrans(binding)
    }

    // Shows the banner only when an "ad" object exists, parses, and has enable set to true;
    // otherwise ADImg is left untouched. A click logs click_transaction_banner with the ad title
    // and opens ad.url in the web view.
    fun bindAd(binding: ActivitySelteniaPayResultBinding)
    {
        val adObj = resultData?.optJSONObject("ad") ?: return
        val ad = Singleton.gson.fromJson(adObj.toString(), Ad::class.java)

        if (ad == null || !ad.enable)
        {
            return
        }

        val adImgView = binding.ADImg
        ImageToolGlide.fitWidth(adImgView, ad.image)

        val activity = this
        binding.ADImg.setOnClickListener { v -> onAdClick(activity, ad, v) }
        binding.ADImg.visibility = View.VISIBLE
    }

    private fun onAdClick(activity: SelteniaPayResultActivity, ad: Ad, v: View)
    {
        val extras = Bundle().apply()
        {
            putString("title", ad.title)
        }

        GATool.sendEventG4("click_transaction_banner", extras)
        WebViewTool.goWebView(activity, ad.url)
    }

    // Sets up the brand card with the go button: shows BrandGO, hides the privacy line, sets the
    // title and loads the small logo.
    fun bindBrand(brand: Brand, seltenia: Seltenia)
    {
        val binding = binding
        binding.BrandGO.visibility = View.VISIBLE
        binding.BrandPrivacy.visibility = View.GONE

        binding.BrandTitle.text = brand.name

        val brandSmallImgView = binding.BrandSmallImg
        brandSmallImgView.loadImage(brand.imageLogo)

        val activity = this
        binding.BrandGO.setOnClickListener { v -> onBrandGoClick(activity, brand, v) }
    }

    // finish is called before the post, so GoBrandFragmentEvent carrying brand.idx is sent while
    // this screen is already closing.
    private fun onBrandGoClick(activity: SelteniaPayResultActivity, brand: Brand, v: View)
    {
        activity.finish()
        EventBus.getDefault().post(GoBrandFragmentEvent(brand.idx))
    }

    fun hideBrandLayout()
    {
        val binding = binding
        binding.BrandLayout.visibility = View.GONE
    }

    // Sets up the join offer: shows the brand icon, privacy line and not-now button, relabels
    // Close as the join-now button and loads the larger logo.
    fun bindNotYetBrand(brand: Brand)
    {
        val binding = binding
        binding.BrandIcon.visibility = View.VISIBLE

        binding.BrandPrivacy.visibility = View.VISIBLE
        binding.JoinNotNow.visibility = View.VISIBLE

        binding.Close.text = getString(R.string.pay_main_join_now)
        binding.BrandImg.loadImage(brand.imageLogo)

        // The title wording depends on whether the brand has any info lines.
        if (brand.info.let { it != null && it.isNotEmpty() })
        {
            binding.BrandTitle.text = "加入「${brand.name}」即刻領取優惠！"
        }
        else
        {
            binding.BrandTitle.text = "加入「${brand.name}」享受眾多優惠！"
        }

        val brandPrivacyView = binding.BrandPrivacy
        val privateUrl = brand.privateUrl

        // With a privacy URL the line gets a clickable span plus LinkMovementMethod; without that
        // method the span would not receive taps. With no URL the line is plain text.
        if (privateUrl != null)
        {
            val text = "點按接受，即您接受該品牌之隱私權條款"
            val span = SpannableString(text)

            // The last five characters link to the brand's privacy terms
            span.setSpan(object : ClickableSpan()
            {
                override fun onClick(widget: View)
                {
                    WebViewTool.goWebView(this@SelteniaPayResultActivity, privateUrl)
                }

                override fun updateDrawState(ds: TextPaint)
                {
                    super.updateDrawState(ds)

                    ds.isUnderlineText = true
                    ds.color = 0xff8e8e8e.toInt()
                }
            }, span.length - 5, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            brandPrivacyView.text = span
            brandPrivacyView.movementMethod = LinkMovementMethod.getInstance()
        }
        else
        {
            brandPrivacyView.text = "點按接受，即您接受成為該品牌之會員"
        }

        val activity = this
        // Replaces the back-press listener set in bindClickListeners, so Close now performs the
        // join.
        binding.Close.setOnClickListener { v -> onBrandJoinClick(activity, brand, v) }
    }

    // Shows a blocking dialog while acceptVIPByBrandId runs. The screen closes only if onSuccess
    // set success before onFinished ran; otherwise the dialog just closes and the screen stays
    // open.
    private fun onBrandJoinClick(activity: SelteniaPayResultActivity, brand: Brand, v: View)
    {
        val blockDialog = weakRef(BlockDialog.showInstance(activity))
        var success = false

        NewAPI.acceptVIPByBrandId(activity, brand.id, object : HttpListenerAdapter()
        {
            override fun onSuccess(json: JSONObject?, log: String?)
            {
                // success stays false when the activity is already finishing or
                // JsonTool.isJsonCode500 returns false.
                if (activity.isFinishing || !JsonTool.isJsonCode500(json))
                {
                    return
                }

                success = true
            }

            override fun onFinished()
            {
                super.onFinished()

                // The dialog is held weakly, so close is skipped if the dialog has already been
                // collected.
                blockDialog.get()?.close()

                if (success)
                {
                    activity.finish()
                }
            }
        })
    }

    // RewardLayout is hidden first, so it stays hidden when the "rewards" array is missing or
    // empty. Each entry is parsed with Gson and shown as one label/value row.
    fun bindRewards(binding: ActivitySelteniaPayResultBinding)
    {
        val binding = binding
        binding.RewardLayout.visibility = View.GONE

        val rewardsArray = resultData?.optJSONArray("rewards") ?: return

        val rewards = ArrayList<Reward>()

        for (i in 0 until rewardsArray.length())
        {
            val obj = rewardsArray.optJSONObject(i)
            val reward = Singleton.gson.fromJson(obj.toString(), Reward::class.java)
            rewards.add(reward)
        }

        if (rewards.isEmpty())
        {
            return
        }

        binding.RewardLayout.visibility = View.VISIBLE

        // Once rewards are shown, NestedScrollView is anchored BELOW RewardLayout so the two do
        // not overlap; requestLayout applies the new rule.
        val lp = binding.NestedScrollView.layoutParams as RelativeLayout.LayoutParams
        lp.addRule(RelativeLayout.BELOW, binding.RewardLayout.id)
        binding.NestedScrollView.requestLayout()

        for (reward in rewards)
        {
            val vb = LayoutPayTransBinding.inflate(layoutInflater, binding.RewardLayout, false)
            vb.Label.text = reward.label
            vb.Value.text = reward.value

            binding.RewardLayout.addView(vb.root)
        }

        OlisNumber.initViewGroupFromXML(binding.RewardLayout)
    }

    // Clears and rebuilds the transaction rows. An entry whose key is "spacer" becomes an empty
    // row 16 px high, and every other entry shows its label and value. Scaling is applied even
    // when there is no "trans" array.
    fun bindTrans(binding: ActivitySelteniaPayResultBinding)
    {
        binding.TransLayout.removeAllViews()

        val transArray = resultData?.optJSONArray("trans")

        if (transArray != null)
        {
            val trans = ArrayList<Tran>()

            for (i in 0 until transArray.length())
            {
                val obj = transArray.optJSONObject(i)
                val tran = Singleton.gson.fromJson(obj.toString(), Tran::class.java)
                trans.add(tran)
            }

            for (tran in trans)
            {
                val vb = LayoutPayTransBinding.inflate(layoutInflater, binding.TransLayout, false)

                if (tran.key == "spacer")
                {
                    vb.root.layoutParams.height = 16
                }
                else
                {
                    vb.Label.text = tran.label
                    vb.Value.text = tran.value
                }

                binding.TransLayout.addView(vb.root)
            }
        }

        OlisNumber.initViewGroupFromXML(binding.TransLayout)
    }

    // Order matters here. The layout is set and scaled before styles and listeners touch its
    // views, and the detail request comes last so its callback finds the views ready.
    // RefreshExplorePointEvent is posted on every creation, whatever the request's outcome.
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        ActivityTool.setBehindStatusBar(this)
        setContentView(binding.root)
        OlisNumber.initViewGroupFromXML(binding.root, 0.872093f)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets -> applySystemBarInsets(view, insets) }

        applyViewStyles()
        bindClickListeners()
        playVibrationAndSound()

        KAPI.getPayTransactionDetail(this, transSerial, object : HttpListenerAdapter()
        {
            override fun onSuccess(json: JSONObject?, log: String?)
            {
                super.onSuccess(json, log)

                // Binding goes ahead only when isJsonCode500 returns true for the reply; otherwise
                // resultData stays null and the screen keeps its initial views.
                if (!JsonTool.isJsonCode500(json))
                {
                    return
                }

                resultData = json?.optJSONObject("data")
                // Palette loading starts before bindData, and both read resultData, so it must be
                // assigned first.
                loadBrandPalette()
                bindData(binding)
            }
        })

        EventBus.getDefault().post(RefreshExplorePointEvent())
    }

    private fun fetchTransSerial(activity: SelteniaPayResultActivity): String
    {
        return activity.intent.extras?.getString("transSerial") ?: ""
    }

    // Sets the bottom padding to the system-bar bottom inset and keeps the other paddings.
    // Returning CONSUMED stops the insets from reaching child views.
    private fun applySystemBarInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
    {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    private fun fetchSensorManager(activity: SelteniaPayResultActivity): SensorManager
    {
        return activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    private fun fetchGyroSensor(activity: SelteniaPayResultActivity): Sensor?
    {
        return activity.sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    }

    // Runs once per creation: a 250 ms vibration at default amplitude, then a single-stream,
    // notification-type SoundPool that plays the sound once it has loaded. On API 31 and above the
    // vibrator comes from VibratorManager; below that it comes from VIBRATOR_SERVICE.
    fun playVibrationAndSound()
    {
        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        }
        else
        {
            @Suppress("DEPRECATION")
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE))

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        val soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(1)
            .build()

        // Any earlier pool is released before it is replaced, so its native resources are not
        // kept.
        this.soundPool?.release()
        this.soundPool = soundPool
        val soundId = soundPool.load(this, R.raw.elastic_musical3, 1)

        // SoundPool.load is asynchronous and play only works after loading finishes, so playback
        // starts from the completion listener.
        soundPool.setOnLoadCompleteListener { loadedPool, loadedSoundId, status ->
            playLoadedSound(soundPool, soundId, loadedPool, loadedSoundId, status)
        }
    }

    // Plays at full left and right volume, with priority 0, no loop and normal rate.
    private fun playLoadedSound(pool: SoundPool, soundId: Int, loadedPool: SoundPool, loadedSoundId: Int, status: Int)
    {
        pool.play(soundId, 1f, 1f, 0, 0, 1f)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int)
    {
    }

    // Turns gyroscope rates into a small tilt of CardLayout and UpLayout. Events that are null,
    // come from another sensor, or carry fewer than three values are ignored.
    override fun onSensorChanged(event: SensorEvent?)
    {
        if (event == null || event.sensor.type != Sensor.TYPE_GYROSCOPE || event.values.size < 3)
        {
            return
        }

        val last = lastSensorTimestamp

        // Integrate angular velocity (rad/s) over the elapsed nanoseconds into accumulated angles
        if (last != 0L)
        {
            // Example: events 16,000,000 ns apart give dt = 0.016 s, so a rate of 1 rad/s around x
            // adds 0.016 rad to gyroAngles[0].
            val dt = (event.timestamp - last) * 1.0f / 1_000_000_000.0f
            gyroAngles[0] += event.values[0] * dt
            gyroAngles[1] += event.values[1] * dt
            gyroAngles[2] += event.values[2] * dt
        }

        lastSensorTimestamp = event.timestamp

        // The y-axis angle drives the view's rotationY, and the negated x-axis angle drives its
        // rotationX. Each is divided by 4 and clamped to ±5 degrees. Example: 0.35 rad is about
        // 20.05 degrees, which divides to 5.01 and clamps to 5.
        val rotationX = Math.toDegrees(gyroAngles[1].toDouble()).toFloat()
        val rotationY = -Math.toDegrees(gyroAngles[0].toDouble()).toFloat()
        val clampedRotationX = (rotationX / 4f).coerceIn(-5f, 5f)
        val clampedRotationY = (rotationY / 4f).coerceIn(-5f, 5f)

        val binding = binding
        binding.CardLayout.rotationX = clampedRotationY
        binding.CardLayout.rotationY = clampedRotationX

        binding.UpLayout.rotationX = clampedRotationY
        binding.UpLayout.rotationY = clampedRotationX

        // UpLayout also shifts. The range 0..5 degrees maps linearly onto 0..getPX(6f)
        // horizontally and onto 0..-getPX(6f) vertically, so at 2.5 degrees it moves half that
        // distance. Negative tilts shift the opposite way by up to the same amount.
        binding.UpLayout.translationX = SpringUtil.mapValueFromRangeToRange(
            clampedRotationX.toDouble(), 0.0, 5.0, 0.0, OlisNumber.getPX(6f).toDouble()).toFloat()

        binding.UpLayout.translationY = SpringUtil.mapValueFromRangeToRange(
            clampedRotationY.toDouble(), 0.0, 5.0, 0.0, -OlisNumber.getPX(6f).toDouble()).toFloat()
    }

    // Stops gyroscope updates while the screen is not in front.
    override fun onPause()
    {
        super.onPause()
        sensorManager?.unregisterListener(this, gyroSensor)
    }

    override fun onResume()
    {
        super.onResume()
        // Clearing the timestamp makes the first event after resuming only set a new baseline,
        // instead of integrating over the whole paused interval.
        lastSensorTimestamp = 0L
        sensorManager?.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_UI)
        GATool.sendEventG4Screen("transaction_success")
    }

    // Releases the sound pool and nulls the field, so nothing later touches a released pool.
    override fun onDestroy()
    {
        super.onDestroy()
        soundPool?.release()
        soundPool = null
    }
}
