/*
 * Binds the fragment_reward_setting layout, giving typed access to its close icon, country
 * RecyclerView, hint text, a ViewPager2 and a nested status bar binding. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the five child ids in declaration
 * order and fails on the first one that is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentRewardSettingBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final RecyclerView CountryRecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView Hint;

  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final ViewPager2 ViewPager2;

  public FragmentRewardSettingBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Close, @NonNull RecyclerView CountryRecyclerView,
      @NonNull MontserratSemiBoldTextView Hint, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull ViewPager2 ViewPager2) {
    this.rootView = rootView;
    this.Close = Close;
    this.CountryRecyclerView = CountryRecyclerView;
    this.Hint = Hint;
    this.StatusBar = StatusBar;
    this.ViewPager2 = ViewPager2;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params. Attaching is the separate
    // addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reward_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.CountryRecyclerView;
      RecyclerView CountryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CountryRecyclerView == null) {
        break missingId;
      }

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
      // The status bar binding is built before ViewPager2 is checked. If ViewPager2 is absent,
      // this nested binding is created and then discarded when the throw follows.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.ViewPager2;
      ViewPager2 ViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager2 == null) {
        break missingId;
      }

      // rootView is cast to SlidingRelativeLayout only after every child lookup passes. A root of
      // the wrong type therefore surfaces as a ClassCastException rather than the missing-view
      // error.
      return new FragmentRewardSettingBinding((SlidingRelativeLayout) rootView, Close,
          CountryRecyclerView, Hint, binding_StatusBar, ViewPager2);
    }
    // id still holds the last attempted id. For example, if Close and CountryRecyclerView were
    // found but Hint was not, id is R.id.Hint and the message names Hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
