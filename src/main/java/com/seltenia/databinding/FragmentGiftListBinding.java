/*
 * Exposes the views of the fragment_gift_list layout as typed final fields, including two
 * RecyclerViews, a SwipeRefreshLayout and a loader. Inflation goes through either inflate overload
 * into bind, which resolves eleven child ids one after another. bind then either returns a filled
 * binding rooted at a SlidingRelativeLayout or throws a NullPointerException carrying the resource
 * name of the first id that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentGiftListBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final MontserratSemiBoldTextView FilterCount;

  @NonNull
  public final LinearLayout FilterLayout;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final RelativeLayout Loader3Layout;

  /**
   * The field shares its name with its type. In declarations the leading identifier is still read
   * as the type, but inside this class a bare RecyclerView in an expression refers to this field,
   * not the class.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final RecyclerView SortRecyclerView;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  @NonNull
  public final LinearLayout TabLayout;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final ShapeableImageView TopImage;

  /**
   * Assigns the fields without checks; the non-null guarantees hold only for instances produced by
   * bind.
   */
  public FragmentGiftListBinding(@NonNull SlidingRelativeLayout rootView, @NonNull ImageView Back,
      @NonNull MontserratSemiBoldTextView FilterCount, @NonNull LinearLayout FilterLayout,
      @NonNull LottieAnimationView Loader3, @NonNull RelativeLayout Loader3Layout,
      @NonNull RecyclerView RecyclerView, @NonNull RecyclerView SortRecyclerView,
      @NonNull SwipeRefreshLayout SwipeRefreshLayout, @NonNull LinearLayout TabLayout,
      @NonNull MontserratSemiBoldTextView Title, @NonNull ShapeableImageView TopImage) {
    this.rootView = rootView;
    this.Back = Back;
    this.FilterCount = FilterCount;
    this.FilterLayout = FilterLayout;
    this.Loader3 = Loader3;
    this.Loader3Layout = Loader3Layout;
    this.RecyclerView = RecyclerView;
    this.SortRecyclerView = SortRecyclerView;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.TabLayout = TabLayout;
    this.Title = Title;
    this.TopImage = TopImage;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root is
    // detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters here; attachment happens below, so
    // the same root reaches bind whether or not it was added.
    View root = inflater.inflate(R.layout.fragment_gift_list, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip straight to the error path, with id still set to the
    // id that was not found.
    missingId: {
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.FilterCount;
      MontserratSemiBoldTextView FilterCount = ViewBindings.findChildViewById(rootView, id);
      if (FilterCount == null) {
        break missingId;
      }

      id = R.id.FilterLayout;
      LinearLayout FilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (FilterLayout == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.Loader3Layout;
      RelativeLayout Loader3Layout = ViewBindings.findChildViewById(rootView, id);
      if (Loader3Layout == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      // A view found under this id but of a different class throws ClassCastException at this
      // assignment instead of being treated as missing.
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.SortRecyclerView;
      RecyclerView SortRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SortRecyclerView == null) {
        break missingId;
      }

      id = R.id.SwipeRefreshLayout;
      // The local also shadows its type name, so later uses of SwipeRefreshLayout in expressions
      // within this block mean the variable.
      SwipeRefreshLayout SwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.TabLayout;
      LinearLayout TabLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabLayout == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TopImage;
      ShapeableImageView TopImage = ViewBindings.findChildViewById(rootView, id);
      if (TopImage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must itself be a
      // SlidingRelativeLayout or this cast throws ClassCastException.
      return new FragmentGiftListBinding((SlidingRelativeLayout) rootView, Back, FilterCount,
          FilterLayout, Loader3, Loader3Layout, RecyclerView, SortRecyclerView,
          SwipeRefreshLayout, TabLayout, Title, TopImage);
    }
    // Maps the failing id to its package:id/name resource name for the message. For example, a
    // layout without SortRecyclerView reports that id even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
