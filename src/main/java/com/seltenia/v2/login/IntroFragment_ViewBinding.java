/*
 * Wires the Start view to the fragment's start method with a debouncing listener and clears that
 * wiring once in unbind.
 */
package com.seltenia.v2.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class IntroFragment_ViewBinding implements Unbinder {
  public IntroFragment target;

  public View startView;

  @UiThread
  public IntroFragment_ViewBinding(final IntroFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Start, "method 'start'");
    startView = view;
    // A double tap on Start calls start only once, since the second click lands before the main
    // thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    startView.setOnClickListener(null);
    startView = null;
  }
}
