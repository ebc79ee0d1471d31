/*
 * Gives typed access to the five named children of R.layout.dialog_seltenia_alert. Both inflate
 * overloads end in bind. bind looks up Cancel, Confirm, Dialog, Message and Mask, stopping at the
 * first one it cannot find, and otherwise builds the holder around the root cast to
 * RelativeLayout.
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

import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;

/**
 * Typed view references for R.layout.dialog_seltenia_alert. All five child fields are non-null once
 * bind returns.
 */
public final class DialogSelteniaAlertBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MontserratMediumTextView Cancel;

    @NonNull
    public final MontserratMediumTextView Confirm;

    /**
     * Declared as LinearLayout, as in the ocoin info dialog; the layout must match this type for
     * the Dialog id.
     */
    @NonNull
    public final LinearLayout Dialog;

    @NonNull
    public final View Mask;

    @NonNull
    public final MontserratMediumTextView Message;

    /**
     * Stores the arguments as given. Outside bind, nothing confirms they are non-null.
     */
    public DialogSelteniaAlertBinding(@NonNull RelativeLayout rootLayout,
            @NonNull MontserratMediumTextView cancel, @NonNull MontserratMediumTextView confirm,
            @NonNull LinearLayout dialog0, @NonNull View mask,
            @NonNull MontserratMediumTextView message) {
        this.rootLayout = rootLayout;
        this.Cancel = cancel;
        this.Confirm = confirm;
        this.Dialog = dialog0;
        this.Mask = mask;
        this.Message = message;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSelteniaAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelteniaAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fixed to false so that LayoutInflater returns the layout's root. Attaching is left to
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_seltenia_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelteniaAlertBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in the order Cancel, Confirm, Dialog, Mask, Message. For example, if Confirm
        // and Message are both absent, only Confirm is reported, because the block stops at the
        // second lookup.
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

            id = R.id.Message;
            MontserratMediumTextView Message = ViewBindings.findChildViewById(rootView, id);
            if (Message == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new DialogSelteniaAlertBinding((RelativeLayout) rootView, Cancel, Confirm, Dialog,
                    Mask, Message);
        }
        // The id still holds the failed lookup; getResourceName gives its name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
