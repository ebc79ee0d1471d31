// Stand-in for android-maps-utils written for this app: makes a Bitmap by measuring, laying out and drawing its content view (over its background) on the calling thread; no bubble shapes or styles.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The content view starts as a plain TextView. makeIcon(text) puts the text into the content
 * view's text view: the content view itself if it is a TextView, else its descendant with id
 * "amu_text" (looked up by name in the view's package), else its first TextView.
 */
public class IconGenerator {
    private final Context context;
    private Drawable background;
    private View contentView;
    private TextView textView;

    public IconGenerator(Context context) {
        this.context = context;
        TextView text = new TextView(context);
        this.contentView = text;
        this.textView = text;
    }

    /** Drawn first, stretched over the whole bitmap; null for none. */
    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        this.textView = findTextView(contentView);
    }

    /** Sets the text (when there is a text view) and returns makeIcon(). */
    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return makeIcon();
    }

    /**
     * Measures the content view (exactly at its layout params' width/height when those are fixed
     * sizes, else unbounded), lays it out at (0, 0) and draws the background and then the view into
     * a new ARGB_8888 bitmap of the measured size (at least 1x1).
     */
    public Bitmap makeIcon() {
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int widthSpec = params != null && params.width >= 0
                ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = params != null && params.height >= 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(widthSpec, heightSpec);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        contentView.layout(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            background.draw(canvas);
        }
        contentView.draw(canvas);
        return bitmap;
    }

    private TextView findTextView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof TextView) {
            return (TextView) view;
        }
        Context viewContext = view.getContext() != null ? view.getContext() : context;
        int id = viewContext.getResources().getIdentifier("amu_text", "id", viewContext.getPackageName());
        if (id != 0) {
            View found = view.findViewById(id);
            if (found instanceof TextView) {
                return (TextView) found;
            }
        }
        return firstTextView(view);
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
