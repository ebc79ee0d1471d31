/*
 * Wires a tap on the activity's notice layout to its noticeLayout method, keeping the view so
 * unbind can detach the listener and release it.
 */
package com.seltenia.v2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class NewMainActivity_ViewBinding implements Unbinder {
  public NewMainActivity target;

  public View noticeLayoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * inflated or the required lookup throws.
   */
  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.NoticeLayout, "method 'noticeLayout'");
    noticeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noticeLayout();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    noticeLayoutView.setOnClickListener(null);
    noticeLayoutView = null;
  }
}
