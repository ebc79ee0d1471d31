/*
 * Gives typed access to the views of the fragment_point_card layout: nine required fields plus the
 * root. inflate loads the layout, optionally adds it to a parent, then calls bind. bind looks up
 * each child by ID in a fixed order. Two of them, LayoutPointList and StatusBar, are wrapped in
 * nested bindings as soon as each is found, before the next lookup. The first missing ID ends
 * binding with an exception.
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

import com.airbnb.lottie.LottieAnimationView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentPointCardBinding implements ViewBinding {

  /**
   * bind casts the root to SlidingRelativeLayout, so the layout's outer element must be of that
   * class.
   */
  @NonNull
  public final SlidingRelativeLayout root;

  @NonNull
  public final ImageView Back;
  /**
   * Holds a nested binding built from the LayoutPointList child, so the list's own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutPointListBinding LayoutPointList;
  /**
   * A Lottie animation view. bind requires it, so the layout must contain one under the Loader3
   * ID.
   */
  @NonNull
  public final LottieAnimationView Loader3;
  @NonNull
  public final MontserratSemiBoldTextView NavTitle;
  /**
   * The view type is MontserratLightTextView, unlike the semi-bold NavTitle, and bind casts to
   * this type.
   */
  @NonNull
  public final MontserratLightTextView Point;
  @NonNull
  public final LinearLayout PointLayout;
  @NonNull
  public final MontserratSemiBoldTextView Pt;
  @NonNull
  public final LayoutStatusBarBinding StatusBar;
  @NonNull
  public final ImageView Transfer;

  @NonNull
  public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is decided below by attachToParent.
    View root = inflater.inflate(R.layout.fragment_point_card, parent, false);
    if (attachToParent) {
        // Added before bind runs, so the view stays in the parent even if binding fails.
        parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
      return root;
  }

  /**
   * Stores the references as given without checking them. Callers building an instance directly
   * must keep the non-null contract themselves.
   */
  public FragmentPointCardBinding(@NonNull SlidingRelativeLayout root,
                                   @NonNull ImageView Back,
                                   @NonNull LayoutPointListBinding LayoutPointList,
                                   @NonNull LottieAnimationView Loader3,
                                   @NonNull MontserratSemiBoldTextView NavTitle,
                                   @NonNull MontserratLightTextView Point,
                                   @NonNull LinearLayout PointLayout,
                                   @NonNull MontserratSemiBoldTextView Pt,
                                   @NonNull LayoutStatusBarBinding StatusBar,
                                   @NonNull ImageView Transfer) {
      this.root = root;
      this.Back = Back;
      this.LayoutPointList = LayoutPointList;
      this.Loader3 = Loader3;
      this.NavTitle = NavTitle;
      this.Point = Point;
      this.PointLayout = PointLayout;
      this.Pt = Pt;
      this.StatusBar = StatusBar;
      this.Transfer = Transfer;
  }

  @NonNull
  public static FragmentPointCardBinding bind(@NonNull View rootView) {
      // Holds the ID of the current lookup so the message after the block can name the missing
      // view.
      int id;
      // Any failed check breaks out here, skipping the return and reaching the exception code.
      missingId:
      {
          id = R.id.Back;
          ImageView Back = ViewBindings.findChildViewById(rootView, id);

          if (Back == null) {
              break missingId;
          }

          id = R.id.LayoutPointList;
          View LayoutPointList = ViewBindings.findChildViewById(rootView, id);

          if (LayoutPointList == null) {
              break missingId;
          }

          // The nested bind runs right after its view is found and before Loader3 is looked up, so
          // an exception from the point list binding surfaces ahead of any later missing view.
          LayoutPointListBinding layoutPointList = LayoutPointListBinding.bind(LayoutPointList);

          id = R.id.Loader3;
          LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);

          if (Loader3 == null) {
              break missingId;
          }

          id = R.id.NavTitle;
          MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);

          if (NavTitle == null) {
              break missingId;
          }

          id = R.id.Point;
          MontserratLightTextView Point = ViewBindings.findChildViewById(rootView, id);

          if (Point == null) {
              break missingId;
          }

          id = R.id.PointLayout;
          LinearLayout PointLayout = ViewBindings.findChildViewById(rootView, id);

          if (PointLayout == null) {
              break missingId;
          }

          id = R.id.Pt;
          MontserratSemiBoldTextView Pt = ViewBindings.findChildViewById(rootView, id);

          if (Pt == null) {
              break missingId;
          }

          id = R.id.StatusBar;
          View StatusBar = ViewBindings.findChildViewById(rootView, id);

          if (StatusBar == null) {
              break missingId;
          }

          // Second nested binding. Like the first, it runs before the remaining lookup for
          // Transfer.
          LayoutStatusBarBinding statusBar = LayoutStatusBarBinding.bind(StatusBar);

          id = R.id.Transfer;
          ImageView Transfer = ViewBindings.findChildViewById(rootView, id);

          if (Transfer == null) {
              break missingId;
          }

          // Reached only when every lookup and both nested binds have succeeded. The root cast can
          // still throw if the top view has another type.
          return new FragmentPointCardBinding((SlidingRelativeLayout) rootView,
                  Back,
                  layoutPointList,
                  Loader3,
                  NavTitle,
                  Point,
                  PointLayout,
                  Pt,
                  statusBar,
                  Transfer);
      }
      // For example, if every view exists except Transfer, id is R.id.Transfer at the break, and
      // getResourceName turns it into the full name shown in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
