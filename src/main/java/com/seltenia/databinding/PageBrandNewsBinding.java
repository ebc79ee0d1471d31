/*
 * Binds the page_brand_news layout to a RelativeLayout root plus an Empty LinearLayout and a
 * RecyclerView. The inflate overloads build the view tree and delegate to bind. bind finds Empty
 * and then RecyclerView by id, and throws if either is absent.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;

public final class PageBrandNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Empty;

  @NonNull
  public final RecyclerView RecyclerView;

  public PageBrandNewsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Empty,
      @NonNull RecyclerView RecyclerView) {
    this.rootView = rootView;
    this.Empty = Empty;
    this.RecyclerView = RecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBrandNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the root during inflation. The root is added to parent only
   * if attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static PageBrandNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_brand_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBrandNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that view. A page lacking both views
    // therefore reports Empty, the first one checked.
    missingId: {
      id = R.id.Empty;
      LinearLayout Empty = ViewBindings.findChildViewById(rootView, id);
      if (Empty == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      return new PageBrandNewsBinding((RelativeLayout) rootView, Empty, RecyclerView);
    }
    // The message is the fixed prefix followed by the id's resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
