/*
 * Turns literal brace tokens in text into inline spans: eleven tokens each become a drawable sized
 * by a width and height pair, and {%}, {m} and {km} are redrawn as smaller text without their
 * braces. The view sends every non-null setText through buildImageSpannable, which wraps the text
 * and calls applyImageSpans; that runs replaceMatches once per image token, then
 * applySmallSizeSpans. The two nested span classes do the measuring and drawing, and the static
 * helpers can also be used without the view.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.seltenia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.ixvovia.olis_number.OlisNumber;

public class TextViewWithImages extends MontserratLightTextView {

    public int smallTextSize = OlisNumber.getPX(8);
    public int imageStart = 0;
    /**
     * Width then height of each regular token image, read by createImageSpan as imageSize[0] and
     * imageSize[1]; the two static pairs are used only for the two logo tokens, whatever imageSize
     * holds.
     */
    public int[] imageSize = {OlisNumber.getPX(18), OlisNumber.getPX(16)};
    public static int[] lorsaTraLogoSize = {OlisNumber.getPX(60), OlisNumber.getPX(16)};
    public static int[] lorsaTraLogoWhiteSize = {OlisNumber.getPX(82), OlisNumber.getPX(22)};

    public TextViewWithImages(Context context) {
        super(context);
        // Field initializers run only after the superclass constructor returns, so any text set
        // during it saw imageSize as null and was stored plain; setting it again here applies the
        // spans.
        setText(getText());
    }

    public TextViewWithImages(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText(getText());
    }

    public TextViewWithImages(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setText(getText());
    }

    /**
     * Only stores the values; text already shown keeps its spans until the next setText. The array
     * is kept by reference, so changing its contents later affects spans built afterwards.
     */
    public void setOcoinSize(int imageStart, int[] imageSize) {
        this.imageStart = imageStart;
        this.imageSize = imageSize;
    }

    /**
     * Like setOcoinSize, this takes effect only on the next setText.
     */
    public void setSmallSize(int smallTextSize) {
        this.smallTextSize = smallTextSize;
    }

    public static Spannable buildImageSpannable(Context context, CharSequence text, int smallTextSize, int textColor, int imageStart, int[] imageSize) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        applyImageSpans(context, spannable, smallTextSize, textColor, imageStart, imageSize);
        return spannable;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Non-null text is rebuilt as SPANNABLE once the fields are initialized, whatever type was
        // asked for. The color is read now, so a later setTextColor does not recolor existing small spans.
        if (text != null && imageSize != null) {
            super.setText(buildImageSpannable(getContext(), text, smallTextSize, getCurrentTextColor(), imageStart, imageSize), BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }

    public static OcoinImageSpan createImageSpan(Context context, int image, int imageStart, int[] imageSize) {
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), image, null);
        if (drawable != null) {
            // mutate() keeps changes to this drawable from reaching others loaded from the same
            // resource. Bounds start at imageStart, so with imageStart 4 and size {18, 16} they
            // are (4, 0, 22, 16) and the span reserves 22 pixels.
            drawable.mutate();
            drawable.setBounds(imageStart, 0, imageStart + imageSize[0], imageSize[1]);
        }
        return new OcoinImageSpan(drawable, 0);
    }

    public static void replaceMatches(Context context, Spannable text, Matcher matcher, int image, int imageStart, int[] imageSize) {
        // Only spans change, never characters, so the matcher over text stays valid while spans
        // are set. For each match, ImageSpans lying wholly inside it are removed so the new span
        // replaces them, while one reaching outside the match leaves that match without a new
        // span.
        while (matcher.find()) {
            boolean skip = false;
            ImageSpan[] imageSpans = text.getSpans(matcher.start(), matcher.end(), ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                if (text.getSpanStart(imageSpan) >= matcher.start() && text.getSpanEnd(imageSpan) <= matcher.end()) {
                    text.removeSpan(imageSpan);
                } else {
                    skip = true;
                    break;
                }
            }
            if (skip) {
                continue;
            }
            text.setSpan(createImageSpan(context, image, imageStart, imageSize), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void applyImageSpans(Context context, Spannable text, int smallTextSize, int textColor, int imageStart, int[] imageSize) {
        // \Q and \E quote the braces, so each pattern matches only its exact token; {pi} does not
        // match inside {pi_pay_logo} because its closing brace must follow pi directly.
        Pattern ocoinPattern = Pattern.compile("\\Q{ocoin}\\E");
        Pattern amPattern = Pattern.compile("\\Q{am}\\E");
        Pattern hgPattern = Pattern.compile("\\Q{hg}\\E");
        Pattern uuPattern = Pattern.compile("\\Q{uu}\\E");
        Pattern opPattern = Pattern.compile("\\Q{op}\\E");
        Pattern scPattern = Pattern.compile("\\Q{sc}\\E");
        Pattern aaPattern = Pattern.compile("\\Q{aa}\\E");
        Pattern piPattern = Pattern.compile("\\Q{pi}\\E");
        Pattern lorsaTraLogoPattern = Pattern.compile("\\Q{pi_pay_logo}\\E");
        Pattern lorsaTraLogoWhitePattern = Pattern.compile("\\Q{pi_pay_logo_white}\\E");
        Pattern famiPattern = Pattern.compile("\\Q{fami}\\E");

        replaceMatches(context, text, ocoinPattern.matcher(text), R.drawable.ic_ocoin, imageStart, imageSize);
        replaceMatches(context, text, amPattern.matcher(text), R.drawable.ic_am, imageStart, imageSize);
        replaceMatches(context, text, hgPattern.matcher(text), R.drawable.ic_happy_go, imageStart, imageSize);
        replaceMatches(context, text, uuPattern.matcher(text), R.drawable.ic_uu, imageStart, imageSize);
        replaceMatches(context, text, opPattern.matcher(text), R.drawable.ic_op, imageStart, imageSize);
        replaceMatches(context, text, scPattern.matcher(text), R.drawable.ic_scoin, imageStart, imageSize);
        replaceMatches(context, text, aaPattern.matcher(text), R.drawable.ic_aa, imageStart, imageSize);
        replaceMatches(context, text, piPattern.matcher(text), R.drawable.ic_pi, imageStart, imageSize);
        // The two logo tokens take the static sizes rather than imageSize; imageStart still
        // applies to them.
        replaceMatches(context, text, lorsaTraLogoPattern.matcher(text), R.drawable.pi_pay_logo, imageStart, lorsaTraLogoSize);
        replaceMatches(context, text, lorsaTraLogoWhitePattern.matcher(text), R.drawable.pi_pay_logo_white, imageStart, lorsaTraLogoWhiteSize);
        replaceMatches(context, text, famiPattern.matcher(text), R.drawable.ic_fa, imageStart, imageSize);
        // Runs last and looks only at SmallAbsoluteSizeSpan, so it neither sees nor disturbs the
        // image spans.
        applySmallSizeSpans(context, text, smallTextSize, textColor);
    }


    public static void applySmallSizeSpans(Context context, Spannable text, int smallTextSize, int textColor) {
        // Matches the literal tokens {%}, {m} and {km}; the same replace-or-skip rule as in
        // replaceMatches applies to small spans set earlier.
        Pattern percentPattern = Pattern.compile("\\Q{%}\\E|\\Q{m}\\E|\\Q{km}\\E");

        Matcher matchers = percentPattern.matcher(text);

        while (matchers.find()) {
            boolean skip = false;
            SmallAbsoluteSizeSpan[] spans = text.getSpans(matchers.start(), matchers.end(), SmallAbsoluteSizeSpan.class);
            for (SmallAbsoluteSizeSpan span : spans) {
                if (text.getSpanStart(span) >= matchers.start() && text.getSpanEnd(span) <= matchers.end()) {
                    text.removeSpan(span);
                } else {
                    skip = true;
                    break;
                }
            }
            if (skip) {
                continue;
            }
            text.setSpan(new SmallAbsoluteSizeSpan(context, smallTextSize, textColor), matchers.start(), matchers.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Draws a brace token as its inner text at a fixed size, color and typeface. Because getSize
     * leaves fm alone, it changes only the width the token takes, not the line height.
     */
    public static class SmallAbsoluteSizeSpan extends ReplacementSpan {

        public final Context context;
        public final int textSize;
        public final int color;

        public SmallAbsoluteSizeSpan(Context context, int textSize, int color) {
            this.context = context;
            this.textSize = textSize;
            this.color = color;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // Color and size come from construction, so a later change to the view's text color
            // does not reach spans already built.
            paint.setColor(color);
            paint.setTextSize(textSize);
            paint.setTypeface(MontserratSemiBoldTextView.getTypeface(context));
            // Drawing from start + 1 to end - 1 drops the braces: for {km} only km is drawn, and
            // for {%} only %.
            canvas.drawText(text, start + 1, end - 1, x, y, paint);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // The size is set before measuring so the width matches the size used in draw; the
            // result is rounded to whole pixels.
            paint.setTextSize(textSize);
            return Math.round(measureSubstring(paint, text, start, end));
        }

        // Measures the text without the surrounding braces.
        public final float measureSubstring(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start + 1, end - 1);
        }
    }

    public static class OcoinImageSpan extends ImageSpan {

        /**
         * The alignment value does not decide placement, since draw does its own vertical
         * centering.
         */
        public OcoinImageSpan(Drawable b, int verticalAlignment) {
            super(b, verticalAlignment);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            // Centers the drawable between top and bottom of the line: with top 0, bottom 40 and a
            // drawable 16 high, it is shifted down 12. The drawable's own left bound adds
            // imageStart on top of x.
            canvas.translate(x, ((bottom - top - drawable.getBounds().bottom) / 2) + top);
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();

            // When the layout asks for metrics, ascent and descent are set so the span's height
            // equals the drawable's height, shifted up by a quarter of the font height. With a
            // drawable 16 high and a font 40 high: centerY 8, quarter 10, ascent -18, descent -2.
            // Integer division truncates odd values.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int centerY = drHeight / 2;
                int quarterFontHeight = fontHeight / 4;
                int descent = centerY - quarterFontHeight;

                fm.ascent = -centerY - quarterFontHeight;
                fm.top = fm.ascent;
                fm.bottom = descent;
                fm.descent = descent;
            }

            // The width is bounds.right, so it includes the imageStart left offset as well as the
            // drawable width.
            return rect.right;
        }
    }
}
