/*
 * Binds layout_map_cluster, a RelativeLayout root holding one semi-bold text view. That view has
 * the resource id amu_text and is kept in the field amuText. bind makes a single lookup and either
 * returns the binding or throws with that id's resource name. Both inflate overloads funnel into
 * bind.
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
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class LayoutMapClusterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.amu_text; the field name differs from the id in case and underscore, so a
   * search for the id will not match this name.
   */
  @NonNull
  public final MontserratSemiBoldTextView amuText;

  public LayoutMapClusterBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratSemiBoldTextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whether or not the root is attached, the view returned by inflate is the root itself. That
    // lets bind below receive the RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.layout_map_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapClusterBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // With only one child, the labeled block has a single break; id is set only when amu_text
    // cannot be found.
    missingId: {
      MontserratSemiBoldTextView amuText = ViewBindings.findChildViewById(rootView, R.id.amu_text);
      if (amuText == null) {
        id = R.id.amu_text;
        break missingId;
      }

      return new LayoutMapClusterBinding((RelativeLayout) rootView, amuText);
    }
    // The lookup of the name happens only on failure, so a successful bind does no resource access
    // beyond the id search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
