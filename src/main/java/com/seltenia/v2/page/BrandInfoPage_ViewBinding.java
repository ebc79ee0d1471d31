/*
 * Finds each view field of BrandInfoPage in an inflated layout, assigns it, and clears the fields
 * again on unbind. The constructor fills all fourteen fields in one pass, and the first missing or
 * wrongly typed view stops binding with an exception. The only state is the target reference,
 * which also records whether unbind has already run, so unbind works once per binding.
 */
package com.seltenia.v2.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltenia.R;

import org.apmem.tools.layouts.FlowLayout;

public class BrandInfoPage_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards, which is how a second unbind call is
   * detected.
   */
  public BrandInfoPage target;

  @UiThread
  public BrandInfoPage_ViewBinding(BrandInfoPage target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws if the id is absent from source, and the quoted text
    // names the field in that error; findRequiredViewAsType also casts the view to the given
    // class.
    target.mShortcutLayout = Utils.findRequiredView(source, R.id.ShortcutLayout, "field 'mShortcutLayout'");
    target.mShortcutRecyclerView = Utils.findRequiredViewAsType(source, R.id.ShortcutRecyclerView, "field 'mShortcutRecyclerView'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.FlowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.Desc, "field 'mDesc'", TextView.class);
    target.mAverageSpendLayout = Utils.findRequiredView(source, R.id.AverageSpendLayout, "field 'mAverageSpendLayout'");
    target.mAverageSpend = Utils.findRequiredViewAsType(source, R.id.AverageSpend, "field 'mAverageSpend'", TextView.class);
    target.mStoreTitle = Utils.findRequiredView(source, R.id.StoreTitle, "field 'mStoreTitle'");
    target.mStoreContentLayout = Utils.findRequiredViewAsType(source, R.id.StoreContentLayout, "field 'mStoreContentLayout'", LinearLayout.class);
    target.mImageTitle = Utils.findRequiredView(source, R.id.ImageTitle, "field 'mImageTitle'");
    target.mImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.ImagesRecyclerView, "field 'mImagesRecyclerView'", RecyclerView.class);
    target.mVIPTitle = Utils.findRequiredView(source, R.id.VIPTitle, "field 'mVIPTitle'");
    target.mVIPRecyclerView = Utils.findRequiredViewAsType(source, R.id.VIPRecyclerView, "field 'mVIPRecyclerView'", RecyclerView.class);
    target.mVIPLogTitle = Utils.findRequiredView(source, R.id.VIPLogTitle, "field 'mVIPLogTitle'");
    target.mVIPLogRecyclerView = Utils.findRequiredViewAsType(source, R.id.VIPLogRecyclerView, "field 'mVIPLogRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandInfoPage target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // Nulling lets the page drop its references to the destroyed layout's views; page code that
    // runs afterwards sees null in every one of these fields.
    target.mShortcutLayout = null;
    target.mShortcutRecyclerView = null;
    target.mFlowLayout = null;
    target.mDesc = null;
    target.mAverageSpendLayout = null;
    target.mAverageSpend = null;
    target.mStoreTitle = null;
    target.mStoreContentLayout = null;
    target.mImageTitle = null;
    target.mImagesRecyclerView = null;
    target.mVIPTitle = null;
    target.mVIPRecyclerView = null;
    target.mVIPLogTitle = null;
    target.mVIPLogRecyclerView = null;
  }
}
