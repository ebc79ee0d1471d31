/*
 * Binds the fragment_reward_setting_detail layout: two YellowButton fields (ActionButton and
 * Disconnect), a GrayButton UrlButton, title, hint, introduction and logo views, a bottom
 * LinearLayout and a nested status bar binding. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and delegates to bind. bind looks up all eleven child ids in
 * declaration order and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it casts the root and fills every field through the constructor.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.GrayButton;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentRewardSettingDetailBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final YellowButton ActionButton;

  @NonNull
  public final LinearLayout BottomLayout;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final YellowButton Disconnect;

  @NonNull
  public final MontserratSemiBoldTextView Hint;

  @NonNull
  public final MontserratRegularTextView Introduction;

  @NonNull
  public final ShapeableImageView Logo;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final GrayButton UrlButton;

  public FragmentRewardSettingDetailBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull YellowButton ActionButton, @NonNull LinearLayout BottomLayout,
      @NonNull ImageView Close, @NonNull YellowButton Disconnect,
      @NonNull MontserratSemiBoldTextView Hint, @NonNull MontserratRegularTextView Introduction,
      @NonNull ShapeableImageView Logo, @NonNull MontserratSemiBoldTextView NavTitle,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull MontserratSemiBoldTextView Title,
      @NonNull GrayButton UrlButton) {
    this.rootView = rootView;
    this.ActionButton = ActionButton;
    this.BottomLayout = BottomLayout;
    this.Close = Close;
    this.Disconnect = Disconnect;
    this.Hint = Hint;
    this.Introduction = Introduction;
    this.Logo = Logo;
    this.NavTitle = NavTitle;
    this.StatusBar = StatusBar;
    this.Title = Title;
    this.UrlButton = UrlButton;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params, so
    // the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. Attaching, if
    // requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_reward_setting_detail, parent, false);
    // A true flag with a null parent reaches parent.addView and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardSettingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sits inside this labeled block. A null result breaks to the throw after the
    // block, so the constructor call at its end is reached only when nothing was missing.
    missingId: {
      id = R.id.ActionButton;
      YellowButton ActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ActionButton == null) {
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

      id = R.id.Disconnect;
      YellowButton Disconnect = ViewBindings.findChildViewById(rootView, id);
      if (Disconnect == null) {
        break missingId;
      }

      id = R.id.Hint;
      MontserratSemiBoldTextView Hint = ViewBindings.findChildViewById(rootView, id);
      if (Hint == null) {
        break missingId;
      }

      id = R.id.Introduction;
      MontserratRegularTextView Introduction = ViewBindings.findChildViewById(rootView, id);
      if (Introduction == null) {
        break missingId;
      }

      id = R.id.Logo;
      ShapeableImageView Logo = ViewBindings.findChildViewById(rootView, id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // Wraps the found status bar view in its own binding. This runs before Title and UrlButton
      // are checked, so a later miss discards the wrapper.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.UrlButton;
      GrayButton UrlButton = ViewBindings.findChildViewById(rootView, id);
      if (UrlButton == null) {
        break missingId;
      }

      // The rootView passed in becomes the root field, cast to SlidingRelativeLayout. A root of
      // any other type throws a ClassCastException here.
      return new FragmentRewardSettingDetailBinding((SlidingRelativeLayout) rootView, ActionButton,
          BottomLayout, Close, Disconnect, Hint, Introduction, Logo, NavTitle, binding_StatusBar,
          Title, UrlButton);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message, so
    // the failure points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
