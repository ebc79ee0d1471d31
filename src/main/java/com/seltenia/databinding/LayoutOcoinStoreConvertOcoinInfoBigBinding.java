/*
 * Binds R.layout.layout_ocoin_store_convert_ocoin_info_big, exposing only its LinearLayout root:
 * inflate builds and optionally attaches the tree, and bind wraps the root with no child lookups.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;

public final class LayoutOcoinStoreConvertOcoinInfoBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutOcoinStoreConvertOcoinInfoBigBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinStoreConvertOcoinInfoBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinStoreConvertOcoinInfoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ocoin_store_convert_ocoin_info_big, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinStoreConvertOcoinInfoBigBinding bind(@NonNull View rootView) {
    // With no child views to find, a null root is the only failure and is reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unlike a binding with a bare View root, this cast requires a LinearLayout and throws
    // ClassCastException otherwise.
    return new LayoutOcoinStoreConvertOcoinInfoBigBinding((LinearLayout) rootView);
  }
}
