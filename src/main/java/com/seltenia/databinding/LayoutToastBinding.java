/*
 * Binds the toast layout, whose RelativeLayout root also serves as the CustomToast field, to its
 * ToastText child. inflate creates the root detached, optionally adds it to parent, then calls
 * bind. bind casts the root, looks up ToastText and builds the instance, throwing if that child is
 * absent.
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
import com.seltenia.v2.view.MontserratMediumTextView;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout CustomToast;

  @NonNull
  public final MontserratMediumTextView ToastText;

  public LayoutToastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout CustomToast, @NonNull MontserratMediumTextView ToastText) {
    this.rootView = rootView;
    this.CustomToast = CustomToast;
    this.ToastText = ToastText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, parent only supplies layout params here. Attaching is a
    // separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // The root view itself is the CustomToast container.
    RelativeLayout CustomToast = (RelativeLayout) rootView;

    // The cast above runs first, so a root that is not a RelativeLayout fails with
    // ClassCastException before ToastText is searched for.
    int id;
    // ToastText is the only child looked up, so any error from this block names it.
    missingId: {
      id = R.id.ToastText;
      MontserratMediumTextView ToastText = ViewBindings.findChildViewById(rootView, id);
      if (ToastText == null) {
        break missingId;
      }

      // rootView and CustomToast are the same RelativeLayout instance.
      return new LayoutToastBinding((RelativeLayout) rootView, CustomToast, ToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
