/*
 * Wraps the fragment_ocoin_convert layout in an object that holds a typed reference to each
 * required child, with the status bar child wrapped in its own LayoutStatusBarBinding. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up the children by id in a
 * fixed order and either returns a complete instance or throws on the first id it cannot find. All
 * fields are final and set once by the constructor.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentOcoinConvertBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final YellowButton Convert;

  @NonNull
  public final MontserratLightTextView Ocoin;

  @NonNull
  public final RecyclerView RecyclerView;

  /**
   * A nested binding rather than a View, so the status bar's own children are reached through it.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final RelativeLayout TopLayout;

  @NonNull
  public final MontserratSemiBoldTextView TotalOcoin;

  @NonNull
  public final MontserratSemiBoldTextView TotalOcoinPool;

  @NonNull
  public final RelativeLayout TotalOcoinPoolLayout;

  /**
   * Arguments are positional and several share a type, such as the two RelativeLayouts, so
   * swapping them still compiles but points fields at the wrong views.
   */
  public FragmentOcoinConvertBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Close, @NonNull YellowButton Convert,
      @NonNull MontserratLightTextView Ocoin, @NonNull RecyclerView RecyclerView,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull RelativeLayout TopLayout,
      @NonNull MontserratSemiBoldTextView TotalOcoin,
      @NonNull MontserratSemiBoldTextView TotalOcoinPool,
      @NonNull RelativeLayout TotalOcoinPoolLayout) {
    this.rootView = rootView;
    this.Close = Close;
    this.Convert = Convert;
    this.Ocoin = Ocoin;
    this.RecyclerView = RecyclerView;
    this.StatusBar = StatusBar;
    this.TopLayout = TopLayout;
    this.TotalOcoin = TotalOcoin;
    this.TotalOcoinPool = TotalOcoinPool;
    this.TotalOcoinPoolLayout = TotalOcoinPoolLayout;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcoinConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcoinConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, LayoutInflater uses the parent only to build layout
    // params and returns the layout root itself, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_ocoin_convert, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcoinConvertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.Close;
      // findChildViewById yields null when no view inside rootView has the id. id is assigned
      // before each lookup, so after a break it names the failing view.
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Convert;
      YellowButton Convert = ViewBindings.findChildViewById(rootView, id);
      if (Convert == null) {
        break missingId;
      }

      id = R.id.Ocoin;
      MontserratLightTextView Ocoin = ViewBindings.findChildViewById(rootView, id);
      if (Ocoin == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // Built as soon as its view is found, so anything it throws surfaces before TopLayout and
      // the later ids are checked.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.TopLayout;
      RelativeLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopLayout == null) {
        break missingId;
      }

      id = R.id.TotalOcoin;
      MontserratSemiBoldTextView TotalOcoin = ViewBindings.findChildViewById(rootView, id);
      if (TotalOcoin == null) {
        break missingId;
      }

      id = R.id.TotalOcoinPool;
      MontserratSemiBoldTextView TotalOcoinPool = ViewBindings.findChildViewById(rootView, id);
      if (TotalOcoinPool == null) {
        break missingId;
      }

      id = R.id.TotalOcoinPoolLayout;
      RelativeLayout TotalOcoinPoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (TotalOcoinPoolLayout == null) {
        break missingId;
      }

      return new FragmentOcoinConvertBinding((SlidingRelativeLayout) rootView, Close, Convert, Ocoin,
          RecyclerView, binding_StatusBar, TopLayout, TotalOcoin, TotalOcoinPool,
          TotalOcoinPoolLayout);
    }
    // If only Convert were absent, id would still hold R.id.Convert and the message would end in
    // its resource name, id/Convert. Views after it would not have been looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
