/*
 * Binds the page_brand_point layout, whose RelativeLayout root holds an included layout and a
 * RecyclerView. The included layout is wrapped in its own LayoutPointListBinding. bind finds the
 * included view's root by id, hands it to LayoutPointListBinding.bind, and then looks up
 * PointsRecyclerView. Failures inside the included layout therefore surface before
 * PointsRecyclerView is checked.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;

public final class PageBrandPointBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view. It is built by LayoutPointListBinding.bind on the
   * included root found under this page.
   */
  @NonNull
  public final LayoutPointListBinding LayoutPointList;

  @NonNull
  public final RecyclerView PointsRecyclerView;

  public PageBrandPointBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPointListBinding LayoutPointList,
      @NonNull RecyclerView PointsRecyclerView) {
    this.rootView = rootView;
    this.LayoutPointList = LayoutPointList;
    this.PointsRecyclerView = PointsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBrandPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBrandPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_brand_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBrandPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.LayoutPointList;
      // Typed as plain View because only its presence is checked here; the included content is
      // bound in the next step.
      View LayoutPointList = ViewBindings.findChildViewById(rootView, id);
      if (LayoutPointList == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception it throws leaves this bind unchanged and
      // does not go through the missingId path.
      LayoutPointListBinding binding_LayoutPointList = LayoutPointListBinding.bind(LayoutPointList);

      id = R.id.PointsRecyclerView;
      RecyclerView PointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (PointsRecyclerView == null) {
        break missingId;
      }

      return new PageBrandPointBinding((RelativeLayout) rootView, binding_LayoutPointList,
          PointsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
