/*
 * Ties the NationLayout and Verify views to the fragment's nationLayout and verify methods with
 * debouncing click listeners and removes them in unbind. NationLayout is found first, so if it is
 * absent the Verify lookup never runs.
 */
package com.seltenia.v2.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class BindFragment_ViewBinding implements Unbinder {
  public BindFragment target;

  public View nationLayoutView;

  public View verifyView;

  @UiThread
  public BindFragment_ViewBinding(final BindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.NationLayout, "method 'nationLayout'");
    nationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nationLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.Verify, "method 'verify'");
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Invoked on the captured target, so after unbind it stops only because the listener is
        // gone.
        target.verify();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind, because the line below already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nationLayoutView.setOnClickListener(null);
    nationLayoutView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
  }
}
