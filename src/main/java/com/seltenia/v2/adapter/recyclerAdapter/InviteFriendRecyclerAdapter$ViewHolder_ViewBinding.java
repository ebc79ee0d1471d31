/*
 * Binds the invited-friend row holder's image and three text fields to views looked up by id in
 * the source view, and releases them on unbind. The constructor sets every field or fails. Unbind
 * clears target first, so it can run only once.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;

public class InviteFriendRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InviteFriendRecyclerAdapter.ViewHolder target;

  @UiThread
  public InviteFriendRecyclerAdapter$ViewHolder_ViewBinding(
      InviteFriendRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error quoting the field description if the id is absent or the
    // view is not the requested type.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", ShapeableImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'mName'", TextView.class);
    target.mCell = Utils.findRequiredViewAsType(source, R.id.Cell, "field 'mCell'", TextView.class);
    target.mGiftOcoin = Utils.findRequiredViewAsType(source, R.id.GiftOcoin, "field 'mGiftOcoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendRecyclerAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.mImage = null;
    target.mName = null;
    target.mCell = null;
    target.mGiftOcoin = null;
  }
}
