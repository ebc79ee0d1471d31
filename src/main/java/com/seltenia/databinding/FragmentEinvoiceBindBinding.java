/*
 * Gives typed references to the views of the fragment_einvoice_bind layout: a titled container
 * with an input field, a close image, a send button and a nested status bar binding. Either
 * inflate overload builds the tree from that layout and passes its root to bind. bind finds six
 * required children by ID and constructs the binding from them. The object stores only those final
 * references and adds no behaviour. If any child is absent, bind throws and returns nothing.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularEditText;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentEinvoiceBindBinding implements ViewBinding {
    /**
     * bind casts the root to SlidingRelativeLayout, so the layout's root must be that class or
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final SlidingRelativeLayout rootView;

    @NonNull
    public final RelativeLayout BindLayout;

    @NonNull
    public final MontserratSemiBoldTextView BindTitle;

    @NonNull
    public final ImageView Close;

    @NonNull
    public final MontserratRegularEditText Einvoice;

    @NonNull
    public final YellowButton Send;

    /**
     * Nested binding built in bind from the StatusBar child, not the raw view.
     */
    @NonNull
    public final LayoutStatusBarBinding StatusBar;

    /**
     * Stores the references as passed. Nothing checks for null here, so the non-null guarantee
     * comes only from bind.
     */
    public FragmentEinvoiceBindBinding(@NonNull SlidingRelativeLayout rootView,
            @NonNull RelativeLayout BindLayout, @NonNull MontserratSemiBoldTextView BindTitle,
            @NonNull ImageView Close, @NonNull MontserratRegularEditText Einvoice,
            @NonNull YellowButton Send, @NonNull LayoutStatusBarBinding StatusBar) {
        this.rootView = rootView;
        this.BindLayout = BindLayout;
        this.BindTitle = BindTitle;
        this.Close = Close;
        this.Einvoice = Einvoice;
        this.Send = Send;
        this.StatusBar = StatusBar;
    }

    @Override
    @NonNull
    public SlidingRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and with no parent, so the root carries no container layout parameters.
     */
    @NonNull
    public static FragmentEinvoiceBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEinvoiceBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater. The parent, if any, only supplies layout
        // parameters, and attaching is done by the addView call below.
        View root = inflater.inflate(R.layout.fragment_einvoice_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEinvoiceBindBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a check fails it still holds the ID of the missing
        // view.
        int id;
        // Each break skips the return and reaches the throw after the block. The constructor is
        // called only when all six lookups succeed.
        missingId: {
            // Lookups stop at the first missing view in this order. If both Einvoice and Send are
            // absent, the message names Einvoice.
            id = R.id.BindLayout;
            RelativeLayout BindLayout = ViewBindings.findChildViewById(rootView, id);
            if (BindLayout == null) {
                break missingId;
            }

            id = R.id.BindTitle;
            MontserratSemiBoldTextView BindTitle = ViewBindings.findChildViewById(rootView, id);
            if (BindTitle == null) {
                break missingId;
            }

            id = R.id.Close;
            ImageView Close = ViewBindings.findChildViewById(rootView, id);
            if (Close == null) {
                break missingId;
            }

            id = R.id.Einvoice;
            MontserratRegularEditText Einvoice = ViewBindings.findChildViewById(rootView, id);
            if (Einvoice == null) {
                break missingId;
            }

            id = R.id.Send;
            YellowButton Send = ViewBindings.findChildViewById(rootView, id);
            if (Send == null) {
                break missingId;
            }

            // StatusBar is checked last, and LayoutStatusBarBinding.bind runs on it only after the
            // other five views were found.
            id = R.id.StatusBar;
            View StatusBar = ViewBindings.findChildViewById(rootView, id);
            if (StatusBar == null) {
                break missingId;
            }
            LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

            return new FragmentEinvoiceBindBinding((SlidingRelativeLayout) rootView, BindLayout,
                    BindTitle, Close, Einvoice, Send, binding_StatusBar);
        }
        // Turns the integer ID into its resource name, for example package:id/Send, so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Ends bind with a NullPointerException, so no caller receives a binding with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
