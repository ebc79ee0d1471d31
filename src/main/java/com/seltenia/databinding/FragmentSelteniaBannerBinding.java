/*
 * Connects the fragment_seltenia_banner layout to typed fields. inflate() builds the view tree and
 * hands its root to bind(). bind() looks up each required child by id in a fixed order, binds the
 * included status bar through its own binding, and passes everything to the constructor. A missing
 * child stops bind() with a NullPointerException naming that view's resource, and getRoot()
 * returns the sliding layout the constructor stored.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

/**
 * View binding for the fragment_seltenia_banner layout. Every field is non-null once built, because
 * bind() throws if any listed view is absent.
 */
public final class FragmentSelteniaBannerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind() casts whatever view it is given to this type.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final LinearLayout BottomLayout;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final MontserratRegularTextView Content0;

  @NonNull
  public final MontserratRegularTextView Content1;

  @NonNull
  public final YellowButton Explore;

  @NonNull
  public final NestedScrollView RecyclerView;

  @NonNull
  public final YellowButton RewardSetting;

  /**
   * Binding for the included status bar layout, built from the StatusBar child view rather than
   * held as a plain view.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public FragmentSelteniaBannerBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull LinearLayout BottomLayout, @NonNull ImageView Close,
      @NonNull MontserratRegularTextView Content0, @NonNull MontserratRegularTextView Content1,
      @NonNull YellowButton Explore, @NonNull NestedScrollView RecyclerView,
      @NonNull YellowButton RewardSetting, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.BottomLayout = BottomLayout;
    this.Close = Close;
    this.Content0 = Content0;
    this.Content1 = Content1;
    this.Explore = Explore;
    this.RecyclerView = RecyclerView;
    this.RewardSetting = RewardSetting;
    this.StatusBar = StatusBar;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelteniaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelteniaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root instead of
    // the parent, which is what bind() needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_seltenia_banner, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelteniaBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing,
    // so reaching the return means every view was found.
    missingId: {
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

      id = R.id.Content0;
      MontserratRegularTextView Content0 = ViewBindings.findChildViewById(rootView, id);
      if (Content0 == null) {
        break missingId;
      }

      id = R.id.Content1;
      MontserratRegularTextView Content1 = ViewBindings.findChildViewById(rootView, id);
      if (Content1 == null) {
        break missingId;
      }

      id = R.id.Explore;
      YellowButton Explore = ViewBindings.findChildViewById(rootView, id);
      if (Explore == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      NestedScrollView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.RewardSetting;
      YellowButton RewardSetting = ViewBindings.findChildViewById(rootView, id);
      if (RewardSetting == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // The included layout's children are checked by its own bind(), so a problem inside the
      // status bar surfaces from that call.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a SlidingRelativeLayout.
      return new FragmentSelteniaBannerBinding((SlidingRelativeLayout) rootView, BottomLayout, Close,
          Content0, Content1, Explore, RecyclerView, RewardSetting, binding_StatusBar, Title);
    }
    // If the Close lookup failed, id still holds R.id.Close, so the message names the Close
    // resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
