/*
 * Binds R.layout.page_reward_setting, whose root view is itself the RecyclerView, so no child
 * lookup happens: bind only null-checks the view and casts it, and both inflate overloads end in
 * bind.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltenia.R;

public final class PageRewardSettingBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  public PageRewardSettingBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView RecyclerView) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRewardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRewardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_reward_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRewardSettingBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, so null is rejected explicitly; a root of another
    // class fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView RecyclerView = (RecyclerView) rootView;

    // rootView and RecyclerView end up as the same object.
    return new PageRewardSettingBinding((RecyclerView) rootView, RecyclerView);
  }
}
