/*
 * Binds the old_item_more_store_info layout to a holder of five child views plus a RelativeLayout
 * root. inflate builds the tree and hands its root to bind. bind searches for Address, Distance,
 * Logo, LogoLayout and Name in that order, and fills the final fields only when every one is
 * found. The first absent view ends the search with a NullPointerException that names its resource
 * ID.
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
import com.seltenia.View.LatoTextView;

public final class OldItemMoreStoreInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LatoTextView Address;

    @NonNull
    public final LatoTextView Distance;

    @NonNull
    public final ImageView Logo;

    /**
     * A nested RelativeLayout found by ID. It is a separate view from rootView, even though both
     * have the same type.
     */
    @NonNull
    public final RelativeLayout LogoLayout;

    @NonNull
    public final LatoTextView Name;

    public OldItemMoreStoreInfoBinding(@NonNull RelativeLayout rootView, @NonNull LatoTextView Address,
                                       @NonNull LatoTextView Distance, @NonNull ImageView Logo,
                                       @NonNull RelativeLayout LogoLayout, @NonNull LatoTextView Name) {
        this.rootView = rootView;
        this.Address = Address;
        this.Distance = Distance;
        this.Logo = Logo;
        this.LogoLayout = LogoLayout;
        this.Name = Name;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OldItemMoreStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OldItemMoreStoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is not asked to attach, so it returns the layout root for bind.
        // attachToParent is honoured by the addView below, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.old_item_more_store_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OldItemMoreStoreInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that the break carries the failing ID out of the block.
        // If Address, Distance and Logo are found but LogoLayout is not, id ends as
        // R.id.LogoLayout and Name is never searched.
        missingId: {
            id = R.id.Address;
            LatoTextView Address = ViewBindings.findChildViewById(rootView, id);
            if (Address == null) {
                break missingId;
            }

            id = R.id.Distance;
            LatoTextView Distance = ViewBindings.findChildViewById(rootView, id);
            if (Distance == null) {
                break missingId;
            }

            id = R.id.Logo;
            ImageView Logo = ViewBindings.findChildViewById(rootView, id);
            if (Logo == null) {
                break missingId;
            }

            id = R.id.LogoLayout;
            RelativeLayout LogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (LogoLayout == null) {
                break missingId;
            }

            id = R.id.Name;
            LatoTextView Name = ViewBindings.findChildViewById(rootView, id);
            if (Name == null) {
                break missingId;
            }

            // Reached only with all five children found. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new OldItemMoreStoreInfoBinding((RelativeLayout) rootView, Address, Distance, Logo, LogoLayout,
                    Name);
        }
        // getResourceName turns the numeric ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
