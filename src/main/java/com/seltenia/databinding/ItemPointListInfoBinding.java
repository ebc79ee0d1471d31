/*
 * Wraps the item_point_list_info layout, whose root view is itself a single
 * MontserratRegularTextView, so the same object fills both rootView and Info. inflate builds the
 * view from the resource and passes it to bind; bind does no child lookup, only a null check and a
 * cast.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class ItemPointListInfoBinding implements ViewBinding {
  @NonNull
  public final MontserratRegularTextView rootView;

  @NonNull
  public final MontserratRegularTextView Info;

  public ItemPointListInfoBinding(@NonNull MontserratRegularTextView rootView,
      @NonNull MontserratRegularTextView Info) {
    this.rootView = rootView;
    this.Info = Info;
  }

  @Override
  @NonNull
  public MontserratRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only by hand below, so parent here contributes layout params and
    // nothing else.
    View root = inflater.inflate(R.layout.item_point_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointListInfoBinding bind(@NonNull View rootView) {
    // This is the only failure path for a null root. No children are searched, so there is no
    // missing-ID case as in the other bindings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the text view itself. A root of any other class fails this cast with
    // ClassCastException.
    MontserratRegularTextView Info = (MontserratRegularTextView) rootView;

    return new ItemPointListInfoBinding((MontserratRegularTextView) rootView, Info);
  }
}
