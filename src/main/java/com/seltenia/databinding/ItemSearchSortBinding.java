/*
 * Binds the item_search_sort layout: a RelativeLayout root with a plain indicator view and a
 * semi-bold text view. The inflate overloads create the root and call bind, which looks up both
 * children and throws naming the first one missing. A returned binding exposes both through final
 * fields, and getRoot gives back the RelativeLayout.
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

public final class ItemSearchSortBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View Indicator;

  @NonNull
  public final MontserratSemiBoldTextView Text;

  public ItemSearchSortBinding(@NonNull RelativeLayout rootView, @NonNull View Indicator,
      @NonNull MontserratSemiBoldTextView Text) {
    this.rootView = rootView;
    this.Indicator = Indicator;
    this.Text = Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root is returned; a later addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSortBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    missingId: {
      // Indicator is checked before Text, so if both are absent only Indicator is named; the
      // search covers only descendants of rootView.
      id = R.id.Indicator;
      View Indicator = ViewBindings.findChildViewById(rootView, id);
      if (Indicator == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratSemiBoldTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though both children
      // were found.
      return new ItemSearchSortBinding((RelativeLayout) rootView, Indicator, Text);
    }
    // Example: Indicator is found but Text is not; id equals R.id.Text, so the message ends with a
    // name of the form package:id/Text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
