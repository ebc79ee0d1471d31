/*
 * Binds R.layout.page_story_image, whose root is the ShapeableImageView, so rootView and Image
 * always refer to the same object and bind performs no id lookup.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;

public final class PageStoryImageBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView Image;

  public PageStoryImageBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView Image) {
    this.rootView = rootView;
    this.Image = Image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only when requested, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.page_story_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStoryImageBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly since nothing else dereferences rootView; a root of another
    // class fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView Image = (ShapeableImageView) rootView;

    return new PageStoryImageBinding((ShapeableImageView) rootView, Image);
  }
}
