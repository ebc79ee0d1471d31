/*
 * Binds the search filter block child layout, a LinearLayout root, to its left line view and its
 * list. inflate creates the views without attaching them and optionally adds the root to the given
 * parent. It then passes the root to bind, which finds both children before building the instance
 * and throws if either is missing.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;

public final class LayoutSearchFilterBlockChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View LeftLine;

  @NonNull
  public final RecyclerView RecyclerView;

  public LayoutSearchFilterBlockChildBinding(@NonNull LinearLayout rootView,
      @NonNull View LeftLine, @NonNull RecyclerView RecyclerView) {
    this.rootView = rootView;
    this.LeftLine = LeftLine;
    this.RecyclerView = RecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFilterBlockChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFilterBlockChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent. A
    // null parent with attachToParent true fails with NullPointerException at addView just below.
    View root = inflater.inflate(R.layout.layout_search_filter_block_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFilterBlockChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // LeftLine is checked before RecyclerView, so when both are absent the error names LeftLine.
      id = R.id.LeftLine;
      View LeftLine = ViewBindings.findChildViewById(rootView, id);
      if (LeftLine == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after both
      // children were found.
      return new LayoutSearchFilterBlockChildBinding((LinearLayout) rootView, LeftLine,
          RecyclerView);
    }
    // The message carries the resource name of the id, so the missing view can be identified
    // without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
