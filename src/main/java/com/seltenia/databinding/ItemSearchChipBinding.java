/*
 * Binds the item_search_chip layout, a LinearLayout root with a Material ChipGroup and a title
 * text view. The inflate overloads produce the root and pass it to bind, which requires both
 * children and throws naming the first one missing. The fields expose the views to callers, and
 * getRoot returns the root LinearLayout.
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

import com.google.android.material.chip.ChipGroup;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemSearchChipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChipGroup ChipGroup;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public ItemSearchChipBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup ChipGroup,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.ChipGroup = ChipGroup;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the item root, not the parent; the parent only
    // supplies layout params, and attaching to a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChipBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.ChipGroup;
      // The local variable shares its name with the ChipGroup type, which Java accepts because the
      // type name is resolved before the variable is in scope; a view of another class under this
      // id throws ClassCastException.
      ChipGroup ChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (ChipGroup == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // ChipGroup and Title are both non-null here; the cast requires a LinearLayout root, or it
      // throws ClassCastException.
      return new ItemSearchChipBinding((LinearLayout) rootView, ChipGroup, Title);
    }
    // Example: the ChipGroup is present but Title is not; id equals R.id.Title, so the message
    // ends with a name of the form package:id/Title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
