/*
 * Draws a rounded background behind each line of text as a LineBackgroundSpan. Each line's width
 * is its measured width rounded up to whole multiples of twice the corner radius. Every
 * drawBackground call saves its rectangle in the previous* fields, and the next line uses them to
 * fill shapes that join its corners to the line above. The method also changes the shared Paint's
 * text size: it shrinks the size for the last line and always ends by setting another size, so
 * each measurement depends on the call before it.
 */
package com.seltenia.v2.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

import tw.com.ixvovia.olis_number.OlisNumber;

public class IGBackgroundColorSpan implements LineBackgroundSpan {

    public RectF bounds = new RectF();
    public Paint fillPaint = new Paint(); //填色
    public Paint strokePaint = new Paint(); //銜接處的填色
    public float horizontalPadding; //左右要延伸的距離
    public float cornerRadius; //圓角

    public Path path = new Path();
    public float lastWidth = -1; //上一行的寬度
    public float previousLeft = -1; //上一行的左邊座標
    public float previousRight = -1;
    public float previousBottom = -1;
    public float previousTop = -1;

    public IGBackgroundColorSpan(int color, float horizontalPadding, float cornerRadius) {
        this.horizontalPadding = horizontalPadding;
        this.cornerRadius = cornerRadius;
        fillPaint.setColor(color);
        strokePaint.setColor(color);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        //text 會包含所有文字，不能代表目前行列
        if (end == text.length()) {
            paint.setTextSize(OlisNumber.getPX(13)); //去除故事地點影響

        }
        String line = text.toString().substring(start, end);
        // Newlines are stripped only to get a length. The measurement still reads text itself,
        // stopping one character short of start plus that length, and Math.max keeps the end at
        // start when the stripped line is empty.
        line = line.replace("\n", "");
        //寬度以兩倍圓角為單位進位
        float width = (float) (Math.ceil(paint.measureText(text, start, Math.max(start, start + line.length() - 1)) / (cornerRadius * 2)) * (cornerRadius * 2) + horizontalPadding * 2);
        if (end == text.length()) {

            // On the last line, the width shrinks by the measured width of the literal
            // "{story_loc}" at the current paint size and grows by OlisNumber.getPX(8).
            width = width - paint.measureText("{story_loc}", 0, 11) + OlisNumber.getPX(8);
        }
        // With width 116 and padding 8, the rectangle spans x from -8 to 124. The left edge is the
        // same for every line, which the left filler below relies on.
        bounds.set(-horizontalPadding, top, horizontalPadding + width, bottom);

        if (lnum == 0) { //如果是第一行，則只需要畫上去
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else { //之後的行，要補上與上一行銜接的部分
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);

            //補左邊的銜接處
            path.reset();
            // A square straddling the seam, one radius each way, covers the previous line's
            // bottom-left corner and this line's top-left rounded corner.
            path.moveTo(previousLeft, previousBottom - cornerRadius);
            path.lineTo(previousLeft + cornerRadius, previousBottom - cornerRadius);
            path.lineTo(previousLeft + cornerRadius, previousBottom + cornerRadius);
            path.lineTo(previousLeft, previousBottom + cornerRadius);
            canvas.drawPath(path, strokePaint);

            //補右邊的銜接處
            path.reset();
            if (previousRight > bounds.right) { //上一行較長，從這一行的結尾開始畫起
                // Fills this line's top-right rounded corner plus a small curved area past it,
                // under the longer line above.
                path.moveTo(bounds.right - cornerRadius, bounds.top);
                path.lineTo(bounds.right + cornerRadius, bounds.top);
                path.cubicTo(bounds.right + cornerRadius, bounds.top, bounds.right, bounds.top, bounds.right, bounds.top + cornerRadius);
            } else if (previousRight < bounds.right) { //這一行較長，從上一行的末端開始畫起
                // Curves from the previous line's right edge down to this line's top, filling the
                // previous line's bottom-right rounded corner where this longer line continues
                // past it.
                path.moveTo(previousRight, previousBottom - cornerRadius);
                path.cubicTo(previousRight, previousBottom - cornerRadius, previousRight, bounds.top, previousRight + cornerRadius, bounds.top);
                path.lineTo(previousRight - cornerRadius, bounds.top);
            } else {
                // With equal widths, a square straddling the seam covers both right-hand rounded
                // corners.
                path.moveTo(previousRight - cornerRadius, previousBottom - cornerRadius);
                path.lineTo(previousRight, previousBottom - cornerRadius);
                path.lineTo(previousRight, previousBottom + cornerRadius);
                path.lineTo(previousRight - cornerRadius, previousBottom + cornerRadius);
            }
            canvas.drawPath(path, strokePaint);

        }
        // These are saved for the next call. The lnum 0 branch never reads them, so values left
        // from an earlier draw pass do not affect a first line.
        lastWidth = width;
        previousLeft = bounds.left;
        previousRight = bounds.right;
        previousBottom = bounds.bottom;
        previousTop = bounds.top;

        // This leaves the shared Paint at this size, and the next line is measured with it unless
        // that line is the last one.
        paint.setTextSize(OlisNumber.getPX(24)); // 設定文字大小
    }
}
