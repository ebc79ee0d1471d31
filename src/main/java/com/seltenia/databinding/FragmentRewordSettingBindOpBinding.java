/*
 * View binding for the fragment_reword_setting_bind_op layout. It holds typed references to its
 * SlidingRelativeLayout root, thirteen child views, and a nested binding for the included status
 * bar. inflate turns the layout into a view tree and passes the root to bind. bind resolves each
 * child by ID in a fixed order and builds the binding only when every one exists. If a child is
 * absent, bind stops at the first missing ID and throws a NullPointerException naming it. getRoot
 * returns the root view for the caller to place on screen.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularEditText;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentRewordSettingBindOpBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final MontserratRegularTextView Cell;

  @NonNull
  public final YellowButton Check;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final MontserratRegularTextView Hint;

  @NonNull
  public final SimpleDraweeView Logo;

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
   * Holds the included status-bar layout as its own binding, so its inner views come through that
   * binding rather than as loose fields here.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * The constructor only stores what it is given and performs no checks. Building it directly
   * skips the ID lookups and missing-view error that bind provides.
   */
  public FragmentRewordSettingBindOpBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull MontserratRegularTextView Cell, @NonNull YellowButton Check,
      @NonNull ImageView Close, @NonNull MontserratRegularTextView Hint,
      @NonNull SimpleDraweeView Logo, @NonNull RelativeLayout MemberLayout,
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
    return rootView;
  }

  @NonNull
  public static FragmentRewordSettingBindOpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller receives a detached
    // root to add somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewordSettingBindOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout parameters without
    // the inflater attaching the view. Attachment is then done explicitly, so the returned root is
    // always the inflated view.
    View root = inflater.inflate(R.layout.fragment_reword_setting_bind_op, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewordSettingBindOpBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it holds the ID that was not found. The
    // labeled block routes all fourteen failed checks to one error path.
    int id;
    missingId: {
      id = R.id.Cell;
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
      SimpleDraweeView Logo = ViewBindings.findChildViewById(rootView, id);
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

      // IDs are checked in alphabetical order of name, so OptCodeLayout comes before OtpCode ('p'
      // sorts before 't'). If both were missing, the message would name OptCodeLayout.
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
      // The included status bar is looked up as a plain View and then bound by
      // LayoutStatusBarBinding.bind, which can throw on its own if its inner views are absent.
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

      // The cast needs the layout's root element to be a SlidingRelativeLayout; any other root
      // throws ClassCastException.
      return new FragmentRewordSettingBindOpBinding((SlidingRelativeLayout) rootView, Cell, Check,
          Close, Hint, Logo, MemberLayout, NavTitle, OptCodeLayout, OtpCode, OtpCodeTitle, ReSendSMS,
          Send, binding_StatusBar, Title);
    }
    // getResourceName turns the numeric ID that failed into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
