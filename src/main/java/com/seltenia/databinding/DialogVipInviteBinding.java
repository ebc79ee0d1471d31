/*
 * Maps the fourteen required child views of the dialog_vip_invite layout onto public final fields.
 * The inflate overloads inflate the layout and pass the root to bind, which a caller can also use
 * on a root inflated elsewhere. bind searches for each view by id in a fixed order and either
 * builds the holder or throws with the name of the first id it cannot find.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

public final class DialogVipInviteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MontserratSemiBoldTextView BrandName;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final YellowButton Confirm;

  @NonNull
  public final LinearLayout Dialog;

  @NonNull
  public final MontserratSemiBoldTextView Head;

  @NonNull
  public final ShapeableImageView ImageCard;

  @NonNull
  public final View ImageCardMask;

  @NonNull
  public final ShapeableImageView ImageLogo;

  @NonNull
  public final View Mask;

  @NonNull
  public final YellowButton NotNow;

  @NonNull
  public final MontserratSemiBoldTextView Privacy;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final MontserratSemiBoldTextView VIPName;

  public DialogVipInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull MontserratSemiBoldTextView BrandName, @NonNull CardView CardView,
      @NonNull ImageView Close, @NonNull YellowButton Confirm, @NonNull LinearLayout Dialog,
      @NonNull MontserratSemiBoldTextView Head, @NonNull ShapeableImageView ImageCard,
      @NonNull View ImageCardMask, @NonNull ShapeableImageView ImageLogo, @NonNull View Mask,
      @NonNull YellowButton NotNow, @NonNull MontserratSemiBoldTextView Privacy,
      @NonNull MontserratSemiBoldTextView Title, @NonNull MontserratSemiBoldTextView VIPName) {
    this.rootView = rootView;
    this.BrandName = BrandName;
    this.CardView = CardView;
    this.Close = Close;
    this.Confirm = Confirm;
    this.Dialog = Dialog;
    this.Head = Head;
    this.ImageCard = ImageCard;
    this.ImageCardMask = ImageCardMask;
    this.ImageLogo = ImageLogo;
    this.Mask = Mask;
    this.NotNow = NotNow;
    this.Privacy = Privacy;
    this.Title = Title;
    this.VIPName = VIPName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and has
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the layout root itself; any attaching is done below
    // instead.
    View root = inflater.inflate(R.layout.dialog_vip_invite, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipInviteBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, so a break leaves id holding the view that was
    // missing. The order is alphabetical by id name: with ImageLogo and Privacy both absent, the
    // message names ImageLogo, and Privacy is never looked up.
    missingId: {
      id = R.id.BrandName;
      MontserratSemiBoldTextView BrandName = ViewBindings.findChildViewById(rootView, id);
      if (BrandName == null) {
        break missingId;
      }

      id = R.id.CardView;
      // The lookup's result type follows the declared variable, so a view with this id but a
      // different class throws ClassCastException here.
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Confirm;
      YellowButton Confirm = ViewBindings.findChildViewById(rootView, id);
      if (Confirm == null) {
        break missingId;
      }

      id = R.id.Dialog;
      LinearLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Head;
      MontserratSemiBoldTextView Head = ViewBindings.findChildViewById(rootView, id);
      if (Head == null) {
        break missingId;
      }

      id = R.id.ImageCard;
      ShapeableImageView ImageCard = ViewBindings.findChildViewById(rootView, id);
      if (ImageCard == null) {
        break missingId;
      }

      id = R.id.ImageCardMask;
      View ImageCardMask = ViewBindings.findChildViewById(rootView, id);
      if (ImageCardMask == null) {
        break missingId;
      }

      id = R.id.ImageLogo;
      ShapeableImageView ImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageLogo == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.NotNow;
      YellowButton NotNow = ViewBindings.findChildViewById(rootView, id);
      if (NotNow == null) {
        break missingId;
      }

      id = R.id.Privacy;
      MontserratSemiBoldTextView Privacy = ViewBindings.findChildViewById(rootView, id);
      if (Privacy == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.VIPName;
      MontserratSemiBoldTextView VIPName = ViewBindings.findChildViewById(rootView, id);
      if (VIPName == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups returned views; if the root is not a RelativeLayout,
      // the cast throws ClassCastException.
      return new DialogVipInviteBinding((RelativeLayout) rootView, BrandName, CardView, Close,
          Confirm, Dialog, Head, ImageCard, ImageCardMask, ImageLogo, Mask, NotNow, Privacy, Title,
          VIPName);
    }
    // Turns the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
