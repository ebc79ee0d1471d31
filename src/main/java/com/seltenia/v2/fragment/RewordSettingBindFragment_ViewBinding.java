/*
 * Routes clicks on the Close and Send views of a RewordSettingBindFragment layout to its close and
 * send methods, without storing any view on the fragment. The two view fields exist only so unbind
 * can detach these listeners. unbind throws IllegalStateException if called a second time.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class RewordSettingBindFragment_ViewBinding implements Unbinder {
  public RewordSettingBindFragment target;

  public View viewClose;

  public View viewSend;

  @UiThread
  public RewordSettingBindFragment_ViewBinding(final RewordSettingBindFragment target,
      View source) {
    this.target = target;

    View view;
    // Construction fails with IllegalStateException if R.id.Close is not found under source.
    view = Utils.findRequiredView(source, R.id.Close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.Send, "method 'send'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
