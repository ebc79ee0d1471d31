/*
 * Gives typed access to the views of R.layout.dialog_member_barcode. Both inflate overloads end in
 * bind, which looks up twenty child views by id in a fixed order. It then passes them, with the
 * root cast to RelativeLayout, to the constructor. Every field is final and set once, so a binding
 * always refers to the one view tree that bind received; to get fresh views, inflate or bind
 * again. A layout that lacks any of these ids fails inside bind with an exception naming the first
 * missing id, not later when a field is used.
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
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.OverScrollView;
import com.seltenia.v2.view.SpaceMonoRegularTextView;

/**
 * Holds references only; no method here changes a field after construction, and the class does no
 * view logic of its own.
 */
public final class DialogMemberBarcodeBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; getRoot returns this same object.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView Barcode;

    @NonNull
    public final SpaceMonoRegularTextView BarcodeText;

    @NonNull
    public final MontserratSemiBoldTextView BindEinvoice;

    @NonNull
    public final ImageView Close;

    @NonNull
    public final RelativeLayout ContentLayout;

    /**
     * The type comes from the roundkornerlayout library; the layout must declare this class for
     * the Dialog id, or the generic lookup in bind fails with a ClassCastException when its result
     * is assigned.
     */
    @NonNull
    public final RoundKornerRelativeLayout Dialog;

    @NonNull
    public final MontserratSemiBoldTextView Einvoice;

    @NonNull
    public final ImageView EinvoiceBarcode;

    @NonNull
    public final RelativeLayout EinvoiceBarcodeLayout;

    @NonNull
    public final LinearLayout EinvoiceLayout;

    @NonNull
    public final MontserratMediumTextView ItemText;

    /**
     * A Lottie animation view; as with every field here, this class never starts, stops or loads
     * it.
     */
    @NonNull
    public final LottieAnimationView Loader3;

    @NonNull
    public final View Mask;

    /**
     * The field shares its name with its type. Java keeps type names and variable names apart, so
     * the local of the same name in bind still compiles.
     */
    @NonNull
    public final OverScrollView OverScrollView;

    @NonNull
    public final ImageView Qrcode;

    @NonNull
    public final MontserratMediumTextView QrcodeHint;

    @NonNull
    public final RelativeLayout QrcodeLayout;

    @NonNull
    public final MontserratMediumTextView Timer;

    @NonNull
    public final MontserratSemiBoldTextView Title;

    @NonNull
    public final View TopMargin;

    public DialogMemberBarcodeBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView barcode,
            @NonNull SpaceMonoRegularTextView barcodeText, @NonNull MontserratSemiBoldTextView bindEinvoice,
            @NonNull ImageView close, @NonNull RelativeLayout contentLayout,
            @NonNull RoundKornerRelativeLayout dialog0, @NonNull MontserratSemiBoldTextView einvoice,
            @NonNull ImageView einvoiceBarcode, @NonNull RelativeLayout einvoiceBarcodeLayout,
            @NonNull LinearLayout einvoiceLayout, @NonNull MontserratMediumTextView itemText,
            @NonNull LottieAnimationView loader3, @NonNull View mask,
            @NonNull OverScrollView overScrollView, @NonNull ImageView qrcode,
            @NonNull MontserratMediumTextView qrcodeHint, @NonNull RelativeLayout qrcodeLayout,
            @NonNull MontserratMediumTextView timer, @NonNull MontserratSemiBoldTextView title,
            @NonNull View topMargin) {
        this.rootLayout = rootLayout;
        this.Barcode = barcode;
        this.BarcodeText = barcodeText;
        this.BindEinvoice = bindEinvoice;
        this.Close = close;
        this.ContentLayout = contentLayout;
        this.Dialog = dialog0;
        this.Einvoice = einvoice;
        this.EinvoiceBarcode = einvoiceBarcode;
        this.EinvoiceBarcodeLayout = einvoiceBarcodeLayout;
        this.EinvoiceLayout = einvoiceLayout;
        this.ItemText = itemText;
        this.Loader3 = loader3;
        this.Mask = mask;
        this.OverScrollView = overScrollView;
        this.Qrcode = qrcode;
        this.QrcodeHint = qrcodeHint;
        this.QrcodeLayout = qrcodeLayout;
        this.Timer = timer;
        this.Title = title;
        this.TopMargin = topMargin;
    }

    /**
     * Returns the tree's top view, which callers add to a window or container; the child fields
     * all live beneath it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
     * left detached.
     */
    @NonNull
    public static DialogMemberBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent serves two purposes: it lets LayoutInflater build matching layout params, and it
     * is the target of addView. Passing attachToParent as true therefore requires a non-null
     * parent; with null it fails at addView.
     */
    @NonNull
    public static DialogMemberBarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false so that inflate returns the layout's own root. With
        // true, LayoutInflater would return the parent instead, and bind would search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.dialog_member_barcode, parent, false);
        if (attachToParent) {
            // The root is attached before binding, so if bind then throws, the root stays in the
            // parent.
            parent.addView(root);
        }
        // Binds the fresh root. Both inflate overloads fail in the same way as bind when an id is
        // missing.
        return bind(root);
    }

    /**
     * Accepts any view tree built from this layout, not only one from inflate. The lookups return
     * null when rootView has no child with the id, and the root must be a RelativeLayout for the
     * final cast.
     */
    @NonNull
    public static DialogMemberBarcodeBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error message.
        int id;
        // The lookups run alphabetically by id, and the first null ends the block. For example, if
        // Close and Timer are both absent, Barcode, BarcodeText, BindEinvoice and ContentLayout...
        // are not all reached: the block stops at Close, the fourth lookup. Only Close is
        // reported, and Timer is never checked.
        missingId: {
            id = R.id.Barcode;
            // findChildViewById searches the views beneath rootView for the id and returns null if
            // none matches; its result is cast to the declared local type.
            ImageView Barcode = ViewBindings.findChildViewById(rootView, id);
            if (Barcode == null) {
                break missingId;
            }

            id = R.id.BarcodeText;
            SpaceMonoRegularTextView BarcodeText = ViewBindings.findChildViewById(rootView, id);
            if (BarcodeText == null) {
                break missingId;
            }

            id = R.id.BindEinvoice;
            MontserratSemiBoldTextView BindEinvoice = ViewBindings.findChildViewById(rootView, id);
            if (BindEinvoice == null) {
                break missingId;
            }

            id = R.id.Close;
            ImageView Close = ViewBindings.findChildViewById(rootView, id);
            if (Close == null) {
                break missingId;
            }

            id = R.id.ContentLayout;
            RelativeLayout ContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (ContentLayout == null) {
                break missingId;
            }

            id = R.id.Dialog;
            RoundKornerRelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
            if (Dialog == null) {
                break missingId;
            }

            id = R.id.Einvoice;
            MontserratSemiBoldTextView Einvoice = ViewBindings.findChildViewById(rootView, id);
            if (Einvoice == null) {
                break missingId;
            }

            id = R.id.EinvoiceBarcode;
            ImageView EinvoiceBarcode = ViewBindings.findChildViewById(rootView, id);
            if (EinvoiceBarcode == null) {
                break missingId;
            }

            id = R.id.EinvoiceBarcodeLayout;
            RelativeLayout EinvoiceBarcodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (EinvoiceBarcodeLayout == null) {
                break missingId;
            }

            id = R.id.EinvoiceLayout;
            LinearLayout EinvoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (EinvoiceLayout == null) {
                break missingId;
            }

            id = R.id.ItemText;
            MontserratMediumTextView ItemText = ViewBindings.findChildViewById(rootView, id);
            if (ItemText == null) {
                break missingId;
            }

            id = R.id.Loader3;
            LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
            if (Loader3 == null) {
                break missingId;
            }

            id = R.id.Mask;
            View Mask = ViewBindings.findChildViewById(rootView, id);
            if (Mask == null) {
                break missingId;
            }

            id = R.id.OverScrollView;
            OverScrollView OverScrollView = ViewBindings.findChildViewById(rootView, id);
            if (OverScrollView == null) {
                break missingId;
            }

            id = R.id.Qrcode;
            ImageView Qrcode = ViewBindings.findChildViewById(rootView, id);
            if (Qrcode == null) {
                break missingId;
            }

            id = R.id.QrcodeHint;
            MontserratMediumTextView QrcodeHint = ViewBindings.findChildViewById(rootView, id);
            if (QrcodeHint == null) {
                break missingId;
            }

            id = R.id.QrcodeLayout;
            RelativeLayout QrcodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (QrcodeLayout == null) {
                break missingId;
            }

            id = R.id.Timer;
            MontserratMediumTextView Timer = ViewBindings.findChildViewById(rootView, id);
            if (Timer == null) {
                break missingId;
            }

            id = R.id.Title;
            MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
            if (Title == null) {
                break missingId;
            }

            id = R.id.TopMargin;
            View TopMargin = ViewBindings.findChildViewById(rootView, id);
            if (TopMargin == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed. A root that is not a RelativeLayout
            // throws ClassCastException here, even though every child was found.
            return new DialogMemberBarcodeBinding((RelativeLayout) rootView, Barcode, BarcodeText,
                    BindEinvoice, Close, ContentLayout, Dialog, Einvoice, EinvoiceBarcode,
                    EinvoiceBarcodeLayout, EinvoiceLayout, ItemText, Loader3, Mask, OverScrollView,
                    Qrcode, QrcodeHint, QrcodeLayout, Timer, Title, TopMargin);
        }
        // The id still holds the value of the failed lookup. getResourceName turns it into a
        // readable name of the form package:id/Timer for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the exception this class uses for a missing view; nothing in
        // this file catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
