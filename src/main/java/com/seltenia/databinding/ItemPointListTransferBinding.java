/*
 * Binds the item_point_list_transfer layout, whose RelativeLayout root holds one required
 * MontserratMediumTextView. inflate builds the views from the resource, attaches them to parent
 * only when asked, and passes the root to bind. bind fails with a NullPointerException naming that
 * child's ID if it is absent.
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

public final class ItemPointListTransferBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratMediumTextView Transfer;

  public ItemPointListTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratMediumTextView Transfer) {
    this.rootView = rootView;
    this.Transfer = Transfer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointListTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointListTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root that container's layout params without adding it;
    // adding happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_point_list_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointListTransferBinding bind(@NonNull View rootView) {
    int id;
    // Even with one child, the labeled block keeps the same shape: a failed lookup breaks out with
    // id set, so the exception after the block can name it.
    missingId: {
      id = R.id.Transfer;
      MontserratMediumTextView Transfer = ViewBindings.findChildViewById(rootView, id);
      if (Transfer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here after the child lookup
      // has succeeded.
      return new ItemPointListTransferBinding((RelativeLayout) rootView, Transfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
