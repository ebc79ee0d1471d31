/*
 * Gives typed, direct access to the views of R.layout.new_fragment_gallery through seven final
 * fields plus root. inflate builds the tree and hands its root to bind. bind looks up the IDs one
 * after another and returns an instance only when all of them are found; otherwise it throws and
 * names the first missing one. The root must be a SlidingRelativeLayout.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.MultiTouchViewPager;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class NewFragmentGalleryBinding implements ViewBinding {
  /**
   * Layout's top-level view, returned by getRoot; bind casts the tree's root to this type.
   */
  public final SlidingRelativeLayout root;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final View BottomMask;

  @NonNull
  public final View CopyRight;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  @NonNull
  public final View TopMask;

  @NonNull
  public final MontserratSemiBoldTextView User;

  @NonNull
  public final MultiTouchViewPager ViewPager;

  public NewFragmentGalleryBinding(@NonNull SlidingRelativeLayout root, @NonNull ImageView Back,
      @NonNull View BottomMask, @NonNull View CopyRight,
      @NonNull MontserratSemiBoldTextView NavTitle, @NonNull View TopMask,
      @NonNull MontserratSemiBoldTextView User, @NonNull MultiTouchViewPager ViewPager) {
    this.root = root;
    this.Back = Back;
    this.BottomMask = BottomMask;
    this.CopyRight = CopyRight;
    this.NavTitle = NavTitle;
    this.TopMask = TopMask;
    this.User = User;
    this.ViewPager = ViewPager;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes only apply after a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the layout root to bind; parent is
    // used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.new_fragment_gallery, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentGalleryBinding bind(@NonNull View rootView) {
    // Last ID looked up; after a break it identifies which view was absent.
    int id;
    // A null lookup breaks out of this labeled block to the error path; the return is reached only
    // after all seven views are found.
    missingId: {
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.BottomMask;
      View BottomMask = ViewBindings.findChildViewById(rootView, id);
      if (BottomMask == null) {
        break missingId;
      }

      id = R.id.CopyRight;
      View CopyRight = ViewBindings.findChildViewById(rootView, id);
      if (CopyRight == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.TopMask;
      View TopMask = ViewBindings.findChildViewById(rootView, id);
      if (TopMask == null) {
        break missingId;
      }

      id = R.id.User;
      MontserratSemiBoldTextView User = ViewBindings.findChildViewById(rootView, id);
      if (User == null) {
        break missingId;
      }

      id = R.id.ViewPager;
      MultiTouchViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a SlidingRelativeLayout.
      return new NewFragmentGalleryBinding((SlidingRelativeLayout) rootView, Back, BottomMask,
          CopyRight, NavTitle, TopMask, User, ViewPager);
    }
    // Example: if Back through NavTitle exist but TopMask does not, id holds R.id.TopMask and the
    // message ends in id/TopMask; User and ViewPager are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
