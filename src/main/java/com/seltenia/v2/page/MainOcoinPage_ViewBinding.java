/*
 * Binds MainOcoinPage's text, layout and scroll views from the inflated layout and sends taps on
 * four views to the page's UserInfoLayout, TabHistory, OcoinConvert and OcoinMore methods. Each
 * clickable view is also kept in a field of this binding, so unbind can remove its listener. Two
 * of the clickable views have a matching field on the page, but TabHistory, OcoinConvert and
 * OcoinMore are reached only through these references. Unbind works once per binding; a second
 * call throws.
 */
package com.seltenia.v2.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class MainOcoinPage_ViewBinding implements Unbinder {
  public MainOcoinPage target;

  /**
   * Kept only so unbind can detach the click listeners; userInfoView is the same view as
   * mUserInfoLayout.
   */
  public View userInfoView;
  public View tabHistoryView;
  public View ocoinConvertView;
  public View ocoinMoreView;

  @UiThread
  public MainOcoinPage_ViewBinding(final MainOcoinPage target, View source) {
    this.target = target;

    target.mUserOcoin = Utils.findRequiredViewAsType(source, R.id.UserOcoin, "field 'mUserOcoin'", TextView.class);
    target.mUserOcoinPool = Utils.findRequiredViewAsType(source, R.id.UserOcoinPool, "field 'mUserOcoinPool'", TextView.class);
    View view;
    // A missing UserInfoLayout makes binding fail, and the message names both the field and the
    // method it serves.
    view = Utils.findRequiredView(source, R.id.UserInfoLayout, "field 'mUserInfoLayout' and method 'UserInfoLayout'");
    target.mUserInfoLayout = view;
    userInfoView = view;
    // The debouncing listener ignores a tap that follows another too quickly, so UserInfoLayout is
    // not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UserInfoLayout();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTopRadius6WhiteBG = Utils.findRequiredViewAsType(source, R.id.TopRadius6WhiteBG, "field 'mTopRadius6WhiteBG'", LinearLayout.class);
    target.mLoaderLayout = Utils.findRequiredView(source, R.id.LoaderLayout, "field 'mLoaderLayout'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.Content, "field 'mContent'", LinearLayout.class);
    // Bound only for its click; the page has no field for this view, so this binding holds its
    // only reference.
    view = Utils.findRequiredView(source, R.id.TabHistory, "method 'TabHistory'");
    tabHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TabHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.OcoinConvert, "method 'OcoinConvert'");
    ocoinConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OcoinConvert();
      }
    });
    view = Utils.findRequiredView(source, R.id.OcoinMore, "method 'OcoinMore'");
    ocoinMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OcoinMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOcoinPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.mUserOcoin = null;
    target.mUserOcoinPool = null;
    target.mUserInfoLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mTopRadius6WhiteBG = null;
    target.mLoaderLayout = null;
    target.mContent = null;

    // Listeners are removed through this binding's own references, because the page's fields are
    // already null or, for three of the views, never existed.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    tabHistoryView.setOnClickListener(null);
    tabHistoryView = null;
    ocoinConvertView.setOnClickListener(null);
    ocoinConvertView = null;
    ocoinMoreView.setOnClickListener(null);
    ocoinMoreView = null;
  }
}
