/*
 * Binds the dialog_ocoin_store_ocoin_give layout by keeping its RelativeLayout root and twelve
 * child views in final fields. Both inflate overloads inflate the layout and then call bind. bind
 * looks up each child id in a fixed order and calls the constructor only once all have been found.
 * When one is absent, bind throws a NullPointerException carrying that id's resource name, so bind
 * never returns a partly filled binding.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.OverScrollView;
import com.seltenia.v2.view.SBTextViewWithImages;

public final class DialogOcoinStoreOcoinGiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final MontserratRegularTextView Content;

  @NonNull
  public final RelativeLayout ContentLayout;

  @NonNull
  public final RoundKornerRelativeLayout Dialog;

  @NonNull
  public final View Dragger;

  @NonNull
  public final View Line;

  @NonNull
  public final View Mask;

  @NonNull
  public final SBTextViewWithImages OcoinGiveHint;

  @NonNull
  public final FrameLayout OcoinGiveLayout;

  @NonNull
  public final OverScrollView OverScrollView;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final View TopMargin;

  /**
   * Assigns the fields in parameter order, and bind passes the views in this same order, so
   * reordering one list means reordering the other. Dragger, Line, Mask and TopMargin are all
   * plain View, so a mismatched order among them would still compile.
   */
  public DialogOcoinStoreOcoinGiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView Close, @NonNull MontserratRegularTextView Content,
      @NonNull RelativeLayout ContentLayout, @NonNull RoundKornerRelativeLayout Dialog,
      @NonNull View Dragger, @NonNull View Line, @NonNull View Mask,
      @NonNull SBTextViewWithImages OcoinGiveHint, @NonNull FrameLayout OcoinGiveLayout,
      @NonNull OverScrollView OverScrollView, @NonNull MontserratSemiBoldTextView Title,
      @NonNull View TopMargin) {
    this.rootView = rootView;
    this.Close = Close;
    this.Content = Content;
    this.ContentLayout = ContentLayout;
    this.Dialog = Dialog;
    this.Dragger = Dragger;
    this.Line = Line;
    this.Mask = Mask;
    this.OcoinGiveHint = OcoinGiveHint;
    this.OcoinGiveLayout = OcoinGiveLayout;
    this.OverScrollView = OverScrollView;
    this.Title = Title;
    this.TopMargin = TopMargin;
  }

  /**
   * Hands back the root given to bind, unchanged.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to place.
   */
  @NonNull
  public static DialogOcoinStoreOcoinGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOcoinStoreOcoinGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching through inflate would make it return
    // parent instead of the inflated root that bind expects.
    View root = inflater.inflate(R.layout.dialog_ocoin_store_ocoin_give, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOcoinStoreOcoinGiveBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a view was not found; id then still holds the id of the
    // failed lookup for the message after the block.
    missingId: {
      id = R.id.Close;
      // Searches the views below rootView for the id and gives null when none matches; a match of
      // a different class fails on the implicit cast to the declared type.
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Content;
      MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.ContentLayout;
      RelativeLayout ContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ContentLayout == null) {
        break missingId;
      }

      id = R.id.Dialog;
      RoundKornerRelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Dragger;
      View Dragger = ViewBindings.findChildViewById(rootView, id);
      if (Dragger == null) {
        break missingId;
      }

      id = R.id.Line;
      View Line = ViewBindings.findChildViewById(rootView, id);
      if (Line == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.OcoinGiveHint;
      SBTextViewWithImages OcoinGiveHint = ViewBindings.findChildViewById(rootView, id);
      if (OcoinGiveHint == null) {
        break missingId;
      }

      id = R.id.OcoinGiveLayout;
      FrameLayout OcoinGiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (OcoinGiveLayout == null) {
        break missingId;
      }

      id = R.id.OverScrollView;
      OverScrollView OverScrollView = ViewBindings.findChildViewById(rootView, id);
      if (OverScrollView == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TopMargin;
      View TopMargin = ViewBindings.findChildViewById(rootView, id);
      if (TopMargin == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned a view; rootView must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new DialogOcoinStoreOcoinGiveBinding((RelativeLayout) rootView, Close, Content,
          ContentLayout, Dialog, Dragger, Line, Mask, OcoinGiveHint, OcoinGiveLayout,
          OverScrollView, Title, TopMargin);
    }
    // Example: with Line missing but the five earlier views present, id equals R.id.Line and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
