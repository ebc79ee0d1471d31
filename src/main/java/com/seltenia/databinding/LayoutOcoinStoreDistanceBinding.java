/*
 * Holds typed references to the layout_ocoin_store_distance layout: a LinearLayout root and its
 * Distance child, an SBTextViewWithImages. Both inflate overloads end in bind. bind finds Distance
 * by ID and either returns a holder with both fields set or throws a NullPointerException carrying
 * the readable resource name of the missing ID.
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

import com.seltenia.R;
import com.seltenia.v2.view.SBTextViewWithImages;

public final class LayoutOcoinStoreDistanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SBTextViewWithImages Distance;

  public LayoutOcoinStoreDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull SBTextViewWithImages Distance) {
    this.rootView = rootView;
    this.Distance = Distance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinStoreDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form inflates with no parent and leaves the root detached, so no
    // container's layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinStoreDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ocoin_store_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinStoreDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Distance;
      SBTextViewWithImages Distance = ViewBindings.findChildViewById(rootView, id);
      if (Distance == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new LayoutOcoinStoreDistanceBinding((LinearLayout) rootView, Distance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
