/*
 * A Montserrat semi-bold text view that turns brace-delimited placeholders in its text into inline
 * icons or smaller text. Every non-null setText passes the text to buildSpannable, which wraps it
 * in a Spannable and has addImageSpans scan it once for each placeholder kind. For each match,
 * replaceMatches calls a setter that attaches a span over the placeholder, and icon setters get a
 * sized drawable from loadDrawable. The placeholder characters stay in the text, and the spans
 * change only how they are measured and drawn. Sizes are read from fields when spans are built, so
 * the size setters take effect on the next setText.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.seltenia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.ixvovia.olis_number.OlisNumber;

public class SBTextViewWithImages extends MontserratSemiBoldTextView {

    /**
     * Width and height, in that order, for every icon except the star. loadDrawable reads them
     * when a span is built, so changing the contents after setText leaves existing spans at their
     * old size.
     */
    public final int[] ocoinSize = {OlisNumber.getPX(17F), OlisNumber.getPX(16F)};
    /**
     * Width and height of the {star} icon, read at build time in the same way as ocoinSize.
     */
    public final int[] starSize = {OlisNumber.getPX(10F), OlisNumber.getPX(11F)};
    public int smallTextSize = OlisNumber.getPX(8F);

    /**
     * Callback that replaceMatches invokes once per accepted match, with the matcher positioned on
     * that match.
     */
    public interface OnMatcherListener {
        void onMatcher(Matcher matcher);
    }

    public SBTextViewWithImages(Context context) {
        super(context);
    }

    public SBTextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initialisers run only after super returns, so the text read from XML is set again
        // here for its placeholders to get spans.
        setText(getText());
    }

    public SBTextViewWithImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(getText());
    }

    /**
     * Runs one pass per placeholder kind in a fixed order and ends with the small-text pass.
     * \Q...\E quotes each placeholder so its braces match literally instead of being read as a
     * regex quantifier. Each pass uses a fresh Matcher over the same Spannable, which works
     * because setting spans never changes the characters being matched.
     */
    private void addImageSpans(Context context, Spannable str, int defColor) {
        Pattern starPtn = Pattern.compile("\\Q{star}\\E");
        Matcher starMatcher = starPtn.matcher(str);
        replaceMatches(str, starMatcher, matcher -> setStarSpan(str, context, matcher));

        Pattern ocoinPtn = Pattern.compile("\\Q{ocoin}\\E");
        Matcher ocoinMatcher = ocoinPtn.matcher(str);
        replaceMatches(str, ocoinMatcher, matcher -> setOcoinSpan(str, context, matcher));

        Pattern amPtn = Pattern.compile("\\Q{am}\\E");
        Matcher amMatcher = amPtn.matcher(str);
        replaceMatches(str, amMatcher, matcher -> setAmSpan(str, context, matcher));

        Pattern uuPtn = Pattern.compile("\\Q{uu}\\E");
        Matcher uuMatcher = uuPtn.matcher(str);
        replaceMatches(str, uuMatcher, matcher -> setUuSpan(str, context, matcher));

        Pattern opPtn = Pattern.compile("\\Q{op}\\E");
        Matcher opMatcher = opPtn.matcher(str);
        replaceMatches(str, opMatcher, matcher -> setOpSpan(str, context, matcher));

        Pattern hgPtn = Pattern.compile("\\Q{hg}\\E");
        Matcher hgMatcher = hgPtn.matcher(str);
        replaceMatches(str, hgMatcher, matcher -> setHappyGoSpan(str, context, matcher));

        Pattern scPtn = Pattern.compile("\\Q{sc}\\E");
        Matcher scMatcher = scPtn.matcher(str);
        replaceMatches(str, scMatcher, matcher -> setScoinSpan(str, context, matcher));

        Pattern aaPtn = Pattern.compile("\\Q{aa}\\E");
        Matcher aaMatcher = aaPtn.matcher(str);
        replaceMatches(str, aaMatcher, matcher -> setAaSpan(str, context, matcher));

        Pattern piPtn = Pattern.compile("\\Q{pi}\\E");
        Matcher piMatcher = piPtn.matcher(str);
        replaceMatches(str, piMatcher, matcher -> setPiSpan(str, context, matcher));

        Pattern faPtn = Pattern.compile("\\Q{fami}\\E");
        Matcher faMatcher = faPtn.matcher(str);
        replaceMatches(str, faMatcher, matcher -> setFaSpan(str, context, matcher));

        // One pattern covers three small-text markers. Because each marker is closed by a brace,
        // none is a prefix of another, so {km} is never matched as {m}.
        Pattern smallTextPtn = Pattern.compile("\\Q{%}\\E|\\Q{m}\\E|\\Q{km}\\E");
        Matcher smallTextMatcher = smallTextPtn.matcher(str);
        replaceMatches(str, smallTextMatcher, matcher -> setSmallTextSpan(str, defColor, matcher));
    }

    /**
     * Returns the resource drawable with its bounds shifted right by a gap. For a width of 17 and
     * a gap of 3, the bounds run from 3 to 20. The span's getSize reports rect.right, so the icon
     * takes 20 of width with blank space on its left. Returns null if the resource lookup yields
     * no drawable.
     */
    public final Drawable loadDrawable(Context context, int drawableResId, int width, int height) {
        final int gap = OlisNumber.getPX(3F);

        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), drawableResId, null);
        if (drawable != null) {
            // mutate() gives this instance its own state, so changes made to it are not shared
            // with other drawables from the same resource.
            drawable.mutate();
            drawable.setBounds(gap, 0, width + gap, height);
        }
        return drawable;
    }

    public final Spannable buildSpannable(Context context, CharSequence text, int defColor) {
        final Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        addImageSpans(context, spannable, defColor);
        return spannable;
    }

    /**
     * Each icon setter covers the whole placeholder, braces included, with one CenteredImageSpan.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
     */
    public final void setStarSpan(Spannable spannable, Context context, Matcher matcher) {
        spannable.setSpan(
                new CenteredImageSpan(loadDrawable(context, R.drawable.ic_star_text, starSize[0], starSize[1]), ImageSpan.ALIGN_BOTTOM),
                matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    /**
     * {ocoin} and every later icon kind share ocoinSize, so setOcoinSize resizes all of them
     * together.
     */
    public final void setOcoinSpan(Spannable spannable, Context context, Matcher matcher) {
        spannable.setSpan(
                new CenteredImageSpan(loadDrawable(context, R.drawable.ic_ocoin, ocoinSize[0], ocoinSize[1]), ImageSpan.ALIGN_BOTTOM),
                matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    /**
     * Captures defColor and smallTextSize as they are now, and the span keeps them as final
     * fields.
     */
    public final void setSmallTextSpan(Spannable spannable, int defColor, Matcher matcher) {
        spannable.setSpan(
                new SmallTextSpan(defColor, smallTextSize),
                matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    public final void setAmSpan(Spannable spannable, Context context, Matcher matcher) {
        spannable.setSpan(
                new CenteredImageSpan(loadDrawable(context, R.drawable.ic_am, ocoinSize[0], ocoinSize[1]), ImageSpan.ALIGN_BOTTOM),
                matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    public final void setUuSpan(Spannable spannable, Context context, Matcher matcher) {
        spannable.setSpan(
                new CenteredImageSpan(loadDrawable(context, R.drawable.ic_uu, ocoinSize[0], ocoinSize[1]), ImageSpan.ALIGN_BOTTOM),
                matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    public final void setOpSpan(Spannable spannable, Context context, Matcher matcher) {
        spannable.setSpan(
                new CenteredImageSpan(loadDrawable(context, R.drawable.ic_op, ocoinSize[0], ocoinSize[1]), ImageSpan.ALIGN_BOTTOM),
                matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    public final void setHappyGoSpan(Spannable spannable, Context context, Matcher matcher) {
        spannable.setSpan(
                new CenteredImageSpan(loadDrawable(context, R.drawable.ic_happy_go, ocoinSize[0], ocoinSize[1]), ImageSpan.ALIGN_BOTTOM),
                matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    public final void setScoinSpan(Spannable spannable, Context context, Matcher matcher) {
        spannable.setSpan(
                new CenteredImageSpan(loadDrawable(context, R.drawable.ic_scoin, ocoinSize[0], ocoinSize[1]), ImageSpan.ALIGN_BOTTOM),
                matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    public final void setAaSpan(Spannable spannable, Context context, Matcher matcher) {
        spannable.setSpan(
                new CenteredImageSpan(loadDrawable(context, R.drawable.ic_aa, ocoinSize[0], ocoinSize[1]), ImageSpan.ALIGN_BOTTOM),
                matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    public final void setPiSpan(Spannable spannable, Context context, Matcher matcher) {
        spannable.setSpan(
                new CenteredImageSpan(loadDrawable(context, R.drawable.ic_pi, ocoinSize[0], ocoinSize[1]), ImageSpan.ALIGN_BOTTOM),
                matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    public final void setFaSpan(Spannable spannable, Context context, Matcher matcher) {
        spannable.setSpan(
                new CenteredImageSpan(loadDrawable(context, R.drawable.ic_fa, ocoinSize[0], ocoinSize[1]), ImageSpan.ALIGN_BOTTOM),
                matcher.start(), matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    /**
     * Handles each match in turn. A ReplacementSpan (an ImageSpan or a SmallTextSpan) lying wholly
     * inside the match is removed so the new span replaces it rather than stacking, for example
     * when text that already carries spans is set again. If an overlapping one reaches outside the
     * match, the match is skipped. The
     * listener runs while the matcher still holds the current match, so start() and end() are
     * valid. Setting spans does not change the text, so later matches are unaffected.
     */
    public final void replaceMatches(Spannable spannable, Matcher matcher, OnMatcherListener listener) {
        // Example of a skipped match: an image span covers 0..10 and a match sits at 2..5.
        // getSpans returns the span, its start 0 is below 2, and so that match gets no new span.
        while (matcher.find()) {
            boolean matched = true;
            ReplacementSpan[] spans = spannable.getSpans(matcher.start(), matcher.end(), ReplacementSpan.class);
            for (ReplacementSpan span : spans) {
                int spanStart = spannable.getSpanStart(span);
                int spanEnd = spannable.getSpanEnd(span);
                if (spanStart < matcher.start() || spanEnd > matcher.end()) {
                    matched = false;
                    break;
                } else {
                    spannable.removeSpan(span);
                }
            }
            if (matched && listener != null) {
                listener.onMatcher(matcher);
            }
        }
    }

    /**
     * Affects only spans built by later setText calls, because sizes are read when each drawable
     * is loaded.
     */
    public void setOcoinSize(int width, int height) {
        ocoinSize[0] = width;
        ocoinSize[1] = height;
    }

    /**
     * Swaps only the typeface; existing spans are not rebuilt.
     */
    public void setRegular(Context context) {
        setTypeface(MontserratRegularTextView.getTypeface(context));
    }

    public void setSmallTextSize(int smallTextSize) {
        this.smallTextSize = smallTextSize;
    }

    public void setStarSize(int width, int height) {
        starSize[0] = width;
        starSize[1] = height;
    }

    /**
     * All non-null text is rebuilt with spans, and the buffer type is forced to SPANNABLE. The
     * small-text colour is taken from the current text colour at this call, so a later
     * setTextColor does not recolour existing small-text spans. Null passes straight through, as
     * does text set by the superclass constructor, which the constructors set again afterwards.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // ocoinSize is null only while the superclass constructor runs, before the field
        // initialisers, and this check lets that early call through.
        if (text != null && ocoinSize != null) {
            CharSequence spannableText = buildSpannable(getContext(), text, getCurrentTextColor());
            super.setText(spannableText, BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }

    /**
     * Draws the characters inside a placeholder, without its braces, at a fixed smaller size and
     * colour. It reports a width measured over the same characters.
     */
    public static class SmallTextSpan extends ReplacementSpan {

        public final int color;
        public final int textSize;

        public SmallTextSpan(int color, int textSize) {
            super();
            this.color = color;
            this.textSize = textSize;
        }

        /**
         * Skips the first and last character. For "{km}" at 4..8 it measures only indices 5..7,
         * which is "km".
         */
        public final float measureText(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start + 1, end - 1);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
            // The size is set on the incoming paint before measuring, so the reported width
            // matches what draw paints. fm is left untouched, so the line keeps its normal height.
            paint.setTextSize(textSize);
            return Math.round(measureText(paint, text, start, end));
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            paint.setColor(color);
            paint.setTextSize(textSize);
            // Draws at baseline y, so the smaller text sits on the same baseline as the text
            // around it.
            canvas.drawText(text, start + 1, end - 1, x, y, paint);
        }
    }

    /**
     * Image span that centres its drawable vertically in the line and sets the line metrics from
     * the drawable's height.
     */
    public static class CenteredImageSpan extends ImageSpan {

        public CenteredImageSpan(Drawable b, int verticalAlignment) {
            super(b, verticalAlignment);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();

            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                // Example: a drawable 16 high and a font 20 high give ascent = -(8 + 5) = -13 and
                // bottom = 8 - 5 = 3. The span therefore asks for 16 pixels, 13 above the baseline
                // and 3 below. Integer division rounds each half down.
                fm.ascent = -(drHeight / 2 + fontHeight / 4);
                fm.top = fm.ascent;
                fm.bottom = drHeight / 2 - fontHeight / 4;
                fm.descent = fm.bottom;
            }
            // The width is the right bound, which includes the left gap added by loadDrawable.
            return rect.right;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            // save and restore undo the translation, so later drawing starts from an unchanged
            // canvas.
            canvas.save();
            // Centres the drawable between top and bottom. With top 0, bottom 40 and a bounds
            // bottom of 16, transY is 12. The bounds' left offset adds to x horizontally.
            int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
