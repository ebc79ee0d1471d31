/*
 * Wraps the item_mission_progress layout, whose root is a CardView, and exposes it with five
 * required children, including a CircularProgressBar, as final fields. inflate creates the tree
 * and passes its root to bind. bind takes the CardView field straight from the root, looks up the
 * other five by ID, and throws naming the first one that is missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.SBTextViewWithImages;

public final class ItemMissionProgressBinding implements ViewBinding {
  /**
   * rootView and CardView end up as the same object, because bind passes the root for both.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final CircularProgressBar Progress;

  @NonNull
  public final SBTextViewWithImages RewardText;

  @NonNull
  public final MontserratRegularTextView StatusText;

  public ItemMissionProgressBinding(@NonNull CardView rootView, @NonNull CardView CardView,
      @NonNull ShapeableImageView Image, @NonNull MontserratSemiBoldTextView Name,
      @NonNull CircularProgressBar Progress, @NonNull SBTextViewWithImages RewardText,
      @NonNull MontserratRegularTextView StatusText) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Image = Image;
    this.Name = Name;
    this.Progress = Progress;
    this.RewardText = RewardText;
    this.StatusText = StatusText;
  }

  /**
   * Returns the CardView root, narrowed from ViewBinding's View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the CardView root, not the parent, before bind casts
    // it.
    View root = inflater.inflate(R.layout.item_mission_progress, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The CardView field is the root itself, cast rather than found by ID, so it has no null
      // check. A root that is not a CardView fails here with ClassCastException.
      CardView CardView = (CardView) rootView;

      // The remaining lookups search the root's children and their descendants, in the order
      // Image, Name, Progress, RewardText, StatusText.
      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Progress;
      CircularProgressBar Progress = ViewBindings.findChildViewById(rootView, id);
      if (Progress == null) {
        break missingId;
      }

      id = R.id.RewardText;
      SBTextViewWithImages RewardText = ViewBindings.findChildViewById(rootView, id);
      if (RewardText == null) {
        break missingId;
      }

      id = R.id.StatusText;
      MontserratRegularTextView StatusText = ViewBindings.findChildViewById(rootView, id);
      if (StatusText == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as CardView.
      return new ItemMissionProgressBinding((CardView) rootView, CardView, Image, Name, Progress,
          RewardText, StatusText);
    }
    // id is never the CardView's, because that step has no lookup that could fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
