/*
 * Gives typed access to the views of the fragment_invite_friend layout: a close icon, an image, a
 * YellowButton, three text views, a Lottie animation and an included status bar. inflate passes
 * the new root to bind, which checks eight ids in order and builds a LayoutStatusBarBinding for
 * the status bar. bind then either returns a binding rooted at a SlidingRelativeLayout or throws a
 * NullPointerException naming the first missing id.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final YellowButton Invite;

  @NonNull
  public final MontserratSemiBoldTextView InvitedCount;

  /**
   * Named after its own type, so inside this class a bare LottieAnimationView in an expression
   * means this field, not the class.
   */
  @NonNull
  public final LottieAnimationView LottieAnimationView;

  @NonNull
  public final MontserratMediumTextView See;

  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Welcome;

  /**
   * No checks here; only bind guarantees the references are non-null.
   */
  public FragmentInviteFriendBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Close, @NonNull ShapeableImageView Image, @NonNull YellowButton Invite,
      @NonNull MontserratSemiBoldTextView InvitedCount,
      @NonNull LottieAnimationView LottieAnimationView, @NonNull MontserratMediumTextView See,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull MontserratSemiBoldTextView Welcome) {
    this.rootView = rootView;
    this.Close = Close;
    this.Image = Image;
    this.Invite = Invite;
    this.InvitedCount = InvitedCount;
    this.LottieAnimationView = LottieAnimationView;
    this.See = See;
    this.StatusBar = StatusBar;
    this.Welcome = Welcome;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout parameters only; attaching is done below on request, so bind
    // sees the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message after a break.
    int id;
    missingId: {
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Invite;
      YellowButton Invite = ViewBindings.findChildViewById(rootView, id);
      if (Invite == null) {
        break missingId;
      }

      id = R.id.InvitedCount;
      MontserratSemiBoldTextView InvitedCount = ViewBindings.findChildViewById(rootView, id);
      if (InvitedCount == null) {
        break missingId;
      }

      id = R.id.LottieAnimationView;
      LottieAnimationView LottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (LottieAnimationView == null) {
        break missingId;
      }

      id = R.id.See;
      MontserratMediumTextView See = ViewBindings.findChildViewById(rootView, id);
      if (See == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // The status bar view is wrapped in its own binding before Welcome is checked; the field
      // stores that binding, not the raw view.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Welcome;
      MontserratSemiBoldTextView Welcome = ViewBindings.findChildViewById(rootView, id);
      if (Welcome == null) {
        break missingId;
      }

      // Only reached once all eight ids resolved; a root that is not a SlidingRelativeLayout
      // throws ClassCastException here.
      return new FragmentInviteFriendBinding((SlidingRelativeLayout) rootView, Close, Image, Invite,
          InvitedCount, LottieAnimationView, See, binding_StatusBar, Welcome);
    }
    // For example, if InvitedCount is absent, the break leaves id at R.id.InvitedCount, and the
    // message carries its package:id/InvitedCount name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
