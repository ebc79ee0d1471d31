/*
 * Binds the native_ad_explore_image layout, whose root is a NativeAdView from Google Mobile Ads,
 * to typed references for a Mask view, a Tag text view, a headline text view and a MediaView.
 * inflate inflates the layout detached, optionally adds it to the parent, and passes the root to
 * bind. bind looks up the four children by ID in order and either returns the binding or throws
 * with the name of the first missing ID.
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
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class NativeAdExploreImageBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  /**
   * Mask is declared as a plain View, so bind accepts a view of any class with this ID.
   */
  @NonNull
  public final View Mask;

  @NonNull
  public final MontserratSemiBoldTextView Tag;

  @NonNull
  public final MontserratSemiBoldTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  public NativeAdExploreImageBinding(@NonNull NativeAdView rootView, @NonNull View Mask,
      @NonNull MontserratSemiBoldTextView Tag,
      @NonNull MontserratSemiBoldTextView adHeadline, @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.Mask = Mask;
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
  public static NativeAdExploreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdExploreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; if attachToParent is true, addView does so
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.native_ad_explore_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdExploreImageBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the lookup in progress, so a break reports exactly the view that was
    // missing.
    missingId: {
      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      // Tag and adHeadline share one declared class, and a view at either ID with another class
      // fails the assignment with ClassCastException.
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

      // The root is cast only here, after all four lookups have succeeded.
      return new NativeAdExploreImageBinding((NativeAdView) rootView, Mask, Tag, adHeadline,
          adMedia);
    }
    // This line runs only after a break. It reads the resource name of the failing ID and throws
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
