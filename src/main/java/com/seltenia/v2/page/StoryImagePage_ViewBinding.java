/*
 * Sets StoryImagePage's image field to the SimpleDraweeView with id Image, throwing if it is
 * missing or of another type; unbind() clears the field and throws if run twice.
 */
package com.seltenia.v2.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class StoryImagePage_ViewBinding implements Unbinder {
  public StoryImagePage target;

  @UiThread
  public StoryImagePage_ViewBinding(StoryImagePage target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryImagePage target = this.target;
    // target is nulled before the field is cleared, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
