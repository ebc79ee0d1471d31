/*
 * Attaches a debouncing click listener to the Back view that calls the fragment's back method, and
 * detaches it in unbind, which may run only once.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class MissionListFragment_ViewBinding implements Unbinder {
  public MissionListFragment target;

  public View backView;

  @UiThread
  public MissionListFragment_ViewBinding(final MissionListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the captured target parameter, so clicks still reach the fragment until the
        // listener is removed in unbind.
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
