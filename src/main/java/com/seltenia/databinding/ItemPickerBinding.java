/*
 * Binds the item_picker layout, a LinearLayout root with one required text view called Title.
 * inflate builds the tree and passes it to bind, which finds Title by ID and either returns the
 * binding or throws a NullPointerException naming the missing ID.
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
import com.seltenia.v2.view.MontserratMediumTextView;

public final class ItemPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratMediumTextView Title;

  public ItemPickerBinding(@NonNull LinearLayout rootView, @NonNull MontserratMediumTextView Title) {
    this.rootView = rootView;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Title;
      // Title is the only lookup here, so any failure reports R.id.Title.
      MontserratMediumTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a view other than a LinearLayout is bound.
      return new ItemPickerBinding((LinearLayout) rootView, Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
