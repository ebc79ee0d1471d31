/*
 * Holds typed references to the layout_pay_trans layout: a RelativeLayout root with a semi-bold
 * Label and an SBTextViewWithImages Value. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds Label and then Value by ID, and returns a holder only when both exist.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.SBTextViewWithImages;

public final class LayoutPayTransBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratSemiBoldTextView Label;

  @NonNull
  public final SBTextViewWithImages Value;

  public LayoutPayTransBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratSemiBoldTextView Label, @NonNull SBTextViewWithImages Value) {
    this.rootView = rootView;
    this.Label = Label;
    this.Value = Value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the layout params. The branch below does
    // the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_pay_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTransBinding bind(@NonNull View rootView) {
    int id;
    // Label is checked first, so when both views are absent the exception names Label. When a
    // break happens, id holds the ID that was being looked up.
    missingId: {
      id = R.id.Label;
      MontserratSemiBoldTextView Label = ViewBindings.findChildViewById(rootView, id);
      if (Label == null) {
        break missingId;
      }

      id = R.id.Value;
      SBTextViewWithImages Value = ViewBindings.findChildViewById(rootView, id);
      if (Value == null) {
        break missingId;
      }

      return new LayoutPayTransBinding((RelativeLayout) rootView, Label, Value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
