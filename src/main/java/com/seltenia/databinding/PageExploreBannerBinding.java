/*
 * Binds the page_explore_banner layout to typed fields: a RelativeLayout root, two plain views, a
 * ShapeableImageView, a CardView and a FrameLayout. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up the five ids in declaration order. It either returns the
 * binding or throws with the name of the first id it did not find.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;

public final class PageExploreBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * BG and Border are typed as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View BG;

  @NonNull
  public final View Border;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final CardView WrapContent;

  /**
   * Bound from the id ad_view_container; the field name is the camel-case form of that id.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  public PageExploreBannerBinding(@NonNull RelativeLayout rootView, @NonNull View BG,
      @NonNull View Border, @NonNull ShapeableImageView Image, @NonNull CardView WrapContent,
      @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.BG = BG;
    this.Border = Border;
    this.Image = Image;
    this.WrapContent = WrapContent;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageExploreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true, and then parent must not be null. Otherwise
   * parent only guides the root's LayoutParams.
   */
  @NonNull
  public static PageExploreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_explore_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageExploreBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.BG;
      View BG = ViewBindings.findChildViewById(rootView, id);
      if (BG == null) {
        break missingId;
      }

      id = R.id.Border;
      View Border = ViewBindings.findChildViewById(rootView, id);
      if (Border == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.WrapContent;
      CardView WrapContent = ViewBindings.findChildViewById(rootView, id);
      if (WrapContent == null) {
        break missingId;
      }

      // This is the only lookup whose id is spelled differently from its field. A missing-view
      // message for it therefore shows ad_view_container, not adViewContainer.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      return new PageExploreBannerBinding((RelativeLayout) rootView, BG, Border, Image, WrapContent,
          adViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
