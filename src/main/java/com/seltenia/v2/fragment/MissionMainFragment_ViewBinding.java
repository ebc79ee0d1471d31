/*
 * Routes clicks on the Back view to the fragment's back method via a debouncing listener; unbind
 * clears the target and the listener and throws if called again.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class MissionMainFragment_ViewBinding implements Unbinder {
  public MissionMainFragment target;

  public View backView;

  @UiThread
  public MissionMainFragment_ViewBinding(final MissionMainFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException mentioning 'back' if the source layout has no Back view.
    view = Utils.findRequiredView(source, R.id.Back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
