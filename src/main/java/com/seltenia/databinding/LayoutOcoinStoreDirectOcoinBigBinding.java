/*
 * Holds typed references to the views of the layout_ocoin_store_direct_ocoin_big layout: a
 * LinearLayout root and four styled text views. Both inflate overloads inflate the layout and end
 * in bind. bind can also take a root that was inflated elsewhere. bind looks up each child by ID
 * and builds the holder only when all four are found, so every field is non-null once an instance
 * exists.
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
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class LayoutOcoinStoreDirectOcoinBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratLightTextView Percent;

  @NonNull
  public final MontserratMediumTextView Text1;

  @NonNull
  public final MontserratSemiBoldTextView Text2;

  @NonNull
  public final MontserratMediumTextView Text3;

  public LayoutOcoinStoreDirectOcoinBigBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratLightTextView Percent, @NonNull MontserratMediumTextView Text1,
      @NonNull MontserratSemiBoldTextView Text2, @NonNull MontserratMediumTextView Text3) {
    this.rootView = rootView;
    this.Percent = Percent;
    this.Text1 = Text1;
    this.Text2 = Text2;
    this.Text3 = Text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinStoreDirectOcoinBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinStoreDirectOcoinBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it, and attaching happens below. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_ocoin_store_direct_ocoin_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinStoreDirectOcoinBigBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's ID. Checks run in field order,
    // so if Text2 and Text3 are both absent, the message names Text2.
    missingId: {
      id = R.id.Percent;
      MontserratLightTextView Percent = ViewBindings.findChildViewById(rootView, id);
      if (Percent == null) {
        break missingId;
      }

      id = R.id.Text1;
      MontserratMediumTextView Text1 = ViewBindings.findChildViewById(rootView, id);
      if (Text1 == null) {
        break missingId;
      }

      id = R.id.Text2;
      MontserratSemiBoldTextView Text2 = ViewBindings.findChildViewById(rootView, id);
      if (Text2 == null) {
        break missingId;
      }

      id = R.id.Text3;
      MontserratMediumTextView Text3 = ViewBindings.findChildViewById(rootView, id);
      if (Text3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutOcoinStoreDirectOcoinBigBinding((LinearLayout) rootView, Percent, Text1,
          Text2, Text3);
    }
    // getResourceName turns the int ID into its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
