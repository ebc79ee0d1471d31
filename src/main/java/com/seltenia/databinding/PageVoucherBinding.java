/*
 * Exposes R.layout.page_voucher as a RelativeLayout root plus three children: an Empty
 * LinearLayout, an EmptyHint text view and a RecyclerView. Both inflate overloads end in bind,
 * which resolves the three ids in field order. It builds the binding only if all three exist, and
 * otherwise throws with the resource name of the first missing id.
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
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class PageVoucherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Empty;

  @NonNull
  public final MontserratSemiBoldTextView EmptyHint;

  @NonNull
  public final RecyclerView RecyclerView;

  public PageVoucherBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Empty,
      @NonNull MontserratSemiBoldTextView EmptyHint, @NonNull RecyclerView RecyclerView) {
    this.rootView = rootView;
    this.Empty = Empty;
    this.EmptyHint = EmptyHint;
    this.RecyclerView = RecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.page_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageVoucherBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps id at the view just searched: if Empty exists but EmptyHint does not, the
    // message names EmptyHint and RecyclerView is never looked up.
    missingId: {
      id = R.id.Empty;
      LinearLayout Empty = ViewBindings.findChildViewById(rootView, id);
      if (Empty == null) {
        break missingId;
      }

      id = R.id.EmptyHint;
      MontserratSemiBoldTextView EmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (EmptyHint == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children are found.
      return new PageVoucherBinding((RelativeLayout) rootView, Empty, EmptyHint, RecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
