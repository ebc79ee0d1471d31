/*
 * Wraps the page_merchants_list layout, whose root is itself a RecyclerView with no required
 * children, so bind only checks and casts the root.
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

@SuppressWarnings("ALL")
public final class PageMerchantsListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  public PageMerchantsListBinding(@NonNull RecyclerView rootView,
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
  public static PageMerchantsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMerchantsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.page_merchants_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMerchantsListBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled block; a null root throws NullPointerException
    // with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    RecyclerView RecyclerView = (RecyclerView) rootView;

    return new PageMerchantsListBinding((RecyclerView) rootView, RecyclerView);
  }
}
