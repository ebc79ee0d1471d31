/*
 * Binds OcoinStoreFragment to its inflated layout: the constructor looks up every required child
 * view by id, casts it where the fragment field has a narrower type, and attaches click listeners
 * that forward to the fragment's handler methods. Views that carry listeners are also kept in this
 * object's fields so unbind can remove those listeners after the fragment's view references are
 * nulled. Two pairs of views share one handler: OcoinGiveTitle and CardView both call
 * OcoinGiveInfo, and Report and Report2 both call Report. The constructor runs on the UI thread
 * once the layout exists, and unbind can succeed only once.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;

import org.apmem.tools.layouts.FlowLayout;

public class OcoinStoreFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the binding as released, and a second
   * unbind call then throws.
   */
  public OcoinStoreFragment target;

  /**
   * Each View field below holds a view that received a click listener, so unbind can remove that
   * listener later.
   */
  public View like;
  public View close;
  public View image;
  public View tabStoreInfo;
  public View cellLayout;
  public View addressLayout;
  public View openhourLayout;
  public View otherStoreLayout;
  public View tabOcoin;
  public View ocoinGiveTitle;
  public View cardView;
  public View vipLayout;
  /**
   * Report and report2 have no matching fragment field, so these are the only references kept to
   * those two views.
   */
  public View report;
  public View report2;

  @UiThread
  public OcoinStoreFragment_ViewBinding(final OcoinStoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the description if the id is
    // missing from source or the view has another type, so a layout change that drops or retypes a
    // view fails here rather than later.
    target.mPreView = Utils.findRequiredViewAsType(source, R.id.PreView, "field 'mPreView'", ImageView.class);
    // Views stored as plain View skip the type check, so any widget type with this id is accepted.
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    target.mRoundKornerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.RoundKornerRelativeLayout, "field 'mRoundKornerRelativeLayout'", RoundKornerRelativeLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", OverScrollView.class);
    target.mNestedScrollViewContent = Utils.findRequiredViewAsType(source, R.id.NestedScrollViewContent, "field 'mNestedScrollViewContent'", RoundKornerRelativeLayout.class);
    target.mDragger = Utils.findRequiredView(source, R.id.Dragger, "field 'mDragger'");
    // The view is fetched untyped first so the same reference can be cast for the fragment field
    // and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.Like, "field 'mLike' and method 'Like'");
    target.mLike = Utils.castView(view, R.id.Like, "field 'mLike'", ImageView.class);
    like = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // main thread, so a fast double tap runs Like once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Like();
      }
    });
    view = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    // The fragment field is a plain View, so no cast is needed and the found view is assigned
    // directly.
    target.mClose = view;
    close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Close();
      }
    });
    target.mTopLayout = Utils.findRequiredView(source, R.id.TopLayout, "field 'mTopLayout'");
    view = Utils.findRequiredView(source, R.id.Image, "field 'mImage' and method 'Image'");
    target.mImage = Utils.castView(view, R.id.Image, "field 'mImage'", ShapeableImageView.class);
    image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Image();
      }
    });
    target.mImageMask = Utils.findRequiredView(source, R.id.ImageMask, "field 'mImageMask'");
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.StoreName, "field 'mStoreName'", TextView.class);
    target.mStoreDes = Utils.findRequiredViewAsType(source, R.id.StoreDesc, "field 'mStoreDes'", TextView.class);
    target.mTopTagLayout = Utils.findRequiredViewAsType(source, R.id.TopTagLayout, "field 'mTopTagLayout'", FlowLayout.class);
    target.mBottomTagLayout = Utils.findRequiredViewAsType(source, R.id.BottomTagLayout, "field 'mBottomTagLayout'", FlowLayout.class);
    target.mTabBarLayout = Utils.findRequiredView(source, R.id.TabBarLayout, "field 'mTabBarLayout'");
    // The two tab views, TabStoreInfo and TabOcoin, each get their own handler; only the views are
    // bound here, and which content each tab shows is left to those handlers.
    view = Utils.findRequiredView(source, R.id.TabStoreInfo, "field 'mTabStoreInfo' and method 'TabStoreInfo'");
    target.mTabStoreInfo = view;
    tabStoreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TabStoreInfo();
      }
    });
    target.mStoreInfoLayout = Utils.findRequiredView(source, R.id.StoreInfoLayout, "field 'mStoreInfoLayout'");
    view = Utils.findRequiredView(source, R.id.CellLayout, "field 'mCellLayout' and method 'CellLayout'");
    target.mCellLayout = view;
    cellLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CellLayout();
      }
    });
    target.mCell = Utils.findRequiredViewAsType(source, R.id.Cell, "field 'mCell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.AddressLayout, "field 'mAddressLayout' and method 'AddressLayout'");
    target.mAddressLayout = view;
    addressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddressLayout();
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.Address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.OpenhourLayout, "field 'mOpenhourLayout' and method 'OpenhourLayout'");
    target.mOpenhourLayout = view;
    openhourLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenhourLayout();
      }
    });
    target.mOpenhour = Utils.findRequiredViewAsType(source, R.id.Openhour, "field 'mOpenhour'", TextView.class);
    target.mOpenhourArrow = Utils.findRequiredView(source, R.id.OpenhourArrow, "field 'mOpenhourArrow'");
    target.mOpenhourMoreLayout = Utils.findRequiredViewAsType(source, R.id.OpenhourMoreLayout, "field 'mOpenhourMoreLayout'", LinearLayout.class);
    target.mAverageSpendLayout = Utils.findRequiredView(source, R.id.AverageSpendLayout, "field 'mAverageSpendLayout'");
    target.mAverageSpend = Utils.findRequiredViewAsType(source, R.id.AverageSpend, "field 'mAverageSpend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.OtherStoreLayout, "field 'mOtherStoreLayout' and method 'OtherStoreLayout'");
    target.mOtherStoreLayout = view;
    otherStoreLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OtherStoreLayout();
      }
    });
    target.mIconLayout = Utils.findRequiredViewAsType(source, R.id.IconLayout, "field 'mIconLayout'", LinearLayout.class);
    target.mShortcutTitle = Utils.findRequiredView(source, R.id.ShortcutTitle, "field 'mShortcutTitle'");
    target.mShortcutRecyclerView = Utils.findRequiredViewAsType(source, R.id.ShortcutRecyclerView, "field 'mShortcutRecyclerView'", RecyclerView.class);
    target.mImageTitle = Utils.findRequiredView(source, R.id.ImageTitle, "field 'mImageTitle'");
    target.mImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.ImagesRecyclerView, "field 'mImagesRecyclerView'", RecyclerView.class);
    target.mLinkTitle = Utils.findRequiredView(source, R.id.LinkTitle, "field 'mLinkTitle'");
    target.mLinkRecyclerView = Utils.findRequiredViewAsType(source, R.id.LinkRecyclerView, "field 'mLinkRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.TabOcoin, "field 'mTabOcoin' and method 'TabOcoin'");
    target.mTabOcoin = view;
    tabOcoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TabOcoin();
      }
    });
    target.mOcoinLayout = Utils.findRequiredView(source, R.id.OcoinLayout, "field 'mOcoinLayout'");
    // OcoinGiveTitle and the CardView below are separate views wired to the same OcoinGiveInfo
    // handler, so a tap on either gives the same result.
    view = Utils.findRequiredView(source, R.id.OcoinGiveTitle, "field 'mOcoinGiveTitle' and method 'OcoinGiveInfo'");
    target.mOcoinGiveTitle = view;
    ocoinGiveTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OcoinGiveInfo();
      }
    });
    // Its description names method OcoinGiveInfo, matching the title above; a missing CardView
    // makes this call throw even when the title exists.
    view = Utils.findRequiredView(source, R.id.CardView, "field 'mCardView' and method 'OcoinGiveInfo'");
    target.mCardView = Utils.castView(view, R.id.CardView, "field 'mCardView'", CardView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OcoinGiveInfo();
      }
    });
    target.mOcoinBonusTitle = Utils.findRequiredView(source, R.id.OcoinBonusTitle, "field 'mOcoinBonusTitle'");
    target.mOcoinBonusRecyclerView = Utils.findRequiredViewAsType(source, R.id.OcoinBonusRecyclerView, "field 'mOcoinBonusRecyclerView'", RecyclerView.class);
    target.mOcoinGiftTitle = Utils.findRequiredView(source, R.id.OcoinGiftTitle, "field 'mOcoinGiftTitle'");
    target.mOcoinGiftRecyclerView = Utils.findRequiredViewAsType(source, R.id.OcoinGiftRecyclerView, "field 'mOcoinGiftRecyclerView'", RecyclerView.class);
    target.mLoader3 = Utils.findRequiredView(source, R.id.Loader3, "field 'mLoader3'");
    view = Utils.findRequiredView(source, R.id.VipLayout, "field 'mVipLayout' and method 'VipLayout'");
    target.mVipLayout = view;
    vipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.VipLayout();
      }
    });
    target.mJoinTitle = Utils.findRequiredViewAsType(source, R.id.JoinTitle, "field 'mJoinTitle'", TextView.class);
    target.mJoinText = Utils.findRequiredViewAsType(source, R.id.JoinText, "field 'mJoinText'", TextView.class);
    target.mButtonLayout = Utils.findRequiredView(source, R.id.ButtonLayout, "field 'mButtonLayout'");
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.Logo, "field 'mLogo'", ShapeableImageView.class);
    target.mLogoBorder = Utils.findRequiredView(source, R.id.LogoBorder, "field 'mLogoBorder'");
    target.mButtonText = Utils.findRequiredViewAsType(source, R.id.ButtonText, "field 'mButtonText'", TextView.class);
    // The description lists only the method because Report has no fragment field; the view is
    // still required and its absence throws.
    view = Utils.findRequiredView(source, R.id.Report, "method 'Report'");
    report = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Report();
      }
    });
    // A second view wired to the same Report handler, so both entry points behave identically.
    view = Utils.findRequiredView(source, R.id.Report2, "method 'Report'");
    report2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Report();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null without losing
    // the reference.
    OcoinStoreFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before any other step makes a repeated unbind throw above instead of calling
    // setOnClickListener on fields that are already null.
    this.target = null;

    // Each view field set in the constructor is nulled here, so the fragment no longer refers to
    // the released layout; a field added in the constructor needs a matching line here.
    target.mPreView = null;
    target.mMask = null;
    target.mRoundKornerRelativeLayout = null;
    target.mNestedScrollView = null;
    target.mNestedScrollViewContent = null;
    target.mDragger = null;
    target.mLike = null;
    target.mClose = null;
    target.mTopLayout = null;
    target.mImage = null;
    target.mImageMask = null;
    target.mStoreName = null;
    target.mStoreDes = null;
    target.mTopTagLayout = null;
    target.mBottomTagLayout = null;
    target.mTabBarLayout = null;
    target.mTabStoreInfo = null;
    target.mStoreInfoLayout = null;
    target.mCellLayout = null;
    target.mCell = null;
    target.mAddressLayout = null;
    target.mAddress = null;
    target.mOpenhourLayout = null;
    target.mOpenhour = null;
    target.mOpenhourArrow = null;
    target.mOpenhourMoreLayout = null;
    target.mAverageSpendLayout = null;
    target.mAverageSpend = null;
    target.mOtherStoreLayout = null;
    target.mIconLayout = null;
    target.mShortcutTitle = null;
    target.mShortcutRecyclerView = null;
    target.mImageTitle = null;
    target.mImagesRecyclerView = null;
    target.mLinkTitle = null;
    target.mLinkRecyclerView = null;
    target.mTabOcoin = null;
    target.mOcoinLayout = null;
    target.mOcoinGiveTitle = null;
    target.mCardView = null;
    target.mOcoinBonusTitle = null;
    target.mOcoinBonusRecyclerView = null;
    target.mOcoinGiftTitle = null;
    target.mOcoinGiftRecyclerView = null;
    target.mLoader3 = null;
    target.mVipLayout = null;
    target.mJoinTitle = null;
    target.mJoinText = null;
    target.mButtonLayout = null;
    target.mLogo = null;
    target.mLogoBorder = null;
    target.mButtonText = null;

    // Each listener captures the fragment, so it is removed from its view before the reference is
    // dropped; every field set in the constructor is cleared in this list.
    like.setOnClickListener(null);
    like = null;
    close.setOnClickListener(null);
    close = null;
    image.setOnClickListener(null);
    image = null;
    tabStoreInfo.setOnClickListener(null);
    tabStoreInfo = null;
    cellLayout.setOnClickListener(null);
    cellLayout = null;
    addressLayout.setOnClickListener(null);
    addressLayout = null;
    openhourLayout.setOnClickListener(null);
    openhourLayout = null;
    otherStoreLayout.setOnClickListener(null);
    otherStoreLayout = null;
    tabOcoin.setOnClickListener(null);
    tabOcoin = null;
    ocoinGiveTitle.setOnClickListener(null);
    ocoinGiveTitle = null;
    cardView.setOnClickListener(null);
    cardView = null;
    vipLayout.setOnClickListener(null);
    vipLayout = null;
    report.setOnClickListener(null);
    report = null;
    report2.setOnClickListener(null);
    report2 = null;
  }
}
