/*
 * Binds R.layout.layout_ocoin_store_accept_ocoin, exposing only its root: inflate builds the view
 * tree, optionally attaches it to a parent, and bind wraps the root as a plain View with no child
 * lookups.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;

public final class LayoutOcoinStoreAcceptOcoinBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutOcoinStoreAcceptOcoinBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinStoreAcceptOcoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinStoreAcceptOcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ocoin_store_accept_ocoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinStoreAcceptOcoinBinding bind(@NonNull View rootView) {
    // With no child views to find, a null root is the only failure and is reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so a root of any view type is accepted.
    return new LayoutOcoinStoreAcceptOcoinBinding(rootView);
  }
}
