/*
 * Wires three views in a BrandNewsDetailFragment's layout to its back, image and like methods
 * through debounced click listeners, and stores no view fields on the fragment. The constructor
 * runs once on the UI thread. unbind detaches the three listeners, and calling it twice throws.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class BrandNewsDetailFragment_ViewBinding implements Unbinder {
  public BrandNewsDetailFragment target;

  public View viewBack;

  public View viewImage;

  public View viewLike;

  @UiThread
  public BrandNewsDetailFragment_ViewBinding(final BrandNewsDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Back, Image and Like must each exist in source, or binding fails with an
    // IllegalStateException that names the method.
    view = Utils.findRequiredView(source, R.id.Back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.Image, "method 'image'");
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.image();
      }
    });
    view = Utils.findRequiredView(source, R.id.Like, "method 'like'");
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.like();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing listeners makes any later unbind call throw.
    BrandNewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
  }
}
