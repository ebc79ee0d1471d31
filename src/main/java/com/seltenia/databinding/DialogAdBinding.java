/*
 * Binds the dialog_ad layout, a RelativeLayout root with 16 required children. These include Title
 * and Content text views, an image inside a RoundKornerRelativeLayout, a media3 PlayerView, a
 * NestedScrollView and a FrameLayout named adViewContainer. inflate inflates the layout without
 * attaching it, optionally adds it to a parent, then hands it to bind. bind resolves every child
 * id in a fixed order and returns a binding only if all are found. The first absent id ends the
 * search and is reported in a NullPointerException.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

public final class DialogAdBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind fills it by casting the view it receives, so that view
   * must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final YellowButton Button;

  @NonNull
  public final RelativeLayout ButtonLayout;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final MontserratMediumTextView Content;

  @NonNull
  public final LinearLayout DataLayout;

  @NonNull
  public final RelativeLayout Dialog;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final View ImageBG;

  @NonNull
  public final RoundKornerRelativeLayout ImageLayout;

  @NonNull
  public final View Mask;

  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final RoundKornerRelativeLayout RoundKornerRelativeLayout;

  /**
   * The field and its id are named StyledPlayerView, but the stored type is media3's PlayerView,
   * so callers get PlayerView's API through it.
   */
  @NonNull
  public final PlayerView StyledPlayerView;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final LinearLayout TodayHide;

  /**
   * This is the one field whose layout id differs in form from its name: bind looks it up as
   * R.id.ad_view_container. Renaming that id in the layout therefore breaks the lookup below, not
   * this field.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Assigns references as given. The root and 16 children arrive in the same order bind looks them
   * up, and bind calls this signature positionally, so the two must change together.
   */
  public DialogAdBinding(@NonNull RelativeLayout rootView, @NonNull YellowButton Button,
      @NonNull RelativeLayout ButtonLayout, @NonNull ImageView Close,
      @NonNull MontserratMediumTextView Content, @NonNull LinearLayout DataLayout,
      @NonNull RelativeLayout Dialog, @NonNull ShapeableImageView Image, @NonNull View ImageBG,
      @NonNull RoundKornerRelativeLayout ImageLayout, @NonNull View Mask,
      @NonNull NestedScrollView NestedScrollView,
      @NonNull RoundKornerRelativeLayout RoundKornerRelativeLayout,
      @NonNull PlayerView StyledPlayerView, @NonNull MontserratSemiBoldTextView Title,
      @NonNull LinearLayout TodayHide, @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.Button = Button;
    this.ButtonLayout = ButtonLayout;
    this.Close = Close;
    this.Content = Content;
    this.DataLayout = DataLayout;
    this.Dialog = Dialog;
    this.Image = Image;
    this.ImageBG = ImageBG;
    this.ImageLayout = ImageLayout;
    this.Mask = Mask;
    this.NestedScrollView = NestedScrollView;
    this.RoundKornerRelativeLayout = RoundKornerRelativeLayout;
    this.StyledPlayerView = StyledPlayerView;
    this.Title = Title;
    this.TodayHide = TodayHide;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the dialog's own root, with LayoutParams from parent
    // when one is given. Attaching, if requested, happens through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, Image is absent, the break happens with id equal to R.id.Image. The nine
    // later lookups, from ImageBG through ad_view_container, are then skipped.
    missingId: {
      id = R.id.Button;
      YellowButton Button = ViewBindings.findChildViewById(rootView, id);
      if (Button == null) {
        break missingId;
      }

      id = R.id.ButtonLayout;
      RelativeLayout ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLayout == null) {
        break missingId;
      }

      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Content;
      MontserratMediumTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.DataLayout;
      LinearLayout DataLayout = ViewBindings.findChildViewById(rootView, id);
      if (DataLayout == null) {
        break missingId;
      }

      id = R.id.Dialog;
      RelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.ImageBG;
      View ImageBG = ViewBindings.findChildViewById(rootView, id);
      if (ImageBG == null) {
        break missingId;
      }

      id = R.id.ImageLayout;
      RoundKornerRelativeLayout ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ImageLayout == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.NestedScrollView;
      NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.RoundKornerRelativeLayout;
      // This local has the same simple name as its type. Where both readings fit, any later bare
      // use of that name in bind reads as this variable. ImageLayout's declaration above is
      // unaffected because it comes first.
      RoundKornerRelativeLayout RoundKornerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (RoundKornerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.StyledPlayerView;
      PlayerView StyledPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (StyledPlayerView == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TodayHide;
      LinearLayout TodayHide = ViewBindings.findChildViewById(rootView, id);
      if (TodayHide == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even though
      // all 16 children were found.
      return new DialogAdBinding((RelativeLayout) rootView, Button, ButtonLayout, Close, Content,
          DataLayout, Dialog, Image, ImageBG, ImageLayout, Mask, NestedScrollView,
          RoundKornerRelativeLayout, StyledPlayerView, Title, TodayHide, adViewContainer);
    }
    // A missing ad_view_container gives a message ending in id/ad_view_container, which is the
    // layout's id name, not the field name adViewContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
