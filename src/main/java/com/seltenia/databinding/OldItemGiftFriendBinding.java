/*
 * Binds old_item_gift_friend, whose root is a LinearLayout holding an ImageView and a
 * LatoTextView. inflate creates the tree and passes its root to bind. bind collects the two
 * children into a holder with final fields, and fails with the missing ID if either lookup comes
 * back empty.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.View.LatoTextView;

public final class OldItemGiftFriendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView Icon;

    @NonNull
    public final LatoTextView Name;

    public OldItemGiftFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView Icon,
                                    @NonNull LatoTextView Name) {
        this.rootView = rootView;
        this.Icon = Icon;
        this.Name = Name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OldItemGiftFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OldItemGiftFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the addView call below, so bind gets the layout root rather than
        // the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.old_item_gift_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OldItemGiftFriendBinding bind(@NonNull View rootView) {
        int id;
        // There are two ways out. A missing Icon reports R.id.Icon without searching for Name, and
        // a found Icon with a missing Name reports R.id.Name.
        missingId: {
            id = R.id.Icon;
            ImageView Icon = ViewBindings.findChildViewById(rootView, id);
            if (Icon == null) {
                break missingId;
            }

            id = R.id.Name;
            LatoTextView Name = ViewBindings.findChildViewById(rootView, id);
            if (Name == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new OldItemGiftFriendBinding((LinearLayout) rootView, Icon, Name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
