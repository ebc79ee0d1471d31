/*
 * Holds typed references to the thirteen child views of R.layout.page_story plus its
 * SlidingRelativeLayout root. inflate creates the tree, and bind resolves each child by id in the
 * same order as the fields. It stops at the first one absent and throws a NullPointerException
 * that names its resource, so a binding returned by bind has every field set. Lottie supplies
 * Loader3's type, while the root and the pager use custom view classes.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.DisableSwipeViewPager;
import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class PageStoryBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with the BottomMask id satisfies the lookup.
   */
  @NonNull
  public final View BottomMask;

  @NonNull
  public final DisableSwipeViewPager DisableSwipeViewPager;

  @NonNull
  public final RelativeLayout ImageLayout;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final ShapeableImageView LoaderImage;

  /**
   * LoaderLayout and the RoundKornerRelativeLayout field share this class but are found through
   * distinct ids.
   */
  @NonNull
  public final RoundKornerRelativeLayout LoaderLayout;

  @NonNull
  public final MontserratRegularTextView LocName;

  /**
   * Next and Previous are plain Views as well, so their lookups accept any view class with those
   * ids.
   */
  @NonNull
  public final View Next;

  @NonNull
  public final View Previous;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final RelativeLayout ProgressLayout;

  @NonNull
  public final RoundKornerRelativeLayout RoundKornerRelativeLayout;

  @NonNull
  public final MontserratSemiBoldTextView TopText;

  public PageStoryBinding(@NonNull SlidingRelativeLayout rootView, @NonNull View BottomMask,
      @NonNull DisableSwipeViewPager DisableSwipeViewPager, @NonNull RelativeLayout ImageLayout,
      @NonNull LottieAnimationView Loader3, @NonNull ShapeableImageView LoaderImage,
      @NonNull RoundKornerRelativeLayout LoaderLayout,
      @NonNull MontserratRegularTextView LocName, @NonNull View Next, @NonNull View Previous,
      @NonNull ProgressBar ProgressBar, @NonNull RelativeLayout ProgressLayout,
      @NonNull RoundKornerRelativeLayout RoundKornerRelativeLayout,
      @NonNull MontserratSemiBoldTextView TopText) {
    this.rootView = rootView;
    this.BottomMask = BottomMask;
    this.DisableSwipeViewPager = DisableSwipeViewPager;
    this.ImageLayout = ImageLayout;
    this.Loader3 = Loader3;
    this.LoaderImage = LoaderImage;
    this.LoaderLayout = LoaderLayout;
    this.LocName = LocName;
    this.Next = Next;
    this.Previous = Previous;
    this.ProgressBar = ProgressBar;
    this.ProgressLayout = ProgressLayout;
    this.RoundKornerRelativeLayout = RoundKornerRelativeLayout;
    this.TopText = TopText;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the SlidingRelativeLayout root; addView attaches
    // it afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStoryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves the id of the view that was
    // missing. With BottomMask present but DisableSwipeViewPager absent, the error names
    // DisableSwipeViewPager and nothing later is searched.
    missingId: {
      id = R.id.BottomMask;
      View BottomMask = ViewBindings.findChildViewById(rootView, id);
      if (BottomMask == null) {
        break missingId;
      }

      id = R.id.DisableSwipeViewPager;
      // findChildViewById is generic, so this assignment casts the found view; a view with this id
      // but of another class throws ClassCastException here instead of breaking out.
      DisableSwipeViewPager DisableSwipeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (DisableSwipeViewPager == null) {
        break missingId;
      }

      id = R.id.ImageLayout;
      RelativeLayout ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ImageLayout == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.LoaderImage;
      ShapeableImageView LoaderImage = ViewBindings.findChildViewById(rootView, id);
      if (LoaderImage == null) {
        break missingId;
      }

      id = R.id.LoaderLayout;
      RoundKornerRelativeLayout LoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (LoaderLayout == null) {
        break missingId;
      }

      id = R.id.LocName;
      MontserratRegularTextView LocName = ViewBindings.findChildViewById(rootView, id);
      if (LocName == null) {
        break missingId;
      }

      id = R.id.Next;
      View Next = ViewBindings.findChildViewById(rootView, id);
      if (Next == null) {
        break missingId;
      }

      id = R.id.Previous;
      View Previous = ViewBindings.findChildViewById(rootView, id);
      if (Previous == null) {
        break missingId;
      }

      id = R.id.ProgressBar;
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.ProgressLayout;
      RelativeLayout ProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ProgressLayout == null) {
        break missingId;
      }

      id = R.id.RoundKornerRelativeLayout;
      RoundKornerRelativeLayout RoundKornerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (RoundKornerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.TopText;
      MontserratSemiBoldTextView TopText = ViewBindings.findChildViewById(rootView, id);
      if (TopText == null) {
        break missingId;
      }

      // The root cast comes last, after all thirteen lookups, so a root that is not a
      // SlidingRelativeLayout fails with ClassCastException even when every child exists.
      return new PageStoryBinding((SlidingRelativeLayout) rootView, BottomMask,
          DisableSwipeViewPager, ImageLayout, Loader3, LoaderImage, LoaderLayout, LocName, Next,
          Previous, ProgressBar, ProgressLayout, RoundKornerRelativeLayout, TopText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
