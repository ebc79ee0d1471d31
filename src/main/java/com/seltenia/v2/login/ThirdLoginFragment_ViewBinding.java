/*
 * Binds the Facebook login and login buttons of a ThirdLoginFragment's layout to its facebookLogin
 * and login methods through debounced click listeners. Both views are kept so unbind can remove
 * the listeners and drop the fragment reference, and unbind throws if it is called a second time.
 */
package com.seltenia.v2.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class ThirdLoginFragment_ViewBinding implements Unbinder {
  public ThirdLoginFragment target;

  public View facebookLoginView;

  public View loginView;

  @UiThread
  public ThirdLoginFragment_ViewBinding(final ThirdLoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.FacebookLogin, "method 'facebookLogin'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogin();
      }
    });
    // Each lookup fails with the quoted method name if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.Login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    ThirdLoginFragment target = this.target;
    // A null target marks a binding that is already unbound, so repeated unbind calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
