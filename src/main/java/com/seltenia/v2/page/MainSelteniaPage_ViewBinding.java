/*
 * Binds a MainSelteniaPage to its layout. The indicator, pager and top overlay go into the page's
 * fields. The three tab views, Member, Coupon and Brand, each get a debounced click listener that
 * passes the clicked view to onTabBarClick, so one handler serves all tabs. The same three views
 * are gathered into mTabBarList, and their references are kept here so unbind can detach the
 * listeners after the page's fields are cleared.
 */
package com.seltenia.v2.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class MainSelteniaPage_ViewBinding implements Unbinder {
  public MainSelteniaPage target;

  public View viewMember;

  public View viewCoupon;

  public View viewBrand;

  @UiThread
  public MainSelteniaPage_ViewBinding(final MainSelteniaPage target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredView(source, R.id.Indicator, "field 'mIndicator'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTopOverLay = Utils.findRequiredView(source, R.id.TopOverLay, "field 'mTopOverLay'");
    view = Utils.findRequiredView(source, R.id.Member, "method 'onTabBarClick'");
    viewMember = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap reaches onTabBarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabBarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Coupon, "method 'onTabBarClick'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabBarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Brand, "method 'onTabBarClick'");
    viewBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabBarClick(v);
      }
    });
    // List order is Member, Coupon, Brand, giving indices 0 to 2; each lookup is required and
    // throws if missing, so listFilteringNull drops nothing and the list always has three entries.
    target.mTabBarList = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.Member, "field 'mTabBarList'"), Utils.findRequiredView(source, R.id.Coupon, "field 'mTabBarList'"), Utils.findRequiredView(source, R.id.Brand, "field 'mTabBarList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSelteniaPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mTopOverLay = null;
    target.mTabBarList = null;

    viewMember.setOnClickListener(null);
    viewMember = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewBrand.setOnClickListener(null);
    viewBrand = null;
  }
}
