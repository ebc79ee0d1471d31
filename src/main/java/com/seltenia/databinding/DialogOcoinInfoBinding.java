/*
 * Gives typed access to the seven named children of R.layout.dialog_ocoin_info. As in the other
 * bindings, both inflate overloads finish in bind. bind looks up Confirm, Dialog, Info, Info1,
 * Info2, Info3 and Mask in that order and builds an immutable holder, with the root cast to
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
import com.seltenia.v2.view.MontserratRegularTextView;

public final class DialogOcoinInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MontserratMediumTextView Confirm;

    /**
     * Typed here as a plain LinearLayout; the layout must declare a LinearLayout or a subclass
     * under this id.
     */
    @NonNull
    public final LinearLayout Dialog;

    @NonNull
    public final MontserratMediumTextView Info;

    @NonNull
    public final MontserratRegularTextView Info1;

    @NonNull
    public final MontserratRegularTextView Info2;

    @NonNull
    public final MontserratRegularTextView Info3;

    @NonNull
    public final View Mask;

    /**
     * Assigns each argument to its field, without checks; bind is what ensures none is null.
     */
    public DialogOcoinInfoBinding(@NonNull RelativeLayout rootLayout,
            @NonNull MontserratMediumTextView confirm, @NonNull LinearLayout dialog0,
            @NonNull MontserratMediumTextView info, @NonNull MontserratRegularTextView info1,
            @NonNull MontserratRegularTextView info2, @NonNull MontserratRegularTextView info3,
            @NonNull View mask) {
        this.rootLayout = rootLayout;
        this.Confirm = confirm;
        this.Dialog = dialog0;
        this.Info = info;
        this.Info1 = info1;
        this.Info2 = info2;
        this.Info3 = info3;
        this.Mask = mask;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogOcoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOcoinInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the layout's own root is returned. When attachToParent is
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_ocoin_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOcoinInfoBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error message.
        int id;
        // Stops at the first id without a matching child. For example, if Info2 and Mask are both
        // absent, the lookups end at Info2, the fifth of seven, and only Info2 is named in the
        // exception.
        missingId: {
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

            id = R.id.Info;
            MontserratMediumTextView Info = ViewBindings.findChildViewById(rootView, id);
            if (Info == null) {
                break missingId;
            }

            id = R.id.Info1;
            MontserratRegularTextView Info1 = ViewBindings.findChildViewById(rootView, id);
            if (Info1 == null) {
                break missingId;
            }

            id = R.id.Info2;
            MontserratRegularTextView Info2 = ViewBindings.findChildViewById(rootView, id);
            if (Info2 == null) {
                break missingId;
            }

            id = R.id.Info3;
            MontserratRegularTextView Info3 = ViewBindings.findChildViewById(rootView, id);
            if (Info3 == null) {
                break missingId;
            }

            id = R.id.Mask;
            View Mask = ViewBindings.findChildViewById(rootView, id);
            if (Mask == null) {
                break missingId;
            }

            // Runs only when all seven lookups succeed. A root that is not a RelativeLayout fails
            // here with ClassCastException.
            return new DialogOcoinInfoBinding((RelativeLayout) rootView, Confirm, Dialog, Info,
                    Info1, Info2, Info3, Mask);
        }
        // getResourceName turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
