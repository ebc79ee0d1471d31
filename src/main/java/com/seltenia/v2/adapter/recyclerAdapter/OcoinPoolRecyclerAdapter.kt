/*
 * Shows brand point balances that can be converted into OCoin, and keeps the chosen amount for
 * each brand in ocoinPoolInputs, sending the whole map through NewAPI.ocoinPool after every
 * change. updateData replaces the rows and rebuilds the map from each entity's points_to_convert.
 * The seek bar, the Check button, submitBrandConversion and convertAll then edit entries and
 * submit again. onBindViewHolder fills in text and listeners, while bindItemState sets headings,
 * margins and the selected state and drives each holder's spring to slide ConvertLayout in or out.
 * selectedPosition is shared between the click handler and bindItemState, so only the tapped row
 * animates when it is next bound.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.ItemOcoinPoolBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.model.OcoinPool
import com.seltenia.v2.tool.parseNumber
import com.seltenia.v2.tool.RectangleTool

import java.util.concurrent.atomic.AtomicBoolean

import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber
import tw.com.ixvovia.olis_number.OlisNumber.getPX
import tw.com.ixvovia.olis_number.OlisNumber.getScreenWidth

/**
 * When _brand is not null, it names the brand whose full convertible amount is submitted once,
 * after the first updateData call.
 */
class OcoinPoolRecyclerAdapter(private val activity: FragmentActivity,
                               private val _brand: String?,
                               private val mDetailsList: ArrayList<OcoinPool.PoolEntity.DetailsEntity>
                               ) : RecyclerView.Adapter<OcoinPoolRecyclerAdapter.ViewHolder>() {
    // 使用 AtomicBoolean 來追蹤資料是否已載入
    private val dataLoaded = AtomicBoolean(false)
    /**
     * Maps a brand key to the number of points to convert, as a decimal string; a brand with no
     * entry is not converted, and each submission sends the entire map.
     */
    val ocoinPoolInputs = HashMap<String, String>()
    /**
     * Layout position of the row last tapped on Check, or -1; bindItemState consumes it so that
     * row's panel slides in rather than appearing at once.
     */
    private var selectedPosition: Int = -1

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = mDetailsList[position % itemCount]
        val binding = holder.binding

        bindItemState(holder, position, entity)
        loadImage(binding.ImageLogo, entity.image_logo)
        binding.BrandName.text = entity.brand_name
        val pointsStr = parseNumber(entity.point.toDouble()) + " " + activity.getString(R.string.common_pt)
        binding.BrandPoint.text = pointsStr
        binding.Convert.text = activity.getString(R.string.convert_can_convert, parseNumber(entity.require_point.toDouble()), parseNumber(entity.reward_ocoin.toDouble()))
        binding.ConvertPoint.text = parseNumber(entity.points_to_convert.toDouble())
        // The largest convertible amount is point rounded down to a multiple of require_point:
        // point 250 with require_point 100 shows "/200".
        binding.MaxConvertPoint.text = String.format("/%s", parseNumber((entity.point/entity.require_point*entity.require_point).toDouble()))

        // Each seek bar step is one require_point, and progress 0 already means one unit: point
        // 250 with require_point 100 gives max 1, so the choices are 100 or 200.
        binding.SeekBar.max = entity.point/entity.require_point-1
        // With max 0 there is only one possible amount, so the bar is shifted by getPX(280F); the
        // else branch resets the shift because holders are reused.
        if (binding.SeekBar.max == 0) {
            binding.SeekBar.translationX = getPX(280F).toFloat()
        } else {
            binding.SeekBar.translationX = 0F
        }
        // points_to_convert 300 with require_point 100 puts the thumb at progress 2.
        binding.SeekBar.progress = entity.points_to_convert/entity.require_point-1
        binding.SeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the label follows the drag; the amount is stored and submitted once, when
                // the touch ends.
                val value = entity.require_point*(binding.SeekBar.progress+1)
                binding.ConvertPoint.text = parseNumber(value.toDouble())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val value = entity.require_point*(binding.SeekBar.progress+1)
                ocoinPoolInputs[entity._brand] = value.toString()
                NewAPI.ocoinPool(activity, ocoinPoolInputs, null)
            }
        })

        binding.Check.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Recorded so that bindItemState animates this row on its next bind.
                selectedPosition = holder.layoutPosition
                // The toggle depends on the entity captured at bind time: a row that already
                // converts points is removed from the map, otherwise its largest multiple of
                // require_point is added.
                if (entity.points_to_convert > 0) {
                    binding.root.isSelected = false
                    ocoinPoolInputs.remove(entity._brand)
                } else {
                    binding.root.isSelected = true
                    ocoinPoolInputs[entity._brand] = (entity.point/entity.require_point*entity.require_point).toString()
                }
                NewAPI.ocoinPool(activity, ocoinPoolInputs, null)
            }
        })
    }

    override fun getItemCount(): Int {
        return mDetailsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            activity,
            ItemOcoinPoolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    // 更新數據
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newDetailsList: ArrayList<OcoinPool.PoolEntity.DetailsEntity>) {
        // mDetailsList is the list passed to the constructor, so this clears and refills the
        // caller's list in place.
        mDetailsList.clear()
        mDetailsList.addAll(newDetailsList)
        // Entries from the previous data are dropped, so the map matches only the rows that the
        // new data marks with points_to_convert above 0.
        ocoinPoolInputs.clear()

        // 初始化 ocoinPoolInputs
        for (entity in mDetailsList) {
            val pointsToConvert = entity.points_to_convert
            if (pointsToConvert > 0) {
                ocoinPoolInputs[entity._brand] = pointsToConvert.toString()
            }
        }
        notifyDataSetChanged()

        // 如果 brand 不為 null 且資料尚未加載完成，則提交轉換
        if (dataLoaded.compareAndSet(false, true) && _brand != null) {
            submitBrandConversion()
        }
    }

    // 抽取的函數：提交特定品牌的 OCoin 轉換
    fun submitBrandConversion() {
        for (entity in mDetailsList) {
            // Only the first entity with a matching _brand is used; if none matches, the map is
            // still submitted unchanged.
            if (entity._brand == _brand) {
                val pointsToConvert = (entity.point / entity.require_point) * entity.require_point
                if (pointsToConvert > 0) {
                    ocoinPoolInputs[entity._brand] = pointsToConvert.toString()
                }
                break
            }
        }
        NewAPI.ocoinPool(activity, ocoinPoolInputs, null)
    }

    // 處理項目的狀態
    fun bindItemState(holder: ViewHolder, position: Int, detailsEntity: OcoinPool.PoolEntity.DetailsEntity) {
        val binding = holder.binding

        // Set Margins for Title
        val titleParams = binding.Title.layoutParams as LinearLayout.LayoutParams
        // Layout params belong to a reused view, so both margins are set on every bind.
        titleParams.topMargin = getPX(if (position == 0) 12F else 24F)

        // Set Visibility of Title
        if (position == 0 || (mDetailsList[position - 1].max_ocoin_pool > 0 && detailsEntity.max_ocoin_pool == 0)) {
            binding.Title.text = if (detailsEntity.max_ocoin_pool > 0) activity.getString(R.string.convert_hint) else activity.getString(R.string.convert_not_enough)
            binding.Title.visibility = View.VISIBLE
        } else {
            binding.Title.visibility = View.GONE
        }

        // Set Visibility of Check
        binding.Check.visibility = if (detailsEntity.max_ocoin_pool == 0) View.GONE else View.VISIBLE

        // Set Bottom Margin
        val params = binding.root.layoutParams as RecyclerView.LayoutParams
        // Only the last row gets extra space below it; every other row is reset to 0.
        params.bottomMargin = if (position == itemCount - 1) getPX(80F) else 0

        // Animate ConvertLayout
        if (detailsEntity.points_to_convert > 0) {
            binding.root.isSelected = true
            // Only the row just tapped animates; on every other selected row, setting currentValue
            // to 1.0 puts the panel in place at once, so scrolling does not replay the slide.
            if (position == selectedPosition) {
                selectedPosition = -1
                holder.showConvertLayout()
            } else {
                holder.mSpring.currentValue = 1.0
            }
            holder.mSpring.endValue = 1.0
            binding.ConvertLayout.visibility = View.VISIBLE
        } else {
            binding.root.isSelected = false
            // Setting both values leaves the spring resting off-screen with no slide.
            holder.mSpring.endValue = 0.0
            holder.mSpring.currentValue = 0.0
            binding.ConvertLayout.visibility = View.GONE
        }
    }

    /**
     * Sets up backgrounds and the seek bar thumb once per inflated row; Kotlin runs the init block
     * before springLazy is initialised, so code in it must not touch mSpring.
     */
    class ViewHolder(activity: Activity,
                     val binding: ItemOcoinPoolBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)

            binding.LogoBG.background = RectangleTool.getRectangleView(
                Color.WHITE,
                getPX(6F))
            binding.ImageLogo.setCornersRadius(getPX(6F).toFloat())
            binding.ImageLogo.setBorder(getPX(6F), 0x18000000)
            binding.ConvertContent.background = RectangleTool.getRectangleView(
                Color.WHITE,
                getPX(6F))

            // Set up SeekBar Dragger
            setupSeekBar(binding, activity)
        }

        /**
         * Built on first access to mSpring, with its own spring system for each holder, using
         * tension 40 and friction 6.
         */
        private val springLazy: Lazy<Spring> = lazy {
            SpringSystem.create().createSpring().apply {
                springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.toDouble(), 6.toDouble())
                addListener(object: SimpleSpringListener() {
                    override fun onSpringAtRest(spring: Spring) {
                        super.onSpringAtRest(spring)
                        // The panel is hidden only after a slide-out has fully stopped, so the
                        // motion stays visible.
                        if (spring.endValue == 0.0) {
                            binding.ConvertLayout.visibility = View.GONE
                        }
                    }

                    override fun onSpringEndStateChange(spring: Spring) {
                        super.onSpringEndStateChange(spring)
                        // Made visible as soon as the target becomes 1, before the slide-in
                        // starts.
                        if (spring.endValue == 1.0) {
                            binding.ConvertLayout.visibility = View.VISIBLE
                        }
                    }

                    override fun onSpringUpdate(spring: Spring) {
                        val value = spring.currentValue
                        // Maps 0..1 onto screen width..0: at 0 the panel sits just past the right
                        // edge, at 1 it is in place; on a 1080-pixel screen, 0.5 gives 540.
                        binding.ConvertLayout.translationX = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, getScreenWidth().toDouble(), 0.0).toFloat()
                    }
                })
            }
        }

        val mSpring: Spring by springLazy

        // Change SeekBar dragger icon
        fun createDraggerThumb(activity: Activity): Bitmap {
            // The drawable is drawn scaled into a getPX(32f) square bitmap, whatever its own size.
            val bm = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_ocoin_convert_dragger)
            val width = getPX(32f)
            val height = getPX(32f)
            val thumb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(thumb)
            val src = Rect(0, 0, bm.width, bm.height)
            val dst = Rect(0, 0, thumb.width, thumb.height)
            canvas.drawBitmap(bm, src, dst, null)
            return thumb
        }

        // Set up SeekBar
        fun setupSeekBar(binding: ItemOcoinPoolBinding, activity: Activity) {
            binding.SeekBar.thumb = BitmapDrawable(activity.resources, createDraggerThumb(activity))
            binding.SeekBar.setPadding(getPX(16F), getPX(70F), getPX(16F), 0)
        }

        // Show ConvertLayout
        fun showConvertLayout() {
            // Only the target changes, so the spring moves from its current value toward 1.
            mSpring.endValue = 1.0
        }
    }

    // 將所有品牌可轉換的點數加入並提交
    fun convertAll() {
        // Each brand holding at least one full require_point is set to its largest multiple;
        // brands below that keep whatever entry they already had.
        for (entity in mDetailsList) {
            val pointsToConvert = (entity.point / entity.require_point) * entity.require_point
            if (pointsToConvert > 0) {
                ocoinPoolInputs[entity._brand] = pointsToConvert.toString()
            }
        }
        NewAPI.ocoinPool(activity, ocoinPoolInputs, null)
    }
}
