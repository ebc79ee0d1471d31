/*
 * Binds the block dialog's mask view into its mMask field and nulls that field again on unbind,
 * which may run only once and, when overridden, must call through to this version.
 */
package com.seltenia.v2.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltenia.R;

public class BlockDialog_ViewBinding implements Unbinder {
  public BlockDialog target;

  @UiThread
  public BlockDialog_ViewBinding(BlockDialog target, View source) {
    this.target = target;

    target.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMask = null;
  }
}
