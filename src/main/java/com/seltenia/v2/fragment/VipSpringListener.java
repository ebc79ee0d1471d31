/*
 * Animates OcoinStoreFragment's VIP banner from its rebound spring. The banner slides up from
 * below while the sheet's bottom margin grows to make room, and the sheet's bottom corners are
 * rounded once the spring's target changes.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringUtil;
import com.jcminarro.roundkornerlayout.CornerType;

import tw.com.ixvovia.olis_number.OlisNumber;

public class VipSpringListener extends SimpleSpringListener {
    private final OcoinStoreFragment fragment;

    public VipSpringListener(OcoinStoreFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // Skips updates after detach, since the fragment's bound views may be gone.
        if (!fragment.isAdded()) {return;}
        double value = spring.getCurrentValue();
        // At 0 the banner sits getPX(70) lower with no margin; at 1 it is in place with a
        // getPX(66) margin.
        double translation = SpringUtil.mapValueFromRangeToRange(value, 0, 1, OlisNumber.getPX(70.0f), 0);
        fragment.mVipLayout.setTranslationY((float) translation);
        double height = SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0, OlisNumber.getPX(66.0f));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragment.mRoundKornerRelativeLayout.getLayoutParams();
        lp.bottomMargin = (int) height;
        fragment.mRoundKornerRelativeLayout.requestLayout();
    }

    @Override
    public void onSpringEndStateChange(Spring spring) {
        super.onSpringEndStateChange(spring);
        // Runs when the end value is set, at the start of the slide.
        fragment.mVipLayout.setVisibility(View.VISIBLE);
        fragment.mRoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(10.0f), CornerType.BOTTOM_LEFT);
        fragment.mRoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(10.0f), CornerType.BOTTOM_RIGHT);
    }
}
