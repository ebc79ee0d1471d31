/*
 * Binds the item_ocoin_store_image layout, a RelativeLayout root holding one ShapeableImageView,
 * to typed fields. inflate creates the tree and passes the root to bind. bind requires the Image
 * child and otherwise throws with that child's resource name.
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

public final class ItemOcoinStoreImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  /**
   * Stores both views without checks; bind is the path that ensures Image was found.
   */
  public ItemOcoinStoreImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView Image) {
    this.rootView = rootView;
    this.Image = Image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcoinStoreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinStoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params. Attachment happens below, and it needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ocoin_store_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcoinStoreImageBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root containing Image that is not a RelativeLayout
      // fails with ClassCastException, not with the missing-view exception.
      return new ItemOcoinStoreImageBinding((RelativeLayout) rootView, Image);
    }
    // Because there is one lookup, id can only be R.id.Image when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
