/*
 * Binds the item_ocoin_store layout, whose root is a CardView, to typed fields. The inflate
 * overloads create the tree and pass its root to bind. bind casts the root, looks up six children
 * by id in a fixed order and stores the root both as rootView and as CardView. Construction fails
 * with an exception that names the first absent child.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.SBTextViewWithImages;

public final class ItemOcoinStoreBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root in both slots.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final RoundKornerFrameLayout ImageLayout;

  /**
   * Typed only as View, so click or state handling that needs a specific widget must cast it.
   */
  @NonNull
  public final View Like;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final MontserratRegularTextView Tags;

  @NonNull
  public final SBTextViewWithImages Text;

  public ItemOcoinStoreBinding(@NonNull CardView rootView, @NonNull CardView CardView,
      @NonNull ShapeableImageView Image, @NonNull RoundKornerFrameLayout ImageLayout,
      @NonNull View Like, @NonNull MontserratSemiBoldTextView Name,
      @NonNull MontserratRegularTextView Tags, @NonNull SBTextViewWithImages Text) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Image = Image;
    this.ImageLayout = ImageLayout;
    this.Like = Like;
    this.Name = Name;
    this.Tags = Tags;
    this.Text = Text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcoinStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params for the root. Attachment
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ocoin_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemOcoinStoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Unlike the LinearLayout-rooted bindings, the root is cast before any lookup. A root that
      // is not a CardView therefore throws ClassCastException even when every child exists.
      CardView CardView = (CardView) rootView;

      // Example: if Image and ImageLayout are found but Like is not, the break leaves id at
      // R.id.Like and the message names Like.
      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.ImageLayout;
      RoundKornerFrameLayout ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ImageLayout == null) {
        break missingId;
      }

      id = R.id.Like;
      View Like = ViewBindings.findChildViewById(rootView, id);
      if (Like == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Tags;
      MontserratRegularTextView Tags = ViewBindings.findChildViewById(rootView, id);
      if (Tags == null) {
        break missingId;
      }

      id = R.id.Text;
      SBTextViewWithImages Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // The root is cast again here; both constructor arguments are the same instance.
      return new ItemOcoinStoreBinding((CardView) rootView, CardView, Image, ImageLayout, Like, Name,
          Tags, Text);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
