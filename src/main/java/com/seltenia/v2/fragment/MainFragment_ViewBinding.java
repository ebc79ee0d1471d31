/*
 * Wires MainFragment's views to its fields and connects its five tab buttons to onTabClick, then
 * undoes all of it in unbind. The constructor runs on the UI thread with the inflated root as
 * source. Every lookup is required, so a missing id or a wrong view type throws at bind time, and
 * the quoted field or method name goes into the message. Each tab view is kept in its own field
 * here so that unbind can detach its listener. unbind may run only once; a second call throws.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;
import com.seltenia.v2.view.TabLayout;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; that null is how a repeated
     * unbind is detected.
     */
    public MainFragment target;

    public View viewTabExplore;

    public View viewTabOcoin;

    public View viewTabScanner;

    public View viewTabSeltenia;

    public View viewTabMy;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;
        // A missing or mistyped view fails here, while binding, instead of later as a
        // NullPointerException inside the fragment.
        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.ViewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
        target.mTabBarBG = Utils.findRequiredView(source, R.id.TabBarBG, "field 'mTabBarBG'");
        target.mTabMyIcon = Utils.findRequiredViewAsType(source, R.id.TabMyIcon, "field 'mTabMyIcon'", SimpleDraweeView.class);
        target.mTabMyRedPoint = Utils.findRequiredView(source, R.id.TabMyRedPoint, "field 'mTabMyRedPoint'");
        target.mTabExploreRedPoint = Utils.findRequiredView(source, R.id.TabExploreRedPoint, "field 'mTabExploreRedPoint'");
        target.mTabOcoinRedPoint = Utils.findRequiredView(source, R.id.TabOcoinRedPoint, "field 'mTabOcoinRedPoint'");
        // All five tabs share onTabClick, and the clicked view is its only argument, so that view
        // is the handler's only way to tell which tab fired.
        view = Utils.findRequiredView(source, R.id.TabExplore, "method 'onTabClick'");
        viewTabExplore = view;
        // ButterKnife's debouncing listener ignores further clicks until the next frame, and that
        // block is shared by all debounced listeners, so a quick second tap on any tab is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.TabOcoin, "method 'onTabClick'");
        viewTabOcoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.TabScanner, "method 'onTabClick'");
        viewTabScanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.TabSeltenia, "method 'onTabClick'");
        viewTabSeltenia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.TabMy, "method 'onTabClick'");
        viewTabMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        // The tab views are looked up again here, so each must also be a TabLayout. No lookup
        // returns null, so the list always holds all five in argument order: Explore, Ocoin,
        // Scanner, Seltenia, My.
        target.mTabList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.TabExplore, "field 'mTabList'", TabLayout.class)
                , Utils.findRequiredViewAsType(source, R.id.TabOcoin, "field 'mTabList'", TabLayout.class)
                , Utils.findRequiredViewAsType(source, R.id.TabScanner, "field 'mTabList'", TabLayout.class)
                , Utils.findRequiredViewAsType(source, R.id.TabSeltenia, "field 'mTabList'", TabLayout.class)
                , Utils.findRequiredViewAsType(source, R.id.TabMy, "field 'mTabList'", TabLayout.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // Reading target and then clearing it makes a second call fail fast instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewFlipper = null;
        target.mTabBarBG = null;
        target.mTabMyIcon = null;
        target.mTabMyRedPoint = null;
        target.mTabExploreRedPoint = null;
        target.mTabOcoinRedPoint = null;
        // mTabList holds the same five tab views whose listeners are removed below, so it is
        // released along with the other fields.
        target.mTabList = null;

        // The listeners capture target. A tab view that outlived the binding would otherwise keep
        // the fragment reachable and could still call onTabClick after its fields are null.
        viewTabExplore.setOnClickListener(null);
        viewTabExplore = null;
        viewTabOcoin.setOnClickListener(null);
        viewTabOcoin = null;
        viewTabScanner.setOnClickListener(null);
        viewTabScanner = null;
        viewTabSeltenia.setOnClickListener(null);
        viewTabSeltenia = null;
        viewTabMy.setOnClickListener(null);
        viewTabMy = null;
    }
}
