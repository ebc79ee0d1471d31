/*
 * Builds a typed view holder for the page_main_seltenia layout. inflate creates the tree and
 * passes its root to bind. bind finds each required child by id and hands them, with the root cast
 * to RelativeLayout, to the constructor. Partway through the sequence, the view under
 * R.id.StatusBar is passed on to LayoutStatusBarBinding.bind. A missing child makes bind throw
 * with the name of the first id not found, so no partial instance is ever built.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularEditText;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

/**
 * Typed holder for the views of the page_main_seltenia layout. StatusBar is kept as a nested binding
 * of the included layout rather than as a plain view.
 */
public final class PageMainSelteniaBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to RelativeLayout only after every child has been found, so
   * a root of another class fails with ClassCastException at that point.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Brand;

  @NonNull
  public final View BrandIndicator;

  @NonNull
  public final MontserratSemiBoldTextView BrandText;

  @NonNull
  public final ImageView Clear;

  @NonNull
  public final RelativeLayout Coupon;

  @NonNull
  public final View CouponIndicator;

  @NonNull
  public final MontserratSemiBoldTextView CouponText;

  @NonNull
  public final RelativeLayout Member;

  @NonNull
  public final View MemberIndicator;

  @NonNull
  public final MontserratSemiBoldTextView MemberText;

  @NonNull
  public final View SearchIcon;

  @NonNull
  public final RelativeLayout SearchLayout;

  @NonNull
  public final MontserratRegularEditText SearchText;

  /**
   * Holds the object made by LayoutStatusBarBinding.bind from the view under R.id.StatusBar, not
   * that view itself.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final RelativeLayout TabBarLayout;

  @NonNull
  public final View TopOverLay;

  /**
   * The field shares its name with its type. Java keeps types and variables apart, so the
   * declaration still compiles, but inside this class a plain ViewPager in an expression means
   * this field.
   */
  @NonNull
  public final ViewPager ViewPager;

  /**
   * Stores references without checking them; bind reaches this constructor only once every lookup,
   * and the nested bind, has succeeded.
   */
  public PageMainSelteniaBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Brand,
      @NonNull View BrandIndicator, @NonNull MontserratSemiBoldTextView BrandText,
      @NonNull ImageView Clear, @NonNull RelativeLayout Coupon, @NonNull View CouponIndicator,
      @NonNull MontserratSemiBoldTextView CouponText, @NonNull RelativeLayout Member,
      @NonNull View MemberIndicator, @NonNull MontserratSemiBoldTextView MemberText,
      @NonNull View SearchIcon, @NonNull RelativeLayout SearchLayout,
      @NonNull MontserratRegularEditText SearchText, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull RelativeLayout TabBarLayout, @NonNull View TopOverLay, @NonNull ViewPager ViewPager) {
    this.rootView = rootView;
    this.Brand = Brand;
    this.BrandIndicator = BrandIndicator;
    this.BrandText = BrandText;
    this.Clear = Clear;
    this.Coupon = Coupon;
    this.CouponIndicator = CouponIndicator;
    this.CouponText = CouponText;
    this.Member = Member;
    this.MemberIndicator = MemberIndicator;
    this.MemberText = MemberText;
    this.SearchIcon = SearchIcon;
    this.SearchLayout = SearchLayout;
    this.SearchText = SearchText;
    this.StatusBar = StatusBar;
    this.TabBarLayout = TabBarLayout;
    this.TopOverLay = TopOverLay;
    this.ViewPager = ViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMainSelteniaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMainSelteniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false makes inflate return the layout root itself,
    // which bind needs.
    View root = inflater.inflate(R.layout.page_main_seltenia, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMainSelteniaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any break skips the return at the end of the block and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.Brand;
      RelativeLayout Brand = ViewBindings.findChildViewById(rootView, id);
      if (Brand == null) {
        break missingId;
      }

      id = R.id.BrandIndicator;
      View BrandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (BrandIndicator == null) {
        break missingId;
      }

      id = R.id.BrandText;
      MontserratSemiBoldTextView BrandText = ViewBindings.findChildViewById(rootView, id);
      if (BrandText == null) {
        break missingId;
      }

      id = R.id.Clear;
      ImageView Clear = ViewBindings.findChildViewById(rootView, id);
      if (Clear == null) {
        break missingId;
      }

      id = R.id.Coupon;
      RelativeLayout Coupon = ViewBindings.findChildViewById(rootView, id);
      if (Coupon == null) {
        break missingId;
      }

      id = R.id.CouponIndicator;
      View CouponIndicator = ViewBindings.findChildViewById(rootView, id);
      if (CouponIndicator == null) {
        break missingId;
      }

      id = R.id.CouponText;
      MontserratSemiBoldTextView CouponText = ViewBindings.findChildViewById(rootView, id);
      if (CouponText == null) {
        break missingId;
      }

      id = R.id.Member;
      RelativeLayout Member = ViewBindings.findChildViewById(rootView, id);
      if (Member == null) {
        break missingId;
      }

      id = R.id.MemberIndicator;
      View MemberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (MemberIndicator == null) {
        break missingId;
      }

      id = R.id.MemberText;
      MontserratSemiBoldTextView MemberText = ViewBindings.findChildViewById(rootView, id);
      if (MemberText == null) {
        break missingId;
      }

      id = R.id.SearchIcon;
      View SearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (SearchIcon == null) {
        break missingId;
      }

      id = R.id.SearchLayout;
      RelativeLayout SearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchLayout == null) {
        break missingId;
      }

      id = R.id.SearchText;
      MontserratRegularEditText SearchText = ViewBindings.findChildViewById(rootView, id);
      if (SearchText == null) {
        break missingId;
      }

      // The include is found by the id it carries in this layout, like any other child. Only a
      // non-null result is passed on to the nested bind.
      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // This runs before TabBarLayout, TopOverLay and ViewPager are checked, so it still runs when
      // one of those is missing and bind then throws.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.TabBarLayout;
      RelativeLayout TabBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabBarLayout == null) {
        break missingId;
      }

      id = R.id.TopOverLay;
      View TopOverLay = ViewBindings.findChildViewById(rootView, id);
      if (TopOverLay == null) {
        break missingId;
      }

      id = R.id.ViewPager;
      // From here on, ViewPager names this local variable, which is why the constructor call below
      // can pass it by that name.
      ViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // Success path: the nested binding, not the raw StatusBar view, goes into the constructor's
      // StatusBar slot.
      return new PageMainSelteniaBinding((RelativeLayout) rootView, Brand, BrandIndicator, BrandText,
          Clear, Coupon, CouponIndicator, CouponText, Member, MemberIndicator, MemberText,
          SearchIcon, SearchLayout, SearchText, binding_StatusBar, TabBarLayout, TopOverLay,
          ViewPager);
    }
    // Turns the failed id into its full resource name. If SearchText were the first one missing,
    // the message would end with the resource package followed by :id/SearchText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
