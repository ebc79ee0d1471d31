/*
 * Binds the fragment_intro layout, whose root is a RelativeLayout, to typed fields for its text
 * views, a YellowButton, a logo view and an included status bar. inflate builds the tree and
 * passes the root to bind. bind resolves ten ids in order, wraps the status bar view in its own
 * LayoutStatusBarBinding, and throws a NullPointerException naming the first id it cannot find.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratSemiBoldTextView Hint;

  @NonNull
  public final View Logo;

  @NonNull
  public final YellowButton Start;

  /**
   * Holds a nested binding built from the view found under R.id.StatusBar, not that view itself.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratRegularTextView SubContent1;

  @NonNull
  public final MontserratRegularTextView SubContent2;

  @NonNull
  public final MontserratSemiBoldTextView SubTitle1;

  @NonNull
  public final MontserratSemiBoldTextView SubTitle2;

  @NonNull
  public final MontserratSemiBoldTextView SubTitle3;

  @NonNull
  public final MontserratSemiBoldTextView Welcome;

  /**
   * Stores references only; bind supplies them once every lookup has returned non-null.
   */
  public FragmentIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratSemiBoldTextView Hint, @NonNull View Logo, @NonNull YellowButton Start,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull MontserratRegularTextView SubContent1,
      @NonNull MontserratRegularTextView SubContent2, @NonNull MontserratSemiBoldTextView SubTitle1,
      @NonNull MontserratSemiBoldTextView SubTitle2, @NonNull MontserratSemiBoldTextView SubTitle3,
      @NonNull MontserratSemiBoldTextView Welcome) {
    this.rootView = rootView;
    this.Hint = Hint;
    this.Logo = Logo;
    this.Start = Start;
    this.StatusBar = StatusBar;
    this.SubContent1 = SubContent1;
    this.SubContent2 = SubContent2;
    this.SubTitle1 = SubTitle1;
    this.SubTitle2 = SubTitle2;
    this.SubTitle3 = SubTitle3;
    this.Welcome = Welcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at this point; adding to it is a separate step,
    // so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.Hint;
      MontserratSemiBoldTextView Hint = ViewBindings.findChildViewById(rootView, id);
      if (Hint == null) {
        break missingId;
      }

      id = R.id.Logo;
      View Logo = ViewBindings.findChildViewById(rootView, id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.Start;
      YellowButton Start = ViewBindings.findChildViewById(rootView, id);
      if (Start == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Looked up as a plain View, because its contents are reached through the nested binding
      // built next.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // Runs right after the null check and before SubContent1 is looked up, so anything
      // LayoutStatusBarBinding.bind throws escapes before later ids here are checked and bypasses
      // this method's own message.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.SubContent1;
      MontserratRegularTextView SubContent1 = ViewBindings.findChildViewById(rootView, id);
      if (SubContent1 == null) {
        break missingId;
      }

      id = R.id.SubContent2;
      MontserratRegularTextView SubContent2 = ViewBindings.findChildViewById(rootView, id);
      if (SubContent2 == null) {
        break missingId;
      }

      id = R.id.SubTitle1;
      MontserratSemiBoldTextView SubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle1 == null) {
        break missingId;
      }

      id = R.id.SubTitle2;
      MontserratSemiBoldTextView SubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle2 == null) {
        break missingId;
      }

      id = R.id.SubTitle3;
      MontserratSemiBoldTextView SubTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle3 == null) {
        break missingId;
      }

      id = R.id.Welcome;
      MontserratSemiBoldTextView Welcome = ViewBindings.findChildViewById(rootView, id);
      if (Welcome == null) {
        break missingId;
      }

      // Reached only when all ten ids resolved; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new FragmentIntroBinding((RelativeLayout) rootView, Hint, Logo, Start,
          binding_StatusBar, SubContent1, SubContent2, SubTitle1, SubTitle2, SubTitle3, Welcome);
    }
    // Resolves the failing id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
