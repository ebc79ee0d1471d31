/*
 * Binds MerchantsListFragment's title, filter background, filter RecyclerView, ViewPager and
 * loader view, and sends Back taps to the fragment's Back method. Every view is required, so a
 * layout missing any of these ids makes the constructor throw. unbind reverses the work once and
 * throws if it is called again.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class MerchantsListFragment_ViewBinding implements Unbinder {
    public MerchantsListFragment target;

    public View viewBack;

    @UiThread
    public MerchantsListFragment_ViewBinding(final MerchantsListFragment target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
        target.mFilterBG = Utils.findRequiredView(source, R.id.FilterBG, "field 'mFilterBG'");
        target.mFilterRecyclerView = Utils.findRequiredViewAsType(source, R.id.FilterRecyclerView, "field 'mFilterRecyclerView'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", ViewPager.class);
        target.mLoaderLayout = Utils.findRequiredView(source, R.id.LoaderLayout, "field 'mLoaderLayout'");
        // Back has no field in the fragment; viewBack exists only so unbind can remove the
        // listener, which captures target.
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
        MerchantsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mFilterBG = null;
        target.mFilterRecyclerView = null;
        target.mViewPager = null;
        target.mLoaderLayout = null;

        // The target check above guarantees this runs only on the first unbind, while viewBack is
        // still non-null.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
