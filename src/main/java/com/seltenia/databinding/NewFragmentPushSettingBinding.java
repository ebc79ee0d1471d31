/*
 * Binds the new_fragment_push_setting layout to typed references. inflate inflates the layout
 * without attaching it and passes the root to bind. bind finds the close image, the Lottie loader,
 * the RecyclerView and the included status bar by id, and wraps the status bar in its own
 * LayoutStatusBarBinding. The first child that is missing makes bind throw, with that child's
 * resource name in the message.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltenia.R;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class NewFragmentPushSettingBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout root;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final RecyclerView RecyclerView;

  /**
   * Holds the included status bar as a binding, so its inner views are reached through StatusBar
   * rather than directly on this class.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  public NewFragmentPushSettingBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Close, @NonNull LottieAnimationView Loader3,
      @NonNull RecyclerView RecyclerView, @NonNull LayoutStatusBarBinding StatusBar) {
    this.root = rootView;
    this.Close = Close;
    this.Loader3 = Loader3;
    this.RecyclerView = RecyclerView;
    this.StatusBar = StatusBar;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewFragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind needs; a given
    // parent only supplies LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.new_fragment_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentPushSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Found as a plain View because only LayoutStatusBarBinding.bind knows the inner ids of the
      // included layout.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // The include is bound only after the other three lookups succeed, so a missing Close,
      // Loader3 or RecyclerView is reported before any failure inside the status bar.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      // The cast throws ClassCastException if rootView is not a SlidingRelativeLayout, even when
      // every child was found.
      return new NewFragmentPushSettingBinding((SlidingRelativeLayout) rootView, Close, Loader3,
          RecyclerView, binding_StatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
