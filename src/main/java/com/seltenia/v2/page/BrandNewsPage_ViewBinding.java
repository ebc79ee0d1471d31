/*
 * Assigns BrandNewsPage's list view and empty-state view from the inflated layout and nulls both
 * on unbind. Unbind works once; a second call throws because the target reference is already
 * cleared.
 */
package com.seltenia.v2.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltenia.R;

public class BrandNewsPage_ViewBinding implements Unbinder {
  public BrandNewsPage target;

  @UiThread
  public BrandNewsPage_ViewBinding(BrandNewsPage target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the list view is not a RecyclerView, with the
    // quoted text naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.Empty, "field 'mEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandNewsPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
