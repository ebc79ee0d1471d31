/*
 * Wraps the inflated fragment_login_auto_pass layout in a binding whose only reference is its
 * root, a SlidingRelativeLayout. Both inflate overloads funnel into bind, which casts the root
 * view and constructs the binding.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentLoginAutoPassBinding implements ViewBinding {
  public final SlidingRelativeLayout rootLayout;

  public FragmentLoginAutoPassBinding(
      SlidingRelativeLayout rootView
      ) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLoginAutoPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAutoPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while still returning the root itself. Attaching is done separately below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_auto_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAutoPassBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

    // The cast throws ClassCastException if the view passed in is not a SlidingRelativeLayout.
    return new FragmentLoginAutoPassBinding((SlidingRelativeLayout) rootView
        );
  }
}
