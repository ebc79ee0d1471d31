/*
 * Wraps the brand screen layout so callers reach its views through typed final fields instead of
 * repeated id lookups. The short inflate delegates to the long one, which expands the layout
 * resource and hands the root to bind. bind looks up each required descendant by id, stops at the
 * first absent one and throws with that id's resource name. When every view is found, bind passes
 * them all to the constructor. The status-bar entry is wrapped in its own nested binding rather
 * than kept as a bare view, and getRoot returns the sliding root layout.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

/**
 * Holds one reference per id-bearing view of the layout plus the root. Every field is final, so a
 * binding stays tied to the view tree it was bound against, and a re-inflated layout needs a new
 * instance from inflate or bind.
 */
public final class FragmentBrandBinding implements ViewBinding {
  /**
   * Typed as SlidingRelativeLayout because bind casts the given view to that class; this is the
   * value getRoot returns.
   */
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final ImageView Barcode;

  @NonNull
  public final MontserratSemiBoldTextView BrandDesc;

  @NonNull
  public final MontserratSemiBoldTextView BrandName;

  @NonNull
  public final RelativeLayout ButtonLayout;

  @NonNull
  public final MontserratSemiBoldTextView ButtonText;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final ImageView Dot;

  @NonNull
  public final ShapeableImageView ImageCard;

  @NonNull
  public final ShapeableImageView ImageLogo;

  @NonNull
  public final View Indicator;

  @NonNull
  public final MontserratSemiBoldTextView LikeBrand;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final ImageView Logo;

  @NonNull
  public final View Mask;

  @NonNull
  public final LinearLayout MemberYet;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  @NonNull
  public final MontserratRegularTextView SelteniaPayContent;

  @NonNull
  public final RelativeLayout SelteniaPayLayout;

  @NonNull
  public final MontserratSemiBoldTextView SelteniaPayTitle;

  @NonNull
  public final RoundKornerRelativeLayout RoundKornerRelativeLayout;

  /**
   * Unlike the other fields this holds a binding object for the status-bar subtree, built by
   * LayoutStatusBarBinding.bind on the view found under R.id.StatusBar, so that subtree's children
   * are reached through it.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  @NonNull
  public final RelativeLayout TabBarLayout;

  @NonNull
  public final RelativeLayout TabCoupon;

  @NonNull
  public final MontserratLightTextView TabCouponText;

  @NonNull
  public final RelativeLayout TabInfo;

  @NonNull
  public final RelativeLayout TabNews;

  @NonNull
  public final RelativeLayout TabPoint;

  @NonNull
  public final MontserratLightTextView TabPointText;

  @NonNull
  public final MontserratSemiBoldTextView TabPointType;

  @NonNull
  public final ShapeableImageView TopImage;

  @NonNull
  public final CollapsingToolbarLayout TopImageLayout;

  @NonNull
  public final ImageView TopImageMask;

  @NonNull
  public final RelativeLayout TopLayout;

  /**
   * This is the androidx ViewPager class, whereas the gift screen binding uses ViewPager2 under
   * the same field name, so code shared between the two screens cannot treat the pager fields as
   * one type.
   */
  @NonNull
  public final ViewPager ViewPager;

  public FragmentBrandBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull ImageView Back, @NonNull ImageView Barcode,
      @NonNull MontserratSemiBoldTextView BrandDesc, @NonNull MontserratSemiBoldTextView BrandName,
      @NonNull RelativeLayout ButtonLayout, @NonNull MontserratSemiBoldTextView ButtonText,
      @NonNull CardView CardView, @NonNull ImageView Dot, @NonNull ShapeableImageView ImageCard,
      @NonNull ShapeableImageView ImageLogo, @NonNull View Indicator,
      @NonNull MontserratSemiBoldTextView LikeBrand, @NonNull LottieAnimationView Loader3,
      @NonNull ImageView Logo, @NonNull View Mask, @NonNull LinearLayout MemberYet,
      @NonNull MontserratSemiBoldTextView NavTitle,
      @NonNull MontserratRegularTextView SelteniaPayContent, @NonNull RelativeLayout SelteniaPayLayout,
      @NonNull MontserratSemiBoldTextView SelteniaPayTitle,
      @NonNull RoundKornerRelativeLayout RoundKornerRelativeLayout,
      @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull SwipeRefreshLayout SwipeRefreshLayout, @NonNull RelativeLayout TabBarLayout,
      @NonNull RelativeLayout TabCoupon, @NonNull MontserratLightTextView TabCouponText,
      @NonNull RelativeLayout TabInfo, @NonNull RelativeLayout TabNews,
      @NonNull RelativeLayout TabPoint, @NonNull MontserratLightTextView TabPointText,
      @NonNull MontserratSemiBoldTextView TabPointType, @NonNull ShapeableImageView TopImage,
      @NonNull CollapsingToolbarLayout TopImageLayout, @NonNull ImageView TopImageMask,
      @NonNull RelativeLayout TopLayout, @NonNull ViewPager ViewPager) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.Back = Back;
    this.Barcode = Barcode;
    this.BrandDesc = BrandDesc;
    this.BrandName = BrandName;
    this.ButtonLayout = ButtonLayout;
    this.ButtonText = ButtonText;
    this.CardView = CardView;
    this.Dot = Dot;
    this.ImageCard = ImageCard;
    this.ImageLogo = ImageLogo;
    this.Indicator = Indicator;
    this.LikeBrand = LikeBrand;
    this.Loader3 = Loader3;
    this.Logo = Logo;
    this.Mask = Mask;
    this.MemberYet = MemberYet;
    this.NavTitle = NavTitle;
    this.SelteniaPayContent = SelteniaPayContent;
    this.SelteniaPayLayout = SelteniaPayLayout;
    this.SelteniaPayTitle = SelteniaPayTitle;
    this.RoundKornerRelativeLayout = RoundKornerRelativeLayout;
    this.StatusBar = StatusBar;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.TabBarLayout = TabBarLayout;
    this.TabCoupon = TabCoupon;
    this.TabCouponText = TabCouponText;
    this.TabInfo = TabInfo;
    this.TabNews = TabNews;
    this.TabPoint = TabPoint;
    this.TabPointText = TabPointText;
    this.TabPointType = TabPointType;
    this.TopImage = TopImage;
    this.TopImageLayout = TopImageLayout;
    this.TopImageMask = TopImageMask;
    this.TopLayout = TopLayout;
    this.ViewPager = ViewPager;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout attributes are not turned into
    // LayoutParams and the caller must place the root into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build LayoutParams suited to that parent from
    // the root's layout attributes without attaching it. The attach, if wanted, is done by addView
    // just after and before bind runs.
    View root = inflater.inflate(R.layout.fragment_brand, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null and throws
    // NullPointerException; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a missing view can fail
    // here after the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBrandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step writes id before searching, so when a null result breaks out, id always names the
    // view that failed.
    missingId: {
      id = R.id.AppBarLayout;
      // findChildViewById searches the descendants of rootView for the id; a null return means the
      // inflated tree has no view with that id.
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Barcode;
      ImageView Barcode = ViewBindings.findChildViewById(rootView, id);
      if (Barcode == null) {
        break missingId;
      }

      id = R.id.BrandDesc;
      MontserratSemiBoldTextView BrandDesc = ViewBindings.findChildViewById(rootView, id);
      if (BrandDesc == null) {
        break missingId;
      }

      id = R.id.BrandName;
      MontserratSemiBoldTextView BrandName = ViewBindings.findChildViewById(rootView, id);
      if (BrandName == null) {
        break missingId;
      }

      id = R.id.ButtonLayout;
      RelativeLayout ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLayout == null) {
        break missingId;
      }

      id = R.id.ButtonText;
      MontserratSemiBoldTextView ButtonText = ViewBindings.findChildViewById(rootView, id);
      if (ButtonText == null) {
        break missingId;
      }

      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.Dot;
      ImageView Dot = ViewBindings.findChildViewById(rootView, id);
      if (Dot == null) {
        break missingId;
      }

      id = R.id.ImageCard;
      ShapeableImageView ImageCard = ViewBindings.findChildViewById(rootView, id);
      if (ImageCard == null) {
        break missingId;
      }

      id = R.id.ImageLogo;
      ShapeableImageView ImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageLogo == null) {
        break missingId;
      }

      id = R.id.Indicator;
      View Indicator = ViewBindings.findChildViewById(rootView, id);
      if (Indicator == null) {
        break missingId;
      }

      id = R.id.LikeBrand;
      MontserratSemiBoldTextView LikeBrand = ViewBindings.findChildViewById(rootView, id);
      if (LikeBrand == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.Logo;
      ImageView Logo = ViewBindings.findChildViewById(rootView, id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.MemberYet;
      LinearLayout MemberYet = ViewBindings.findChildViewById(rootView, id);
      if (MemberYet == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.SelteniaPayContent;
      MontserratRegularTextView SelteniaPayContent = ViewBindings.findChildViewById(rootView, id);
      if (SelteniaPayContent == null) {
        break missingId;
      }

      id = R.id.SelteniaPayLayout;
      RelativeLayout SelteniaPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelteniaPayLayout == null) {
        break missingId;
      }

      id = R.id.SelteniaPayTitle;
      MontserratSemiBoldTextView SelteniaPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (SelteniaPayTitle == null) {
        break missingId;
      }

      id = R.id.RoundKornerRelativeLayout;
      RoundKornerRelativeLayout RoundKornerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (RoundKornerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // The included layout is first looked up as a plain View, so a missing include is reported
      // under R.id.StatusBar before any nested binding is attempted.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so any failure inside
      // LayoutStatusBarBinding.bind surfaces ahead of the checks on SwipeRefreshLayout and later
      // views. If one of those later views is missing, this nested binding is discarded with the
      // rest.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.SwipeRefreshLayout;
      SwipeRefreshLayout SwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.TabBarLayout;
      RelativeLayout TabBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabBarLayout == null) {
        break missingId;
      }

      id = R.id.TabCoupon;
      RelativeLayout TabCoupon = ViewBindings.findChildViewById(rootView, id);
      if (TabCoupon == null) {
        break missingId;
      }

      id = R.id.TabCouponText;
      MontserratLightTextView TabCouponText = ViewBindings.findChildViewById(rootView, id);
      if (TabCouponText == null) {
        break missingId;
      }

      id = R.id.TabInfo;
      RelativeLayout TabInfo = ViewBindings.findChildViewById(rootView, id);
      if (TabInfo == null) {
        break missingId;
      }

      id = R.id.TabNews;
      RelativeLayout TabNews = ViewBindings.findChildViewById(rootView, id);
      if (TabNews == null) {
        break missingId;
      }

      id = R.id.TabPoint;
      RelativeLayout TabPoint = ViewBindings.findChildViewById(rootView, id);
      if (TabPoint == null) {
        break missingId;
      }

      id = R.id.TabPointText;
      MontserratLightTextView TabPointText = ViewBindings.findChildViewById(rootView, id);
      if (TabPointText == null) {
        break missingId;
      }

      id = R.id.TabPointType;
      MontserratSemiBoldTextView TabPointType = ViewBindings.findChildViewById(rootView, id);
      if (TabPointType == null) {
        break missingId;
      }

      id = R.id.TopImage;
      ShapeableImageView TopImage = ViewBindings.findChildViewById(rootView, id);
      if (TopImage == null) {
        break missingId;
      }

      id = R.id.TopImageLayout;
      CollapsingToolbarLayout TopImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopImageLayout == null) {
        break missingId;
      }

      id = R.id.TopImageMask;
      ImageView TopImageMask = ViewBindings.findChildViewById(rootView, id);
      if (TopImageMask == null) {
        break missingId;
      }

      id = R.id.TopLayout;
      RelativeLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopLayout == null) {
        break missingId;
      }

      id = R.id.ViewPager;
      // Last check; only getting past it means all views were found.
      ViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup succeeded, so a root of another class
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentBrandBinding((SlidingRelativeLayout) rootView, AppBarLayout, Back, Barcode,
          BrandDesc, BrandName, ButtonLayout, ButtonText, CardView, Dot, ImageCard, ImageLogo,
          Indicator, LikeBrand, Loader3, Logo, Mask, MemberYet, NavTitle, SelteniaPayContent,
          SelteniaPayLayout, SelteniaPayTitle, RoundKornerRelativeLayout, binding_StatusBar,
          SwipeRefreshLayout, TabBarLayout, TabCoupon, TabCouponText, TabInfo, TabNews, TabPoint,
          TabPointText, TabPointType, TopImage, TopImageLayout, TopImageMask, TopLayout, ViewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException with the resource name appended, so it
    // surfaces at bind time instead of as a later null dereference of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
