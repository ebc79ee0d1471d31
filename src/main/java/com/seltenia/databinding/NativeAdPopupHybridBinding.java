/*
 * Gives typed, final access to the seven required views of the native_ad_popup_hybrid layout,
 * whose root is a NativeAdView. Both inflate overloads end in bind, which is also usable alone on
 * an already built tree. bind walks the required IDs in a fixed order, stops at the first one it
 * cannot find and throws with its resource name. When every ID resolves, it passes them with the
 * cast root to the constructor, which only stores them.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class NativeAdPopupHybridBinding implements ViewBinding {
  /**
   * The layout root, exposed by getRoot as a NativeAdView.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final LinearLayout BG;

  @NonNull
  public final RoundKornerRelativeLayout ImageLayout;

  @NonNull
  public final MontserratSemiBoldTextView Tag;

  @NonNull
  public final MontserratSemiBoldTextView adBody;

  @NonNull
  public final MontserratSemiBoldTextView adCallToAction;

  @NonNull
  public final MontserratSemiBoldTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  public NativeAdPopupHybridBinding(@NonNull NativeAdView rootView, @NonNull LinearLayout BG,
      @NonNull RoundKornerRelativeLayout ImageLayout, @NonNull MontserratSemiBoldTextView Tag,
      @NonNull MontserratSemiBoldTextView adBody,
      @NonNull MontserratSemiBoldTextView adCallToAction,
      @NonNull MontserratSemiBoldTextView adHeadline, @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.BG = BG;
    this.ImageLayout = ImageLayout;
    this.Tag = Tag;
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
  public static NativeAdPopupHybridBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the root's layout_ attributes then have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdPopupHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent serves only to produce layout params, and the attaching
    // is left to the flag check below.
    View root = inflater.inflate(R.layout.native_ad_popup_hybrid, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent is not supported; parent must be given
      // in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdPopupHybridBinding bind(@NonNull View rootView) {
    // Holds the ID under search; because it is set before each lookup, a break leaves it on the
    // failed one.
    int id;
    missingId: {
      // Order matters only for the error: the first absent ID in this sequence is the one
      // reported.
      id = R.id.BG;
      LinearLayout BG = ViewBindings.findChildViewById(rootView, id);
      if (BG == null) {
        break missingId;
      }

      id = R.id.ImageLayout;
      RoundKornerRelativeLayout ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ImageLayout == null) {
        break missingId;
      }

      id = R.id.Tag;
      MontserratSemiBoldTextView Tag = ViewBindings.findChildViewById(rootView, id);
      if (Tag == null) {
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

      // The root must be a NativeAdView, otherwise this cast throws ClassCastException even though
      // all children were found.
      return new NativeAdPopupHybridBinding((NativeAdView) rootView, BG, ImageLayout, Tag, adBody,
          adCallToAction, adHeadline, adMedia);
    }
    // Example: with BG and ImageLayout present but Tag absent, id is R.id.Tag here, and
    // getResourceName yields its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
