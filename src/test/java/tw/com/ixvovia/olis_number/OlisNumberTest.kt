/*
 * Checks that OlisNumber, once initialised on a 750 px wide screen, doubles layout values, and
 * that initViewGroupFromXML scales a group's child sizes, margins, padding and text size. A second
 * call on the same group scales only the child added since the first call, and a ratio argument
 * scales further.
 */
package tw.com.ixvovia.olis_number

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Layout sizes are design px of a 375 px wide screen; this screen is 750 px wide (2x). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w375dp-h667dp-xhdpi")
class OlisNumberTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun scalesEachViewOnceAndByTheGivenRatio() {
        OlisNumber.init(context)
        assertEquals(750, OlisNumber.getScreenWidth())
        // 11 times 750/375 gives 22.
        assertEquals(22, 11f.px())

        val root = LinearLayout(context)
        val title = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f); setPadding(8, 0, 8, 0) }
        root.addView(title, ViewGroup.MarginLayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = 10 })
        root.initViewGroupFromXML()
        val added = TextView(context)
        root.addView(added, ViewGroup.LayoutParams(50, 20))
        // This call must leave title alone, so its width stays 200 and not 400, while added goes
        // from 50 to 100.
        root.initViewGroupFromXML()

        assertEquals(200, title.layoutParams.width)
        // WRAP_CONTENT is a flag rather than a size, so it keeps its value.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, title.layoutParams.height)
        assertEquals(20, (title.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(16, title.paddingLeft)
        assertEquals(28f, title.textSize, 0f)
        assertEquals(100, added.layoutParams.width)

        val ad = TextView(context).apply { layoutParams = ViewGroup.LayoutParams(430, 86) }
        ad.initViewGroupFromXML(0.872093f)
        // 430 times 2 times 0.872093 comes to 750, the full screen width.
        assertEquals(750, ad.layoutParams.width)
    }
}
