/*
 * Gives typed access to the fragment_auth layout: the Accept and NotNow buttons, the Close image,
 * the Hint text, the Mask, the RecyclerView and the included status bar. The status bar is wrapped
 * in its own LayoutStatusBarBinding rather than kept as a raw view. inflate builds the tree and
 * hands it to bind. bind looks up each id in a fixed order, stops at the first one that is absent,
 * and constructs the binding only after all are found, so every field of an instance is set.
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

import com.seltenia.R;
import com.seltenia.v2.view.GrayButton;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentAuthBinding implements ViewBinding {
    @NonNull
    public final SlidingRelativeLayout rootView;

    @NonNull
    public final YellowButton Accept;

    @NonNull
    public final ImageView Close;

    @NonNull
    public final MontserratRegularTextView Hint;

    @NonNull
    public final View Mask;

    @NonNull
    public final GrayButton NotNow;

    @NonNull
    public final RecyclerView RecyclerView;

    /**
     * This is a nested binding, so the status bar's children are reached through this object's own
     * fields rather than through a plain View.
     */
    @NonNull
    public final LayoutStatusBarBinding StatusBar;

    public FragmentAuthBinding(@NonNull SlidingRelativeLayout rootView, @NonNull YellowButton Accept,
                               @NonNull ImageView Close, @NonNull MontserratRegularTextView Hint,
                               @NonNull View Mask, @NonNull GrayButton NotNow,
                               @NonNull RecyclerView RecyclerView,
                               @NonNull LayoutStatusBarBinding StatusBar) {
        this.rootView = rootView;
        this.Accept = Accept;
        this.Close = Close;
        this.Hint = Hint;
        this.Mask = Mask;
        this.NotNow = NotNow;
        this.RecyclerView = RecyclerView;
        this.StatusBar = StatusBar;
    }

    @Override
    @NonNull
    public SlidingRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so the parent only provides layout params. The manual addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so a break leaves id naming the view that was missing.
        // For example, if Hint is absent, Accept and Close are found, id becomes R.id.Hint, and
        // the remaining lookups are skipped.
        missingId: {
            id = R.id.Accept;
            YellowButton Accept = ViewBindings.findChildViewById(rootView, id);
            if (Accept == null) {
                break missingId;
            }

            id = R.id.Close;
            ImageView Close = ViewBindings.findChildViewById(rootView, id);
            if (Close == null) {
                break missingId;
            }

            id = R.id.Hint;
            MontserratRegularTextView Hint = ViewBindings.findChildViewById(rootView, id);
            if (Hint == null) {
                break missingId;
            }

            id = R.id.Mask;
            View Mask = ViewBindings.findChildViewById(rootView, id);
            if (Mask == null) {
                break missingId;
            }

            id = R.id.NotNow;
            GrayButton NotNow = ViewBindings.findChildViewById(rootView, id);
            if (NotNow == null) {
                break missingId;
            }

            id = R.id.RecyclerView;
            RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (RecyclerView == null) {
                break missingId;
            }

            id = R.id.StatusBar;
            // This is fetched as a plain View because it is the root of an included layout. It is
            // converted into its binding only after the null check passes.
            View StatusBar = ViewBindings.findChildViewById(rootView, id);
            if (StatusBar == null) {
                break missingId;
            }
            LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

            // The cast requires the layout root to be a SlidingRelativeLayout; a different root
            // type throws ClassCastException.
            return new FragmentAuthBinding((SlidingRelativeLayout) rootView, Accept, Close, Hint,
                    Mask, NotNow, RecyclerView, binding_StatusBar);
        }
        // Only a break reaches this point. The resource name is used so the message shows a
        // readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
