/*
 * Connects the gender picker's mask, male and female views to the dialog's mask, male and female
 * methods through debouncing click listeners; the views are retained so unbind can clear those
 * listeners.
 */
package com.seltenia.v2.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class GenderPickerDialog_ViewBinding implements Unbinder {
  public GenderPickerDialog target;

  public View maskView;

  public View maleView;

  public View femaleView;

  @UiThread
  public GenderPickerDialog_ViewBinding(final GenderPickerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Mask, "method 'mask'");
    maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mask();
      }
    });
    // If R.id.Male is absent, this throws after the mask listener is already attached, and the
    // constructor never completes.
    view = Utils.findRequiredView(source, R.id.Male, "method 'male'");
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.male();
      }
    });
    view = Utils.findRequiredView(source, R.id.Female, "method 'female'");
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.female();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the check above, since this line leaves target null for good.
    target = null;

    maskView.setOnClickListener(null);
    maskView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
  }
}
