/*
 * Gives typed access to the fragment_reward_setting_bind_aa layout: a SlidingRelativeLayout root
 * holding an Account edit text with its container and title, Close and Logo images, NavTitle and
 * Title texts, a Send button and an included status bar. Both inflate methods end in bind. bind
 * resolves nine children in a fixed order, turns the StatusBar view into a LayoutStatusBarBinding,
 * and constructs the object only when every lookup succeeds. Any missing id aborts with a
 * NullPointerException, so callers never receive a partly filled binding.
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
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentRewardSettingBindAaBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final MontserratRegularEditText Account;

  @NonNull
  public final RelativeLayout AccountLayout;

  @NonNull
  public final MontserratSemiBoldTextView AccountTitle;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final ShapeableImageView Logo;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  @NonNull
  public final YellowButton Send;

  /**
   * Holds the nested binding built from the StatusBar view, not the view itself.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Stores its arguments without checking them; bind calls it only after it has found every view.
   */
  public FragmentRewardSettingBindAaBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull MontserratRegularEditText Account, @NonNull RelativeLayout AccountLayout,
      @NonNull MontserratSemiBoldTextView AccountTitle, @NonNull ImageView Close,
      @NonNull ShapeableImageView Logo, @NonNull MontserratSemiBoldTextView NavTitle,
      @NonNull YellowButton Send, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Account = Account;
    this.AccountLayout = AccountLayout;
    this.AccountTitle = AccountTitle;
    this.Close = Close;
    this.Logo = Logo;
    this.NavTitle = NavTitle;
    this.Send = Send;
    this.StatusBar = StatusBar;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardSettingBindAaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container; the
    // caller must add the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardSettingBindAaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens below, so the inflated
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_reward_setting_bind_aa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardSettingBindAaBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id equal to the
    // view that was not found.
    missingId: {
      id = R.id.Account;
      MontserratRegularEditText Account = ViewBindings.findChildViewById(rootView, id);
      if (Account == null) {
        break missingId;
      }

      id = R.id.AccountLayout;
      RelativeLayout AccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (AccountLayout == null) {
        break missingId;
      }

      id = R.id.AccountTitle;
      MontserratSemiBoldTextView AccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (AccountTitle == null) {
        break missingId;
      }

      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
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

      id = R.id.Send;
      YellowButton Send = ViewBindings.findChildViewById(rootView, id);
      if (Send == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Fetched as a plain View because it is handed straight to LayoutStatusBarBinding.bind,
      // which builds the nested binding stored in StatusBar.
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

      // The cast throws ClassCastException if the given root is not a SlidingRelativeLayout, even
      // when all nine children were found.
      return new FragmentRewardSettingBindAaBinding((SlidingRelativeLayout) rootView, Account,
          AccountLayout, AccountTitle, Close, Logo, NavTitle, Send, binding_StatusBar, Title);
    }
    // getResourceName turns the int id into a package:type/name string. For example, if Close is
    // missing, the exception message ends in id/Close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
