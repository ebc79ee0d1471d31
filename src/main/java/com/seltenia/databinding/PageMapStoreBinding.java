/*
 * Gives typed access to the four required children of the page_map_store layout, an image view and
 * three custom views, under a RelativeLayout root. inflate builds the tree and passes the root to
 * bind, which looks each child up by id and builds the binding only when all four are found.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.SBTextViewWithImages;

@SuppressWarnings("ALL")
public final class PageMapStoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final MontserratRegularTextView Tags;

  @NonNull
  public final SBTextViewWithImages Text;

  public PageMapStoreBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView Image,
      @NonNull MontserratSemiBoldTextView Name, @NonNull MontserratRegularTextView Tags,
      @NonNull SBTextViewWithImages Text) {
    this.rootView = rootView;
    this.Image = Image;
    this.Name = Name;
    this.Tags = Tags;
    this.Text = Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMapStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMapStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.page_map_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMapStoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go Image, Name, Tags, Text; if Tags is missing, id is left at the Tags id and the
    // code after the block throws NullPointerException naming it.
    missingId: {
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

      id = R.id.Tags;
      MontserratRegularTextView Tags = ViewBindings.findChildViewById(rootView, id);
      if (Tags == null) {
        break missingId;
      }

      id = R.id.Text;
      SBTextViewWithImages Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the view passed in is not a RelativeLayout.
      return new PageMapStoreBinding((RelativeLayout) rootView, Image, Name, Tags, Text);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
