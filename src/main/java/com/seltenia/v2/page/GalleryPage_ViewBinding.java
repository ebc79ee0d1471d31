/*
 * Binds GalleryPage's single image field to the PhotoDraweeView with id Image, failing if it is
 * missing or of another type, and unbind() clears it once.
 */
package com.seltenia.v2.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltenia.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class GalleryPage_ViewBinding implements Unbinder {
  public GalleryPage target;

  @UiThread
  public GalleryPage_ViewBinding(GalleryPage target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", PhotoDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryPage target = this.target;
    // Calling unbind() a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
