/*
 * Wraps the fragment_voucher layout in typed, non-null view fields. The inflate overloads build
 * the view tree from the layout resource and hand its top view to bind. bind looks up each of the
 * twelve required children by id, in a fixed order, and stops at the first one that is absent. The
 * constructor then stores them next to the root. After that the instance only hands out these
 * final references, so callers read views from the fields or getRoot instead of searching the tree
 * themselves.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentVoucherBinding implements ViewBinding {
  /**
   * Typed as SlidingRelativeLayout because bind casts the layout's top view to that class before
   * passing it here.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final RelativeLayout Expired;

  @NonNull
  public final View ExpiredIndicator;

  @NonNull
  public final MontserratSemiBoldTextView ExpiredText;

  @NonNull
  public final LottieAnimationView Loader3;

  /**
   * Use, Used and Expired each come as a RelativeLayout, an indicator View and a text view, giving
   * three parallel groups of fields.
   */
  @NonNull
  public final RelativeLayout Use;

  @NonNull
  public final View UseIndicator;

  @NonNull
  public final MontserratSemiBoldTextView UseText;

  @NonNull
  public final RelativeLayout Used;

  @NonNull
  public final View UsedIndicator;

  @NonNull
  public final MontserratSemiBoldTextView UsedText;

  @NonNull
  public final ViewPager2 ViewPager;

  /**
   * Stores its arguments without checking them; the non-null guarantee on the fields rests on bind
   * having tested every child before calling this.
   */
  public FragmentVoucherBinding(@NonNull SlidingRelativeLayout rootView, @NonNull ImageView Back,
      @NonNull RelativeLayout Expired, @NonNull View ExpiredIndicator,
      @NonNull MontserratSemiBoldTextView ExpiredText, @NonNull LottieAnimationView Loader3,
      @NonNull RelativeLayout Use, @NonNull View UseIndicator,
      @NonNull MontserratSemiBoldTextView UseText, @NonNull RelativeLayout Used,
      @NonNull View UsedIndicator, @NonNull MontserratSemiBoldTextView UsedText,
      @NonNull ViewPager2 ViewPager) {
    this.rootView = rootView;
    this.Back = Back;
    this.Expired = Expired;
    this.ExpiredIndicator = ExpiredIndicator;
    this.ExpiredText = ExpiredText;
    this.Loader3 = Loader3;
    this.Use = Use;
    this.UseIndicator = UseIndicator;
    this.UseText = UseText;
    this.Used = Used;
    this.UsedIndicator = UsedIndicator;
    this.UsedText = UsedText;
    this.ViewPager = ViewPager;
  }

  /**
   * Hands back the same object held in rootView, declared with the narrower type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and its top view gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced by addView.
   */
  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching stays false
    // here and is done by addView below. That way inflate returns the layout's own top view rather
    // than the parent, and that top view is what bind expects.
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SlidingRelativeLayout, otherwise the cast on the final return throws
   * ClassCastException even when every child is found.
   */
  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each step assigns id before searching. If the two lines were swapped, a failure would
      // report the previous view's id instead of the missing one.
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Expired;
      RelativeLayout Expired = ViewBindings.findChildViewById(rootView, id);
      if (Expired == null) {
        break missingId;
      }

      id = R.id.ExpiredIndicator;
      View ExpiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ExpiredIndicator == null) {
        break missingId;
      }

      id = R.id.ExpiredText;
      MontserratSemiBoldTextView ExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (ExpiredText == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.Use;
      RelativeLayout Use = ViewBindings.findChildViewById(rootView, id);
      if (Use == null) {
        break missingId;
      }

      id = R.id.UseIndicator;
      View UseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (UseIndicator == null) {
        break missingId;
      }

      id = R.id.UseText;
      MontserratSemiBoldTextView UseText = ViewBindings.findChildViewById(rootView, id);
      if (UseText == null) {
        break missingId;
      }

      id = R.id.Used;
      RelativeLayout Used = ViewBindings.findChildViewById(rootView, id);
      if (Used == null) {
        break missingId;
      }

      id = R.id.UsedIndicator;
      View UsedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (UsedIndicator == null) {
        break missingId;
      }

      id = R.id.UsedText;
      MontserratSemiBoldTextView UsedText = ViewBindings.findChildViewById(rootView, id);
      if (UsedText == null) {
        break missingId;
      }

      id = R.id.ViewPager;
      ViewPager2 ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The order of these checks decides
      // which id is reported when several are missing.
      return new FragmentVoucherBinding((SlidingRelativeLayout) rootView, Back, Expired,
          ExpiredIndicator, ExpiredText, Loader3, Use, UseIndicator, UseText, Used, UsedIndicator,
          UsedText, ViewPager);
    }
    // Converts the numeric id into its package:type/name string. For example, a missing Expired
    // view yields a message ending in "id/Expired".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
