/*
 * Collects the four child views of layout_cart_count under a RelativeLayout root: Count,
 * CountEdit, CountTitle and ItemTotal. inflate creates the tree and optionally adds it to a
 * parent, and bind does the lookups and cast. Every field is final, so a binding always refers to
 * the same views it was built with.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class LayoutCartCountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratRegularTextView Count;

  /**
   * A plain ImageView, unlike the three Montserrat text views beside it.
   */
  @NonNull
  public final ImageView CountEdit;

  @NonNull
  public final MontserratRegularTextView CountTitle;

  @NonNull
  public final MontserratRegularTextView ItemTotal;

  public LayoutCartCountBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratRegularTextView Count, @NonNull ImageView CountEdit,
      @NonNull MontserratRegularTextView CountTitle,
      @NonNull MontserratRegularTextView ItemTotal) {
    this.rootView = rootView;
    this.Count = Count;
    this.CountEdit = CountEdit;
    this.CountTitle = CountTitle;
    this.ItemTotal = ItemTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false attaches nothing yet. The explicit addView below is the only
    // attach step, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cart_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartCountBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // The four lookups share one exit path: whichever check fails first sets id and breaks out,
    // skipping the constructor. With Count present but CountEdit absent, id becomes R.id.CountEdit
    // and the last two lookups never run.
    missingId: {
      MontserratRegularTextView Count = ViewBindings.findChildViewById(rootView, R.id.Count);
      if (Count == null) {
        id = R.id.Count;
        break missingId;
      }

      ImageView CountEdit = ViewBindings.findChildViewById(rootView, R.id.CountEdit);
      if (CountEdit == null) {
        id = R.id.CountEdit;
        break missingId;
      }

      MontserratRegularTextView CountTitle = ViewBindings.findChildViewById(rootView, R.id.CountTitle);
      if (CountTitle == null) {
        id = R.id.CountTitle;
        break missingId;
      }

      MontserratRegularTextView ItemTotal = ViewBindings.findChildViewById(rootView, R.id.ItemTotal);
      if (ItemTotal == null) {
        id = R.id.ItemTotal;
        break missingId;
      }

      // Reached only when all four children were found, which is what lets the fields be marked
      // @NonNull.
      return new LayoutCartCountBinding((RelativeLayout) rootView, Count, CountEdit, CountTitle,
          ItemTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the resource name, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
