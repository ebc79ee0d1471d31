/*
 * Connects a BrandFragment to the views inside a given root view. The constructor looks up each
 * required view by resource id, stores it in the fragment's fields, and attaches click listeners
 * that forward to fragment methods. The eight View fields here keep the views that carry listeners
 * so unbind can detach them later. The constructor must run on the UI thread once the layout
 * exists, and unbind may be called only once; after it the fragment's view fields are null and
 * these clicks no longer reach it.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.seltenia.R;

public class BrandFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind clears it to null, which is also how a second unbind call is
   * detected.
   */
  public BrandFragment target;

  /**
   * This and the seven fields below hold the views that carry listeners, kept only so unbind can
   * remove those listeners. Each is set in the constructor and nulled in unbind.
   */
  public View viewTopLayout;

  public View viewLikeBrand;

  public View viewBack;

  public View viewDot;

  public View viewTabPoint;

  public View viewTabCoupon;

  public View viewTabNews;

  public View viewTabInfo;

  @UiThread
  public BrandFragment_ViewBinding(final BrandFragment target, View source) {
    this.target = target;

    // Reused reference for each view that needs both a field and a listener, or only a listener.
    View view;
    // A lookup throws an IllegalStateException naming the field if the id is absent from source.
    // The typed form also throws if the view is not of the given class. So a layout change that
    // drops or retypes one of these views fails here at bind time rather than later with a null.
    target.mNavTitle = Utils.findRequiredViewAsType(source, R.id.NavTitle, "field 'mNavTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTopImageLayout = Utils.findRequiredView(source, R.id.TopImageLayout, "field 'mTopImageLayout'");
    target.mTopImage = Utils.findRequiredViewAsType(source, R.id.TopImage, "field 'mTopImage'", SimpleDraweeView.class);
    target.mTopImageMask = Utils.findRequiredView(source, R.id.TopImageMask, "field 'mTopImageMask'");
    target.mBarcode = Utils.findRequiredView(source, R.id.Barcode, "field 'mBarcode'");
    // TopLayout is stored as a plain View field and also wired to the fragment's TopLayout method,
    // so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.TopLayout, "field 'mTopLayout' and method 'TopLayout'");
    target.mTopLayout = view;
    viewTopLayout = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so a
    // double tap does not run the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TopLayout();
      }
    });
    target.mImageCard = Utils.findRequiredViewAsType(source, R.id.ImageCard, "field 'mImageCard'", SimpleDraweeView.class);
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.CardView, "field 'mCardView'", CardView.class);
    target.mMemberYet = Utils.findRequiredView(source, R.id.MemberYet, "field 'mMemberYet'");
    view = Utils.findRequiredView(source, R.id.LikeBrand, "field 'mLikeBrand' and method 'LikeBrand'");
    // castView checks that the view already found is a TextView. The untyped reference is kept in
    // viewLikeBrand for listener removal.
    target.mLikeBrand = Utils.castView(view, R.id.LikeBrand, "field 'mLikeBrand'", TextView.class);
    viewLikeBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LikeBrand();
      }
    });
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.ImageLogo, "field 'mImageLogo'", SimpleDraweeView.class);
    target.mBrandName = Utils.findRequiredViewAsType(source, R.id.BrandName, "field 'mBrandName'", TextView.class);
    target.mBrandDesc = Utils.findRequiredViewAsType(source, R.id.BrandDesc, "field 'mBrandDesc'", TextView.class);
    target.mTabBarLayout = Utils.findRequiredView(source, R.id.TabBarLayout, "field 'mTabBarLayout'");
    target.mTabPointText = Utils.findRequiredViewAsType(source, R.id.TabPointText, "field 'mTabPointText'", TextView.class);
    target.mTabCouponText = Utils.findRequiredViewAsType(source, R.id.TabCouponText, "field 'mTabCouponText'", TextView.class);
    target.mIndicator = Utils.findRequiredView(source, R.id.Indicator, "field 'mIndicator'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", ViewPager.class);
    target.mLoader3 = Utils.findRequiredView(source, R.id.Loader3, "field 'mLoader3'");
    // Back and Dot have no field on the fragment. Their views are held here only to attach and
    // later detach listeners.
    view = Utils.findRequiredView(source, R.id.Back, "method 'Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.Dot, "method 'Dot'");
    viewDot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Dot();
      }
    });
    // All four tab views share onTabClick and pass the clicked view. The fragment must therefore
    // tell tabs apart from v itself, for example by id or by its position in mTabList.
    view = Utils.findRequiredView(source, R.id.TabPoint, "method 'onTabClick'");
    viewTabPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TabCoupon, "method 'onTabClick'");
    viewTabCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TabNews, "method 'onTabClick'");
    viewTabNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TabInfo, "method 'onTabClick'");
    viewTabInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    // Builds mTabList in the fixed order TabPoint, TabCoupon, TabNews, TabInfo, so index 0 is
    // TabPoint and index 3 is TabInfo. Required lookups never return null, so the filtering keeps
    // all four entries. They are the same view objects that received onTabClick listeners above.
    target.mTabList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.TabPoint, "field 'mTabList'"), 
        Utils.findRequiredView(source, R.id.TabCoupon, "field 'mTabList'"), 
        Utils.findRequiredView(source, R.id.TabNews, "field 'mTabList'"), 
        Utils.findRequiredView(source, R.id.TabInfo, "field 'mTabList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field first, so a second unbind finds null and
    // throws instead of clearing twice.
    BrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the fragment no longer holds views after its
    // layout is gone.
    target.mNavTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mTopImageLayout = null;
    target.mTopImage = null;
    target.mTopImageMask = null;
    target.mBarcode = null;
    target.mTopLayout = null;
    target.mImageCard = null;
    target.mMask = null;
    target.mCardView = null;
    target.mMemberYet = null;
    target.mLikeBrand = null;
    target.mImageLogo = null;
    target.mBrandName = null;
    target.mBrandDesc = null;
    target.mTabBarLayout = null;
    target.mTabPointText = null;
    target.mTabCouponText = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mLoader3 = null;
    target.mTabList = null;

    // Removes each listener so the views stop holding the anonymous listeners, which capture the
    // fragment.
    viewTopLayout.setOnClickListener(null);
    viewTopLayout = null;
    viewLikeBrand.setOnClickListener(null);
    viewLikeBrand = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDot.setOnClickListener(null);
    viewDot = null;
    viewTabPoint.setOnClickListener(null);
    viewTabPoint = null;
    viewTabCoupon.setOnClickListener(null);
    viewTabCoupon = null;
    viewTabNews.setOnClickListener(null);
    viewTabNews = null;
    viewTabInfo.setOnClickListener(null);
    viewTabInfo = null;
  }
}
