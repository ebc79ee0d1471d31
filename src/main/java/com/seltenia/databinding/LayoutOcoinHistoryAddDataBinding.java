/*
 * Binds a key-value row: inflate builds the view tree from R.layout.layout_ocoin_history_add_data,
 * optionally adds it to a parent, and passes the root to bind, which finds the semibold Key text
 * and the regular Value text by ID. Both must be present before an instance exists, so neither
 * field is ever null.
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

public final class LayoutOcoinHistoryAddDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratSemiBoldTextView Key;

  @NonNull
  public final MontserratRegularTextView Value;

  public LayoutOcoinHistoryAddDataBinding(@NonNull LinearLayout rootView,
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
  public static LayoutOcoinHistoryAddDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinHistoryAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below so the returned
    // root is this layout, not the parent.
    View root = inflater.inflate(R.layout.layout_ocoin_history_add_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinHistoryAddDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first missing view, control leaves the block with id set to that view's ID; if Value
    // is absent, id is R.id.Value when the exception below is built.
    missingId: {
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

      // Throws ClassCastException unless the inflated root is a LinearLayout.
      return new LayoutOcoinHistoryAddDataBinding((LinearLayout) rootView, Key, Value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
