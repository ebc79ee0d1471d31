/*
 * Binds MainScannerPage's barcode view, flash controls, mask and title views from the inflated
 * layout, and routes taps on the flash, barcode and input views to the page's Flash, BarCodeLayout
 * and Input methods. Each of these three clickable views is stored both on the page and in this
 * binding, so unbind can detach its listener after the page's fields are nulled. Unbind works
 * once; a second call throws.
 */
package com.seltenia.v2.page;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.seltenia.R;

public class MainScannerPage_ViewBinding implements Unbinder {
  public MainScannerPage target;

  /**
   * Same views as mFlash, mBarCodeLayout and mInput, kept so unbind can still reach them after
   * nulling the page's fields.
   */
  public View flashView;
  public View barCodeView;
  public View inputView;

  @UiThread
  public MainScannerPage_ViewBinding(final MainScannerPage target, View source) {
    this.target = target;

    target.mDecoratedBarcodeView = Utils.findRequiredViewAsType(source, R.id.DecoratedBarcodeView, "field 'mDecoratedBarcodeView'", DecoratedBarcodeView.class);
    View view;
    // Binding fails if the Flash view is missing, and the message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.Flash, "field 'mFlash' and method 'Flash'");
    target.mFlash = view;
    flashView = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a quick double
    // tap calls Flash only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Flash();
      }
    });
    target.mFlashIcon = Utils.findRequiredView(source, R.id.FlashIcon, "field 'mFlashIcon'");
    target.mFlashText = Utils.findRequiredViewAsType(source, R.id.FlashText, "field 'mFlashText'", TextView.class);
    target.mDecoratedBarcodeViewMask = Utils.findRequiredView(source, R.id.DecoratedBarcodeViewMask, "field 'mDecoratedBarcodeViewMask'");
    view = Utils.findRequiredView(source, R.id.BarCodeLayout, "field 'mBarCodeLayout' and method 'BarCodeLayout'");
    target.mBarCodeLayout = view;
    barCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BarCodeLayout();
      }
    });
    target.mTitleLayout = Utils.findRequiredView(source, R.id.TitleLayout, "field 'mTitleLayout'");
    view = Utils.findRequiredView(source, R.id.Input, "field 'mInput' and method 'Input'");
    target.mInput = view;
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Input();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainScannerPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.mDecoratedBarcodeView = null;
    target.mFlash = null;
    target.mFlashIcon = null;
    target.mFlashText = null;
    target.mDecoratedBarcodeViewMask = null;
    target.mBarCodeLayout = null;
    target.mTitleLayout = null;
    target.mInput = null;

    // Detaches each click listener through the binding's own reference, since the page's matching
    // fields were nulled above.
    flashView.setOnClickListener(null);
    flashView = null;
    barCodeView.setOnClickListener(null);
    barCodeView = null;
    inputView.setOnClickListener(null);
    inputView = null;
  }
}
