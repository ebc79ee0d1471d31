/*
 * Hooks the Close, LoadMore and FilterLayout views to the fragment's close, loadMore and
 * filterLayout methods and removes those hooks in unbind. The views are looked up in that order,
 * so a missing FilterLayout fails only after the first two listeners are set; the constructor then
 * throws and no binding is returned.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class OcoinHistoryFragment_ViewBinding implements Unbinder {
  public OcoinHistoryFragment target;

  public View closeView;

  public View loadMoreView;

  public View filterLayoutView;

  @UiThread
  public OcoinHistoryFragment_ViewBinding(final OcoinHistoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.LoadMore, "method 'loadMore'");
    loadMoreView = view;
    // Debouncing matters here: a rapid double tap on LoadMore yields one loadMore call, since the
    // second click comes before the listener is re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.FilterLayout, "method 'filterLayout'");
    filterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterLayout();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    loadMoreView.setOnClickListener(null);
    loadMoreView = null;
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
  }
}
