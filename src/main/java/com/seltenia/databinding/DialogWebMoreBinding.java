/*
 * Gives typed access to the views of the dialog_web_more layout: the Cancel, Copy and Open
 * buttons, the Dialog container and the Mask view. Both inflate overloads build the view tree and
 * pass it to bind, which finds each child and only then builds the instance. Every field is set
 * once in the constructor.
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
import com.seltenia.v2.view.YellowButton;

public final class DialogWebMoreBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final YellowButton Cancel;

    @NonNull
    public final YellowButton Copy;

    @NonNull
    public final LinearLayout Dialog;

    @NonNull
    public final View Mask;

    @NonNull
    public final YellowButton Open;

    public DialogWebMoreBinding(@NonNull RelativeLayout rootView, @NonNull YellowButton Cancel,
                                @NonNull YellowButton Copy, @NonNull LinearLayout Dialog, @NonNull View Mask,
                                @NonNull YellowButton Open) {
        this.rootView = rootView;
        this.Cancel = Cancel;
        this.Copy = Copy;
        this.Dialog = Dialog;
        this.Mask = Mask;
        this.Open = Open;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWebMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebMoreBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the parent only supplies layout params. The root is added by
        // hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_web_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebMoreBinding bind(@NonNull View rootView) {
        int id;
        // The id is stored before each lookup, so a break leaves it naming the first view that is
        // absent. For example, with no Copy child, Cancel is found, id becomes R.id.Copy, and the
        // break jumps straight to the exception.
        missingId: {
            id = R.id.Cancel;
            YellowButton Cancel = ViewBindings.findChildViewById(rootView, id);
            if (Cancel == null) {
                break missingId;
            }

            id = R.id.Copy;
            YellowButton Copy = ViewBindings.findChildViewById(rootView, id);
            if (Copy == null) {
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

            id = R.id.Open;
            YellowButton Open = ViewBindings.findChildViewById(rootView, id);
            if (Open == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new DialogWebMoreBinding((RelativeLayout) rootView, Cancel, Copy, Dialog, Mask, Open);
        }
        // This is reached only through a break. getResourceName turns the numeric id into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
