/*
 * Connects a PushSettingRecyclerAdapter.ViewHolder to its item layout. The constructor finds the
 * title, logo background, image, name, switch and divider views by id inside source, and unbind
 * sets them back to null. A view missing from the layout makes its lookup fail with an error that
 * names the field.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class PushSettingRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PushSettingRecyclerAdapter.ViewHolder target;

  @UiThread
  public PushSettingRecyclerAdapter$ViewHolder_ViewBinding(PushSettingRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mLogoBG = Utils.findRequiredView(source, R.id.LogoBG, "field 'mLogoBG'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'mName'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.Switch, "field 'mSwitch'", Switch.class);
    target.mLine = Utils.findRequiredView(source, R.id.Line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSettingRecyclerAdapter.ViewHolder target = this.target;
    // this.target is cleared first, so a repeated unbind throws here rather than clearing an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLogoBG = null;
    target.mImage = null;
    target.mName = null;
    target.mSwitch = null;
    target.mLine = null;
  }
}
