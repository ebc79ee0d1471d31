package com.seltenia.v2.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The pay result's animated background: a Compose mesh whose last row and column take the third colour. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeshGradientViewTest {
    @Test
    fun drawsTheMeshWithTheThirdColourAtTheBottomRight() {
        // The mesh animates on every frame: frames must come from the paused clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = MeshGradientView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(200, 200))
        view.updateColors(listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        assertEquals(Color.BLUE, bitmap.getPixel(197, 197))
    }
}
