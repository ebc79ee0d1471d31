/*
 * Binds a VoucherFragment to its layout. The indicator, pager and loader views go into the
 * fragment's fields. The Back, Use and Used views get debounced click listeners that call Back or
 * onTabClick, and the Use and Used views also fill mTabBarList. Views with listeners are kept in
 * this object so unbind can detach them after the fragment's fields are cleared; unbind throws if
 * called twice.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class VoucherFragment_ViewBinding implements Unbinder {
  public VoucherFragment target;

  public View viewBack;

  public View viewUse;

  public View viewUsed;

  @UiThread
  public VoucherFragment_ViewBinding(final VoucherFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if source
    // lacks the id, so a mismatched layout fails during binding.
    target.mIndicator = Utils.findRequiredView(source, R.id.Indicator, "field 'mIndicator'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", ViewPager.class);
    target.mLoader3 = Utils.findRequiredView(source, R.id.Loader3, "field 'mLoader3'");
    view = Utils.findRequiredView(source, R.id.Back, "method 'Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.Use, "method 'onTabClick'");
    viewUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Used, "method 'onTabClick'");
    viewUsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    // Use comes first and Used second, giving indices 0 and 1; required lookups never return null,
    // so the list always holds both views.
    target.mTabBarList = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.Use, "field 'mTabBarList'"), Utils.findRequiredView(source, R.id.Used, "field 'mTabBarList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mLoader3 = null;
    target.mTabBarList = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUse.setOnClickListener(null);
    viewUse = null;
    viewUsed.setOnClickListener(null);
    viewUsed = null;
  }
}
