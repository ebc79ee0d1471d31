/*
 * Routes taps on the ReSend, Previous, Next and Help views to the fragment's reSend, previous,
 * next and help methods, and removes those four listeners in unbind. The constructor keeps each
 * found view in a field so unbind can reach it without another lookup; unbind is allowed once, and
 * afterwards every field is null.
 */
package com.seltenia.v2.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class VerifyFragment_ViewBinding implements Unbinder {
  public VerifyFragment target;

  public View reSendView;

  public View previousView;

  public View nextView;

  public View helpView;

  @UiThread
  public VerifyFragment_ViewBinding(final VerifyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ReSend, "method 'reSend'");
    reSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Debouncing keeps a rapid double tap on ReSend to a single reSend call.
        target.reSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.Previous, "method 'previous'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previous();
      }
    });
    view = Utils.findRequiredView(source, R.id.Next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the final constructor parameter, which this anonymous class captures; the field of
        // the same name is shadowed here.
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.Help, "method 'help'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.help();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    reSendView.setOnClickListener(null);
    reSendView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
