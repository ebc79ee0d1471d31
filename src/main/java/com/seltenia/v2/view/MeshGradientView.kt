/*
 * A FrameLayout that holds one full-size ComposeView rendering MeshGradientContent with the
 * current colors. It starts with yellow and dark gray in turn. updateColors swaps the list and
 * sets the content again, which makes the palette be rebuilt.
 */
package com.seltenia.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

class MeshGradientView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val composeView = ComposeView(context)

    private var colors: List<Color> = listOf(
        Color(0xFFFFEA00), Color(0xFF333333),
        Color(0xFFFFEA00), Color(0xFF333333),
    )

    init {
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The composition is disposed when the lifecycle of the view tree is destroyed, not each
        // time the view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        updateContent()
    }

    private fun updateContent() {
        composeView.setContent {
            MeshGradientContent(colors)
        }
    }

    fun updateColors(newColors: List<Int>) {
        // Each Int is read as a packed ARGB color.
        colors = newColors.map { Color(it) }
        updateContent()
    }
}
