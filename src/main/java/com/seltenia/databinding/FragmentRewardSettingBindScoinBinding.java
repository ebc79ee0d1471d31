/*
 * Wraps the fragment_reward_setting_bind_scoin layout so callers reach each of its views through
 * typed, non-null fields instead of repeated id lookups. Both inflate overloads end in bind, and a
 * caller can also hand an already inflated root to bind directly. bind resolves every required
 * child id in a fixed order and builds a nested LayoutStatusBarBinding for the status bar. Only
 * after every lookup succeeds does it call the constructor, so a binding returned by bind has
 * every field filled. Any missing id stops the lookup and raises a NullPointerException naming
 * that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularEditText;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentRewardSettingBindScoinBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final MontserratRegularTextView Code;

  @NonNull
  public final LinearLayout CodeLayout;

  @NonNull
  public final ShapeableImageView Logo;

  @NonNull
  public final MontserratRegularEditText Member;

  @NonNull
  public final RelativeLayout MemberLayout;

  @NonNull
  public final MontserratSemiBoldTextView MemberTitle;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  @NonNull
  public final MontserratRegularEditText Phone;

  @NonNull
  public final RelativeLayout PhoneLayout;

  @NonNull
  public final MontserratSemiBoldTextView PhoneTitle;

  @NonNull
  public final MontserratRegularEditText Scoin;

  @NonNull
  public final RelativeLayout ScoinLayout;

  @NonNull
  public final MontserratSemiBoldTextView ScoinTitle;

  @NonNull
  public final YellowButton Send;

  /**
   * Holds a binding over the status bar view rather than the raw view, so that view's own children
   * are reached through this nested binding.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Only stores the references and does no lookup or null check of its own, so callers that bypass
   * bind must pass views that really belong to the given root.
   */
  public FragmentRewardSettingBindScoinBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Close, @NonNull MontserratRegularTextView Code,
      @NonNull LinearLayout CodeLayout, @NonNull ShapeableImageView Logo,
      @NonNull MontserratRegularEditText Member, @NonNull RelativeLayout MemberLayout,
      @NonNull MontserratSemiBoldTextView MemberTitle, @NonNull MontserratSemiBoldTextView NavTitle,
      @NonNull MontserratRegularEditText Phone, @NonNull RelativeLayout PhoneLayout,
      @NonNull MontserratSemiBoldTextView PhoneTitle, @NonNull MontserratRegularEditText Scoin,
      @NonNull RelativeLayout ScoinLayout, @NonNull MontserratSemiBoldTextView ScoinTitle,
      @NonNull YellowButton Send, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Close = Close;
    this.Code = Code;
    this.CodeLayout = CodeLayout;
    this.Logo = Logo;
    this.Member = Member;
    this.MemberLayout = MemberLayout;
    this.MemberTitle = MemberTitle;
    this.NavTitle = NavTitle;
    this.Phone = Phone;
    this.PhoneLayout = PhoneLayout;
    this.PhoneTitle = PhoneTitle;
    this.Scoin = Scoin;
    this.ScoinLayout = ScoinLayout;
    this.ScoinTitle = ScoinTitle;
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
  public static FragmentRewardSettingBindScoinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params derived from a parent and is not
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardSettingBindScoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent is used only to build
    // layout params for the root. The inflater therefore returns the layout's own root rather than
    // the parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_reward_setting_bind_scoin, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if an id is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRewardSettingBindScoinBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the first view that was
    // not found, and the error message below reports that view.
    int id;
    // The labeled block serves as an early exit. Each failed lookup breaks out to the throw below,
    // while a full pass returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Code;
      MontserratRegularTextView Code = ViewBindings.findChildViewById(rootView, id);
      if (Code == null) {
        break missingId;
      }

      id = R.id.CodeLayout;
      LinearLayout CodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (CodeLayout == null) {
        break missingId;
      }

      id = R.id.Logo;
      ShapeableImageView Logo = ViewBindings.findChildViewById(rootView, id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.Member;
      MontserratRegularEditText Member = ViewBindings.findChildViewById(rootView, id);
      if (Member == null) {
        break missingId;
      }

      id = R.id.MemberLayout;
      RelativeLayout MemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (MemberLayout == null) {
        break missingId;
      }

      id = R.id.MemberTitle;
      MontserratSemiBoldTextView MemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (MemberTitle == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.Phone;
      MontserratRegularEditText Phone = ViewBindings.findChildViewById(rootView, id);
      if (Phone == null) {
        break missingId;
      }

      id = R.id.PhoneLayout;
      RelativeLayout PhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (PhoneLayout == null) {
        break missingId;
      }

      id = R.id.PhoneTitle;
      MontserratSemiBoldTextView PhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (PhoneTitle == null) {
        break missingId;
      }

      id = R.id.Scoin;
      MontserratRegularEditText Scoin = ViewBindings.findChildViewById(rootView, id);
      if (Scoin == null) {
        break missingId;
      }

      id = R.id.ScoinLayout;
      RelativeLayout ScoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (ScoinLayout == null) {
        break missingId;
      }

      id = R.id.ScoinTitle;
      MontserratSemiBoldTextView ScoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (ScoinTitle == null) {
        break missingId;
      }

      id = R.id.Send;
      YellowButton Send = ViewBindings.findChildViewById(rootView, id);
      if (Send == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // The status bar is found as a plain View and then wrapped in its own binding on the next
      // line, before Title is checked.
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

      // This is reached only when all seventeen lookups succeeded. The cast of rootView is the one
      // step here that can still fail, with a ClassCastException.
      return new FragmentRewardSettingBindScoinBinding((SlidingRelativeLayout) rootView, Close,
          Code, CodeLayout, Logo, Member, MemberLayout, MemberTitle, NavTitle, Phone, PhoneLayout,
          PhoneTitle, Scoin, ScoinLayout, ScoinTitle, Send, binding_StatusBar, Title);
    }
    // Example: if Close and Code are found but CodeLayout is absent, id still holds
    // R.id.CodeLayout here. getResourceName then turns it into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
