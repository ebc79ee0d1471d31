/*
 * Thin extension and top-level functions that forward ShapeableImageView image loading, width
 * fitting, corner radius and border setup to ImageToolGlide. The single-color Float border wraps
 * its color in a one-element array, so it goes through the same call as the multi-color overload.
 */
@file:JvmName("ImageToolGlideKt")

package tw.com.ixvovia.image_tool

import androidx.annotation.ColorInt
import com.google.android.material.imageview.ShapeableImageView

/** 設置Border */
fun ShapeableImageView.setBorder(borderWidthPx: Float, @ColorInt borderColor: Int): Unit = ImageToolGlide.setBorder(this, borderWidthPx, intArrayOf(borderColor))

fun ShapeableImageView.setBorder(borderWidthPx: Int, @ColorInt borderColor: Int): Unit = ImageToolGlide.setBorder(this, borderWidthPx, borderColor)

/** 設置Border - 多個顏色 */
fun ShapeableImageView.setBorder(borderWidthPx: Float, @ColorInt borderColor: IntArray): Unit = ImageToolGlide.setBorder(this, borderWidthPx, borderColor)

/** 適配 會是width = 100% height = 高跟比例縮放 */
fun ShapeableImageView.fitWidth(url: String?): Unit = ImageToolGlide.fitWidth(this, url)

/** 載入圖片 */
fun ShapeableImageView.loadImage(url: String?): Unit = ImageToolGlide.loadImage(this, url)

/**
 * These JvmNames differ from the extensions' because each pair would otherwise compile to the same
 * static signature in this class, such as loadImage(ShapeableImageView, String); a null view does
 * nothing.
 */
@JvmName("loadImageOf") fun loadImage(view: ShapeableImageView?, url: String?) { view?.loadImage(url) }
@JvmName("setCornersRadiusOf") fun setCornersRadius(view: ShapeableImageView?, radius: Any) { view?.setCornersRadius(radius) }
@JvmName("setBorderOf") fun setBorder(view: ShapeableImageView?, borderWidthPx: Int, @ColorInt borderColor: Int) { view?.setBorder(borderWidthPx, borderColor) }

/** 設置圓角度 */
fun ShapeableImageView.setCornersRadius(radius: Any): Unit = ImageToolGlide.setCornersRadius(this, radius)
