/*
 * Turns the old_fragment_get_gift layout into a holder of six named views plus the root. inflate
 * builds the tree and passes its root to bind. bind resolves each child by ID in field order and
 * stops at the first one that is absent. The fields are final, so each holder keeps the views it
 * found at bind time; a new holder needs a new call to bind. The inflate overloads differ only in
 * whether a parent is given and whether the root is added to it.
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

import com.seltenia.R;
import com.seltenia.View.LatoTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

/**
 * Binds R.layout.old_fragment_get_gift. The root here is the SlidingRelativeLayout from
 * tw.com.ixvovia.java_tool.View, not the com.seltenia.View one used by the gallery binding.
 */
public final class OldFragmentGetGiftBinding implements ViewBinding {
    @NonNull
    public final SlidingRelativeLayout rootView;

    @NonNull
    public final LatoTextView Accept;

    @NonNull
    public final ImageView Close;

    @NonNull
    public final ImageView Coupon;

    @NonNull
    public final LatoTextView GetGiftKnowMore;

    @NonNull
    public final ImageView Head;

    @NonNull
    public final LatoTextView Title;

    public OldFragmentGetGiftBinding(@NonNull SlidingRelativeLayout rootView, @NonNull LatoTextView Accept,
                                     @NonNull ImageView Close, @NonNull ImageView Coupon,
                                     @NonNull LatoTextView GetGiftKnowMore, @NonNull ImageView Head,
                                     @NonNull LatoTextView Title) {
        this.rootView = rootView;
        this.Accept = Accept;
        this.Close = Close;
        this.Coupon = Coupon;
        this.GetGiftKnowMore = GetGiftKnowMore;
        this.Head = Head;
        this.Title = Title;
    }

    @Override
    @NonNull
    public SlidingRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OldFragmentGetGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without a container's layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OldFragmentGetGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root, which bind
        // needs. When attachToParent is true the root is added below instead, so parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.old_fragment_get_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OldFragmentGetGiftBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order Accept, Close, Coupon, GetGiftKnowMore, Head, Title, and id is
        // reassigned before each one. If Accept and Close exist but Coupon does not, the break
        // leaves id equal to R.id.Coupon. Only that ID is reported, even when later views are also
        // absent.
        missingId: {
            id = R.id.Accept;
            LatoTextView Accept = ViewBindings.findChildViewById(rootView, id);
            if (Accept == null) {
                break missingId;
            }

            id = R.id.Close;
            ImageView Close = ViewBindings.findChildViewById(rootView, id);
            if (Close == null) {
                break missingId;
            }

            id = R.id.Coupon;
            ImageView Coupon = ViewBindings.findChildViewById(rootView, id);
            if (Coupon == null) {
                break missingId;
            }

            id = R.id.GetGiftKnowMore;
            LatoTextView GetGiftKnowMore = ViewBindings.findChildViewById(rootView, id);
            if (GetGiftKnowMore == null) {
                break missingId;
            }

            id = R.id.Head;
            ImageView Head = ViewBindings.findChildViewById(rootView, id);
            if (Head == null) {
                break missingId;
            }

            id = R.id.Title;
            LatoTextView Title = ViewBindings.findChildViewById(rootView, id);
            if (Title == null) {
                break missingId;
            }

            // This is reached only when all six lookups returned non-null. The cast requires the
            // root to be the imported SlidingRelativeLayout type, or ClassCastException is thrown.
            return new OldFragmentGetGiftBinding((SlidingRelativeLayout) rootView, Accept, Close, Coupon,
                    GetGiftKnowMore, Head, Title);
        }
        // getResourceName gives the full "package:type/entry" form, e.g. "com.seltenia:id/Close", so
        // the message says exactly which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned as null, which keeps the @NonNull contract on
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
