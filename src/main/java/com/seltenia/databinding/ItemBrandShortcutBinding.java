/*
 * Holds typed references to the views of the item_brand_shortcut layout, whose top-level view is a
 * RelativeLayout. Callers either inflate the layout with one of the two inflate methods, which
 * both end in bind, or call bind directly on a view tree they already have. bind looks up five
 * child views by ID in a fixed order and stops at the first one it cannot find, throwing with that
 * view's resource name. Only when all five are found does it build the binding, and its final
 * fields keep those same views from then on.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemBrandShortcutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the inflated root to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratSemiBoldTextView Count;

  @NonNull
  public final View Icon;

  @NonNull
  public final RelativeLayout ImageLayout;

  @NonNull
  public final View Line;

  @NonNull
  public final MontserratSemiBoldTextView Text;

  public ItemBrandShortcutBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratSemiBoldTextView Count, @NonNull View Icon,
      @NonNull RelativeLayout ImageLayout, @NonNull View Line,
      @NonNull MontserratSemiBoldTextView Text) {
    this.rootView = rootView;
    this.Count = Count;
    this.Icon = Icon;
    this.ImageLayout = ImageLayout;
    this.Line = Line;
    this.Text = Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root layout params that
    // suit parent without adding it yet. The addView below attaches it only when asked, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_brand_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandShortcutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so when a lookup returns null and breaks out, the
    // code after the block reports exactly that view. For example, if Count is found but Icon is
    // not, the message names Icon.
    missingId: {
      id = R.id.Count;
      MontserratSemiBoldTextView Count = ViewBindings.findChildViewById(rootView, id);
      if (Count == null) {
        break missingId;
      }

      id = R.id.Icon;
      View Icon = ViewBindings.findChildViewById(rootView, id);
      if (Icon == null) {
        break missingId;
      }

      id = R.id.ImageLayout;
      RelativeLayout ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ImageLayout == null) {
        break missingId;
      }

      id = R.id.Line;
      View Line = ViewBindings.findChildViewById(rootView, id);
      if (Line == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratSemiBoldTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // Reached only once all five children were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemBrandShortcutBinding((RelativeLayout) rootView, Count, Icon, ImageLayout, Line,
          Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
