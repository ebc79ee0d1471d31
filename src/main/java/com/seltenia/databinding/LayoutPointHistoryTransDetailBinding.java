/*
 * Holds typed references to the layout_point_history_trans_detail layout: a LinearLayout root with
 * a semi-bold Key text view and a regular Value text view. Both inflate overloads end in bind.
 * bind looks up Key and then Value by ID and constructs the holder only when both are present;
 * otherwise it throws with the missing view's resource name.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class LayoutPointHistoryTransDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratSemiBoldTextView Key;

  @NonNull
  public final MontserratRegularTextView Value;

  public LayoutPointHistoryTransDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratSemiBoldTextView Key, @NonNull MontserratRegularTextView Value) {
    this.rootView = rootView;
    this.Key = Key;
    this.Value = Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointHistoryTransDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointHistoryTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the check below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_point_history_trans_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointHistoryTransDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If Key is found but Value is not, the break happens after id was set to R.id.Value, so the
      // message names Value.
      id = R.id.Key;
      MontserratSemiBoldTextView Key = ViewBindings.findChildViewById(rootView, id);
      if (Key == null) {
        break missingId;
      }

      id = R.id.Value;
      MontserratRegularTextView Value = ViewBindings.findChildViewById(rootView, id);
      if (Value == null) {
        break missingId;
      }

      return new LayoutPointHistoryTransDetailBinding((LinearLayout) rootView, Key, Value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
