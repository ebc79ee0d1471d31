/*
 * Binds the fragment_scanner layout. It exposes a DecoratedBarcodeView from the journeyapps
 * barcode library, a separate mask view, two OlisButton fields, a back icon, a title and its
 * layout, and a status bar view. inflate delegates to bind after the optional attach. bind
 * resolves the nine child ids in order and throws on the first absent one, so an instance returned
 * by bind has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.OlisButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final RelativeLayout BarCodeLayout;

  @NonNull
  public final DecoratedBarcodeView DecoratedBarcodeView;

  @NonNull
  public final View DecoratedBarcodeViewMask;

  @NonNull
  public final OlisButton GoMember;

  @NonNull
  public final OlisButton GoPay;

  /**
   * Unlike the reward-setting bindings above, the status bar here is held as a plain View, with no
   * nested binding built over it.
   */
  @NonNull
  public final View StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final LinearLayout TitleLayout;

  public FragmentScannerBinding(@NonNull SlidingRelativeLayout rootView, @NonNull ImageView Back,
      @NonNull RelativeLayout BarCodeLayout,
      @NonNull DecoratedBarcodeView DecoratedBarcodeView,
      @NonNull View DecoratedBarcodeViewMask, @NonNull OlisButton GoMember,
      @NonNull OlisButton GoPay, @NonNull View StatusBar,
      @NonNull MontserratSemiBoldTextView Title, @NonNull LinearLayout TitleLayout) {
    this.rootView = rootView;
    this.Back = Back;
    this.BarCodeLayout = BarCodeLayout;
    this.DecoratedBarcodeView = DecoratedBarcodeView;
    this.DecoratedBarcodeViewMask = DecoratedBarcodeViewMask;
    this.GoMember = GoMember;
    this.GoPay = GoPay;
    this.StatusBar = StatusBar;
    this.Title = Title;
    this.TitleLayout = TitleLayout;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params, and the returned root
    // is always the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block to the throw below. Only a full pass
    // reaches the return inside the block.
    missingId: {
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.BarCodeLayout;
      RelativeLayout BarCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (BarCodeLayout == null) {
        break missingId;
      }

      id = R.id.DecoratedBarcodeView;
      DecoratedBarcodeView DecoratedBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (DecoratedBarcodeView == null) {
        break missingId;
      }

      id = R.id.DecoratedBarcodeViewMask;
      View DecoratedBarcodeViewMask = ViewBindings.findChildViewById(rootView, id);
      if (DecoratedBarcodeViewMask == null) {
        break missingId;
      }

      id = R.id.GoMember;
      OlisButton GoMember = ViewBindings.findChildViewById(rootView, id);
      if (GoMember == null) {
        break missingId;
      }

      id = R.id.GoPay;
      OlisButton GoPay = ViewBindings.findChildViewById(rootView, id);
      if (GoPay == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Looked up as a bare View and stored as is, so no type beyond View is required for this id.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TitleLayout;
      LinearLayout TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (TitleLayout == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The root is cast to SlidingRelativeLayout here,
      // which throws a ClassCastException if the layout's top element is another type.
      return new FragmentScannerBinding((SlidingRelativeLayout) rootView, Back, BarCodeLayout,
          DecoratedBarcodeView, DecoratedBarcodeViewMask, GoMember, GoPay, StatusBar, Title,
          TitleLayout);
    }
    // id holds the failing lookup's id. For example, if Back and BarCodeLayout are found but
    // DecoratedBarcodeView is absent, the message names DecoratedBarcodeView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
