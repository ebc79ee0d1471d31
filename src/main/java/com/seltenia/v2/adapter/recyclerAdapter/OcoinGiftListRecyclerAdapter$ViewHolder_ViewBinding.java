/*
 * Connects an OcoinGiftListRecyclerAdapter.ViewHolder to its layout by finding the Image and Price
 * views by id and storing them in the holder. unbind clears both fields and the stored target.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class OcoinGiftListRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OcoinGiftListRecyclerAdapter.ViewHolder target;

  @UiThread
  public OcoinGiftListRecyclerAdapter$ViewHolder_ViewBinding(OcoinGiftListRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.Price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OcoinGiftListRecyclerAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mPrice = null;
  }
}
