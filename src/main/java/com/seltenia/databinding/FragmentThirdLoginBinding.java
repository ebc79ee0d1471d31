/*
 * Holds typed references to the views of the fragment_third_login layout under a
 * SlidingRelativeLayout root: two buttons, a plain view, a title and a nested status bar binding.
 * Both inflate methods end in bind. bind resolves the ids in order and wraps the status bar child
 * in LayoutStatusBarBinding. It either returns a fully filled binding or throws, naming the first
 * view that is absent.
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
import com.seltenia.v2.view.OlisButton;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentThirdLoginBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final OlisButton FacebookLogin;

  @NonNull
  public final View IconFB;

  @NonNull
  public final YellowButton Login;

  /**
   * This is a nested binding rather than a view; the status bar's children are reached through it.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public FragmentThirdLoginBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull OlisButton FacebookLogin, @NonNull View IconFB, @NonNull YellowButton Login,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.FacebookLogin = FacebookLogin;
    this.IconFB = IconFB;
    this.Login = Login;
    this.StatusBar = StatusBar;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the root is added only once, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_third_login, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.FacebookLogin;
      OlisButton FacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (FacebookLogin == null) {
        break missingId;
      }

      id = R.id.IconFB;
      View IconFB = ViewBindings.findChildViewById(rootView, id);
      if (IconFB == null) {
        break missingId;
      }

      id = R.id.Login;
      YellowButton Login = ViewBindings.findChildViewById(rootView, id);
      if (Login == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // The status bar is bound before Title is looked up, so a failure inside the nested binding
      // stops bind before a missing Title could be reported.
      LayoutStatusBarBinding StatusBarBinding = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The status bar argument is the nested
      // binding, and the root cast throws ClassCastException for any other root type.
      return new FragmentThirdLoginBinding((SlidingRelativeLayout) rootView, FacebookLogin, IconFB,
          Login, StatusBarBinding, Title);
    }
    // For example, if Login alone were missing, id would hold R.id.Login here and its full
    // resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
