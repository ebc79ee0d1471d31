/*
 * Gives typed references to the fragment_edit_user_info layout. That layout offers only a close
 * image and two nested bindings, one for the status bar and one for the user info section. The
 * inflate overloads build the tree and call bind, which finds the three required children by ID,
 * wraps two of them in their own binding classes, and passes the results to the constructor. If a
 * child is missing, bind throws instead of building an instance.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentEditUserInfoBinding implements ViewBinding {
    @NonNull
    public final SlidingRelativeLayout rootView;

    @NonNull
    public final ImageView Close;

    /**
     * Nested bindings: bind creates them from the StatusBar and UserInfo children, so callers
     * reach those sections through their own binding classes.
     */
    @NonNull
    public final LayoutStatusBarBinding StatusBar;

    @NonNull
    public final LayoutUserInfoBinding UserInfo;

    /**
     * Assigns the three references with no null checks; bind ensures each one is present.
     */
    public FragmentEditUserInfoBinding(@NonNull SlidingRelativeLayout rootView,
            @NonNull ImageView Close, @NonNull LayoutStatusBarBinding StatusBar,
            @NonNull LayoutUserInfoBinding UserInfo) {
        this.rootView = rootView;
        this.Close = Close;
        this.StatusBar = StatusBar;
        this.UserInfo = UserInfo;
    }

    @Override
    @NonNull
    public SlidingRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false. The parent only shapes layout parameters, and addView
        // below attaches the root when asked.
        View root = inflater.inflate(R.layout.fragment_edit_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditUserInfoBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failed check it identifies the missing view for
        // the message below.
        int id;
        missingId: {
            id = R.id.Close;
            ImageView Close = ViewBindings.findChildViewById(rootView, id);
            if (Close == null) {
                break missingId;
            }

            // LayoutStatusBarBinding.bind runs before the UserInfo lookup, so a failure inside it
            // comes before that check.
            id = R.id.StatusBar;
            View StatusBar = ViewBindings.findChildViewById(rootView, id);
            if (StatusBar == null) {
                break missingId;
            }
            LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

            id = R.id.UserInfo;
            View UserInfo = ViewBindings.findChildViewById(rootView, id);
            if (UserInfo == null) {
                break missingId;
            }
            LayoutUserInfoBinding binding_UserInfo = LayoutUserInfoBinding.bind(UserInfo);

            return new FragmentEditUserInfoBinding((SlidingRelativeLayout) rootView, Close,
                    binding_StatusBar, binding_UserInfo);
        }
        // Converts the ID to a name of the form package:id/UserInfo and throws, so bind never
        // returns with an absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
