/*
 * Binds the bonus dialog's views. The rounded dialog container, scroll view, text fields and an
 * image-capable value text are each found by id and checked for type. Two views, TopMargin and
 * Close, both call the dialog's Close() through debounced listeners, so tapping the area above the
 * content works like the close button. unbind nulls every field, detaches both listeners, and may
 * run only once.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.OverScrollView;
import com.seltenia.v2.view.TextViewWithImages;

public class OcoinStoreOcoinBonusDialog_ViewBinding implements Unbinder {
  public OcoinStoreOcoinBonusDialog target;

  /**
   * Kept only so unbind can remove the listeners it sets.
   */
  public View topMarginView;

  public View closeView;

  @UiThread
  public OcoinStoreOcoinBonusDialog_ViewBinding(final OcoinStoreOcoinBonusDialog target,
      View source) {
    this.target = target;

    View view;
    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
    // findRequiredViewAsType fails if the Dialog view is not a RoundKornerRelativeLayout, so the
    // layout and the field type must change together.
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.Dialog, "field 'mDialog'", RoundKornerRelativeLayout.class);
    target.mOverScrollView = Utils.findRequiredViewAsType(source, R.id.OverScrollView, "field 'mOverScrollView'", OverScrollView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.ContentLayout, "field 'mContentLayout'");
    // TopMargin is a field and a click target, so tapping it runs Close() just as the close button
    // does.
    view = Utils.findRequiredView(source, R.id.TopMargin, "field 'mTopMargin' and method 'Close'");
    target.mTopMargin = view;
    topMarginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Close();
      }
    });
    target.mDragger = Utils.findRequiredView(source, R.id.Dragger, "field 'mDragger'");
    target.mNavTitle = Utils.findRequiredViewAsType(source, R.id.NavTitle, "field 'mNavTitle'", TextView.class);
    // mValue must be a TextViewWithImages, not a plain TextView, or the type check fails.
    target.mValue = Utils.findRequiredViewAsType(source, R.id.Value, "field 'mValue'", TextViewWithImages.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.Date, "field 'mDate'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.Desc, "field 'mDesc'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.Content, "field 'mContent'", TextView.class);
    // A second route to Close(). Both close listeners are stored so unbind can remove them.
    view = Utils.findRequiredView(source, R.id.Close, "field 'mClose' and method 'Close'");
    target.mClose = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OcoinStoreOcoinBonusDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.mMask = null;
    target.mDialog = null;
    target.mOverScrollView = null;
    target.mContentLayout = null;
    target.mTopMargin = null;
    target.mDragger = null;
    target.mNavTitle = null;
    target.mValue = null;
    target.mTitle = null;
    target.mDate = null;
    target.mDesc = null;
    target.mContent = null;
    target.mClose = null;

    // Removing the listeners releases the dialog captured inside them.
    topMarginView.setOnClickListener(null);
    topMarginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
