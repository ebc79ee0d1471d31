/*
 * Binds the sort tab holder's text and indicator fields to views looked up by id in the source
 * view, and nulls them on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltenia.R;

public class GiftSortRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GiftSortRecyclerAdapter.ViewHolder target;

  @UiThread
  public GiftSortRecyclerAdapter$ViewHolder_ViewBinding(GiftSortRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type fails here with an error quoting the field description.
    target.mText = Utils.findRequiredViewAsType(source, R.id.Text, "field 'mText'", TextView.class);
    target.mIndicator = Utils.findRequiredView(source, R.id.Indicator, "field 'mIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftSortRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mIndicator = null;
  }
}
