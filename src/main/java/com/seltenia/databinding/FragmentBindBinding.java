/*
 * Gives typed access to the fragment_bind layout: the Title text and its TitleEmpty companion
 * view, Emoji, Name and Nation texts, the NationLayout and ThirdLoginLayout containers, the Number
 * edit field, the Verify button and the included status bar. The status bar is held as its own
 * nested binding. inflate creates the tree and passes it to bind, which checks ten ids in a fixed
 * order and throws on the first one absent. The constructor runs only once all ten are found, so
 * no field of an instance is ever null.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentBindBinding implements ViewBinding {
    @NonNull
    public final SlidingRelativeLayout rootView;

    @NonNull
    public final MontserratSemiBoldTextView Emoji;

    @NonNull
    public final MontserratSemiBoldTextView Name;

    @NonNull
    public final MontserratSemiBoldTextView Nation;

    @NonNull
    public final RelativeLayout NationLayout;

    @NonNull
    public final MontserratRegularEditText Number;

    /**
     * This holds a nested binding for the included status bar layout, not the raw view. Its
     * children are reached through this object's fields.
     */
    @NonNull
    public final LayoutStatusBarBinding StatusBar;

    @NonNull
    public final RelativeLayout ThirdLoginLayout;

    @NonNull
    public final MontserratSemiBoldTextView Title;

    @NonNull
    public final View TitleEmpty;

    @NonNull
    public final YellowButton Verify;

    public FragmentBindBinding(@NonNull SlidingRelativeLayout rootView,
                               @NonNull MontserratSemiBoldTextView Emoji,
                               @NonNull MontserratSemiBoldTextView Name,
                               @NonNull MontserratSemiBoldTextView Nation,
                               @NonNull RelativeLayout NationLayout,
                               @NonNull MontserratRegularEditText Number,
                               @NonNull LayoutStatusBarBinding StatusBar,
                               @NonNull RelativeLayout ThirdLoginLayout,
                               @NonNull MontserratSemiBoldTextView Title, @NonNull View TitleEmpty,
                               @NonNull YellowButton Verify) {
        this.rootView = rootView;
        this.Emoji = Emoji;
        this.Name = Name;
        this.Nation = Nation;
        this.NationLayout = NationLayout;
        this.Number = Number;
        this.StatusBar = StatusBar;
        this.ThirdLoginLayout = ThirdLoginLayout;
        this.Title = Title;
        this.TitleEmpty = TitleEmpty;
        this.Verify = Verify;
    }

    @Override
    @NonNull
    public SlidingRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent supply layout params without attaching. The addView
        // below then requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBindBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so after a break it holds the first missing view.
        // For example, if Number is absent, the five views before it are found, id becomes
        // R.id.Number, and the break skips the rest.
        missingId: {
            id = R.id.Emoji;
            MontserratSemiBoldTextView Emoji = ViewBindings.findChildViewById(rootView, id);
            if (Emoji == null) {
                break missingId;
            }

            id = R.id.Name;
            MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
            if (Name == null) {
                break missingId;
            }

            id = R.id.Nation;
            MontserratSemiBoldTextView Nation = ViewBindings.findChildViewById(rootView, id);
            if (Nation == null) {
                break missingId;
            }

            id = R.id.NationLayout;
            RelativeLayout NationLayout = ViewBindings.findChildViewById(rootView, id);
            if (NationLayout == null) {
                break missingId;
            }

            id = R.id.Number;
            MontserratRegularEditText Number = ViewBindings.findChildViewById(rootView, id);
            if (Number == null) {
                break missingId;
            }

            id = R.id.StatusBar;
            View StatusBar = ViewBindings.findChildViewById(rootView, id);
            if (StatusBar == null) {
                break missingId;
            }
            // The nested binding is created mid-sequence. It is therefore built even when a later
            // view such as ThirdLoginLayout, Title, TitleEmpty or Verify turns out to be missing.
            // In that case it is dropped and the exception is thrown.
            LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

            id = R.id.ThirdLoginLayout;
            RelativeLayout ThirdLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (ThirdLoginLayout == null) {
                break missingId;
            }

            id = R.id.Title;
            MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
            if (Title == null) {
                break missingId;
            }

            id = R.id.TitleEmpty;
            View TitleEmpty = ViewBindings.findChildViewById(rootView, id);
            if (TitleEmpty == null) {
                break missingId;
            }

            id = R.id.Verify;
            YellowButton Verify = ViewBindings.findChildViewById(rootView, id);
            if (Verify == null) {
                break missingId;
            }

            // Arguments are positional and four of them share the MontserratSemiBoldTextView type.
            // Reordering Emoji, Name, Nation or Title would still compile but bind the wrong
            // views. The cast also needs a SlidingRelativeLayout root.
            return new FragmentBindBinding((SlidingRelativeLayout) rootView, Emoji, Name, Nation,
                    NationLayout, Number, binding_StatusBar, ThirdLoginLayout, Title, TitleEmpty,
                    Verify);
        }
        // This is reached only by a break. getResourceName converts the recorded id into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
