/*
 * Binds the status bar layout, whose root view is itself the StatusBar view. Both fields refer to
 * that one object, and bind looks up no children.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;

public final class LayoutStatusBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View StatusBar;

  public LayoutStatusBarBinding(@NonNull View rootView, @NonNull View StatusBar) {
    this.rootView = rootView;
    this.StatusBar = StatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBarBinding bind(@NonNull View rootView) {
    // An explicit check is needed because the annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and StatusBar are the same instance, so a change made through either field affects
    // one view.
    return new LayoutStatusBarBinding(rootView, rootView);
  }
}
