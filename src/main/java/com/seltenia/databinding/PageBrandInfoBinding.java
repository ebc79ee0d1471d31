/*
 * Holds typed references to the root NestedScrollView and seventeen child views of the
 * page_brand_info layout. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up each required child by id in the order the fields are declared. It then either
 * builds the binding or throws, naming the first id it could not find. All references are final
 * and are set only by the constructor.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import org.apmem.tools.layouts.FlowLayout;

public final class PageBrandInfoBinding implements ViewBinding {
  /**
   * This is the root handed to bind, not the result of a lookup. bind casts it to this type, so
   * the layout's top element must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MontserratRegularTextView AverageSpend;

  @NonNull
  public final LinearLayout AverageSpendLayout;

  @NonNull
  public final MontserratRegularTextView Desc;

  @NonNull
  public final FlowLayout FlowLayout;

  @NonNull
  public final MontserratSemiBoldTextView ImageTitle;

  @NonNull
  public final RecyclerView ImagesRecyclerView;

  @NonNull
  public final LinearLayout ShortcutLayout;

  @NonNull
  public final RecyclerView ShortcutRecyclerView;

  @NonNull
  public final FrameLayout StoreContentLayout;

  /**
   * Typed as plain View, like StoreTitleArrow, so only View methods can be called on it without a
   * cast.
   */
  @NonNull
  public final View StoreIcon;

  @NonNull
  public final MontserratSemiBoldTextView StoreTitle;

  @NonNull
  public final View StoreTitleArrow;

  @NonNull
  public final RelativeLayout StoreTitleLayout;

  @NonNull
  public final RecyclerView VIPLogRecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView VIPLogTitle;

  @NonNull
  public final RecyclerView VIPRecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView VIPTitle;

  /**
   * The constructor only assigns; it does no lookups or null checks of its own. bind is the path
   * that ensures every argument was found under the same root.
   */
  public PageBrandInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull MontserratRegularTextView AverageSpend,
      @NonNull LinearLayout AverageSpendLayout, @NonNull MontserratRegularTextView Desc,
      @NonNull FlowLayout FlowLayout, @NonNull MontserratSemiBoldTextView ImageTitle,
      @NonNull RecyclerView ImagesRecyclerView, @NonNull LinearLayout ShortcutLayout,
      @NonNull RecyclerView ShortcutRecyclerView, @NonNull FrameLayout StoreContentLayout,
      @NonNull View StoreIcon, @NonNull MontserratSemiBoldTextView StoreTitle,
      @NonNull View StoreTitleArrow, @NonNull RelativeLayout StoreTitleLayout,
      @NonNull RecyclerView VIPLogRecyclerView, @NonNull MontserratSemiBoldTextView VIPLogTitle,
      @NonNull RecyclerView VIPRecyclerView, @NonNull MontserratSemiBoldTextView VIPTitle) {
    this.rootView = rootView;
    this.AverageSpend = AverageSpend;
    this.AverageSpendLayout = AverageSpendLayout;
    this.Desc = Desc;
    this.FlowLayout = FlowLayout;
    this.ImageTitle = ImageTitle;
    this.ImagesRecyclerView = ImagesRecyclerView;
    this.ShortcutLayout = ShortcutLayout;
    this.ShortcutRecyclerView = ShortcutRecyclerView;
    this.StoreContentLayout = StoreContentLayout;
    this.StoreIcon = StoreIcon;
    this.StoreTitle = StoreTitle;
    this.StoreTitleArrow = StoreTitleArrow;
    this.StoreTitleLayout = StoreTitleLayout;
    this.VIPLogRecyclerView = VIPLogRecyclerView;
    this.VIPLogTitle = VIPLogTitle;
    this.VIPRecyclerView = VIPRecyclerView;
    this.VIPTitle = VIPTitle;
  }

  /**
   * Returns the same root given to bind, with the return type narrowed from View to
   * NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into LayoutParams, so the
   * container that later adds it decides them.
   */
  @NonNull
  public static PageBrandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root gets LayoutParams that match it. The view is
   * attached separately with addView, and only when attachToParent is true; in that case parent
   * must not be null, because addView is called on it. In both cases the result comes from bind on
   * the new root.
   */
  @NonNull
  public static PageBrandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_brand_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup that returns null ends the labeled block early and leaves id set to that
   * view's id. Example: if Desc is absent, AverageSpend and AverageSpendLayout are found and id
   * becomes R.id.Desc. The break then skips the constructor, and the method throws with Desc's
   * resource name even if later views are missing too.
   */
  @NonNull
  public static PageBrandInfoBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the throw after it can read the id of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.AverageSpend;
      MontserratRegularTextView AverageSpend = ViewBindings.findChildViewById(rootView, id);
      if (AverageSpend == null) {
        break missingId;
      }

      id = R.id.AverageSpendLayout;
      LinearLayout AverageSpendLayout = ViewBindings.findChildViewById(rootView, id);
      if (AverageSpendLayout == null) {
        break missingId;
      }

      id = R.id.Desc;
      MontserratRegularTextView Desc = ViewBindings.findChildViewById(rootView, id);
      if (Desc == null) {
        break missingId;
      }

      id = R.id.FlowLayout;
      FlowLayout FlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (FlowLayout == null) {
        break missingId;
      }

      id = R.id.ImageTitle;
      MontserratSemiBoldTextView ImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ImageTitle == null) {
        break missingId;
      }

      id = R.id.ImagesRecyclerView;
      RecyclerView ImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.ShortcutLayout;
      LinearLayout ShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShortcutLayout == null) {
        break missingId;
      }

      id = R.id.ShortcutRecyclerView;
      RecyclerView ShortcutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ShortcutRecyclerView == null) {
        break missingId;
      }

      id = R.id.StoreContentLayout;
      FrameLayout StoreContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (StoreContentLayout == null) {
        break missingId;
      }

      id = R.id.StoreIcon;
      View StoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (StoreIcon == null) {
        break missingId;
      }

      id = R.id.StoreTitle;
      MontserratSemiBoldTextView StoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (StoreTitle == null) {
        break missingId;
      }

      id = R.id.StoreTitleArrow;
      View StoreTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (StoreTitleArrow == null) {
        break missingId;
      }

      id = R.id.StoreTitleLayout;
      RelativeLayout StoreTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (StoreTitleLayout == null) {
        break missingId;
      }

      id = R.id.VIPLogRecyclerView;
      RecyclerView VIPLogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (VIPLogRecyclerView == null) {
        break missingId;
      }

      id = R.id.VIPLogTitle;
      MontserratSemiBoldTextView VIPLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (VIPLogTitle == null) {
        break missingId;
      }

      id = R.id.VIPRecyclerView;
      RecyclerView VIPRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (VIPRecyclerView == null) {
        break missingId;
      }

      id = R.id.VIPTitle;
      MontserratSemiBoldTextView VIPTitle = ViewBindings.findChildViewById(rootView, id);
      if (VIPTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a NestedScrollView
      // fails here with ClassCastException instead of the missing-view error.
      return new PageBrandInfoBinding((NestedScrollView) rootView, AverageSpend, AverageSpendLayout,
          Desc, FlowLayout, ImageTitle, ImagesRecyclerView, ShortcutLayout, ShortcutRecyclerView,
          StoreContentLayout, StoreIcon, StoreTitle, StoreTitleArrow, StoreTitleLayout,
          VIPLogRecyclerView, VIPLogTitle, VIPRecyclerView, VIPTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, in line with the @NonNull contract on
    // the fields that would otherwise hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
