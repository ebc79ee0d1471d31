/*
 * Connects two views of the dialog's layout to its close and createAutoPass methods through
 * debouncing listeners, and unbind detaches both after checking it has not already run.
 */
package com.seltenia.v2.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class LoginHelpDialog_ViewBinding implements Unbinder {
  public LoginHelpDialog target;

  public View closeView;

  public View createAutoPassView;

  @UiThread
  public LoginHelpDialog_ViewBinding(final LoginHelpDialog target, View source) {
    this.target = target;

    View view;
    // The Close lookup uses a literal resource id rather than an R.id field; findRequiredView
    // still throws, naming 'close', if no view in source has that id.
    view = Utils.findRequiredView(source, 2131362296, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.CreateAutoPass, "method 'createAutoPass'");
    createAutoPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createAutoPass();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were cleared, so repeat calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    createAutoPassView.setOnClickListener(null);
    createAutoPassView = null;
  }
}
