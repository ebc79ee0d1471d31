/*
 * Binds the old_fragment_gallery layout to typed fields. inflate builds the view tree with a
 * LayoutInflater and hands its root to bind, which looks up four required children by ID and
 * stores them, with the root, in one holder whose fields are final. bind can also be called on its
 * own for a tree inflated elsewhere. Any missing child ends the lookup with a NullPointerException
 * that names its ID, so a holder exists only when every field is filled.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.seltenia.R;
import com.seltenia.View.SlidingRelativeLayout;
import com.seltenia.v2.view._4ViewFlipper;

public final class OldFragmentGalleryBinding implements ViewBinding {
    @NonNull
    public final SlidingRelativeLayout rootView;

    @NonNull
    public final ImageView Gallery;

    @NonNull
    public final RecyclerView RecyclerView;

    @NonNull
    public final _4ViewFlipper ViewFlipper;

    @NonNull
    public final ViewPager ViewPager;

    public OldFragmentGalleryBinding(@NonNull SlidingRelativeLayout rootView, @NonNull ImageView Gallery,
                                     @NonNull RecyclerView RecyclerView, @NonNull _4ViewFlipper ViewFlipper,
                                     @NonNull ViewPager ViewPager) {
        this.rootView = rootView;
        this.Gallery = Gallery;
        this.RecyclerView = RecyclerView;
        this.ViewFlipper = ViewFlipper;
        this.ViewPager = ViewPager;
    }

    @Override
    @NonNull
    public SlidingRelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent means the root gets no layout params from a container and is left detached.
     */
    @NonNull
    public static OldFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OldFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that the inflater returns the inflated root rather
        // than the parent, and bind gets the right view. The parent still supplies layout params,
        // and the add is done by hand below. parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.old_fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OldFragmentGalleryBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the error path while id still holds the ID it searched for. If
        // Gallery and RecyclerView are found but ViewFlipper is not, the block exits with id set
        // to R.id.ViewFlipper.
        missingId: {
            id = R.id.Gallery;
            ImageView Gallery = ViewBindings.findChildViewById(rootView, id);
            if (Gallery == null) {
                break missingId;
            }

            id = R.id.RecyclerView;
            RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (RecyclerView == null) {
                break missingId;
            }

            id = R.id.ViewFlipper;
            _4ViewFlipper ViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (ViewFlipper == null) {
                break missingId;
            }

            id = R.id.ViewPager;
            ViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
            if (ViewPager == null) {
                break missingId;
            }

            // The cast requires the root to be a SlidingRelativeLayout; any other root type throws
            // ClassCastException here, after all four children were found.
            return new OldFragmentGalleryBinding((SlidingRelativeLayout) rootView, Gallery, RecyclerView,
                    ViewFlipper, ViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
