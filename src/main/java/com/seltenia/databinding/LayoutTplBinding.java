/*
 * Binds the layout behind R.layout.layout_tpl, a LinearLayout root holding a list, a SeeAll text
 * view and a Title text view, each exposed as a final field. Both inflate overloads inflate
 * detached, attach on request and finish in bind. bind looks up all three children once and throws
 * if any is missing.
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
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class LayoutTplBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView SeeAll;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public LayoutTplBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView RecyclerView,
      @NonNull MontserratSemiBoldTextView SeeAll, @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.SeeAll = SeeAll;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTplBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true, or
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_tpl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTplBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The lookup order is RecyclerView, SeeAll, Title. For example, with only Title missing, the
      // first two are found and id is R.id.Title when the block is left.
      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.SeeAll;
      MontserratSemiBoldTextView SeeAll = ViewBindings.findChildViewById(rootView, id);
      if (SeeAll == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutTplBinding((LinearLayout) rootView, RecyclerView, SeeAll, Title);
    }
    // The reported name is that of the first missing child in lookup order, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
