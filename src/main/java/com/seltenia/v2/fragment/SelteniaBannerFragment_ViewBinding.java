/*
 * The constructor looks up each view, stores it in a field and attaches a debouncing listener;
 * unbind nulls target and then clears each listener and field. Construct on the UI thread, and
 * call unbind once, since a second call finds target null and throws.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

/**
 * Binds the Close, Explore and RewordSetting views of an SelteniaBannerFragment to the methods of the
 * same names.
 */
public final class SelteniaBannerFragment_ViewBinding implements Unbinder {
  public SelteniaBannerFragment target;

  public View closeView;

  public View exploreView;

  public View rewordSettingView;

  @UiThread
  public SelteniaBannerFragment_ViewBinding(final SelteniaBannerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Close, "method 'close'");
    closeView = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so only one click is handled
    // per main-thread pass across all of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.Explore, "method 'explore'");
    exploreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.explore();
      }
    });
    // The description string names rewordSetting, so a missing RewordSetting view yields an
    // exception message pointing at that method.
    view = Utils.findRequiredView(source, R.id.RewordSetting, "method 'rewordSetting'");
    rewordSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rewordSetting();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    exploreView.setOnClickListener(null);
    exploreView = null;
    rewordSettingView.setOnClickListener(null);
    rewordSettingView = null;
  }
}
