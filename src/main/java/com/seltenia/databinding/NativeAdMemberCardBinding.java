/*
 * Holds typed references to the views of the native_ad_member_card layout, whose root is a
 * NativeAdView. Callers either inflate the layout through inflate, which builds the view tree and
 * passes it to bind, or hand an existing tree straight to bind. bind resolves each required child
 * by ID and builds the binding, or throws naming the first ID it could not find. Every field is
 * final and set once in the constructor, so the references stay fixed for the life of the binding.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class NativeAdMemberCardBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout; getRoot returns it typed as NativeAdView rather
   * than plain View.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final LinearLayout LogoLayout;

  @NonNull
  public final View Mask;

  @NonNull
  public final MontserratSemiBoldTextView Tag;

  @NonNull
  public final MontserratSemiBoldTextView adAdvertiser;

  @NonNull
  public final MontserratSemiBoldTextView adAdvertiserCard;

  @NonNull
  public final MontserratSemiBoldTextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  public NativeAdMemberCardBinding(@NonNull NativeAdView rootView, @NonNull CardView CardView,
      @NonNull LinearLayout LogoLayout, @NonNull View Mask,
      @NonNull MontserratSemiBoldTextView Tag, @NonNull MontserratSemiBoldTextView adAdvertiser,
      @NonNull MontserratSemiBoldTextView adAdvertiserCard,
      @NonNull MontserratSemiBoldTextView adHeadline, @NonNull ImageView adIcon,
      @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.LogoLayout = LogoLayout;
    this.Mask = Mask;
    this.Tag = Tag;
    this.adAdvertiser = adAdvertiser;
    this.adAdvertiserCard = adAdvertiserCard;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot is
    // always false here, and attaching is done below under the caller's own flag.
    View root = inflater.inflate(R.layout.native_ad_member_card, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdMemberCardBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after any break it still holds the ID that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing ID is
      // reported even when several are absent.
      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.LogoLayout;
      LinearLayout LogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (LogoLayout == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.Tag;
      MontserratSemiBoldTextView Tag = ViewBindings.findChildViewById(rootView, id);
      if (Tag == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      MontserratSemiBoldTextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_advertiser_card;
      MontserratSemiBoldTextView adAdvertiserCard = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiserCard == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      MontserratSemiBoldTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NativeAdView; any other root type fails with
      // ClassCastException, and only after every child was found.
      return new NativeAdMemberCardBinding((NativeAdView) rootView, CardView, LogoLayout, Mask, Tag,
          adAdvertiser, adAdvertiserCard, adHeadline, adIcon, adMedia);
    }
    // Example: if CardView through adHeadline resolve but ad_icon does not, id is R.id.ad_icon
    // here and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
