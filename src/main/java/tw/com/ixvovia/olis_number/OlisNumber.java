package tw.com.ixvovia.olis_number;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 尺寸換算: layouts and code give sizes in design units of a screen 375 wide (layouts in px);
 * getPX and initViewGroupFromXML turn them into pixels of this screen.
 */
public class OlisNumber {
    private static OlisNumberObject screen;
    /** Views already converted, so that converting a parent again leaves them as they are. */
    private static final Set<View> converted = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * 量測螢幕, once the activity exists. Before it, the system's display is used.
     */
    public static void init(Context context) {
        screen = new OlisNumberObject(context.getResources());
    }

    private static OlisNumberObject screen() {
        if (screen == null) screen = new OlisNumberObject(Resources.getSystem());
        return screen;
    }

    /** 設計尺寸轉成這個螢幕的 px, rounded to the nearest pixel. */
    public static int getPX(float size) {
        return Math.round(screen().toPX(size));
    }

    public static int getPX(int size) {
        return getPX((float) size);
    }

    public static int getScreenWidth() {
        return screen().screenWidth;
    }

    public static int getScreenHeight() {
        return screen().screenHeight;
    }

    public static int getStatusBarHeight() {
        return screen().statusBarHeight;
    }

    public static float getDensity() {
        return screen().density;
    }

    /** 將 XML 中的尺寸 (px, design units) 換算成螢幕尺寸: the view and all views below it. */
    public static void initViewGroupFromXML(View view) {
        initViewGroupFromXML(view, screen(), 1f);
    }

    /** The same, each size then multiplied by scale (layouts designed for another width). */
    public static void initViewGroupFromXML(View view, float scale) {
        initViewGroupFromXML(view, screen(), scale);
    }

    /**
     * Converts the layout size, margins, padding and text size of the view and of every view below
     * it, measured against olisNumberObject. A view is converted once: calling this again on a
     * parent converts only the views added since.
     */
    public static void initViewGroupFromXML(View view, OlisNumberObject olisNumberObject, float scale) {
        if (view == null) return;
        if (converted.add(view)) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                if (params.width > 0) params.width = convert(params.width, olisNumberObject, scale);
                if (params.height > 0) params.height = convert(params.height, olisNumberObject, scale);
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                    margins.leftMargin = convert(margins.leftMargin, olisNumberObject, scale);
                    margins.topMargin = convert(margins.topMargin, olisNumberObject, scale);
                    margins.rightMargin = convert(margins.rightMargin, olisNumberObject, scale);
                    margins.bottomMargin = convert(margins.bottomMargin, olisNumberObject, scale);
                    if (margins.isMarginRelative()) {
                        margins.setMarginStart(convert(margins.getMarginStart(), olisNumberObject, scale));
                        margins.setMarginEnd(convert(margins.getMarginEnd(), olisNumberObject, scale));
                    }
                }
                view.setLayoutParams(params);
            }
            view.setPadding(convert(view.getPaddingLeft(), olisNumberObject, scale),
                    convert(view.getPaddingTop(), olisNumberObject, scale),
                    convert(view.getPaddingRight(), olisNumberObject, scale),
                    convert(view.getPaddingBottom(), olisNumberObject, scale));
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, olisNumberObject.toPX(textView.getTextSize()) * scale);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                initViewGroupFromXML(group.getChildAt(i), olisNumberObject, scale);
            }
        }
    }

    private static int convert(int size, OlisNumberObject olisNumberObject, float scale) {
        return Math.round(olisNumberObject.toPX(size) * scale);
    }
}
