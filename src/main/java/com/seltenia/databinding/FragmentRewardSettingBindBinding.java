/*
 * Binds the fragment_reward_setting_bind layout to typed fields: a SlidingRelativeLayout root with
 * a BindNumber edit text inside BindLayout, BindTitle, Cell and Hint texts, a MemberLayout
 * container, Close and Logo images, NavTitle and Title, a Send button and an included status bar.
 * inflate creates the view tree and always hands it to bind. bind performs twelve id lookups in
 * alphabetical order of their names and wraps the StatusBar view in a LayoutStatusBarBinding. It
 * returns a fully populated instance, or throws a NullPointerException that names the first id it
 * could not find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularEditText;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentRewardSettingBindBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final RelativeLayout BindLayout;

  @NonNull
  public final MontserratRegularEditText BindNumber;

  @NonNull
  public final MontserratSemiBoldTextView BindTitle;

  @NonNull
  public final MontserratRegularTextView Cell;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final MontserratRegularTextView Hint;

  @NonNull
  public final ShapeableImageView Logo;

  @NonNull
  public final RelativeLayout MemberLayout;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  @NonNull
  public final YellowButton Send;

  /**
   * This is the nested binding object for the status bar region; the raw view is reached through
   * it.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Performs no null checks; the non-null guarantee comes from bind, which refuses to construct
   * while any view is missing.
   */
  public FragmentRewardSettingBindBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull RelativeLayout BindLayout, @NonNull MontserratRegularEditText BindNumber,
      @NonNull MontserratSemiBoldTextView BindTitle, @NonNull MontserratRegularTextView Cell,
      @NonNull ImageView Close, @NonNull MontserratRegularTextView Hint,
      @NonNull ShapeableImageView Logo, @NonNull RelativeLayout MemberLayout,
      @NonNull MontserratSemiBoldTextView NavTitle, @NonNull YellowButton Send,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.BindLayout = BindLayout;
    this.BindNumber = BindNumber;
    this.BindTitle = BindTitle;
    this.Cell = Cell;
    this.Close = Close;
    this.Hint = Hint;
    this.Logo = Logo;
    this.MemberLayout = MemberLayout;
    this.NavTitle = NavTitle;
    this.Send = Send;
    this.StatusBar = StatusBar;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    // Returns the same root that was cast in bind, typed as SlidingRelativeLayout so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static FragmentRewardSettingBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardSettingBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root. When
    // attachToParent is true, the root is added to parent by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_reward_setting_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardSettingBindBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step below skips the constructor and falls through to the exception, with
    // id still holding the failing lookup.
    missingId: {
      id = R.id.BindLayout;
      // findChildViewById returns null when no descendant has this id, and that null is what
      // triggers the break.
      RelativeLayout BindLayout = ViewBindings.findChildViewById(rootView, id);
      if (BindLayout == null) {
        break missingId;
      }

      id = R.id.BindNumber;
      MontserratRegularEditText BindNumber = ViewBindings.findChildViewById(rootView, id);
      if (BindNumber == null) {
        break missingId;
      }

      id = R.id.BindTitle;
      MontserratSemiBoldTextView BindTitle = ViewBindings.findChildViewById(rootView, id);
      if (BindTitle == null) {
        break missingId;
      }

      id = R.id.Cell;
      MontserratRegularTextView Cell = ViewBindings.findChildViewById(rootView, id);
      if (Cell == null) {
        break missingId;
      }

      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Hint;
      MontserratRegularTextView Hint = ViewBindings.findChildViewById(rootView, id);
      if (Hint == null) {
        break missingId;
      }

      id = R.id.Logo;
      ShapeableImageView Logo = ViewBindings.findChildViewById(rootView, id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.MemberLayout;
      RelativeLayout MemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (MemberLayout == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.Send;
      YellowButton Send = ViewBindings.findChildViewById(rootView, id);
      if (Send == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Only checked for presence here; LayoutStatusBarBinding.bind on the next line turns it into
      // the nested binding.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is some other type, even when all twelve
      // children exist.
      return new FragmentRewardSettingBindBinding((SlidingRelativeLayout) rootView, BindLayout,
          BindNumber, BindTitle, Cell, Close, Hint, Logo, MemberLayout, NavTitle, Send,
          binding_StatusBar, Title);
    }
    // Because the lookups run alphabetically, the reported id is the alphabetically first missing
    // one. For example, with both Hint and Send missing, the message ends in id/Hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
