/*
 * Binds layout_date_picker, whose root is a DatePicker and which has no separate children. bind
 * casts the root once and stores the same object in both rootView and DatePicker, so the two
 * fields are interchangeable.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;

public final class LayoutDatePickerBinding implements ViewBinding {
  @NonNull
  public final DatePicker rootView;

  /**
   * Refers to the same instance as rootView, as bind passes the cast root for both arguments.
   */
  @NonNull
  public final DatePicker DatePicker;

  public LayoutDatePickerBinding(@NonNull DatePicker rootView, @NonNull DatePicker DatePicker) {
    this.rootView = rootView;
    this.DatePicker = DatePicker;
  }

  @Override
  @NonNull
  public DatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here; a root of the wrong type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root view itself is the DatePicker, so getRoot() == DatePicker
    // holds for bindings made by bind.
    DatePicker DatePicker = (DatePicker) rootView;
    return new LayoutDatePickerBinding((DatePicker) rootView, DatePicker);
  }
}
