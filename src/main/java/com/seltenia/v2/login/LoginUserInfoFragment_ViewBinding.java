/*
 * Connects four views, Image, BirthLayout, SexLayout and Send, to the fragment methods image,
 * birthLayout, sexLayout and send, each through its own debouncing click listener, and disconnects
 * them in unbind. Lookups run in that order, so a missing view stops the constructor with an
 * IllegalStateException naming its method, leaving the views found earlier with listeners
 * attached.
 */
package com.seltenia.v2.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class LoginUserInfoFragment_ViewBinding implements Unbinder {
  public LoginUserInfoFragment target;

  public View imageView;

  public View birthLayoutView;

  public View sexLayoutView;

  public View sendView;

  @UiThread
  public LoginUserInfoFragment_ViewBinding(final LoginUserInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Image, "method 'image'");
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.image();
      }
    });
    view = Utils.findRequiredView(source, R.id.BirthLayout, "method 'birthLayout'");
    birthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.birthLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.SexLayout, "method 'sexLayout'");
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sexLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.Send, "method 'send'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Because the debounce is shared across listeners, tapping Send right after SexLayout in
        // the same main-thread pass runs only sexLayout.
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imageView.setOnClickListener(null);
    imageView = null;
    birthLayoutView.setOnClickListener(null);
    birthLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
