/*
 * Holds typed references to the views of the fragment_reword_setting_detail layout, so callers can
 * reach them without their own lookups. Both inflate overloads build the view tree and then hand
 * its root to bind. bind finds each required child by id, wraps the StatusBar child in its own
 * LayoutStatusBarBinding, and calls the constructor once every child is present. Instances keep no
 * state beyond final references set once in the constructor, and bind either returns a complete
 * instance or throws.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;
import com.seltenia.v2.view.GrayButton;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

/**
 * Every field points into the one view tree rooted at rootView, so an instance belongs to a single
 * inflated layout and a new tree needs a new bind.
 */
public final class FragmentRewordSettingDetailBinding implements ViewBinding {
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
  public final SimpleDraweeView Logo;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  /**
   * Holds a nested binding rather than a view; its root is the child that bind finds under
   * R.id.StatusBar.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final GrayButton UrlButton;

  /**
   * Stores the references as given without checking them; bind is the path that confirms each one
   * was found, so direct callers must supply a matching set from one layout.
   */
  public FragmentRewordSettingDetailBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull YellowButton ActionButton, @NonNull LinearLayout BottomLayout,
      @NonNull ImageView Close, @NonNull YellowButton Disconnect,
      @NonNull MontserratSemiBoldTextView Hint, @NonNull MontserratRegularTextView Introduction,
      @NonNull SimpleDraweeView Logo, @NonNull MontserratSemiBoldTextView NavTitle,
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

  /**
   * Returns the same top view that bind received, typed as SlidingRelativeLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewordSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewordSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it while returning the layout's own top view; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_reword_setting_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRewordSettingDetailBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return at its end, so
    // control reaches the throw below with id still holding the last id tried.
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
      SimpleDraweeView Logo = ViewBindings.findChildViewById(rootView, id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Taken as a plain View because the field keeps LayoutStatusBarBinding instead, whose bind
      // resolves this child's own views.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // Runs before the Title and UrlButton lookups, so any failure it raises surfaces ahead of a
      // missing Title or UrlButton.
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

      // The cast requires the layout's top view to be a SlidingRelativeLayout; any other root type
      // throws a ClassCastException here, even though every child was found.
      return new FragmentRewordSettingDetailBinding((SlidingRelativeLayout) rootView, ActionButton,
          BottomLayout, Close, Disconnect, Hint, Introduction, Logo, NavTitle, binding_StatusBar,
          Title, UrlButton);
    }
    // Example: if Hint is absent, id equals R.id.Hint and getResourceName gives a name in
    // package:id/Hint form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
