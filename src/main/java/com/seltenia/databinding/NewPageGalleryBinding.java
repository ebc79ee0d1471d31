/*
 * Wraps the new_page_gallery layout, whose single LargeDraweeView is also its root. rootView and
 * Image are therefore the same object, and bind has no child ids to look up.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;

import me.relex.largeimage.LargeDraweeView;

public final class NewPageGalleryBinding implements ViewBinding {
  @NonNull
  public final LargeDraweeView rootView;

  @NonNull
  public final LargeDraweeView Image;

  public NewPageGalleryBinding(@NonNull LargeDraweeView rootView, @NonNull LargeDraweeView Image) {
    this.rootView = rootView;
    this.Image = Image;
  }

  @Override
  @NonNull
  public LargeDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_page_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPageGalleryBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView for a null
    // argument, before the casts run. A root of any other class fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewPageGalleryBinding((LargeDraweeView) rootView, (LargeDraweeView) rootView);
  }
}
