/*
 * Wraps the dialog_ocoin_store_vip_info layout: a RelativeLayout root plus twelve child views,
 * including a RecyclerView and a YellowButton, held in final fields. Both inflate overloads end in
 * bind after the layout is inflated, and bind can also be called directly. bind checks the twelve
 * ids one after another and constructs the object only if each resolves. The first id that
 * resolves to nothing stops binding with a NullPointerException that names it.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.OverScrollView;
import com.seltenia.v2.view.YellowButton;

public final class DialogOcoinStoreVipInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final RelativeLayout ContentLayout;

  @NonNull
  public final RoundKornerRelativeLayout Dialog;

  @NonNull
  public final View Dragger;

  @NonNull
  public final YellowButton Join;

  @NonNull
  public final RelativeLayout JoinLayout;

  @NonNull
  public final View Mask;

  @NonNull
  public final OverScrollView OverScrollView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final View TitleBG;

  @NonNull
  public final View TopMargin;

  /**
   * Only assigns fields; Dragger, Mask, TitleBG and TopMargin share the plain View type, so
   * swapping two of them in a call would compile and bind the wrong views.
   */
  public DialogOcoinStoreVipInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView Close, @NonNull RelativeLayout ContentLayout,
      @NonNull RoundKornerRelativeLayout Dialog, @NonNull View Dragger, @NonNull YellowButton Join,
      @NonNull RelativeLayout JoinLayout, @NonNull View Mask,
      @NonNull OverScrollView OverScrollView, @NonNull RecyclerView RecyclerView,
      @NonNull MontserratSemiBoldTextView Title, @NonNull View TitleBG, @NonNull View TopMargin) {
    this.rootView = rootView;
    this.Close = Close;
    this.ContentLayout = ContentLayout;
    this.Dialog = Dialog;
    this.Dragger = Dragger;
    this.Join = Join;
    this.JoinLayout = JoinLayout;
    this.Mask = Mask;
    this.OverScrollView = OverScrollView;
    this.RecyclerView = RecyclerView;
    this.Title = Title;
    this.TitleBG = TitleBG;
    this.TopMargin = TopMargin;
  }

  /**
   * Returns the root that bind was given, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static DialogOcoinStoreVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOcoinStoreVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs; parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_ocoin_store_vip_info, parent, false);
    // addView on a null parent throws, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOcoinStoreVipInfoBinding bind(@NonNull View rootView) {
    // Set just before each lookup so the failure path below can name the view that was not found.
    int id;
    missingId: {
      // Each null result breaks out at once. For instance, a missing Join leaves id at R.id.Join,
      // and the views after it are never searched.
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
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

      id = R.id.Join;
      YellowButton Join = ViewBindings.findChildViewById(rootView, id);
      if (Join == null) {
        break missingId;
      }

      id = R.id.JoinLayout;
      RelativeLayout JoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (JoinLayout == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.OverScrollView;
      OverScrollView OverScrollView = ViewBindings.findChildViewById(rootView, id);
      if (OverScrollView == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      // The result is cast to RecyclerView, so a view with this id but a different class throws
      // ClassCastException rather than breaking out.
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TitleBG;
      View TitleBG = ViewBindings.findChildViewById(rootView, id);
      if (TitleBG == null) {
        break missingId;
      }

      id = R.id.TopMargin;
      View TopMargin = ViewBindings.findChildViewById(rootView, id);
      if (TopMargin == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast requires the layout root to be a
      // RelativeLayout.
      return new DialogOcoinStoreVipInfoBinding((RelativeLayout) rootView, Close, ContentLayout,
          Dialog, Dragger, Join, JoinLayout, Mask, OverScrollView, RecyclerView, Title, TitleBG,
          TopMargin);
    }
    // getResourceName converts the failing id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
