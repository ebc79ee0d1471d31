/*
 * View binding for the fragment_reword_setting_bind layout. It holds typed references to its
 * SlidingRelativeLayout root, eleven child views, and a nested binding for the included status
 * bar. inflate creates the view tree and passes it to bind, which resolves every child by ID and
 * returns a binding only when all of them exist. A missing child ends binding with a
 * NullPointerException naming its ID, so removing or renaming one of these views in the layout
 * fails when binding rather than when the field is first used.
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

public final class FragmentRewordSettingBindBinding implements ViewBinding {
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
  public final SimpleDraweeView Logo;

  @NonNull
  public final RelativeLayout MemberLayout;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  @NonNull
  public final YellowButton Send;

  /**
   * The included status-bar layout is held as its own binding, not as a plain View, so its
   * children are reached through that binding's fields.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * The constructor only stores the references and checks nothing. Code that calls it directly
   * skips the ID checks that bind performs.
   */
  public FragmentRewordSettingBindBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull RelativeLayout BindLayout, @NonNull MontserratRegularEditText BindNumber,
      @NonNull MontserratSemiBoldTextView BindTitle,
      @NonNull MontserratRegularTextView Cell, @NonNull ImageView Close,
      @NonNull MontserratRegularTextView Hint, @NonNull SimpleDraweeView Logo,
      @NonNull RelativeLayout MemberLayout, @NonNull MontserratSemiBoldTextView NavTitle,
      @NonNull YellowButton Send, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull MontserratSemiBoldTextView Title) {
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
    return rootView;
  }

  @NonNull
  public static FragmentRewordSettingBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached root that the caller must add to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewordSettingBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that a non-null parent can still supply
    // layout parameters. Attachment happens by hand below, so the inflated view is what gets
    // returned.
    View root = inflater.inflate(R.layout.fragment_reword_setting_bind, parent, false);
    // If attachToParent is true with a null parent, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewordSettingBindBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any break it holds the ID that was missing.
    // The labeled block gives all twelve checks one shared error path.
    int id;
    missingId: {
      // Lookups follow alphabetical order of ID name. If Cell and Logo were both absent, the break
      // at Cell comes first, and the message names Cell only.
      id = R.id.BindLayout;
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

      id = R.id.Send;
      YellowButton Send = ViewBindings.findChildViewById(rootView, id);
      if (Send == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // The included layout is found as a plain View and then handed to
      // LayoutStatusBarBinding.bind, which can throw on its own if that layout lacks its children.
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

      // The cast needs the layout root to be a SlidingRelativeLayout; a different root type throws
      // ClassCastException here.
      return new FragmentRewordSettingBindBinding((SlidingRelativeLayout) rootView, BindLayout,
          BindNumber, BindTitle, Cell, Close, Hint, Logo, MemberLayout, NavTitle, Send,
          binding_StatusBar, Title);
    }
    // Turns the numeric ID left in id into its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
