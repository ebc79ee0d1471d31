/*
 * Holds typed references to the root RelativeLayout and the 18 child views of the activity_webview
 * layout, so callers need no further id lookups. A caller either inflates the layout through one
 * of the two inflate overloads, both of which end in bind, or passes an already inflated view
 * straight to bind. bind looks up each id once, in a fixed order, and builds an instance only when
 * every view is present. Otherwise it throws, naming the first id it could not find. Every field
 * is final and is set once in the constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.NestedScrollWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this same instance, so it is
   * the view a caller attaches or displays.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field has the same simple name as its type, as does SwipeRefreshLayout below. Where both
   * readings fit, Java treats such a name as the variable, so a static member of the type must
   * then be reached by its qualified name.
   */
  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final LinearLayout BottomLayout;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final RelativeLayout More;

  @NonNull
  public final ImageView MoreImage;

  @NonNull
  public final RelativeLayout NavLayout;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  @NonNull
  public final RelativeLayout Next;

  @NonNull
  public final ImageView NextImage;

  @NonNull
  public final RelativeLayout Prev;

  @NonNull
  public final ImageView PrevImage;

  @NonNull
  public final View Progress;

  @NonNull
  public final RelativeLayout Refresh;

  @NonNull
  public final ImageView RefreshImage;

  @NonNull
  public final RelativeLayout Share;

  @NonNull
  public final ImageView ShareImage;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  @NonNull
  public final NestedScrollWebView WebView;

  public ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull LinearLayout BottomLayout,
      @NonNull ImageView Close, @NonNull RelativeLayout More, @NonNull ImageView MoreImage,
      @NonNull RelativeLayout NavLayout, @NonNull MontserratSemiBoldTextView NavTitle,
      @NonNull RelativeLayout Next, @NonNull ImageView NextImage, @NonNull RelativeLayout Prev,
      @NonNull ImageView PrevImage, @NonNull View Progress, @NonNull RelativeLayout Refresh,
      @NonNull ImageView RefreshImage, @NonNull RelativeLayout Share,
      @NonNull ImageView ShareImage, @NonNull SwipeRefreshLayout SwipeRefreshLayout,
      @NonNull NestedScrollWebView WebView) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.BottomLayout = BottomLayout;
    this.Close = Close;
    this.More = More;
    this.MoreImage = MoreImage;
    this.NavLayout = NavLayout;
    this.NavTitle = NavTitle;
    this.Next = Next;
    this.NextImage = NextImage;
    this.Prev = Prev;
    this.PrevImage = PrevImage;
    this.Progress = Progress;
    this.Refresh = Refresh;
    this.RefreshImage = RefreshImage;
    this.Share = Share;
    this.ShareImage = ShareImage;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.WebView = WebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no parent LayoutParams for the root, and the root stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // parent only supplies LayoutParams here, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means that a layout lacking a required id fails here, before the caller
    // ever gets a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that failed, and the code
    // after the block reports it.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the constructor only when all 18 lookups succeed.
    missingId: {
      // Lookups run in the order written, so when several ids are absent only the first is named;
      // for example, a layout lacking both Close and Share reports Close.
      id = R.id.AppBarLayout;
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id.BottomLayout;
      LinearLayout BottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (BottomLayout == null) {
        break missingId;
      }

      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.More;
      RelativeLayout More = ViewBindings.findChildViewById(rootView, id);
      if (More == null) {
        break missingId;
      }

      id = R.id.MoreImage;
      ImageView MoreImage = ViewBindings.findChildViewById(rootView, id);
      if (MoreImage == null) {
        break missingId;
      }

      id = R.id.NavLayout;
      RelativeLayout NavLayout = ViewBindings.findChildViewById(rootView, id);
      if (NavLayout == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.Next;
      RelativeLayout Next = ViewBindings.findChildViewById(rootView, id);
      if (Next == null) {
        break missingId;
      }

      id = R.id.NextImage;
      ImageView NextImage = ViewBindings.findChildViewById(rootView, id);
      if (NextImage == null) {
        break missingId;
      }

      id = R.id.Prev;
      RelativeLayout Prev = ViewBindings.findChildViewById(rootView, id);
      if (Prev == null) {
        break missingId;
      }

      id = R.id.PrevImage;
      ImageView PrevImage = ViewBindings.findChildViewById(rootView, id);
      if (PrevImage == null) {
        break missingId;
      }

      id = R.id.Progress;
      View Progress = ViewBindings.findChildViewById(rootView, id);
      if (Progress == null) {
        break missingId;
      }

      id = R.id.Refresh;
      RelativeLayout Refresh = ViewBindings.findChildViewById(rootView, id);
      if (Refresh == null) {
        break missingId;
      }

      id = R.id.RefreshImage;
      ImageView RefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (RefreshImage == null) {
        break missingId;
      }

      id = R.id.Share;
      RelativeLayout Share = ViewBindings.findChildViewById(rootView, id);
      if (Share == null) {
        break missingId;
      }

      id = R.id.ShareImage;
      ImageView ShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ShareImage == null) {
        break missingId;
      }

      id = R.id.SwipeRefreshLayout;
      SwipeRefreshLayout SwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.WebView;
      NestedScrollWebView WebView = ViewBindings.findChildViewById(rootView, id);
      if (WebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ActivityWebviewBinding((RelativeLayout) rootView, AppBarLayout, BottomLayout,
          Close, More, MoreImage, NavLayout, NavTitle, Next, NextImage, Prev, PrevImage, Progress,
          Refresh, RefreshImage, Share, ShareImage, SwipeRefreshLayout, WebView);
    }
    // getResourceName returns text in package:type/entry form, so a missing WebView gives a
    // message ending in id/WebView. It throws Resources.NotFoundException instead if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
