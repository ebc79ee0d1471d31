package com.seltenia.v2.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that the rubber-band decorator (VerticalOverScrollBounceEffectDecorator through
 * NestedScrollViewOverScrollDecorAdapter) moves with setTranslationY while it is pulled.
 * <p>
 * A pulled sheet that is let go past the dismiss distance calls disableTranslationY and then
 * leaves by moving its parent (the dialog spring) or by a ViewPropertyAnimator (StoryFragment).
 * From then on setTranslationY does nothing, so the decorator's bounce-back animation no longer
 * pulls the view back up while it leaves: the sheet goes from where the finger let it go. The
 * decorator's listener still gets every offset. ViewPropertyAnimator (view.animate()) writes the
 * translation directly, not through setTranslationY, so it keeps working after the call.
 */
public class OverScrollView extends NestedScrollView {
    /**
     * False by default, not set by an initializer, so an android:translationY that the View
     * constructor applies (before field initializers run) still works.
     */
    private boolean translationYDisabled;

    public OverScrollView(Context context) {
        super(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 固定目前的 translationY：之後的 setTranslationY（包含 View.TRANSLATION_Y 動畫）都不再移動這個
     * view。無法再開啟。
     */
    public void disableTranslationY() {
        translationYDisabled = true;
    }

    @Override
    public void setTranslationY(float translationY) {
        if (!translationYDisabled) {
            super.setTranslationY(translationY);
        }
    }
}
