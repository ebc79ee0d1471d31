/*
 * Sends clicks on the Close view to the fragment's close method through a debouncing listener, and
 * undoes this in unbind, which must be called no more than once.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class RewordSettingFragment_ViewBinding implements Unbinder {
  public RewordSettingFragment target;

  public View closeView;

  @UiThread
  public RewordSettingFragment_ViewBinding(final RewordSettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener matters because it holds the fragment through the captured constructor
    // argument.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
