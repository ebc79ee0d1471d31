/*
 * Inflates or wraps the dialog_brand_shortcut layout and exposes its RelativeLayout root and nine
 * required child views as typed final fields. Both inflate overloads build the view tree and pass
 * it to bind; callers can also call bind directly on a view tree they already have. bind resolves
 * every ID before the constructor runs, so a returned binding never holds a null view. A tree
 * whose root is not a RelativeLayout, or that lacks any of the listed IDs, never produces a
 * binding.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.OverScrollView;

public final class DialogBrandShortcutBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to RelativeLayout; getRoot returns it
     * to meet the ViewBinding contract.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView Close;

    @NonNull
    public final RelativeLayout ContentLayout;

    @NonNull
    public final RoundKornerRelativeLayout Dialog;

    @NonNull
    public final View Dragger;

    @NonNull
    public final View Mask;

    @NonNull
    public final OverScrollView OverScrollView;

    @NonNull
    public final RecyclerView RecyclerView;

    @NonNull
    public final MontserratSemiBoldTextView Title;

    @NonNull
    public final View TopMargin;

    public DialogBrandShortcutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Close,
            @NonNull RelativeLayout ContentLayout, @NonNull RoundKornerRelativeLayout Dialog,
            @NonNull View Dragger, @NonNull View Mask, @NonNull OverScrollView OverScrollView,
            @NonNull RecyclerView RecyclerView, @NonNull MontserratSemiBoldTextView Title,
            @NonNull View TopMargin) {
        this.rootView = rootView;
        this.Close = Close;
        this.ContentLayout = ContentLayout;
        this.Dialog = Dialog;
        this.Dragger = Dragger;
        this.Mask = Mask;
        this.OverScrollView = OverScrollView;
        this.RecyclerView = RecyclerView;
        this.Title = Title;
        this.TopMargin = TopMargin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no LayoutParams for the root, so the root is neither
     * attached nor sized by a container at this point.
     */
    @NonNull
    public static DialogBrandShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, because addView is called on it
     * without a check.
     */
    @NonNull
    public static DialogBrandShortcutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because true would make the inflater
        // return parent instead of the layout root, and bind must search the root. parent is still
        // passed so the root gets LayoutParams built from it.
        View root = inflater.inflate(R.layout.dialog_brand_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBrandShortcutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the ID that
        // failed. Because the lookups run in this fixed order, the first missing view is the one
        // reported: with both Close and Title absent, the message names Close.
        missingId: {
            id = R.id.Close;
            // The generic return type is cast at this assignment. A view with this ID but of
            // another class therefore raises ClassCastException here instead of yielding null.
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

            id = R.id.Dragger;
            View Dragger = ViewBindings.findChildViewById(rootView, id);
            if (Dragger == null) {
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

            id = R.id.RecyclerView;
            RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (RecyclerView == null) {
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

            // This line is reached only when all nine lookups succeeded; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new DialogBrandShortcutBinding((RelativeLayout) rootView, Close, ContentLayout,
                    Dialog, Dragger, Mask, OverScrollView, RecyclerView, Title, TopMargin);
        }
        // getResourceName turns the numeric ID into its package:id/Close style name, so the
        // message carries a readable name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
