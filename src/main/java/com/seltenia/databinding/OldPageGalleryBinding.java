/*
 * Binds old_page_gallery, whose root is a RelativeLayout holding a PhotoView from the PhotoView
 * library and a ProgressBar. inflate builds the tree and passes its root to bind. bind finds both
 * children by ID and returns a holder with final fields, or throws naming the first missing ID.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.seltenia.R;

public final class OldPageGalleryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final PhotoView Image;

    @NonNull
    public final ProgressBar ProgressBar;

    public OldPageGalleryBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView Image,
                                 @NonNull ProgressBar ProgressBar) {
        this.rootView = rootView;
        this.Image = Image;
        this.ProgressBar = ProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OldPageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OldPageGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by the addView below rather than by the inflater, so bind receives
        // the layout root and not the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.old_page_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OldPageGalleryBinding bind(@NonNull View rootView) {
        int id;
        // Image is searched first. If it is absent, the break leaves id as R.id.Image and
        // ProgressBar is never looked up. If Image is found but ProgressBar is not, id is
        // R.id.ProgressBar.
        missingId: {
            id = R.id.Image;
            PhotoView Image = ViewBindings.findChildViewById(rootView, id);
            if (Image == null) {
                break missingId;
            }

            id = R.id.ProgressBar;
            ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ProgressBar == null) {
                break missingId;
            }

            // Both children were found; the cast requires a RelativeLayout root, or
            // ClassCastException is thrown.
            return new OldPageGalleryBinding((RelativeLayout) rootView, Image, ProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
