/*
 * Binds the views of the native_ad_notice layout, rooted at a NativeAdView, to five typed final
 * fields. inflate builds the tree and delegates to bind; bind looks up Tag, ad_body, ad_headline,
 * ad_icon and ad_media in that order and either constructs the binding or throws with the name of
 * the first ID that is missing.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class NativeAdNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot, already narrowed to NativeAdView.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final MontserratRegularTextView Tag;

  @NonNull
  public final MontserratRegularTextView adBody;

  @NonNull
  public final MontserratSemiBoldTextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  public NativeAdNoticeBinding(@NonNull NativeAdView rootView, @NonNull MontserratRegularTextView Tag,
      @NonNull MontserratRegularTextView adBody, @NonNull MontserratSemiBoldTextView adHeadline,
      @NonNull ImageView adIcon, @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.Tag = Tag;
    this.adBody = adBody;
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
  public static NativeAdNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied, because there is
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only supplies layout params, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.native_ad_notice, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break leaves id pointing at the view
    // that was absent.
    missingId: {
      id = R.id.Tag;
      MontserratRegularTextView Tag = ViewBindings.findChildViewById(rootView, id);
      if (Tag == null) {
        break missingId;
      }

      id = R.id.ad_body;
      MontserratRegularTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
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

      // bind requires a NativeAdView root; any other root type raises ClassCastException at this
      // cast.
      return new NativeAdNoticeBinding((NativeAdView) rootView, Tag, adBody, adHeadline, adIcon,
          adMedia);
    }
    // Example: a layout missing only ad_media reaches here with id equal to R.id.ad_media, and the
    // message carries that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
