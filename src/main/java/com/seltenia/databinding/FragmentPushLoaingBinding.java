/*
 * Holds typed references to the views of the fragment_push_loaing layout: its RelativeLayout root,
 * the RelativeLayout with id Landing and the LottieAnimationView with id Loader3. Callers get an
 * instance from one of the inflate methods, or pass an already inflated view to bind. bind looks
 * up each child by id and builds the instance only after all of them are found; if one is absent
 * it throws a NullPointerException naming that id instead.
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

import com.airbnb.lottie.LottieAnimationView;
import com.seltenia.R;

public final class FragmentPushLoaingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Landing;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final RelativeLayout Root;

  public FragmentPushLoaingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Landing, @NonNull LottieAnimationView Loader3,
      @NonNull RelativeLayout Root) {
    this.rootView = rootView;
    this.Landing = Landing;
    this.Loader3 = Loader3;
    // Root and rootView refer to one object, because bind passes the same cast root view for both.
    this.Root = Root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushLoaingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushLoaingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // return value is the layout's own root rather than the parent. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_push_loaing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushLoaingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Landing;
      RelativeLayout Landing = ViewBindings.findChildViewById(rootView, id);
      if (Landing == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      RelativeLayout Root = (RelativeLayout) rootView;

      return new FragmentPushLoaingBinding((RelativeLayout) rootView, Landing, Loader3, Root);
    }
    // id still holds the last id tried, so the message names the view that stopped the lookup, for
    // example ending in id/Loader3 when Landing exists but Loader3 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
