/*
 * Binds an OcoinAdPage to its layout: the Image view is cast to SimpleDraweeView for the mImage
 * field and also given a debounced click listener that calls the page's Image method.
 */
package com.seltenia.v2.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class OcoinAdPage_ViewBinding implements Unbinder {
  public OcoinAdPage target;

  public View viewImage;

  @UiThread
  public OcoinAdPage_ViewBinding(final OcoinAdPage target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView throws if the view is not a
    // SimpleDraweeView, before any listener is attached.
    view = Utils.findRequiredView(source, R.id.Image, "field 'mImage' and method 'Image'");
    target.mImage = Utils.castView(view, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Image();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OcoinAdPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;

    viewImage.setOnClickListener(null);
    viewImage = null;
  }
}
