/*
 * Binds the fragment_login_user_info layout: a SlidingRelativeLayout root holding two
 * MontserratSemiBoldTextView children and two included layouts that get their own nested bindings.
 * Callers inflate through either inflate overload or pass an existing root to bind. Both paths end
 * in bind, which looks up every required child and either builds the binding or throws naming the
 * first absent ID.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentLoginUserInfoBinding implements ViewBinding {
  public final SlidingRelativeLayout rootLayout;

  public FragmentLoginUserInfoBinding(
      SlidingRelativeLayout rootView,
       MontserratSemiBoldTextView Hint,
       LayoutStatusBarBinding StatusBar,
       MontserratSemiBoldTextView Title,
       LayoutUserInfoBinding UserInfo) {
    this.rootLayout = rootView;
    this.Hint = Hint;
    this.StatusBar = StatusBar;
    this.Title = Title;
    this.UserInfo = UserInfo;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public final  MontserratSemiBoldTextView Hint;

  @NonNull
  public final  LayoutStatusBarBinding StatusBar;

  @NonNull
  public final  MontserratSemiBoldTextView Title;

  @NonNull
  public final  LayoutUserInfoBinding UserInfo;

  @NonNull
  public static FragmentLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is its root, not the parent.
    // With attachToParent true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginUserInfoBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a check breaks out of the labeled block it
    // still names the view that was missing. For example, if Hint is found but StatusBar is not,
    // the thrown message carries StatusBar's resource name.
    int id;
missingId: {
      id = R.id.Hint;
      MontserratSemiBoldTextView Hint = ViewBindings.findChildViewById(rootView, id);
      if (Hint == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.UserInfo;
      View UserInfo = ViewBindings.findChildViewById(rootView, id);
      if (UserInfo == null) {
        break missingId;
      }
      LayoutUserInfoBinding binding_UserInfo = LayoutUserInfoBinding.bind(UserInfo);

      return new FragmentLoginUserInfoBinding((SlidingRelativeLayout) rootView, Hint, binding_StatusBar,
          Title, binding_UserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
