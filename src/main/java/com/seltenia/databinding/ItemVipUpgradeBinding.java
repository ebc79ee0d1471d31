/*
 * Holds the views of the item_vip_upgrade layout: a LinearLayout root with a CardView, two regular
 * text views (Condition, Progress) and a semi-bold Title. bind runs the lookups in field order and
 * either returns a binding with all four children or throws. The inflate overloads only build the
 * view tree, optionally attach it, and delegate to bind.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemVipUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final MontserratRegularTextView Condition;

  @NonNull
  public final MontserratRegularTextView Progress;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public ItemVipUpgradeBinding(@NonNull LinearLayout rootView, @NonNull CardView CardView,
      @NonNull MontserratRegularTextView Condition, @NonNull MontserratRegularTextView Progress,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Condition = Condition;
    this.Progress = Progress;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached inside inflate. When attachToParent is true it is added
    // afterwards, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_vip_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipUpgradeBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // The lookups run CardView, Condition, Progress, Title. If both Condition and Title are
    // absent, the error names Condition because that check runs first.
    missingId: {
      CardView CardView = ViewBindings.findChildViewById(rootView, R.id.CardView);
      if (CardView == null) {
        id = R.id.CardView;
        break missingId;
      }

      MontserratRegularTextView Condition = ViewBindings.findChildViewById(rootView, R.id.Condition);
      if (Condition == null) {
        id = R.id.Condition;
        break missingId;
      }

      MontserratRegularTextView Progress = ViewBindings.findChildViewById(rootView, R.id.Progress);
      if (Progress == null) {
        id = R.id.Progress;
        break missingId;
      }

      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, R.id.Title);
      if (Title == null) {
        id = R.id.Title;
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout. The
      // child checks above do not test the root's type.
      return new ItemVipUpgradeBinding((LinearLayout) rootView, CardView, Condition, Progress,
          Title);
    }
    // id is always assigned before control reaches here, because the labeled block is left only
    // through a return or a break that sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
