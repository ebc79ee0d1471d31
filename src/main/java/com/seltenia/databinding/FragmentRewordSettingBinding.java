/*
 * View binding for the fragment_reword_setting layout, holding typed references to its
 * SlidingRelativeLayout root, three child views and a nested status-bar binding. inflate builds
 * the view tree and passes it to bind. bind looks up each child by ID in alphabetical order and
 * either returns the binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentRewordSettingBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final MontserratSemiBoldTextView Hint;

  @NonNull
  public final RecyclerView RecyclerView;

  /**
   * The included status-bar layout is kept as its own binding, so its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  public FragmentRewordSettingBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Close, @NonNull MontserratSemiBoldTextView Hint,
      @NonNull RecyclerView RecyclerView, @NonNull LayoutStatusBarBinding StatusBar) {
    this.rootView = rootView;
    this.Close = Close;
    this.Hint = Hint;
    this.RecyclerView = RecyclerView;
    this.StatusBar = StatusBar;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters. The manual
    // addView below then keeps the inflated view as the returned root.
    View root = inflater.inflate(R.layout.fragment_reword_setting, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewordSettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view for the error path
    // below the labeled block.
    int id;
    missingId: {
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Hint;
      MontserratSemiBoldTextView Hint = ViewBindings.findChildViewById(rootView, id);
      if (Hint == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // The included layout is found as a plain View and wrapped by LayoutStatusBarBinding.bind,
      // which may throw if its own children are missing.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      // The cast needs the layout root to be a SlidingRelativeLayout, or it throws
      // ClassCastException.
      return new FragmentRewordSettingBinding((SlidingRelativeLayout) rootView, Close, Hint,
          RecyclerView, binding_StatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
