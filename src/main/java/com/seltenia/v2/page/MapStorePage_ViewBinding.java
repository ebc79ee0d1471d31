/*
 * Copies four views from the source into MapStorePage's fields: the image as a SimpleDraweeView
 * and the tags, name and text as TextViews. Each lookup throws if its id is absent or the view has
 * another class, so a built binding leaves all four set. unbind() nulls them and throws on a
 * repeat call.
 */
package com.seltenia.v2.page;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class MapStorePage_ViewBinding implements Unbinder {
  public MapStorePage target;

  @UiThread
  public MapStorePage_ViewBinding(MapStorePage target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.Tags, "field 'mTags'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'mName'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.Text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapStorePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTags = null;
    target.mName = null;
    target.mText = null;
  }
}
