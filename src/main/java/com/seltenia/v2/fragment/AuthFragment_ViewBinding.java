/*
 * Wires the Close, NotNow and Accept views of a fragment's layout to its close, notNow and accept
 * methods through debouncing click listeners, and detaches them in unbind. Build it on the UI
 * thread once per inflated view; unbind may run only once.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class AuthFragment_ViewBinding implements Unbinder {
  public AuthFragment target;

  public View closeView;

  public View notNowView;

  public View acceptView;

  @UiThread
  public AuthFragment_ViewBinding(final AuthFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the captured constructor argument, not the field, so the listener itself must be
        // removed to release the fragment.
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.NotNow, "method 'notNow'");
    notNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.Accept, "method 'accept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.accept();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target just below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    notNowView.setOnClickListener(null);
    notNowView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
