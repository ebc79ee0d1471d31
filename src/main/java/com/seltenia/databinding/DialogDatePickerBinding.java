/*
 * Wraps the dialog_date_picker layout: a RelativeLayout root holding Cancel and Confirm text
 * views, a DatePickerContent FrameLayout, a LinearLayout named Dialog and a Mask view. The inflate
 * overloads create the tree and hand it to bind, which finds all five views by ID and throws if
 * any is absent. The binding itself puts nothing into DatePickerContent; any children it has come
 * from the layout or from the caller.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;

public final class DialogDatePickerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MontserratMediumTextView Cancel;

    @NonNull
    public final MontserratMediumTextView Confirm;

    @NonNull
    public final FrameLayout DatePickerContent;

    /**
     * Unlike the Dialog fields of the other dialog bindings here, which are typed as rounded
     * layouts, this one is a plain LinearLayout.
     */
    @NonNull
    public final LinearLayout Dialog;

    @NonNull
    public final View Mask;

    public DialogDatePickerBinding(@NonNull RelativeLayout rootView,
            @NonNull MontserratMediumTextView Cancel, @NonNull MontserratMediumTextView Confirm,
            @NonNull FrameLayout DatePickerContent, @NonNull LinearLayout Dialog,
            @NonNull View Mask) {
        this.rootView = rootView;
        this.Cancel = Cancel;
        this.Confirm = Confirm;
        this.DatePickerContent = DatePickerContent;
        this.Dialog = Dialog;
        this.Mask = Mask;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the returned view as the layout root; parent, if given, still
        // shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDatePickerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so the error path can name whichever view was
        // missing first: with both Confirm and Mask absent, the message names Confirm.
        missingId: {
            id = R.id.Cancel;
            MontserratMediumTextView Cancel = ViewBindings.findChildViewById(rootView, id);
            if (Cancel == null) {
                break missingId;
            }

            id = R.id.Confirm;
            MontserratMediumTextView Confirm = ViewBindings.findChildViewById(rootView, id);
            if (Confirm == null) {
                break missingId;
            }

            id = R.id.DatePickerContent;
            FrameLayout DatePickerContent = ViewBindings.findChildViewById(rootView, id);
            if (DatePickerContent == null) {
                break missingId;
            }

            id = R.id.Dialog;
            LinearLayout Dialog = ViewBindings.findChildViewById(rootView, id);
            if (Dialog == null) {
                break missingId;
            }

            id = R.id.Mask;
            View Mask = ViewBindings.findChildViewById(rootView, id);
            if (Mask == null) {
                break missingId;
            }

            // The cast of the root fails with ClassCastException unless the top element of the
            // layout is a RelativeLayout.
            return new DialogDatePickerBinding((RelativeLayout) rootView, Cancel, Confirm,
                    DatePickerContent, Dialog, Mask);
        }
        // Converts the failed ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
