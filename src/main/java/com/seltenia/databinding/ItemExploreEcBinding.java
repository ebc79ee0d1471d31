/*
 * Binds the item_explore_ec layout, a LinearLayout root with five required child views of several
 * text and image types. Callers get a binding either from inflate, which inflates the layout and
 * forwards its root to bind, or from bind on an existing tree. bind checks the children one at a
 * time and builds the binding only once all five are found.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.SBTextViewWithImages;

public final class ItemExploreEcBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView ComparePrice;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final MontserratSemiBoldTextView Price;

  @NonNull
  public final SBTextViewWithImages Text;

  public ItemExploreEcBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratRegularTextView ComparePrice, @NonNull ShapeableImageView Image,
      @NonNull MontserratSemiBoldTextView Name, @NonNull MontserratSemiBoldTextView Price,
      @NonNull SBTextViewWithImages Text) {
    this.rootView = rootView;
    this.ComparePrice = ComparePrice;
    this.Image = Image;
    this.Name = Name;
    this.Price = Price;
    this.Text = Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreEcBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no container layout parameters are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreEcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; passing true for attachToParent with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_explore_ec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreEcBinding bind(@NonNull View rootView) {
    // Lookups run in the order ComparePrice, Image, Name, Price, Text, and id holds the one last
    // tried; if only Price and Text are absent, the break happens at Price and the exception
    // reports the Price id.
    int id;
    missingId: {
      id = R.id.ComparePrice;
      MontserratRegularTextView ComparePrice = ViewBindings.findChildViewById(rootView, id);
      if (ComparePrice == null) {
        break missingId;
      }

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

      id = R.id.Price;
      MontserratSemiBoldTextView Price = ViewBindings.findChildViewById(rootView, id);
      if (Price == null) {
        break missingId;
      }

      id = R.id.Text;
      // If a view with this id exists but is not an SBTextViewWithImages, the assignment throws
      // ClassCastException rather than taking the null branch.
      SBTextViewWithImages Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      return new ItemExploreEcBinding((LinearLayout) rootView, ComparePrice, Image, Name, Price,
          Text);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
