/*
 * Gives typed access to the views of the page_main_scanner layout, whose root is a RelativeLayout
 * and which holds a DecoratedBarcodeView from the journeyapps barcode scanner library. inflate
 * builds the tree and hands its root to bind. bind finds ten required children by id and
 * constructs the binding only when all are present; otherwise it throws, naming the first missing
 * id.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;

@SuppressWarnings("ALL")
public final class PageMainScannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout BarCodeLayout;

  @NonNull
  public final DecoratedBarcodeView DecoratedBarcodeView;

  /**
   * This field and FlashIcon, StatusBar and TabBarLayout are typed as plain View, so bind accepts
   * any view class under their ids without a cast failure.
   */
  @NonNull
  public final View DecoratedBarcodeViewMask;

  @NonNull
  public final LinearLayout Flash;

  @NonNull
  public final View FlashIcon;

  @NonNull
  public final MontserratMediumTextView FlashText;

  @NonNull
  public final RelativeLayout Input;

  /**
   * Kept as a bare View; no nested binding is built for this view.
   */
  @NonNull
  public final View StatusBar;

  @NonNull
  public final View TabBarLayout;

  @NonNull
  public final LinearLayout TitleLayout;

  public PageMainScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout BarCodeLayout,
      @NonNull com.journeyapps.barcodescanner.DecoratedBarcodeView DecoratedBarcodeView,
      @NonNull View DecoratedBarcodeViewMask, @NonNull LinearLayout Flash, @NonNull View FlashIcon,
      @NonNull MontserratMediumTextView FlashText, @NonNull RelativeLayout Input,
      @NonNull View StatusBar, @NonNull View TabBarLayout, @NonNull LinearLayout TitleLayout) {
    this.rootView = rootView;
    this.BarCodeLayout = BarCodeLayout;
    this.DecoratedBarcodeView = DecoratedBarcodeView;
    this.DecoratedBarcodeViewMask = DecoratedBarcodeViewMask;
    this.Flash = Flash;
    this.FlashIcon = FlashIcon;
    this.FlashText = FlashText;
    this.Input = Input;
    this.StatusBar = StatusBar;
    this.TabBarLayout = TabBarLayout;
    this.TitleLayout = TitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMainScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have nothing to resolve against and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMainScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the add happens by hand below; attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.page_main_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMainScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to it; for example, if Flash is missing, the
    // first three lookups pass and the message names the Flash id.
    missingId: {
      id = R.id.BarCodeLayout;
      RelativeLayout BarCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (BarCodeLayout == null) {
        break missingId;
      }

      id = R.id.DecoratedBarcodeView;
      // findChildViewById searches below rootView only and returns a generic type, so a view of
      // another class under this id throws ClassCastException on assignment.
      com.journeyapps.barcodescanner.DecoratedBarcodeView DecoratedBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (DecoratedBarcodeView == null) {
        break missingId;
      }

      id = R.id.DecoratedBarcodeViewMask;
      View DecoratedBarcodeViewMask = ViewBindings.findChildViewById(rootView, id);
      if (DecoratedBarcodeViewMask == null) {
        break missingId;
      }

      id = R.id.Flash;
      LinearLayout Flash = ViewBindings.findChildViewById(rootView, id);
      if (Flash == null) {
        break missingId;
      }

      id = R.id.FlashIcon;
      View FlashIcon = ViewBindings.findChildViewById(rootView, id);
      if (FlashIcon == null) {
        break missingId;
      }

      id = R.id.FlashText;
      MontserratMediumTextView FlashText = ViewBindings.findChildViewById(rootView, id);
      if (FlashText == null) {
        break missingId;
      }

      id = R.id.Input;
      RelativeLayout Input = ViewBindings.findChildViewById(rootView, id);
      if (Input == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }

      id = R.id.TabBarLayout;
      View TabBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabBarLayout == null) {
        break missingId;
      }

      id = R.id.TitleLayout;
      LinearLayout TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (TitleLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, after all children were found.
      return new PageMainScannerBinding((RelativeLayout) rootView, BarCodeLayout,
          DecoratedBarcodeView, DecoratedBarcodeViewMask, Flash, FlashIcon, FlashText, Input,
          StatusBar, TabBarLayout, TitleLayout);
    }
    // Turns the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
