/*
 * Binds the item_brand_gift layout, rooted in a LinearLayout, to six required children: two text
 * views for content and date, an image, two plain Views and a title. The inflate overloads create
 * the tree and delegate to bind. bind resolves each id in order, throws on the first one it cannot
 * find, and otherwise returns an immutable holder built by the constructor.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemBrandGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView Content;

  @NonNull
  public final MontserratRegularTextView Date;

  @NonNull
  public final ImageView Image;

  @NonNull
  public final View Line;

  @NonNull
  public final View NotRead;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Assigns the root and six children as given; only bind verifies beforehand that each is
   * present.
   */
  public ItemBrandGiftBinding(@NonNull LinearLayout rootView, @NonNull MontserratRegularTextView Content,
      @NonNull MontserratRegularTextView Date, @NonNull ImageView Image, @NonNull View Line,
      @NonNull View NotRead, @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Content = Content;
    this.Date = Date;
    this.Image = Image;
    this.Line = Line;
    this.NotRead = NotRead;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root receives no container layout parameters and stays
   * detached.
   */
  @NonNull
  public static ItemBrandGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to addView so the method still
    // returns the layout's root.
    View root = inflater.inflate(R.layout.item_brand_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up Content, Date, Image, Line, NotRead, Title in that order, ending at the first null. A
   * tree lacking both Line and Title reports only Line.
   */
  @NonNull
  public static ItemBrandGiftBinding bind(@NonNull View rootView) {
    int id;
    // Any null check breaks out of this block to the error path below; the success path returns
    // from inside.
    missingId: {
      id = R.id.Content;
      MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.Date;
      MontserratRegularTextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.Image;
      ImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Line;
      View Line = ViewBindings.findChildViewById(rootView, id);
      if (Line == null) {
        break missingId;
      }

      id = R.id.NotRead;
      View NotRead = ViewBindings.findChildViewById(rootView, id);
      if (NotRead == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // A root other than LinearLayout causes ClassCastException here, after all children have
      // been found.
      return new ItemBrandGiftBinding((LinearLayout) rootView, Content, Date, Image, Line,
          NotRead, Title);
    }
    // Resolves the numeric id left over from the failed step into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
