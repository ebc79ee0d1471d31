/*
 * Binds the new_activity_main layout, whose root is a RelativeLayout, to typed final fields,
 * including one nested binding for an included status bar layout. inflate builds the tree and
 * passes it to bind, which looks up each required child in a fixed order and throws with the name
 * of the first missing ID. Two fields are not plain lookups: Root is the root view itself, and
 * StatusBar is a LayoutStatusBarBinding built from the found child view. Every field is assigned
 * once in the constructor and never changes.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

public final class NewActivityMainBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a RelativeLayout; Root below refers to the same
   * object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Landing;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final FrameLayout NewContent;

  @NonNull
  public final MontserratRegularTextView NoticeContent;

  @NonNull
  public final YellowButton NoticeGo;

  @NonNull
  public final LinearLayout NoticeLayout;

  @NonNull
  public final ShapeableImageView NoticeLogo;

  @NonNull
  public final MontserratSemiBoldTextView NoticeTitle;

  /**
   * The same object as rootView, since bind takes it from the root rather than searching by ID.
   */
  @NonNull
  public final RelativeLayout Root;

  /**
   * A nested binding for the included layout, not a View; reach its views through this object's
   * own fields.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  public NewActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Landing,
      @NonNull LottieAnimationView Loader3, @NonNull FrameLayout NewContent,
      @NonNull MontserratRegularTextView NoticeContent, @NonNull YellowButton NoticeGo,
      @NonNull LinearLayout NoticeLayout, @NonNull ShapeableImageView NoticeLogo,
      @NonNull MontserratSemiBoldTextView NoticeTitle, @NonNull RelativeLayout Root,
      @NonNull LayoutStatusBarBinding StatusBar) {
    this.rootView = rootView;
    this.Landing = Landing;
    this.Loader3 = Loader3;
    this.NewContent = NewContent;
    this.NoticeContent = NoticeContent;
    this.NoticeGo = NoticeGo;
    this.NoticeLayout = NoticeLayout;
    this.NoticeLogo = NoticeLogo;
    this.NoticeTitle = NoticeTitle;
    this.Root = Root;
    this.StatusBar = StatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes go unapplied, since no container exists to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only provides layout params, and attaching is done by
    // the flag check below.
    View root = inflater.inflate(R.layout.new_activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not supported; parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityMainBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves it holding the ID that was not found.
    int id;
    missingId: {
      id = R.id.Landing;
      RelativeLayout Landing = ViewBindings.findChildViewById(rootView, id);
      if (Landing == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.NewContent;
      FrameLayout NewContent = ViewBindings.findChildViewById(rootView, id);
      if (NewContent == null) {
        break missingId;
      }

      id = R.id.NoticeContent;
      MontserratRegularTextView NoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (NoticeContent == null) {
        break missingId;
      }

      id = R.id.NoticeGo;
      YellowButton NoticeGo = ViewBindings.findChildViewById(rootView, id);
      if (NoticeGo == null) {
        break missingId;
      }

      id = R.id.NoticeLayout;
      LinearLayout NoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoticeLayout == null) {
        break missingId;
      }

      id = R.id.NoticeLogo;
      ShapeableImageView NoticeLogo = ViewBindings.findChildViewById(rootView, id);
      if (NoticeLogo == null) {
        break missingId;
      }

      id = R.id.NoticeTitle;
      MontserratSemiBoldTextView NoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (NoticeTitle == null) {
        break missingId;
      }

      // No lookup is needed because Root is the root view; a root that is not a RelativeLayout
      // throws ClassCastException here, before StatusBar is searched.
      RelativeLayout Root = (RelativeLayout) rootView;

      // The included layout's view is found by its include ID first, and only a miss on that ID
      // takes the missingId path.
      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // Resolves the children of the included layout; anything this call throws is not caught
      // here, so it never reaches the message built below.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      // This second cast is of the same object already cast to RelativeLayout for Root.
      return new NewActivityMainBinding((RelativeLayout) rootView, Landing, Loader3, NewContent,
          NoticeContent, NoticeGo, NoticeLayout, NoticeLogo, NoticeTitle, Root, binding_StatusBar);
    }
    // Example: if all Notice views resolve but StatusBar does not, id is R.id.StatusBar and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
