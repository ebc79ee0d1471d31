/*
 * Binds the native_ad_member layout, whose root is a NativeAdView from Google Mobile Ads, to typed
 * references for a MaterialCardView, body, call-to-action and headline text views, and a
 * MediaView. A caller uses inflate, which inflates detached, optionally adds the view to the
 * parent and forwards the root to bind, or calls bind on an existing view. bind checks the five
 * IDs in a fixed order and either returns the full binding or throws with the name of the first ID
 * that is missing.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class NativeAdMemberBinding implements ViewBinding {
  /**
   * getRoot exposes this field; it is the view passed to bind, cast to NativeAdView.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final MaterialCardView CardView;

  @NonNull
  public final MontserratSemiBoldTextView adBody;

  @NonNull
  public final MontserratSemiBoldTextView adCallToAction;

  @NonNull
  public final MontserratSemiBoldTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  public NativeAdMemberBinding(@NonNull NativeAdView rootView,
      @NonNull MaterialCardView CardView, @NonNull MontserratSemiBoldTextView adBody,
      @NonNull MontserratSemiBoldTextView adCallToAction,
      @NonNull MontserratSemiBoldTextView adHeadline, @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that attaching happens through addView below. The parent
    // still guides the creation of layout params.
    View root = inflater.inflate(R.layout.native_ad_member, parent, false);
    // This path requires a non-null parent, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still set to that
    // ID. For example, if ad_headline is missing after three successful lookups, the error names
    // ad_headline.
    missingId: {
      id = R.id.CardView;
      MaterialCardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.ad_body;
      MontserratSemiBoldTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      MontserratSemiBoldTextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      MontserratSemiBoldTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The return is reached only when every child resolved. The root cast throws
      // ClassCastException if the view is not a NativeAdView.
      return new NativeAdMemberBinding((NativeAdView) rootView, CardView, adBody, adCallToAction,
          adHeadline, adMedia);
    }
    // The failing numeric ID is turned into its resource name so the exception message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
