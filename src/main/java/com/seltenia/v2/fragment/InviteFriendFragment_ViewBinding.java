/*
 * Connects the Close, See and Invite views to the fragment methods of the same names, each behind
 * a debouncing listener, and unbind reverses this. If any id is missing from the layout,
 * findRequiredView throws and the constructor ends without returning a binding.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class InviteFriendFragment_ViewBinding implements Unbinder {
  public InviteFriendFragment target;

  public View closeView;

  public View seeView;

  public View inviteView;

  @UiThread
  public InviteFriendFragment_ViewBinding(final InviteFriendFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Close, "method 'close'");
    closeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run on the main thread, so a double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.See, "method 'see'");
    seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.see();
      }
    });
    view = Utils.findRequiredView(source, R.id.Invite, "method 'invite'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invite();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    seeView.setOnClickListener(null);
    seeView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
