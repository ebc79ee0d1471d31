/*
 * Wraps the RelativeLayout root of R.layout.page_seltenia_pay; inflate creates it, and bind
 * null-checks and casts it without looking up any children.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;

/**
 * Binding for R.layout.page_seltenia_pay. It exposes only the root and has no child views.
 */
public final class PageSelteniaPayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PageSelteniaPayBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSelteniaPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSelteniaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.page_seltenia_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSelteniaPayBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because nothing else here dereferences rootView; a root of
    // another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PageSelteniaPayBinding((RelativeLayout) rootView);
  }
}
