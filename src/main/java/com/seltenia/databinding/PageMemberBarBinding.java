/*
 * Gives typed access to the page_member_bar layout under a RelativeLayout root: the Barcode,
 * EInvoiceBarcode and Qrcode image views, the text views beside them, a Lottie loader, a Timer
 * label and several layout containers. inflate builds the tree and passes its root to bind. bind
 * looks up all twenty-one children by id in declaration order and calls the constructor only when
 * every lookup succeeds. A missing child stops it with a NullPointerException naming its id, so a
 * partly filled binding is never returned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.SpaceMonoRegularTextView;

@SuppressWarnings("ALL")
public final class PageMemberBarBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * BarCodeEndLayout and YellowBG are typed as plain View, so bind accepts any view class under
   * those ids.
   */
  @NonNull
  public final View BarCodeEndLayout;

  @NonNull
  public final RelativeLayout BarCodeLayout;

  @NonNull
  public final ImageView Barcode;

  /**
   * Barcode90 and EInvoiceBarcode90 are looked up separately from Barcode and EInvoiceBarcode, so
   * each pair needs both ids present in the layout.
   */
  @NonNull
  public final ImageView Barcode90;

  @NonNull
  public final RelativeLayout BarcodeAlpha;

  @NonNull
  public final SpaceMonoRegularTextView BarcodeText;

  @NonNull
  public final LinearLayout CounterLayout;

  @NonNull
  public final ImageView EInvoiceBarcode;

  @NonNull
  public final ImageView EInvoiceBarcode90;

  @NonNull
  public final RelativeLayout EInvoiceBarcodeAlpha;

  @NonNull
  public final RelativeLayout EInvoiceBarcodeLayout;

  @NonNull
  public final LinearLayout EInvoiceHide;

  @NonNull
  public final SpaceMonoRegularTextView EInvoiceText;

  @NonNull
  public final LinearLayout EInvoiceZone;

  @NonNull
  public final MontserratRegularTextView GoInvoice;

  /**
   * Looked up like the other views; bind does not start or configure the animation.
   */
  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final ImageView Qrcode;

  @NonNull
  public final RelativeLayout QrcodeLayout;

  @NonNull
  public final MontserratRegularTextView Timer;

  @NonNull
  public final LinearLayout ViewZone;

  @NonNull
  public final View YellowBG;

  public PageMemberBarBinding(@NonNull RelativeLayout rootView, @NonNull View BarCodeEndLayout,
      @NonNull RelativeLayout BarCodeLayout, @NonNull ImageView Barcode,
      @NonNull ImageView Barcode90, @NonNull RelativeLayout BarcodeAlpha,
      @NonNull SpaceMonoRegularTextView BarcodeText, @NonNull LinearLayout CounterLayout,
      @NonNull ImageView EInvoiceBarcode, @NonNull ImageView EInvoiceBarcode90,
      @NonNull RelativeLayout EInvoiceBarcodeAlpha,
      @NonNull RelativeLayout EInvoiceBarcodeLayout, @NonNull LinearLayout EInvoiceHide,
      @NonNull SpaceMonoRegularTextView EInvoiceText, @NonNull LinearLayout EInvoiceZone,
      @NonNull MontserratRegularTextView GoInvoice, @NonNull LottieAnimationView Loader3,
      @NonNull ImageView Qrcode, @NonNull RelativeLayout QrcodeLayout,
      @NonNull MontserratRegularTextView Timer, @NonNull LinearLayout ViewZone,
      @NonNull View YellowBG) {
    this.rootView = rootView;
    this.BarCodeEndLayout = BarCodeEndLayout;
    this.BarCodeLayout = BarCodeLayout;
    this.Barcode = Barcode;
    this.Barcode90 = Barcode90;
    this.BarcodeAlpha = BarcodeAlpha;
    this.BarcodeText = BarcodeText;
    this.CounterLayout = CounterLayout;
    this.EInvoiceBarcode = EInvoiceBarcode;
    this.EInvoiceBarcode90 = EInvoiceBarcode90;
    this.EInvoiceBarcodeAlpha = EInvoiceBarcodeAlpha;
    this.EInvoiceBarcodeLayout = EInvoiceBarcodeLayout;
    this.EInvoiceHide = EInvoiceHide;
    this.EInvoiceText = EInvoiceText;
    this.EInvoiceZone = EInvoiceZone;
    this.GoInvoice = GoInvoice;
    this.Loader3 = Loader3;
    this.Qrcode = Qrcode;
    this.QrcodeLayout = QrcodeLayout;
    this.Timer = Timer;
    this.ViewZone = ViewZone;
    this.YellowBG = YellowBG;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMemberBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMemberBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only provides layout params and the
    // add is done by hand; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.page_member_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMemberBarBinding bind(@NonNull View rootView) {
    // Set before each lookup and never afterwards, so after a break it holds the id of the view
    // that was missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code at
    // its end.
    missingId: {
      id = R.id.BarCodeEndLayout;
      View BarCodeEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (BarCodeEndLayout == null) {
        break missingId;
      }

      id = R.id.BarCodeLayout;
      RelativeLayout BarCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (BarCodeLayout == null) {
        break missingId;
      }

      id = R.id.Barcode;
      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException at the assignment rather than the missing-id error.
      ImageView Barcode = ViewBindings.findChildViewById(rootView, id);
      if (Barcode == null) {
        break missingId;
      }

      id = R.id.Barcode90;
      ImageView Barcode90 = ViewBindings.findChildViewById(rootView, id);
      if (Barcode90 == null) {
        break missingId;
      }

      id = R.id.BarcodeAlpha;
      RelativeLayout BarcodeAlpha = ViewBindings.findChildViewById(rootView, id);
      if (BarcodeAlpha == null) {
        break missingId;
      }

      id = R.id.BarcodeText;
      SpaceMonoRegularTextView BarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (BarcodeText == null) {
        break missingId;
      }

      id = R.id.CounterLayout;
      LinearLayout CounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (CounterLayout == null) {
        break missingId;
      }

      // Only the first missing view is reported: a layout lacking both EInvoiceBarcode and Timer
      // breaks here with id set to EInvoiceBarcode, and Timer is never looked up.
      id = R.id.EInvoiceBarcode;
      ImageView EInvoiceBarcode = ViewBindings.findChildViewById(rootView, id);
      if (EInvoiceBarcode == null) {
        break missingId;
      }

      id = R.id.EInvoiceBarcode90;
      ImageView EInvoiceBarcode90 = ViewBindings.findChildViewById(rootView, id);
      if (EInvoiceBarcode90 == null) {
        break missingId;
      }

      id = R.id.EInvoiceBarcodeAlpha;
      RelativeLayout EInvoiceBarcodeAlpha = ViewBindings.findChildViewById(rootView, id);
      if (EInvoiceBarcodeAlpha == null) {
        break missingId;
      }

      id = R.id.EInvoiceBarcodeLayout;
      RelativeLayout EInvoiceBarcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (EInvoiceBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.EInvoiceHide;
      LinearLayout EInvoiceHide = ViewBindings.findChildViewById(rootView, id);
      if (EInvoiceHide == null) {
        break missingId;
      }

      id = R.id.EInvoiceText;
      SpaceMonoRegularTextView EInvoiceText = ViewBindings.findChildViewById(rootView, id);
      if (EInvoiceText == null) {
        break missingId;
      }

      id = R.id.EInvoiceZone;
      LinearLayout EInvoiceZone = ViewBindings.findChildViewById(rootView, id);
      if (EInvoiceZone == null) {
        break missingId;
      }

      id = R.id.GoInvoice;
      MontserratRegularTextView GoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (GoInvoice == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.Qrcode;
      ImageView Qrcode = ViewBindings.findChildViewById(rootView, id);
      if (Qrcode == null) {
        break missingId;
      }

      id = R.id.QrcodeLayout;
      RelativeLayout QrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (QrcodeLayout == null) {
        break missingId;
      }

      // For example, if only Timer is absent, the eighteen lookups before it pass, id becomes the
      // Timer id, and the exception reads Missing required view with ID: followed by Timer's full
      // resource name.
      id = R.id.Timer;
      MontserratRegularTextView Timer = ViewBindings.findChildViewById(rootView, id);
      if (Timer == null) {
        break missingId;
      }

      id = R.id.ViewZone;
      LinearLayout ViewZone = ViewBindings.findChildViewById(rootView, id);
      if (ViewZone == null) {
        break missingId;
      }

      id = R.id.YellowBG;
      View YellowBG = ViewBindings.findChildViewById(rootView, id);
      if (YellowBG == null) {
        break missingId;
      }

      // The root is cast here, after every child was found, so a root that is not a RelativeLayout
      // fails with ClassCastException only once all lookups pass.
      return new PageMemberBarBinding((RelativeLayout) rootView, BarCodeEndLayout, BarCodeLayout,
          Barcode, Barcode90, BarcodeAlpha, BarcodeText, CounterLayout, EInvoiceBarcode,
          EInvoiceBarcode90, EInvoiceBarcodeAlpha, EInvoiceBarcodeLayout, EInvoiceHide,
          EInvoiceText, EInvoiceZone, GoInvoice, Loader3, Qrcode, QrcodeLayout, Timer, ViewZone,
          YellowBG);
    }
    // getResourceName gives the package:id/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
