/*
 * Holds typed references to the layout_ocoin_store_direct_ocoin layout: a LinearLayout root and
 * one regular text view, Percent. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up Percent by ID and throws instead of building a holder when it is absent, so
 * both fields are non-null in any instance.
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

public final class LayoutOcoinStoreDirectOcoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView Percent;

  public LayoutOcoinStoreDirectOcoinBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratRegularTextView Percent) {
    this.rootView = rootView;
    this.Percent = Percent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinStoreDirectOcoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinStoreDirectOcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params. Attaching is left to the
    // check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ocoin_store_direct_ocoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinStoreDirectOcoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Percent;
      MontserratRegularTextView Percent = ViewBindings.findChildViewById(rootView, id);
      if (Percent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails in this cast.
      return new LayoutOcoinStoreDirectOcoinBinding((LinearLayout) rootView, Percent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
