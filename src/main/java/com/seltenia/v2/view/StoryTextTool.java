/*
 * Builds the location icon span used in story text. makeImageSpan picks a light or dark icon from
 * the story's theme, sizes it to a square and wraps it in StoryImageSpan. StoryImageSpan centres
 * the icon vertically in the line with the same arithmetic as CenteredImageSpan in
 * SBTextViewWithImages.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltenia.R;
import com.seltenia.v2.model.ExploreStoryDetail;

import tw.com.ixvovia.olis_number.OlisNumber;

public class StoryTextTool {

    /**
     * getSize splits the drawable's height around the baseline, so for a 16-high icon and a
     * 20-high font the line gets an ascent of 13 and a descent of 3. draw centres the icon between
     * the line's top and bottom.
     */
    public static class StoryImageSpan extends ImageSpan {

        public StoryImageSpan(Drawable b, int verticalAlignment) {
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
                fm.ascent = -(drHeight / 2 + fontHeight / 4);
                fm.top = fm.ascent;
                fm.bottom = drHeight / 2 - fontHeight / 4;
                fm.descent = fm.bottom;
            }
            return rect.right;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    public static StoryImageSpan makeImageSpan(Context context, ExploreStoryDetail item) {
        // Any theme other than "dark", including null, gets the black icon, and calling equals on
        // the literal avoids a null check.
        Drawable d = context.getResources().getDrawable(!"dark".equals(item.theme) ?
                R.drawable.ic_story_loc_black :
                R.drawable.ic_story_loc
        );
        d.mutate();

        // The bounds start at 0, so unlike SBTextViewWithImages.loadDrawable there is no left gap,
        // and getSize returns exactly the icon width.
        d.setBounds(
                0, 0,
                OlisNumber.getPX(16F), OlisNumber.getPX(16F)
        );
        return new StoryImageSpan(d, ImageSpan.ALIGN_BOTTOM);
    }
}
