/*
 * Binds a MerchantsListPage's single RecyclerView field to the child of source with the
 * RecyclerView id and clears it on unbind; a second unbind throws IllegalStateException.
 */
package com.seltenia.v2.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltenia.R;

public class MerchantsListPage_ViewBinding implements Unbinder {
  public MerchantsListPage target;

  @UiThread
  public MerchantsListPage_ViewBinding(MerchantsListPage target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsListPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the page's mRecyclerView is null, so page code running after unbind must not use
    // it.
    target.mRecyclerView = null;
  }
}
