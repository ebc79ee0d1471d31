/*
 * Holds references to the views of the fragment_ocoin_history layout, so callers reach them
 * without repeated lookups. An instance comes from inflate, which creates the view tree and then
 * delegates to bind, or from bind on a tree that already exists. bind looks up each required view
 * in a fixed order and throws a NullPointerException naming the first one absent. The constructor
 * only stores what bind found, and the included status bar is kept as its own nested binding
 * rather than a plain View.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentOcoinHistoryBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the tree root to SlidingRelativeLayout, so any other root class
   * fails there with a ClassCastException.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final MontserratSemiBoldTextView Balance;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final MontserratSemiBoldTextView Country;

  @NonNull
  public final RelativeLayout CountryLayout;

  @NonNull
  public final MontserratRegularTextView ExpireDate;

  /**
   * Declared as a plain View, so bind accepts any view class at this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View ExpireIcon;

  @NonNull
  public final LinearLayout ExpireLayout;

  @NonNull
  public final MontserratLightTextView ExpirePoint;

  @NonNull
  public final MontserratSemiBoldTextView Filter;

  @NonNull
  public final RelativeLayout FilterLayout;

  @NonNull
  public final YellowButton Go;

  @NonNull
  public final MontserratRegularTextView HistoryEmpty;

  @NonNull
  public final YellowButton LoadMore;

  @NonNull
  public final ShapeableImageView Logo;

  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final MontserratLightTextView Ocoin;

  @NonNull
  public final RecyclerView RecyclerView;

  /**
   * Holds the nested binding that bind builds from the view at R.id.StatusBar, not that view
   * itself.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratRegularTextView Text;

  @NonNull
  public final RelativeLayout TotalLayout;

  @NonNull
  public final LinearLayout URLLayout;

  /**
   * The constructor only assigns and checks nothing. bind is the path that confirms each view
   * exists before calling it.
   */
  public FragmentOcoinHistoryBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull MontserratSemiBoldTextView Balance, @NonNull ImageView Close,
      @NonNull MontserratSemiBoldTextView Country, @NonNull RelativeLayout CountryLayout,
      @NonNull MontserratRegularTextView ExpireDate, @NonNull View ExpireIcon,
      @NonNull LinearLayout ExpireLayout, @NonNull MontserratLightTextView ExpirePoint,
      @NonNull MontserratSemiBoldTextView Filter, @NonNull RelativeLayout FilterLayout,
      @NonNull YellowButton Go, @NonNull MontserratRegularTextView HistoryEmpty,
      @NonNull YellowButton LoadMore, @NonNull ShapeableImageView Logo,
      @NonNull NestedScrollView NestedScrollView, @NonNull MontserratLightTextView Ocoin,
      @NonNull RecyclerView RecyclerView, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull MontserratRegularTextView Text, @NonNull RelativeLayout TotalLayout,
      @NonNull LinearLayout URLLayout) {
    this.rootView = rootView;
    this.Balance = Balance;
    this.Close = Close;
    this.Country = Country;
    this.CountryLayout = CountryLayout;
    this.ExpireDate = ExpireDate;
    this.ExpireIcon = ExpireIcon;
    this.ExpireLayout = ExpireLayout;
    this.ExpirePoint = ExpirePoint;
    this.Filter = Filter;
    this.FilterLayout = FilterLayout;
    this.Go = Go;
    this.HistoryEmpty = HistoryEmpty;
    this.LoadMore = LoadMore;
    this.Logo = Logo;
    this.NestedScrollView = NestedScrollView;
    this.Ocoin = Ocoin;
    this.RecyclerView = RecyclerView;
    this.StatusBar = StatusBar;
    this.Text = Text;
    this.TotalLayout = TotalLayout;
    this.URLLayout = URLLayout;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to SlidingRelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentOcoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and nothing
    // is attached; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs for its lookups and cast. parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_ocoin_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcoinHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order. findChildViewById's generic result is cast to the variable's
      // type, so a view of another class at this id raises a ClassCastException instead of the
      // missing-view error.
      id = R.id.Balance;
      MontserratSemiBoldTextView Balance = ViewBindings.findChildViewById(rootView, id);
      if (Balance == null) {
        break missingId;
      }

      // If Balance is found but Close is not, id holds R.id.Close when the break runs, so the
      // message names Close and the views after it are never looked up.
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Country;
      MontserratSemiBoldTextView Country = ViewBindings.findChildViewById(rootView, id);
      if (Country == null) {
        break missingId;
      }

      id = R.id.CountryLayout;
      RelativeLayout CountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (CountryLayout == null) {
        break missingId;
      }

      id = R.id.ExpireDate;
      MontserratRegularTextView ExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (ExpireDate == null) {
        break missingId;
      }

      id = R.id.ExpireIcon;
      View ExpireIcon = ViewBindings.findChildViewById(rootView, id);
      if (ExpireIcon == null) {
        break missingId;
      }

      id = R.id.ExpireLayout;
      LinearLayout ExpireLayout = ViewBindings.findChildViewById(rootView, id);
      if (ExpireLayout == null) {
        break missingId;
      }

      id = R.id.ExpirePoint;
      MontserratLightTextView ExpirePoint = ViewBindings.findChildViewById(rootView, id);
      if (ExpirePoint == null) {
        break missingId;
      }

      id = R.id.Filter;
      MontserratSemiBoldTextView Filter = ViewBindings.findChildViewById(rootView, id);
      if (Filter == null) {
        break missingId;
      }

      id = R.id.FilterLayout;
      RelativeLayout FilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (FilterLayout == null) {
        break missingId;
      }

      id = R.id.Go;
      YellowButton Go = ViewBindings.findChildViewById(rootView, id);
      if (Go == null) {
        break missingId;
      }

      id = R.id.HistoryEmpty;
      MontserratRegularTextView HistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (HistoryEmpty == null) {
        break missingId;
      }

      id = R.id.LoadMore;
      YellowButton LoadMore = ViewBindings.findChildViewById(rootView, id);
      if (LoadMore == null) {
        break missingId;
      }

      id = R.id.Logo;
      ShapeableImageView Logo = ViewBindings.findChildViewById(rootView, id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.NestedScrollView;
      NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.Ocoin;
      MontserratLightTextView Ocoin = ViewBindings.findChildViewById(rootView, id);
      if (Ocoin == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // The included layout's root is fetched as a plain View because only LayoutStatusBarBinding
      // knows its inner structure.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // This runs after the null check, so LayoutStatusBarBinding.bind never receives null, and it
      // builds the nested binding from that subtree.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Text;
      MontserratRegularTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      id = R.id.TotalLayout;
      RelativeLayout TotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (TotalLayout == null) {
        break missingId;
      }

      id = R.id.URLLayout;
      LinearLayout URLLayout = ViewBindings.findChildViewById(rootView, id);
      if (URLLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout root is a
      // SlidingRelativeLayout.
      return new FragmentOcoinHistoryBinding((SlidingRelativeLayout) rootView, Balance, Close,
          Country, CountryLayout, ExpireDate, ExpireIcon, ExpireLayout, ExpirePoint, Filter,
          FilterLayout, Go, HistoryEmpty, LoadMore, Logo, NestedScrollView, Ocoin, RecyclerView,
          binding_StatusBar, Text, TotalLayout, URLLayout);
    }
    // Turns the numeric id into its full resource name, for example "com.seltenia:id/Balance", so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding means no instance made by bind
    // carries a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
