/*
 * Binds the tag layout, whose root is a MontserratSemiBoldTextView. No children are looked up, so
 * the binding holds only that root.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class LayoutTagBinding implements ViewBinding {
  @NonNull
  public final MontserratSemiBoldTextView rootView;

  public LayoutTagBinding(@NonNull MontserratSemiBoldTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MontserratSemiBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagBinding bind(@NonNull View rootView) {
    // This is the only failure path besides the cast below, since no child lookup can report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a MontserratSemiBoldTextView.
    return new LayoutTagBinding((MontserratSemiBoldTextView) rootView);
  }
}
