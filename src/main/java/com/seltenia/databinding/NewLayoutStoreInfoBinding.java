/*
 * Wraps the new_layout_store_info layout, whose LinearLayout root must contain four views found by
 * id: Arrow, OpenHourView, StoreInfoLayout and StoreName. Both inflate overloads inflate without
 * attaching and add the root to the parent only when asked. They then call bind, which checks the
 * ids in that order and throws a NullPointerException naming the first id that has no view.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.OpenHourView;

public final class NewLayoutStoreInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View Arrow;

  @NonNull
  public final OpenHourView OpenHourView;

  @NonNull
  public final RelativeLayout StoreInfoLayout;

  @NonNull
  public final MontserratRegularTextView StoreName;

  public NewLayoutStoreInfoBinding(@NonNull LinearLayout rootView, @NonNull View Arrow,
      @NonNull OpenHourView OpenHourView, @NonNull RelativeLayout StoreInfoLayout,
      @NonNull MontserratRegularTextView StoreName) {
    this.rootView = rootView;
    this.Arrow = Arrow;
    this.OpenHourView = OpenHourView;
    this.StoreInfoLayout = StoreInfoLayout;
    this.StoreName = StoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params from the parent while the add
    // is left to the next step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.new_layout_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutStoreInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if Arrow and OpenHourView are found but StoreInfoLayout is not, the message names
    // StoreInfoLayout, and StoreName is never looked up.
    missingId: {
      id = R.id.Arrow;
      View Arrow = ViewBindings.findChildViewById(rootView, id);
      if (Arrow == null) {
        break missingId;
      }

      id = R.id.OpenHourView;
      OpenHourView OpenHourView = ViewBindings.findChildViewById(rootView, id);
      if (OpenHourView == null) {
        break missingId;
      }

      id = R.id.StoreInfoLayout;
      RelativeLayout StoreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (StoreInfoLayout == null) {
        break missingId;
      }

      id = R.id.StoreName;
      MontserratRegularTextView StoreName = ViewBindings.findChildViewById(rootView, id);
      if (StoreName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new NewLayoutStoreInfoBinding((LinearLayout) rootView, Arrow, OpenHourView,
          StoreInfoLayout, StoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
