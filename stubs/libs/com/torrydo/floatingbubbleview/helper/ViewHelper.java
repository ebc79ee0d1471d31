// Stand-in for the FloatingBubbleView library (com.torrydo.floatingbubbleview), written for this app.
package com.torrydo.floatingbubbleview.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ViewHelper {

    private ViewHelper() {
    }

    /** An ImageView showing the drawable, sized widthDp x heightDp through its layout params. */
    public static View fromDrawable(Context context, int drawableRes, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView view = new ImageView(context);
        view.setImageResource(drawableRes);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(widthDp * density), Math.round(heightDp * density)));
        return view;
    }
}
