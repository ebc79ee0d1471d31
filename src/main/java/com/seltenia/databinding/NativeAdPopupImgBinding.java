/*
 * Binds the five required views of the native_ad_popup_img layout, rooted at a NativeAdView, to
 * typed final fields. inflate builds the view tree and passes it to bind; bind resolves Close,
 * HeaderLayout, Tag, ad_headline and ad_media in that order, then either constructs the binding or
 * throws naming the first ID it could not find.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class NativeAdPopupImgBinding implements ViewBinding {
  /**
   * getRoot hands this back typed as NativeAdView.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final RelativeLayout HeaderLayout;

  @NonNull
  public final MontserratSemiBoldTextView Tag;

  @NonNull
  public final MontserratSemiBoldTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  public NativeAdPopupImgBinding(@NonNull NativeAdView rootView, @NonNull ImageView Close,
      @NonNull RelativeLayout HeaderLayout, @NonNull MontserratSemiBoldTextView Tag,
      @NonNull MontserratSemiBoldTextView adHeadline, @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.Close = Close;
    this.HeaderLayout = HeaderLayout;
    this.Tag = Tag;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdPopupImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params can be derived for the root, so its layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdPopupImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; parent only supplies layout params, and the addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.native_ad_popup_img, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdPopupImgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so at a break it names the view that was not found.
    missingId: {
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.HeaderLayout;
      RelativeLayout HeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (HeaderLayout == null) {
        break missingId;
      }

      id = R.id.Tag;
      MontserratSemiBoldTextView Tag = ViewBindings.findChildViewById(rootView, id);
      if (Tag == null) {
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

      // Requires the layout root to be a NativeAdView; otherwise this cast throws
      // ClassCastException.
      return new NativeAdPopupImgBinding((NativeAdView) rootView, Close, HeaderLayout, Tag,
          adHeadline, adMedia);
    }
    // Example: if Close is absent, the first check breaks with id equal to R.id.Close, and the
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
