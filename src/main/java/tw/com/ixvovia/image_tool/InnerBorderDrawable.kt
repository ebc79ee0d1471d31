/*
 * Draws a border stroke that stays inside the drawable's bounds and follows rounded corners.
 * onBoundsChange builds the inset rectangle, the shrunk radii, the paint color or gradient, and
 * the path. draw only strokes that cached path, so nothing appears before bounds are set.
 */
package tw.com.ixvovia.image_tool

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.max

/**
 * 內側圓角邊框
 *
 * @param originalRadii 邊界的圓角半徑
 * @param borderSize 邊界大小
 * @param borderColors 邊界顏色
 */
internal class InnerBorderDrawable(
    private val originalRadii: FloatArray,
    private val borderSize: Float,
    private val borderColors: IntArray
) : Drawable() {

    private val strokePaint : Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPath : Path = Path()
    private val innerRect : RectF = RectF()
    /**
     * Eight values, two per corner, as Path.addRoundRect expects; entries beyond originalRadii's
     * length stay 0.
     */
    private val innerRadii : FloatArray = FloatArray(8)

    init {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = borderSize
    }

    override fun draw(canvas: Canvas) {
        if (borderSize <= 0 || borderColors.isEmpty()) return
        canvas.drawPath(borderPath, strokePaint)
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        innerRect.set(bounds)
        // The stroke is centred on the path, so insetting by half its width puts its outer edge on
        // the bounds; e.g. borderSize 4 moves each side in by 2.
        innerRect.inset(borderSize / 2f, borderSize / 2f)
        for (i in originalRadii.indices) {
            // Radii shrink by the same half width and never go below 0, e.g. 10 with borderSize 4
            // becomes 8.
            innerRadii[i] = max(0f, originalRadii[i] - (borderSize / 2f))
        }
        if (borderColors.size == 1) strokePaint.color = borderColors[0]
        else if (borderColors.size > 1) strokePaint.shader = LinearGradient(0f, 0f, 0f, bounds.height().toFloat(), borderColors, null, Shader.TileMode.CLAMP)
        borderPath.reset()
        borderPath.addRoundRect(innerRect, innerRadii, Path.Direction.CW)
    }

    override fun setAlpha(alpha: Int) { strokePaint.alpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { strokePaint.colorFilter = colorFilter }
}
