/*
 * Gives typed access to the views of the page_main_ocoin layout, whose root is a
 * SwipeRefreshLayout. inflate builds the view tree and passes its root to bind, and bind can also
 * be called on a tree inflated elsewhere. bind finds each required child by id, wraps the included
 * status bar in its own binding, and only then calls the constructor, so an instance exists only
 * when every view was found.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;

@SuppressWarnings("ALL")
public final class PageMainOcoinBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final LinearLayout Content;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final RelativeLayout LoaderLayout;

  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final RelativeLayout OcoinConvert;

  @NonNull
  public final RelativeLayout OcoinMore;

  /**
   * Holds a nested binding rather than the raw view; bind builds it from the view found under the
   * StatusBar id.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  /**
   * The same object as rootView: bind casts the root rather than searching for it, because the
   * child lookup only looks below the root.
   */
  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  @NonNull
  public final RelativeLayout TabHistory;

  @NonNull
  public final MontserratMediumTextView UserOcoinPool;

  public PageMainOcoinBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardView CardView,
      @NonNull LinearLayout Content, @NonNull LottieAnimationView Loader3,
      @NonNull RelativeLayout LoaderLayout, @NonNull NestedScrollView NestedScrollView,
      @NonNull RelativeLayout OcoinConvert, @NonNull RelativeLayout OcoinMore,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull SwipeRefreshLayout SwipeRefreshLayout,
      @NonNull RelativeLayout TabHistory, @NonNull MontserratMediumTextView UserOcoinPool) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Content = Content;
    this.Loader3 = Loader3;
    this.LoaderLayout = LoaderLayout;
    this.NestedScrollView = NestedScrollView;
    this.OcoinConvert = OcoinConvert;
    this.OcoinMore = OcoinMore;
    this.StatusBar = StatusBar;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.TabHistory = TabHistory;
    this.UserOcoinPool = UserOcoinPool;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMainOcoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMainOcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params while the add is done by hand; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.page_main_ocoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMainOcoinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and the first null one breaks out, leaving id on that view; if
    // Loader3 is absent, CardView and Content pass, id stays at the Loader3 id and the message
    // names it. A child of the wrong class throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.Content;
      LinearLayout Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.LoaderLayout;
      RelativeLayout LoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (LoaderLayout == null) {
        break missingId;
      }

      id = R.id.NestedScrollView;
      NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.OcoinConvert;
      RelativeLayout OcoinConvert = ViewBindings.findChildViewById(rootView, id);
      if (OcoinConvert == null) {
        break missingId;
      }

      id = R.id.OcoinMore;
      RelativeLayout OcoinMore = ViewBindings.findChildViewById(rootView, id);
      if (OcoinMore == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // Exceptions from LayoutStatusBarBinding.bind propagate as they are, without the missing-id
      // message below.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      // A cast, not a lookup, so id is left untouched; a root of another class throws
      // ClassCastException here.
      SwipeRefreshLayout SwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.TabHistory;
      RelativeLayout TabHistory = ViewBindings.findChildViewById(rootView, id);
      if (TabHistory == null) {
        break missingId;
      }

      id = R.id.UserOcoinPool;
      MontserratMediumTextView UserOcoinPool = ViewBindings.findChildViewById(rootView, id);
      if (UserOcoinPool == null) {
        break missingId;
      }

      return new PageMainOcoinBinding((SwipeRefreshLayout) rootView, CardView, Content, Loader3,
          LoaderLayout, NestedScrollView, OcoinConvert, OcoinMore, binding_StatusBar,
          SwipeRefreshLayout, TabHistory, UserOcoinPool);
    }
    // getResourceName turns the numeric id into its full resource name, in package:id/name form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
