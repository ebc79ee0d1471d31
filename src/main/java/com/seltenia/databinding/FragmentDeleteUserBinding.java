/*
 * Gives typed references to the views of the fragment_delete_user layout, an email field and a
 * member field, each with its own title and container, plus a check row, a close image and a
 * submit button. The inflate overloads build the tree and pass its root to bind. bind resolves
 * twelve required children by ID, turns the status bar child into a LayoutStatusBarBinding, and
 * passes all of them to the constructor. The object keeps only those final references. A missing
 * child makes bind throw, so no instance is ever built with an absent view.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentDeleteUserBinding implements ViewBinding {
    /**
     * bind casts the root to SlidingRelativeLayout, so inflating a layout whose root is a
     * different view class fails with a ClassCastException.
     */
    @NonNull
    public final SlidingRelativeLayout rootView;

    /**
     * Typed as plain View, so callers that need a specific widget class must cast it themselves.
     */
    @NonNull
    public final View Check;

    @NonNull
    public final LinearLayout CheckLayout;

    @NonNull
    public final MontserratSemiBoldTextView CheckText;

    @NonNull
    public final ImageView Close;

    @NonNull
    public final RelativeLayout EmailLayout;

    @NonNull
    public final MontserratRegularEditText EmailText;

    @NonNull
    public final MontserratSemiBoldTextView EmailTitle;

    @NonNull
    public final MontserratRegularEditText SelteniaMember;

    @NonNull
    public final RelativeLayout SelteniaMemberLayout;

    @NonNull
    public final MontserratSemiBoldTextView SelteniaMemberTitle;

    /**
     * Holds a nested binding, built in bind from the StatusBar child, rather than the child view
     * itself.
     */
    @NonNull
    public final LayoutStatusBarBinding StatusBar;

    @NonNull
    public final YellowButton Submit;

    /**
     * Plain assignment with no null checks. The annotations document the contract, and bind is the
     * path that guarantees it.
     */
    public FragmentDeleteUserBinding(@NonNull SlidingRelativeLayout rootView,
            @NonNull View Check, @NonNull LinearLayout CheckLayout,
            @NonNull MontserratSemiBoldTextView CheckText, @NonNull ImageView Close,
            @NonNull RelativeLayout EmailLayout, @NonNull MontserratRegularEditText EmailText,
            @NonNull MontserratSemiBoldTextView EmailTitle,
            @NonNull MontserratRegularEditText SelteniaMember,
            @NonNull RelativeLayout SelteniaMemberLayout,
            @NonNull MontserratSemiBoldTextView SelteniaMemberTitle,
            @NonNull LayoutStatusBarBinding StatusBar, @NonNull YellowButton Submit) {
        this.rootView = rootView;
        this.Check = Check;
        this.CheckLayout = CheckLayout;
        this.CheckText = CheckText;
        this.Close = Close;
        this.EmailLayout = EmailLayout;
        this.EmailText = EmailText;
        this.EmailTitle = EmailTitle;
        this.SelteniaMember = SelteniaMember;
        this.SelteniaMemberLayout = SelteniaMemberLayout;
        this.SelteniaMemberTitle = SelteniaMemberTitle;
        this.StatusBar = StatusBar;
        this.Submit = Submit;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind was given, with its narrower type.
     */
    @Override
    @NonNull
    public SlidingRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching. The root then has no layout
     * parameters from a container.
     */
    @NonNull
    public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, which always gets false here. The parent
        // only supplies layout parameters, and the addView call below does any attaching.
        View root = inflater.inflate(R.layout.fragment_delete_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteUserBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently being tried, so the throw below can name the view
        // that was not found.
        int id;
        // A break jumps past the return to the throw, which gives one shared failure path for all
        // twelve checks.
        missingId: {
            // Checks run in this order and stop at the first absence. If both EmailText and Submit
            // are missing, only EmailText is named.
            id = R.id.Check;
            View Check = ViewBindings.findChildViewById(rootView, id);
            if (Check == null) {
                break missingId;
            }

            id = R.id.CheckLayout;
            LinearLayout CheckLayout = ViewBindings.findChildViewById(rootView, id);
            if (CheckLayout == null) {
                break missingId;
            }

            id = R.id.CheckText;
            MontserratSemiBoldTextView CheckText = ViewBindings.findChildViewById(rootView, id);
            if (CheckText == null) {
                break missingId;
            }

            id = R.id.Close;
            ImageView Close = ViewBindings.findChildViewById(rootView, id);
            if (Close == null) {
                break missingId;
            }

            id = R.id.EmailLayout;
            RelativeLayout EmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (EmailLayout == null) {
                break missingId;
            }

            id = R.id.EmailText;
            MontserratRegularEditText EmailText = ViewBindings.findChildViewById(rootView, id);
            if (EmailText == null) {
                break missingId;
            }

            id = R.id.EmailTitle;
            MontserratSemiBoldTextView EmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (EmailTitle == null) {
                break missingId;
            }

            id = R.id.SelteniaMember;
            MontserratRegularEditText SelteniaMember = ViewBindings.findChildViewById(rootView, id);
            if (SelteniaMember == null) {
                break missingId;
            }

            id = R.id.SelteniaMemberLayout;
            RelativeLayout SelteniaMemberLayout = ViewBindings.findChildViewById(rootView, id);
            if (SelteniaMemberLayout == null) {
                break missingId;
            }

            id = R.id.SelteniaMemberTitle;
            MontserratSemiBoldTextView SelteniaMemberTitle = ViewBindings.findChildViewById(rootView, id);
            if (SelteniaMemberTitle == null) {
                break missingId;
            }

            // Found as a plain View, then wrapped by LayoutStatusBarBinding.bind. That call runs
            // before the Submit lookup, so a failure inside it comes first.
            id = R.id.StatusBar;
            View StatusBar = ViewBindings.findChildViewById(rootView, id);
            if (StatusBar == null) {
                break missingId;
            }
            LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

            id = R.id.Submit;
            YellowButton Submit = ViewBindings.findChildViewById(rootView, id);
            if (Submit == null) {
                break missingId;
            }

            // Reached only after every lookup above returned a view.
            return new FragmentDeleteUserBinding((SlidingRelativeLayout) rootView, Check,
                    CheckLayout, CheckText, Close, EmailLayout, EmailText, EmailTitle, SelteniaMember,
                    SelteniaMemberLayout, SelteniaMemberTitle, binding_StatusBar, Submit);
        }
        // Resolves the ID to a resource name such as package:id/CheckText, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Ends bind with a NullPointerException instead of returning a binding with an empty
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
