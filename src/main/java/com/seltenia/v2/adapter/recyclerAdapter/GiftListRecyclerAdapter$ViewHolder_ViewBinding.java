/*
 * Binds the gift-list row holder's view fields to views looked up by id in a source view, and
 * clears them again on unbind. The constructor fills every field or fails. Unbind can run only
 * once per instance because it nulls target, so a second call throws.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.seltenia.R;

public class GiftListRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GiftListRecyclerAdapter.ViewHolder target;

  @UiThread
  public GiftListRecyclerAdapter$ViewHolder_ViewBinding(GiftListRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error quoting the given field description when the id is missing
    // or the view has another type. mImageBorder is fetched as a plain View with no cast.
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.ImageLayout, "field 'mImageLayout'", RoundKornerFrameLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'mImage'", ShapeableImageView.class);
    target.mImageBorder = Utils.findRequiredView(source, R.id.ImageBorder, "field 'mImageBorder'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'mName'", TextView.class);
    target.mBrandName = Utils.findRequiredViewAsType(source, R.id.BrandName, "field 'mBrandName'", TextView.class);
    target.mRequireOcoin = Utils.findRequiredViewAsType(source, R.id.RequireOcoin, "field 'mRequireOcoin'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.Price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListRecyclerAdapter.ViewHolder target = this.target;
    // target also serves as the "still bound" flag: after the first unbind it is null, so a repeat
    // call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the inflated row views.
    target.mImageLayout = null;
    target.mImage = null;
    target.mImageBorder = null;
    target.mName = null;
    target.mBrandName = null;
    target.mRequireOcoin = null;
    target.mPrice = null;
  }
}
