/*
 * Rewrites text before display: outside Chinese locales it reorders year-first dates to
 * month/day/year, then swaps each "NT$" for the currency string from KRecordTool, drops existing
 * relative-size and superscript spans, and finally shrinks and raises the two-letter suffix of
 * each "OcoinTW" or "OcoinMY" marker. Text without such a marker keeps the caller's buffer type;
 * text with one is always set as spannable.
 */
package com.seltenia.v2.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.seltenia.v2.tool.KRecordTool
import java.util.Locale

open class OlisTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun setText(text: CharSequence?, type: BufferType) {
        if (text == null) {
            super.setText(text, type)
            return
        }
        var sInput = SpannableStringBuilder(text)
        if (Locale.getDefault().language != "zh") {
            // reorder "yyyy-M-d" / "yyyy/M/d" dates to "M/d/yyyy"
            val regex = Regex("\\b(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})\\b")
            val matches = regex.findAll(sInput)
            // Replacing from the last match backward keeps the ranges of earlier matches valid
            // even though each replacement changes the text length.
            val matchReversed = matches.toList().reversed()
            for (m in matchReversed) {
                val (year, month, day) = m.destructured
                sInput.replace(m.range.first, m.range.last + 1, "$month/$day/$year")
            }
        }

        // replace "NT$" with the local currency
        var startIndex = sInput.indexOf("NT$",0, false)
        while (startIndex >= 0) {
            sInput.replace(startIndex, startIndex + "NT$".length, KRecordTool.getCurrency(context))
            startIndex = sInput.indexOf("NT$",startIndex + 1, false)
        }

        // clean up
        sInput.getSpans(0, sInput.length, RelativeSizeSpan::class.java).forEach {
            sInput.removeSpan(it)
        }
        sInput.getSpans(0, sInput.length, SuperscriptSpan::class.java).forEach {
            sInput.removeSpan(it)
        }

        // Matching ignores case, so lower-case markers are styled too.
        if (!sInput.contains("OcoinTW", ignoreCase = true) && !sInput.contains("OcoinMY", ignoreCase = true)) {
            super.setText(sInput, type)
            return
        }

        var searchIndex = 0
        while (true) {
            // At each step both OcoinTW and OcoinMY are looked up after searchIndex; the earlier
            // one is styled first.
            var i = sInput.indexOf("OcoinTW", searchIndex, ignoreCase = true)
            val iMy = sInput.indexOf("OcoinMY", searchIndex, ignoreCase = true)
            // Takes iMy when OcoinTW is absent or OcoinMY comes first; e.g. with OcoinMY at 0 and
            // OcoinTW at 10, index 0 is styled first and the search resumes at 7.
            if (i == -1 || (iMy != -1 && iMy < i)) {
                i = iMy
            }
            if (i == -1) {
                break
            }

            // Both markers are seven characters long, so this end fits either one; the styled
            // range is the two characters after "Ocoin".
            val endIndex = i + "OcoinTW".length

            // shrink and raise the "TW"/"MY" suffix after "Ocoin"
            val ocoinSizeSpan = RelativeSizeSpan(0.5f) // make it smaller
            val superscriptSpan1 = SuperscriptSpan()    // superscript //
            val superscriptSpan2 = SuperscriptSpan()    // superscript //

            sInput.setSpan(
                    ocoinSizeSpan,
                    i + "Ocoin".length,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            sInput.setSpan(
                    superscriptSpan1,
                    i + "Ocoin".length,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            sInput.setSpan(
                    superscriptSpan2,
                    i + "Ocoin".length,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            searchIndex = endIndex
        }
        super.setText(sInput, BufferType.SPANNABLE)
    }
}
