/*
 * Gives typed, final access to the views of the page_main_explore layout so callers need no
 * repeated id lookups. Both inflate overloads create the layout and end in bind, and bind can also
 * be called on a root that was inflated elsewhere. bind looks up each required child by id in a
 * fixed order and wraps the status bar child in its own nested binding. It then passes every
 * result to the constructor; if any lookup returns null, it throws with the resource name of that
 * id instead. The root must be a RelativeLayout, since bind casts it to that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public final class PageMainExploreBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the view passed to bind, not a
   * looked-up child.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AboutRewardBtn;

  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final RelativeLayout Arrow;

  @NonNull
  public final ViewPager2 BannerViewPager;

  @NonNull
  public final MontserratSemiBoldTextView Country;

  @NonNull
  public final LinearLayout CountryLayout;

  @NonNull
  public final ImageView ExploreBG;

  @NonNull
  public final View FakeTop;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final MontserratLightTextView Point;

  @NonNull
  public final ImageView PointIcon;

  @NonNull
  public final RelativeLayout PointLayout;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final View RecyclerViewTopBG;

  @NonNull
  public final LinearLayout RewardDetailLayout;

  @NonNull
  public final RelativeLayout RewardLayout;

  @NonNull
  public final LinearLayout RewardRecordBtn;

  @NonNull
  public final LinearLayout RewardSelectedLayout;

  @NonNull
  public final LinearLayout RewardSettingBtn;

  @NonNull
  public final View Scan;

  @NonNull
  public final BlurView SearchBarBlurView;

  @NonNull
  public final View SearchBarBorder;

  @NonNull
  public final RelativeLayout SearchLayout;

  @NonNull
  public final MontserratSemiBoldTextView Selected;

  @NonNull
  public final MontserratSemiBoldTextView SelectedReward;

  /**
   * Holds a nested binding rather than a raw view: bind finds the child with id StatusBar and
   * passes it to LayoutStatusBarBinding.bind, so that layout's own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  /**
   * The field name is the camel-case form of the resource id ic_search, so searching the layout
   * for "icSearch" finds nothing.
   */
  @NonNull
  public final View icSearch;

  @NonNull
  public final BlurTarget target;

  public PageMainExploreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout AboutRewardBtn,
      @NonNull AppBarLayout AppBarLayout, @NonNull RelativeLayout Arrow,
      @NonNull ViewPager2 BannerViewPager, @NonNull MontserratSemiBoldTextView Country,
      @NonNull LinearLayout CountryLayout, @NonNull ImageView ExploreBG, @NonNull View FakeTop,
      @NonNull LottieAnimationView Loader3, @NonNull MontserratSemiBoldTextView Name,
      @NonNull MontserratLightTextView Point, @NonNull ImageView PointIcon,
      @NonNull RelativeLayout PointLayout, @NonNull RecyclerView RecyclerView,
      @NonNull View RecyclerViewTopBG, @NonNull LinearLayout RewardDetailLayout,
      @NonNull RelativeLayout RewardLayout, @NonNull LinearLayout RewardRecordBtn,
      @NonNull LinearLayout RewardSelectedLayout, @NonNull LinearLayout RewardSettingBtn,
      @NonNull View Scan, @NonNull BlurView SearchBarBlurView, @NonNull View SearchBarBorder,
      @NonNull RelativeLayout SearchLayout, @NonNull MontserratSemiBoldTextView Selected,
      @NonNull MontserratSemiBoldTextView SelectedReward, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull SwipeRefreshLayout SwipeRefreshLayout, @NonNull View icSearch,
      @NonNull BlurTarget target) {
    this.rootView = rootView;
    this.AboutRewardBtn = AboutRewardBtn;
    this.AppBarLayout = AppBarLayout;
    this.Arrow = Arrow;
    this.BannerViewPager = BannerViewPager;
    this.Country = Country;
    this.CountryLayout = CountryLayout;
    this.ExploreBG = ExploreBG;
    this.FakeTop = FakeTop;
    this.Loader3 = Loader3;
    this.Name = Name;
    this.Point = Point;
    this.PointIcon = PointIcon;
    this.PointLayout = PointLayout;
    this.RecyclerView = RecyclerView;
    this.RecyclerViewTopBG = RecyclerViewTopBG;
    this.RewardDetailLayout = RewardDetailLayout;
    this.RewardLayout = RewardLayout;
    this.RewardRecordBtn = RewardRecordBtn;
    this.RewardSelectedLayout = RewardSelectedLayout;
    this.RewardSettingBtn = RewardSettingBtn;
    this.Scan = Scan;
    this.SearchBarBlurView = SearchBarBlurView;
    this.SearchBarBorder = SearchBarBorder;
    this.SearchLayout = SearchLayout;
    this.Selected = Selected;
    this.SelectedReward = SelectedReward;
    this.StatusBar = StatusBar;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.icSearch = icSearch;
    this.target = target;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call; it is the view to hand to a fragment or activity as
    // its content.
    return rootView;
  }

  @NonNull
  public static PageMainExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching. With a null parent, LayoutInflater cannot
    // build layout params for the root from its XML attributes, so those are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMainExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the call returns the inflated root itself
    // rather than the parent; bind needs that root. The parent is still passed so the root's
    // layout params are generated for it.
    View root = inflater.inflate(R.layout.page_main_explore, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null, the
    // addView call throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMainExploreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when the block is left early it names the
    // view that was not found.
    int id;
    // Each break leaves this labeled block and skips the return at its end, landing on the throw
    // below. Only the first missing id is reported: if Arrow and Name are both absent, the lookups
    // stop at Arrow and the message names Arrow alone.
    missingId: {
      id = R.id.AboutRewardBtn;
      // The lookup's generic return type is inferred from the declared variable, so a view that
      // has the right id but a different class fails with ClassCastException here rather than
      // returning null.
      LinearLayout AboutRewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (AboutRewardBtn == null) {
        break missingId;
      }

      id = R.id.AppBarLayout;
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id.Arrow;
      RelativeLayout Arrow = ViewBindings.findChildViewById(rootView, id);
      if (Arrow == null) {
        break missingId;
      }

      id = R.id.BannerViewPager;
      ViewPager2 BannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (BannerViewPager == null) {
        break missingId;
      }

      id = R.id.Country;
      MontserratSemiBoldTextView Country = ViewBindings.findChildViewById(rootView, id);
      if (Country == null) {
        break missingId;
      }

      id = R.id.CountryLayout;
      LinearLayout CountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (CountryLayout == null) {
        break missingId;
      }

      id = R.id.ExploreBG;
      ImageView ExploreBG = ViewBindings.findChildViewById(rootView, id);
      if (ExploreBG == null) {
        break missingId;
      }

      id = R.id.FakeTop;
      // Declared as plain View, so any view class with this id is accepted; the same holds for
      // RecyclerViewTopBG, Scan, SearchBarBorder and icSearch.
      View FakeTop = ViewBindings.findChildViewById(rootView, id);
      if (FakeTop == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Point;
      MontserratLightTextView Point = ViewBindings.findChildViewById(rootView, id);
      if (Point == null) {
        break missingId;
      }

      id = R.id.PointIcon;
      ImageView PointIcon = ViewBindings.findChildViewById(rootView, id);
      if (PointIcon == null) {
        break missingId;
      }

      id = R.id.PointLayout;
      RelativeLayout PointLayout = ViewBindings.findChildViewById(rootView, id);
      if (PointLayout == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.RecyclerViewTopBG;
      View RecyclerViewTopBG = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewTopBG == null) {
        break missingId;
      }

      id = R.id.RewardDetailLayout;
      LinearLayout RewardDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (RewardDetailLayout == null) {
        break missingId;
      }

      id = R.id.RewardLayout;
      RelativeLayout RewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (RewardLayout == null) {
        break missingId;
      }

      id = R.id.RewardRecordBtn;
      LinearLayout RewardRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (RewardRecordBtn == null) {
        break missingId;
      }

      id = R.id.RewardSelectedLayout;
      LinearLayout RewardSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (RewardSelectedLayout == null) {
        break missingId;
      }

      id = R.id.RewardSettingBtn;
      LinearLayout RewardSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (RewardSettingBtn == null) {
        break missingId;
      }

      id = R.id.Scan;
      View Scan = ViewBindings.findChildViewById(rootView, id);
      if (Scan == null) {
        break missingId;
      }

      id = R.id.SearchBarBlurView;
      BlurView SearchBarBlurView = ViewBindings.findChildViewById(rootView, id);
      if (SearchBarBlurView == null) {
        break missingId;
      }

      id = R.id.SearchBarBorder;
      View SearchBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (SearchBarBorder == null) {
        break missingId;
      }

      id = R.id.SearchLayout;
      RelativeLayout SearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchLayout == null) {
        break missingId;
      }

      id = R.id.Selected;
      MontserratSemiBoldTextView Selected = ViewBindings.findChildViewById(rootView, id);
      if (Selected == null) {
        break missingId;
      }

      id = R.id.SelectedReward;
      MontserratSemiBoldTextView SelectedReward = ViewBindings.findChildViewById(rootView, id);
      if (SelectedReward == null) {
        break missingId;
      }

      // Looked up as a plain View because only its nested binding is stored, not the view itself.
      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // Built only after the null check, so LayoutStatusBarBinding.bind never receives null. Its
      // own lookups run here, in the middle of this method's sequence.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.SwipeRefreshLayout;
      SwipeRefreshLayout SwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshLayout == null) {
        break missingId;
      }

      // The constant is R.id.ic_search while the field is icSearch; renaming the id in the layout
      // XML changes the constant this line uses.
      id = R.id.ic_search;
      View icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      // Last required lookup. The order of the steps only decides which id is reported when
      // several are missing; every view must be present before an object is built.
      id = R.id.target;
      BlurTarget target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast assumes the inflated root
      // is a RelativeLayout; any other root class throws ClassCastException here.
      return new PageMainExploreBinding((RelativeLayout) rootView, AboutRewardBtn, AppBarLayout,
          Arrow, BannerViewPager, Country, CountryLayout, ExploreBG, FakeTop, Loader3, Name, Point,
          PointIcon, PointLayout, RecyclerView, RecyclerViewTopBG, RewardDetailLayout, RewardLayout,
          RewardRecordBtn, RewardSelectedLayout, RewardSettingBtn, Scan, SearchBarBlurView,
          SearchBarBorder, SearchLayout, Selected, SelectedReward, binding_StatusBar,
          SwipeRefreshLayout, icSearch, target);
    }
    // Converts the stored numeric id into its full resource name, of the form package:id/entry, so
    // the message reads for example "Missing required view with ID: com.seltenia:id/Arrow" instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type they would get from
    // dereferencing an absent view, but with the missing id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
