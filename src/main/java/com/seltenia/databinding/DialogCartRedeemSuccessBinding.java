/*
 * Builds a binding for dialog_cart_redeem_success from its RelativeLayout root and nine required
 * child views. bind resolves each ID in turn. For the StatusBar ID it wraps the found view in a
 * LayoutStatusBarBinding instead of storing the raw view, so children of the included layout are
 * reached through that nested binding. Both inflate overloads end in bind. The constructor runs
 * only after every lookup, including the nested bind, has returned.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

public final class DialogCartRedeemSuccessBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MontserratSemiBoldTextView BrandName;

    @NonNull
    public final MontserratSemiBoldTextView Date;

    @NonNull
    public final YellowButton Done;

    /**
     * Several fields share their names with their types (also NestedScrollView and RecyclerView).
     * Where a simple name could mean either, Java resolves it as the variable, so static members
     * of these classes need their qualified names inside this class.
     */
    @NonNull
    public final LottieAnimationView LottieAnimationView;

    @NonNull
    public final View Mask;

    @NonNull
    public final NestedScrollView NestedScrollView;

    @NonNull
    public final RecyclerView RecyclerView;

    @NonNull
    public final RoundKornerLinearLayout RoundKornerLinearLayout;

    /**
     * StatusBar holds a nested binding, not a View; bind builds it from the view found under the
     * StatusBar ID.
     */
    @NonNull
    public final LayoutStatusBarBinding StatusBar;

    public DialogCartRedeemSuccessBinding(@NonNull RelativeLayout rootView,
            @NonNull MontserratSemiBoldTextView BrandName, @NonNull MontserratSemiBoldTextView Date,
            @NonNull YellowButton Done, @NonNull LottieAnimationView LottieAnimationView,
            @NonNull View Mask, @NonNull NestedScrollView NestedScrollView,
            @NonNull RecyclerView RecyclerView,
            @NonNull RoundKornerLinearLayout RoundKornerLinearLayout,
            @NonNull LayoutStatusBarBinding StatusBar) {
        this.rootView = rootView;
        this.BrandName = BrandName;
        this.Date = Date;
        this.Done = Done;
        this.LottieAnimationView = LottieAnimationView;
        this.Mask = Mask;
        this.NestedScrollView = NestedScrollView;
        this.RecyclerView = RecyclerView;
        this.RoundKornerLinearLayout = RoundKornerLinearLayout;
        this.StatusBar = StatusBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCartRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent adds the root to parent after inflation, so parent must then be
     * non-null.
     */
    @NonNull
    public static DialogCartRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root, which bind needs; parent only supplies the
        // root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_cart_redeem_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCartRedeemSuccessBinding bind(@NonNull View rootView) {
        int id;
        // If any lookup returns null, the code jumps past the constructor call to the error path,
        // and id names the view that was missing.
        missingId: {
            id = R.id.BrandName;
            MontserratSemiBoldTextView BrandName = ViewBindings.findChildViewById(rootView, id);
            if (BrandName == null) {
                break missingId;
            }

            id = R.id.Date;
            MontserratSemiBoldTextView Date = ViewBindings.findChildViewById(rootView, id);
            if (Date == null) {
                break missingId;
            }

            id = R.id.Done;
            YellowButton Done = ViewBindings.findChildViewById(rootView, id);
            if (Done == null) {
                break missingId;
            }

            id = R.id.LottieAnimationView;
            LottieAnimationView LottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (LottieAnimationView == null) {
                break missingId;
            }

            id = R.id.Mask;
            View Mask = ViewBindings.findChildViewById(rootView, id);
            if (Mask == null) {
                break missingId;
            }

            id = R.id.NestedScrollView;
            NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (NestedScrollView == null) {
                break missingId;
            }

            id = R.id.RecyclerView;
            RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (RecyclerView == null) {
                break missingId;
            }

            id = R.id.RoundKornerLinearLayout;
            RoundKornerLinearLayout RoundKornerLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (RoundKornerLinearLayout == null) {
                break missingId;
            }

            id = R.id.StatusBar;
            // StatusBar is looked up as a plain View, so any class used for the root of the
            // included layout is accepted here.
            View StatusBar = ViewBindings.findChildViewById(rootView, id);
            if (StatusBar == null) {
                break missingId;
            }
            // The nested bind runs before the constructor, and anything it throws propagates out
            // of this bind unchanged.
            LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

            // The root cast requires the top element of the layout to be a RelativeLayout.
            return new DialogCartRedeemSuccessBinding((RelativeLayout) rootView, BrandName, Date,
                    Done, LottieAnimationView, Mask, NestedScrollView, RecyclerView,
                    RoundKornerLinearLayout, binding_StatusBar);
        }
        // The exception message carries the resource name of the failed ID, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
