/*
 * Wraps the item_mission_simple layout, a CardView root with two required children. bind uses the
 * root itself as the CardView field and looks up only the name and reward text views by ID,
 * throwing with the first missing ID.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.SBTextViewWithImages;

public final class ItemMissionSimpleBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final SBTextViewWithImages RewardText;

  /**
   * rootView and CardView receive the same view when called from bind.
   */
  public ItemMissionSimpleBinding(@NonNull CardView rootView, @NonNull CardView CardView,
      @NonNull MontserratSemiBoldTextView Name, @NonNull SBTextViewWithImages RewardText) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Name = Name;
    this.RewardText = RewardText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the CardView root that bind casts.
    View root = inflater.inflate(R.layout.item_mission_simple, parent, false);
    // A non-null parent is needed when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionSimpleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Taken from the root by cast, so only Name and RewardText can trigger the missing-ID path.
      CardView CardView = (CardView) rootView;

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.RewardText;
      SBTextViewWithImages RewardText = ViewBindings.findChildViewById(rootView, id);
      if (RewardText == null) {
        break missingId;
      }

      // Both CardView arguments are the root.
      return new ItemMissionSimpleBinding((CardView) rootView, CardView, Name, RewardText);
    }
    // id is R.id.Name or R.id.RewardText, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
