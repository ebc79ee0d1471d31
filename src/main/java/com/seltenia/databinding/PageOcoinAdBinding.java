/*
 * Wraps the views of R.layout.page_ocoin_ad in typed final fields: a RelativeLayout root that
 * holds a ShapeableImageView and a media3 PlayerView. Both inflate overloads end in bind, which
 * looks up each child by id. It builds the binding only when every child is found, and otherwise
 * throws with the resource name of the first id it could not find.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;

public final class PageOcoinAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final PlayerView StyledPlayerView;

  public PageOcoinAdBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView Image,
      @NonNull PlayerView StyledPlayerView) {
    this.rootView = rootView;
    this.Image = Image;
    this.StyledPlayerView = StyledPlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOcoinAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOcoinAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root itself, with parent
    // used only for its layout params. Attaching is done by addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_ocoin_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOcoinAdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves the id of the view that
    // was not found for the error message. Lookups run in field order, Image first.
    missingId: {
      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.StyledPlayerView;
      PlayerView StyledPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (StyledPlayerView == null) {
        break missingId;
      }

      return new PageOcoinAdBinding((RelativeLayout) rootView, Image, StyledPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
