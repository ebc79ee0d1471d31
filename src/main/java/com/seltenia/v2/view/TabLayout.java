/*
 * A tab cell that switches between a dark and a white look. Each style setter acts only when the
 * style actually changes. It then gives child 0, or the first child inside it when child 0 is a
 * RelativeLayout, a background selector chosen by the view's integer tag. Child 1, which must be a
 * TextView, gets the matching text colour list. darkStyle starts true, so the first setDarkStyle
 * call does nothing until setWhiteStyle has run.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.seltenia.R;

public class TabLayout extends RelativeLayout {

    /**
     * Current look. Both setters flip it before restyling, even when there are too few children to
     * restyle.
     */
    public boolean darkStyle = true;

    public TabLayout(Context context) {
        super(context);
        initViews();
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setDarkStyle() {
        if (!darkStyle) {
            darkStyle = true;
            if (getChildCount() > 1) {
                View menuView = getChildAt(0);
                if (menuView instanceof RelativeLayout) {
                    // Reaches the icon inside a wrapper layout; other view types are styled
                    // directly.
                    menuView = ((RelativeLayout) menuView).getChildAt(0);
                }

                // The tag must be the tab index, as a number or numeric text: tag 2 becomes "2"
                // and then 2. A missing or non-numeric tag makes parseInt throw
                // NumberFormatException. An index outside 0 to 3 leaves the background unchanged,
                // but the text colour is still set.
                int index = Integer.parseInt(String.valueOf(this.getTag()));
                switch (index) {
                    case 0:
                        menuView.setBackgroundResource(R.drawable.tab_explore_selector);
                        break;
                    case 1:
                        menuView.setBackgroundResource(R.drawable.tab_ocoin_selector);
                        break;
                    case 2:
                        // Tab 2 serves as either wallet or scanner, told apart by comparing its
                        // label with the tab_wallet string.
                        if (getContext().getString(R.string.tab_wallet).contentEquals(((TextView) getChildAt(1)).getText())) {
                            menuView.setBackgroundResource(R.drawable.tab_wallet_selector);
                        } else {
                            menuView.setBackgroundResource(R.drawable.tab_scanner_selector);
                        }
                        break;
                    case 3:
                        menuView.setBackgroundResource(R.drawable.tab_seltenia_selector);
                        break;
                }

                ((TextView) getChildAt(1)).setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.tab_text_selector, null));
            }
        }
    }

    public void setWhiteStyle() {
        if (darkStyle) {
            darkStyle = false;
            if (getChildCount() > 1) {
                View menuView = getChildAt(0);
                if (menuView instanceof RelativeLayout) {
                    menuView = ((RelativeLayout) menuView).getChildAt(0);
                }

                // Same tag rules as setDarkStyle, selecting the white selector variants.
                int index = Integer.parseInt(String.valueOf(this.getTag()));
                switch (index) {
                    case 0:
                        menuView.setBackgroundResource(R.drawable.tab_explore_white_selector);
                        break;
                    case 1:
                        menuView.setBackgroundResource(R.drawable.tab_ocoin_white_selector);
                        break;
                    case 2:
                        if (getContext().getString(R.string.tab_wallet).contentEquals(((TextView) getChildAt(1)).getText())) {
                            menuView.setBackgroundResource(R.drawable.tab_wallet_white_selector);
                        } else {
                            menuView.setBackgroundResource(R.drawable.tab_scanner_white_selector);
                        }
                        break;
                    case 3:
                        menuView.setBackgroundResource(R.drawable.tab_seltenia_white_selector);
                        break;
                }

                ((TextView) getChildAt(1)).setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.tab_white_text_selector, null));
            }
        }
    }
}
