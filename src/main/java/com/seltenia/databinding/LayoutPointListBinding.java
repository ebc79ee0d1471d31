/*
 * Wraps the layout_point_list layout, whose root is itself a RecyclerView. The holder stores that
 * one view twice, as rootView and as the RecyclerView field, so both fields and getRoot refer to
 * the same object. Both inflate overloads end in bind, which null-checks and casts the root
 * without any child lookup.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;

public final class LayoutPointListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  public LayoutPointListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView RecyclerView) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointListBinding bind(@NonNull View rootView) {
    // A null root throws an NPE naming rootView, and a root that is not a RecyclerView fails in
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView RecyclerView = (RecyclerView) rootView;

    return new LayoutPointListBinding((RecyclerView) rootView, RecyclerView);
  }
}
