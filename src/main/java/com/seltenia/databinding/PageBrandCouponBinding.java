/*
 * Wraps the page_brand_coupon layout, which is a single RecyclerView. rootView and
 * CouponRecyclerView hold the same object, so configuring either one changes the view that getRoot
 * returns.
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

public final class PageBrandCouponBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView CouponRecyclerView;

  public PageBrandCouponBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView CouponRecyclerView) {
    this.rootView = rootView;
    this.CouponRecyclerView = CouponRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBrandCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBrandCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_brand_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBrandCouponBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root itself is the list. The cast fails with
    // ClassCastException if the bound view is not a RecyclerView.
    RecyclerView CouponRecyclerView = (RecyclerView) rootView;

    return new PageBrandCouponBinding((RecyclerView) rootView, CouponRecyclerView);
  }
}
