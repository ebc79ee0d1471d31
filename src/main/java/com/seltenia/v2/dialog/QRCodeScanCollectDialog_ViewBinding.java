/*
 * Performs the view binding for QRCodeScanCollectDialog. The constructor looks up each annotated
 * view in the inflated layout, assigns it to the dialog's field, and wires the OK and Cancel views
 * to the dialog's methods, while unbind reverses all of it. The dialog's Unbinder field holds this
 * object between onCreateView and onDestroyView.
 */
package com.seltenia.v2.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;

public class QRCodeScanCollectDialog_ViewBinding implements Unbinder
{
    /**
     * Non-null while bound; unbind sets it to null so that a second unbind is detected.
     */
    public QRCodeScanCollectDialog target;

    public View okButton;
    public View cancelButton;

    @UiThread
    public QRCodeScanCollectDialog_ViewBinding(final QRCodeScanCollectDialog dialog, View source)
    {
        target = dialog;

        // Each required lookup throws if the id is missing, using the quoted description in the
        // message.
        dialog.mMask = Utils.findRequiredView(source, R.id.Mask, "field 'mMask'");

        dialog.mNestedScrollView = Utils.findRequiredView(source, R.id.NestedScrollView, "field 'mNestedScrollView'");

        dialog.mCardView = Utils.findRequiredViewAsType(source, R.id.CardView, "field 'mCardView'", CardView.class);
        dialog.mImageLogo = Utils.findRequiredViewAsType(source, R.id.ImageLogo, "field 'mImageLogo'", ShapeableImageView.class);
        dialog.mCardLayout = Utils.findRequiredView(source, R.id.CardLayout, "field 'mCardLayout'");
        dialog.mBrandName = Utils.findRequiredViewAsType(source, R.id.BrandName, "field 'mBrandName'", TextView.class);
        dialog.mItemLayout = Utils.findRequiredViewAsType(source, R.id.ItemLayout, "field 'mItemLayout'", LinearLayout.class);
        dialog.mPrivacy = Utils.findRequiredViewAsType(source, R.id.Privacy, "field 'mPrivacy'", TextView.class);

        dialog.mButtonLayout = Utils.findRequiredView(source, R.id.ButtonLayout, "field 'mButtonLayout'");
        // One lookup of the OK view serves both the mOK field and the OK click handler, and
        // castView then checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.OK, "field 'mOK' and method 'OK'");
        dialog.mOK = Utils.castView(view, R.id.OK, "field 'mOK'", TextView.class);

        okButton = view;
        // The debouncing listener ignores further clicks until it re-enables itself, limiting
        // double taps on OK and Cancel.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                dialog.OK();
            }
        });

        // Cancel has no field, only the click handler, so the view is kept here for unbinding.
        view = Utils.findRequiredView(source, R.id.Cancel, "method 'Cancel'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                dialog.Cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        QRCodeScanCollectDialog dialog = target;
        if (dialog == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        dialog.mMask = null;

        dialog.mNestedScrollView = null;

        dialog.mCardView = null;
        dialog.mImageLogo = null;
        dialog.mCardLayout = null;
        dialog.mBrandName = null;
        dialog.mItemLayout = null;
        dialog.mPrivacy = null;

        dialog.mButtonLayout = null;
        dialog.mOK = null;

        // Removing the listeners drops the views' references back to the dialog.
        okButton.setOnClickListener(null);
        okButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
