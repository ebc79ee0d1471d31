/*
 * Animates the invite-friends sheet and handles its back key: as the spring runs from 0 to 1, the
 * mask fades up to 0.75 alpha and the sheet slides into place from a full screen height below.
 */
package com.seltenia.v2.dialog;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringUtil;

import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment;
import tw.com.ixvovia.olis_number.OlisNumber;

public class InviteFriendSpringListener extends OlisDialogFragment.DialogListenerAdapter {
    private final InviteFriendDialog dialog;

    public InviteFriendSpringListener(InviteFriendDialog dialog) {
        // DialogListenerAdapter is an inner class, so it has to be bound to the dialog as its
        // enclosing instance.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void initSpring() {
        super.initSpring();
    }

    @Override
    public void onKeyBack() {
        super.onKeyBack();
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        super.onSpringUpdate(spring);
        double value = spring.getCurrentValue();
        dialog.binding.Mask.setAlpha((float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0, 0.75));
        // A spring value of 0.5 places the sheet half a screen height below its resting position.
        dialog.binding.Dialog.setTranslationY((float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, OlisNumber.getScreenHeight(), 0));
    }
}
