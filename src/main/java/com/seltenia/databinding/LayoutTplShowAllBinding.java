/*
 * Binds the layout behind R.layout.layout_tpl_show_all, a LinearLayout root with a list, a SeeAll
 * text view and a Title text view, to final fields. It has the same fields and lookup order as
 * LayoutTplBinding and differs only in the layout resource it inflates. inflate builds the views
 * detached, attaches on request and calls bind, which finds all three children or throws.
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

public final class LayoutTplShowAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView SeeAll;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public LayoutTplShowAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull MontserratSemiBoldTextView SeeAll,
      @NonNull MontserratSemiBoldTextView Title) {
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
  public static LayoutTplShowAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTplShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A null parent with attachToParent true throws
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.layout_tpl_show_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTplShowAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The checks run RecyclerView, SeeAll, Title. If RecyclerView itself is missing, the block
      // is left at once and neither text view is searched for.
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
      return new LayoutTplShowAllBinding((LinearLayout) rootView, RecyclerView, SeeAll, Title);
    }
    // The id is turned into its resource name so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
