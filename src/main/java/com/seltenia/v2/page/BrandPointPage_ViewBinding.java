/*
 * Binds BrandPointPage's view fields to views found by id under a source view, and sends clicks on
 * two of them to the page's LoadMore and SubBrandLayout methods. The constructor does every lookup
 * and listener hookup. unbind undoes this by nulling the page's fields and detaching both
 * listeners. The binding keeps the target and the two clickable views so unbind can reach them
 * later; a second unbind finds target null and throws.
 */
package com.seltenia.v2.page;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;
import com.seltenia.v2.view.YellowButton;

public class BrandPointPage_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value also marks the binding as already released.
   */
  public BrandPointPage target;

  /**
   * Kept only so unbind can detach the LoadMore click listener.
   */
  public View loadMoreView;

  public View subBrandLayoutView;

  @UiThread
  public BrandPointPage_ViewBinding(BrandPointPage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so a layout missing any of these ids
    // fails here at construction instead of leaving a null field.
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.Info, "field 'mInfo'", TextView.class);
    target.mExpireTitle = Utils.findRequiredView(source, R.id.ExpireTitle, "field 'mExpireTitle'");
    target.mExpireLayout = Utils.findRequiredView(source, R.id.ExpireLayout, "field 'mExpireLayout'");
    target.mExpireDate = Utils.findRequiredViewAsType(source, R.id.ExpireDate, "field 'mExpireDate'", TextView.class);
    target.mExpirePoint = Utils.findRequiredViewAsType(source, R.id.ExpirePoint, "field 'mExpirePoint'", TextView.class);
    target.mGiftLayout = Utils.findRequiredView(source, R.id.GiftLayout, "field 'mGiftLayout'");
    target.mGiftRecyclerView = Utils.findRequiredViewAsType(source, R.id.GiftRecyclerView, "field 'mGiftRecyclerView'", RecyclerView.class);
    target.mHistoryTitle = Utils.findRequiredView(source, R.id.HistoryTitle, "field 'mHistoryTitle'");
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.HistoryRecyclerView, "field 'mHistoryRecyclerView'", RecyclerView.class);
    // One lookup supplies both the YellowButton field and the click target; castView throws if the
    // view with this id is not a YellowButton.
    view = Utils.findRequiredView(source, R.id.LoadMore, "field 'mLoadMore' and method 'LoadMore'");
    target.mLoadMore = Utils.castView(view, R.id.LoadMore, "field 'mLoadMore'", YellowButton.class);
    loadMoreView = view;
    // The debouncing listener drops repeat clicks that arrive before the first is handled, so one
    // quick double tap runs LoadMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LoadMore();
      }
    });
    target.mEmpty = Utils.findRequiredView(source, R.id.Empty, "field 'mEmpty'");
    view = Utils.findRequiredView(source, R.id.SubBrandLayout, "field 'mSubBrandLayout' and method 'SubBrandLayout'");
    target.mSubBrandLayout = view;
    subBrandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SubBrandLayout();
      }
    });
    target.mSubBrandText = Utils.findRequiredViewAsType(source, R.id.SubBrandText, "field 'mSubBrandText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the page reachable for clearing its fields after this.target has been
    // nulled.
    BrandPointPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the field clearing makes any later unbind hit the throw above.
    this.target = null;

    target.mInfo = null;
    target.mExpireTitle = null;
    target.mExpireLayout = null;
    target.mExpireDate = null;
    target.mExpirePoint = null;
    target.mGiftLayout = null;
    target.mGiftRecyclerView = null;
    target.mHistoryTitle = null;
    target.mHistoryRecyclerView = null;
    target.mLoadMore = null;
    target.mEmpty = null;
    target.mSubBrandLayout = null;
    target.mSubBrandText = null;

    // Removing the listeners drops their captured reference to the page, which the views would
    // otherwise keep alive.
    loadMoreView.setOnClickListener(null);
    loadMoreView = null;
    subBrandLayoutView.setOnClickListener(null);
    subBrandLayoutView = null;
  }
}
