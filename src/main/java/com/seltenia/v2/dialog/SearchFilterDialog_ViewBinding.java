/*
 * Wires SearchFilterDialog's views and click handlers to a given source view, and later undoes
 * that wiring. The constructor looks up each required view by id and stores it into the dialog's
 * fields. It also attaches debouncing click listeners that call the dialog's Close, Clear and Done
 * methods; the top margin and the close button both lead to Close. unbind() clears those fields
 * and listeners, and works only once per binding.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;

public class SearchFilterDialog_ViewBinding implements Unbinder {
  public SearchFilterDialog target;

  /**
   * The four view fields keep the clickable views so unbind() can remove their listeners,
   * including Done's view, which the dialog does not store.
   */
  public View viewTopMargin;

  public View viewClose;

  public View viewClear;

  public View viewDone;

  @UiThread
  public SearchFilterDialog_ViewBinding(SearchFilterDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and the AsType variants also fail when the
    // view has another class; the quoted text names the field in that error.
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.Dialog, "field 'mDialog'", RoundKornerRelativeLayout.class);
    target.mOverScrollView = Utils.findRequiredViewAsType(source, R.id.OverScrollView, "field 'mOverScrollView'", OverScrollView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.ContentLayout, "field 'mContentLayout'");
    view = Utils.findRequiredView(source, R.id.TopMargin, "field 'mTopMargin' and method 'Close'");
    target.mTopMargin = view;
    viewTopMargin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Close();
      }
    });
    target.mFilterContent = Utils.findRequiredViewAsType(source, R.id.FilterContent, "field 'mFilterContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    target.mClose = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Close();
      }
    });
    target.mTitle = Utils.findRequiredView(source, R.id.Title, "field 'mTitle'");
    target.mDragger = Utils.findRequiredView(source, R.id.Dragger, "field 'mDragger'");
    view = Utils.findRequiredView(source, R.id.Clear, "field 'mClear' and method 'Clear'");
    target.mClear = view;
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clear();
      }
    });
    // Done's view is looked up only to attach its listener; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.Done, "method 'Done'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterDialog target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMask = null;
    target.mDialog = null;
    target.mOverScrollView = null;
    target.mContentLayout = null;
    target.mTopMargin = null;
    target.mFilterContent = null;
    target.mClose = null;
    target.mTitle = null;
    target.mDragger = null;
    target.mClear = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // listener classes, which capture it.
    viewTopMargin.setOnClickListener(null);
    viewTopMargin = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
