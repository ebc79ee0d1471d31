/*
 * Styles and animates the QR collect dialog as its listener: initSpring rounds the card, logo,
 * card background and button bar, each spring update fades the mask and slides the scroll view and
 * button bar together, and the back key routes to the dialog's Cancel.
 */
package com.seltenia.v2.dialog;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringUtil;
import com.seltenia.v2.tool.RectangleTool;

import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment;
import tw.com.ixvovia.olis_number.OlisNumber;

public class DialogAnimListener extends OlisDialogFragment.DialogListenerAdapter
{
    private final QRCodeScanCollectDialog dialog;

    public DialogAnimListener(QRCodeScanCollectDialog dialog)
    {
        // DialogListenerAdapter is an inner class, so the dialog supplies its enclosing instance
        // here.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void initSpring()
    {
        super.initSpring();

        dialog.mCardView.setRadius(OlisNumber.getPX(6.0F));
        ImageToolGlide.setCornersRadius(dialog.mImageLogo, OlisNumber.getPX(6.0F));
        ImageToolGlide.setBorder(dialog.mImageLogo, OlisNumber.getPX(1.0F), 0x18000000);
        dialog.mCardLayout.setBackground(RectangleTool.getRectangleView(0xFFFFFFFF, OlisNumber.getPX(16.0F)));
        dialog.mButtonLayout.setBackground(RectangleTool.getGradientRectangleView(new int[]{0x00FFFFFF, 0xFFFFFFFF}, OlisNumber.getPX(16.0F)));
    }

    @Override
    public void onKeyBack()
    {
        super.onKeyBack();
        dialog.Cancel();
    }

    @Override
    public void onSpringUpdate(Spring spring)
    {
        super.onSpringUpdate(spring);

        double value = spring.getCurrentValue();
        dialog.mMask.setAlpha((float) value);

        // Maps spring value 0 to the full screen height and 1 to 0, so at 0.5 the content sits
        // half a screen below its resting place.
        float y = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, OlisNumber.getScreenHeight(), 0);
        dialog.mNestedScrollView.setTranslationY(y);
        dialog.mButtonLayout.setTranslationY(y);
    }
}
