/*
 * Animates OcoinStoreRateDialog from its spring and routes the back key to its Close method.
 */
package com.seltenia.v2.dialog;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringUtil;

import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment;
import tw.com.ixvovia.olis_number.OlisNumber;

public class OcoinStoreRateDialogListener extends OlisDialogFragment.DialogListenerAdapter {
    public final OcoinStoreRateDialog dialog;

    public OcoinStoreRateDialogListener(OcoinStoreRateDialog dialog) {
        // The adapter is an inner class of OlisDialogFragment, so it is constructed with the
        // dialog as its enclosing instance.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void initSpring() {
        super.initSpring();
    }

    /* 實體按鈕 "返回鍵" */
    @Override
    public void onKeyBack() {
        super.onKeyBack();
        dialog.Close();
    }

    /* 設置 view 對應 mSpring 移動變化*/
    @Override
    public void onSpringUpdate(Spring spring) {
        super.onSpringUpdate(spring);
        double value = spring.getCurrentValue();

        // Spring value 0 to 1 maps mask alpha 0 to 0.75 and dialog offset screen height to 0; at
        // 0.5 the mask is 0.375 and the dialog sits half a screen down.
        dialog.mMask.setAlpha((float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0, 0.75));
        dialog.mDialog.setTranslationY((float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, OlisNumber.getScreenHeight(), 0));
    }
}
