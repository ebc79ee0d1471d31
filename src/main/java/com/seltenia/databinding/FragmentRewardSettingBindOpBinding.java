/*
 * Exposes the views of the fragment_reward_setting_bind_op layout as typed fields. Its
 * SlidingRelativeLayout root holds an OtpCode edit text within OptCodeLayout, along with
 * OtpCodeTitle, Cell, Hint, ReSendSMS, NavTitle and Title texts, Check and Send buttons, Close and
 * Logo images, a MemberLayout container and an included status bar. The inflate methods create the
 * tree and pass its root to bind. bind runs fourteen id lookups in alphabetical order of name,
 * converting StatusBar into a LayoutStatusBarBinding. It constructs the object only if every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id that was
 * missing.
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

public final class FragmentRewardSettingBindOpBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final MontserratRegularTextView Cell;

  /**
   * Check and Send are separate YellowButton instances, each found by its own id.
   */
  @NonNull
  public final YellowButton Check;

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
  public final RelativeLayout OptCodeLayout;

  @NonNull
  public final MontserratRegularEditText OtpCode;

  @NonNull
  public final MontserratSemiBoldTextView OtpCodeTitle;

  @NonNull
  public final MontserratRegularTextView ReSendSMS;

  @NonNull
  public final YellowButton Send;

  /**
   * A nested binding built from the StatusBar view, not the view itself.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Assigns the arguments as given; bind is what ensures none of them is null.
   */
  public FragmentRewardSettingBindOpBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull MontserratRegularTextView Cell, @NonNull YellowButton Check,
      @NonNull ImageView Close, @NonNull MontserratRegularTextView Hint,
      @NonNull ShapeableImageView Logo, @NonNull RelativeLayout MemberLayout,
      @NonNull MontserratSemiBoldTextView NavTitle, @NonNull RelativeLayout OptCodeLayout,
      @NonNull MontserratRegularEditText OtpCode, @NonNull MontserratSemiBoldTextView OtpCodeTitle,
      @NonNull MontserratRegularTextView ReSendSMS, @NonNull YellowButton Send,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Cell = Cell;
    this.Check = Check;
    this.Close = Close;
    this.Hint = Hint;
    this.Logo = Logo;
    this.MemberLayout = MemberLayout;
    this.NavTitle = NavTitle;
    this.OptCodeLayout = OptCodeLayout;
    this.OtpCode = OtpCode;
    this.OtpCodeTitle = OtpCodeTitle;
    this.ReSendSMS = ReSendSMS;
    this.Send = Send;
    this.StatusBar = StatusBar;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    // Same object as the view bind received, typed as the layout's actual root class.
    return rootView;
  }

  @NonNull
  public static FragmentRewardSettingBindOpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach the returned root view and its XML layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardSettingBindOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the layout root needed by bind.
    // Attaching is done here only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reward_setting_bind_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardSettingBindOpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was absent.
    missingId: {
      id = R.id.Cell;
      // A null result here means the tree has no view with this id, which ends the lookups at
      // once.
      MontserratRegularTextView Cell = ViewBindings.findChildViewById(rootView, id);
      if (Cell == null) {
        break missingId;
      }

      id = R.id.Check;
      YellowButton Check = ViewBindings.findChildViewById(rootView, id);
      if (Check == null) {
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

      id = R.id.OptCodeLayout;
      RelativeLayout OptCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (OptCodeLayout == null) {
        break missingId;
      }

      id = R.id.OtpCode;
      MontserratRegularEditText OtpCode = ViewBindings.findChildViewById(rootView, id);
      if (OtpCode == null) {
        break missingId;
      }

      id = R.id.OtpCodeTitle;
      MontserratSemiBoldTextView OtpCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (OtpCodeTitle == null) {
        break missingId;
      }

      id = R.id.ReSendSMS;
      MontserratRegularTextView ReSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (ReSendSMS == null) {
        break missingId;
      }

      id = R.id.Send;
      YellowButton Send = ViewBindings.findChildViewById(rootView, id);
      if (Send == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Only checked for presence; the next line converts it into the nested status bar binding.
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

      // The cast throws ClassCastException if the root is not a SlidingRelativeLayout, even when
      // all fourteen children were found.
      return new FragmentRewardSettingBindOpBinding((SlidingRelativeLayout) rootView, Cell, Check,
          Close, Hint, Logo, MemberLayout, NavTitle, OptCodeLayout, OtpCode, OtpCodeTitle,
          ReSendSMS, Send, binding_StatusBar, Title);
    }
    // Turns the stored int id into a package:type/name string. For example, if OtpCode and Send
    // are both missing, OtpCode comes first alphabetically, so the message ends in id/OtpCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
