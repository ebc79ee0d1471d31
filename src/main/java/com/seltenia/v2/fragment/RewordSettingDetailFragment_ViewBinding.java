/*
 * Connects four views of a RewordSettingDetailFragment layout to the fragment's close, urlButton,
 * disconnect and actionButton methods, without assigning any fragment field. Each listener
 * captures the fragment, so unbind, allowed once per binding, must run for the views to stop
 * referencing it.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class RewordSettingDetailFragment_ViewBinding implements Unbinder {
  public RewordSettingDetailFragment target;

  public View viewClose;

  public View viewUrlButton;

  public View viewDisconnect;

  public View viewActionButton;

  @UiThread
  public RewordSettingDetailFragment_ViewBinding(final RewordSettingDetailFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // The view id is Url while the method and field use urlButton. The description text matters
    // only in the exception raised when R.id.Url is missing.
    view = Utils.findRequiredView(source, R.id.Url, "method 'urlButton'");
    viewUrlButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.urlButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.Disconnect, "method 'disconnect'");
    viewDisconnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.disconnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ActionButton, "method 'actionButton'");
    viewActionButton = view;
    // Debouncing drops a rapid second tap until the previous debounced click's re-enable has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionButton();
      }
    });
  }

  @Override
  public void unbind() {
    // This check guards the four listener removals below. Every view field is non-null after
    // construction, so no further null checks are needed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewClose.setOnClickListener(null);
    viewClose = null;
    viewUrlButton.setOnClickListener(null);
    viewUrlButton = null;
    viewDisconnect.setOnClickListener(null);
    viewDisconnect = null;
    viewActionButton.setOnClickListener(null);
    viewActionButton = null;
  }
}
