package com.seltenia.v2.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import tw.com.ixvovia.olis_number.OlisNumber;

/**
 * TextViewWithImages sized for the bonus cards of the store page (item_cart_ocoin_store_ocoin_bonus:
 * the Value line, set with .text by OcoinStoreOcoinBonusRecyclerAdapter, which sets no sizes).
 * Tokens such as {ocoin} become icons and {%}, {m}, {km} small text, as in TextViewWithImages. The
 * sizes are the card's: half of what OcoinStoreOcoinBonusDialog sets on the same value when the
 * card is opened (small text 20, icon 52 x 48 after a gap of 7, in design units).
 */
public class OcoinStoreTextViewWithImages extends TextViewWithImages {

    public OcoinStoreTextViewWithImages(Context context) {
        super(context);
        initSizes();
    }

    public OcoinStoreTextViewWithImages(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSizes();
    }

    public OcoinStoreTextViewWithImages(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSizes();
    }

    /**
     * Runs after the TextView constructor, so any text it set is built again with these sizes.
     */
    private void initSizes() {
        setSmallSize(OlisNumber.getPX(10));
        setOcoinSize(OlisNumber.getPX(4), new int[]{OlisNumber.getPX(26), OlisNumber.getPX(24)});
        CharSequence text = getText();
        if (text != null && text.length() > 0) {
            setText(text.toString());
        }
    }
}
