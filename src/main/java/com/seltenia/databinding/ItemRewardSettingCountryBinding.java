/*
 * Binds the item_reward_setting_country layout, a RelativeLayout root holding a text view and a
 * plain indicator view. The inflate overloads build the root and pass it to bind, which requires
 * both children and throws naming whichever one it failed to find first. A successful binding
 * exposes both views through final fields, and getRoot returns the RelativeLayout.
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

public final class ItemRewardSettingCountryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratMediumTextView Country;

  @NonNull
  public final View Indicator;

  public ItemRewardSettingCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratMediumTextView Country, @NonNull View Indicator) {
    this.rootView = rootView;
    this.Country = Country;
    this.Indicator = Indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardSettingCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardSettingCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; the parent, if any, only
    // supplies layout params, and attaching a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_reward_setting_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardSettingCountryBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.Country;
      // Country is checked before Indicator, so if both are absent the error names Country.
      MontserratMediumTextView Country = ViewBindings.findChildViewById(rootView, id);
      if (Country == null) {
        break missingId;
      }

      id = R.id.Indicator;
      View Indicator = ViewBindings.findChildViewById(rootView, id);
      if (Indicator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new ItemRewardSettingCountryBinding((RelativeLayout) rootView, Country, Indicator);
    }
    // Example: Country is found but Indicator is not; id holds R.id.Indicator, and the message
    // reads "Missing required view with ID: " followed by its name, of the form
    // package:id/Indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
