/*
 * Binds MerchantsGiftDetailFragment's background, title bar, image and text views, and sends taps
 * on Back and Redeem to the fragment's methods of those names. All lookups happen once, in the
 * constructor, on the UI thread. unbind clears every field and listener, and it throws if the
 * binding was already cleared.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class MerchantsGiftDetailFragment_ViewBinding implements Unbinder {
    public MerchantsGiftDetailFragment target;

    public View viewBack;

    public View viewRedeem;

    @UiThread
    public MerchantsGiftDetailFragment_ViewBinding(final MerchantsGiftDetailFragment target,
                                                   View source) {
        this.target = target;

        View view;
        target.mBGColor = Utils.findRequiredView(source, R.id.BGColor, "field 'mBGColor'");
        // One lookup serves both the mBack field and the Back click handler. castView then checks
        // that this same view is an ImageView and throws, naming mBack, if it is not.
        view = Utils.findRequiredView(source, R.id.Back, "field 'mBack' and method 'Back'");
        target.mBack = Utils.castView(view, R.id.Back, "field 'mBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Back();
            }
        });
        target.mNavTitle = Utils.findRequiredViewAsType(source, R.id.NavTitle, "field 'mNavTitle'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
        target.mRequireOcoin = Utils.findRequiredViewAsType(source, R.id.RequireOcoin, "field 'mRequireOcoin'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.Content, "field 'mContent'", TextView.class);
        target.mComment = Utils.findRequiredViewAsType(source, R.id.Comment, "field 'mComment'", TextView.class);
        // Redeem is only a click target with no fragment field, so viewRedeem is held here solely
        // so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.Redeem, "method 'Redeem'");
        viewRedeem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Redeem();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantsGiftDetailFragment target = this.target;
        // Since the first call clears target, any later call stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBGColor = null;
        target.mBack = null;
        target.mNavTitle = null;
        target.mImage = null;
        target.mTitle = null;
        target.mRequireOcoin = null;
        target.mContent = null;
        target.mComment = null;

        // viewBack is the same view as mBack, which was already nulled above, so this field is the
        // remaining path to its listener.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRedeem.setOnClickListener(null);
        viewRedeem = null;
    }
}
