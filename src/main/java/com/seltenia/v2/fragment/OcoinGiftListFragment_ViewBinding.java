/*
 * Fills OcoinGiftListFragment's header image and list fields from the inflated view and sends Back
 * taps to its Back method. ButterKnife.bind returns this object to that fragment, and the
 * fragment's onDestroyView calls unbind on it.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class OcoinGiftListFragment_ViewBinding implements Unbinder {
    public OcoinGiftListFragment target;

    public View viewBack;

    @UiThread
    public OcoinGiftListFragment_ViewBinding(final OcoinGiftListFragment target, View source) {
        this.target = target;

        View view;
        target.mTopImage = Utils.findRequiredViewAsType(source, R.id.TopImage, "field 'mTopImage'", SimpleDraweeView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The fragment's Back checks for a detached activity, so a debounced tap that lands after
        // detach does no harm.
        view = Utils.findRequiredView(source, R.id.Back, "method 'Back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OcoinGiftListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's setupViews would find null views, so it must not run once the
        // view is destroyed.
        target.mTopImage = null;
        target.mRecyclerView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
