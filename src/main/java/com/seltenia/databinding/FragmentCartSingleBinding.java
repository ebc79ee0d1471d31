/*
 * Gives typed references to the views of the fragment_cart_single layout, so callers can reach
 * them without looking them up again. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind finds thirteen required children by ID, wraps the
 * status bar child in a LayoutStatusBarBinding, and passes everything to the constructor. The
 * object holds nothing but those final references, so it is built once per inflated tree and only
 * read afterwards. If a child is missing, construction stops with an exception instead of leaving
 * a null field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.CartCountView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentCartSingleBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts whatever root it gets to SlidingRelativeLayout, so a
     * root of another type fails there with a ClassCastException.
     */
    @NonNull
    public final SlidingRelativeLayout rootView;

    @NonNull
    public final MontserratSemiBoldTextView BrandName;

    @NonNull
    public final CartCountView CartCountView;

    @NonNull
    public final ImageView Close;

    @NonNull
    public final MontserratRegularTextView Discount;

    @NonNull
    public final ShapeableImageView Image;

    @NonNull
    public final ShapeableImageView ImageGift;

    @NonNull
    public final MontserratRegularTextView RequireOcoin;

    @NonNull
    public final RoundKornerRelativeLayout RoundKornerRelativeLayout;

    @NonNull
    public final YellowButton Send;

    /**
     * Holds a nested binding rather than the bare view; bind builds it from the StatusBar child
     * before constructing this object.
     */
    @NonNull
    public final LayoutStatusBarBinding StatusBar;

    @NonNull
    public final MontserratRegularTextView SubTotal;

    @NonNull
    public final MontserratSemiBoldTextView Title;

    @NonNull
    public final MontserratRegularTextView Total;

    public FragmentCartSingleBinding(@NonNull SlidingRelativeLayout rootView,
            @NonNull MontserratSemiBoldTextView BrandName, @NonNull CartCountView CartCountView,
            @NonNull ImageView Close, @NonNull MontserratRegularTextView Discount,
            @NonNull ShapeableImageView Image, @NonNull ShapeableImageView ImageGift,
            @NonNull MontserratRegularTextView RequireOcoin,
            @NonNull RoundKornerRelativeLayout RoundKornerRelativeLayout,
            @NonNull YellowButton Send, @NonNull LayoutStatusBarBinding StatusBar,
            @NonNull MontserratRegularTextView SubTotal,
            @NonNull MontserratSemiBoldTextView Title, @NonNull MontserratRegularTextView Total) {
        this.rootView = rootView;
        this.BrandName = BrandName;
        this.CartCountView = CartCountView;
        this.Close = Close;
        this.Discount = Discount;
        this.Image = Image;
        this.ImageGift = ImageGift;
        this.RequireOcoin = RequireOcoin;
        this.RoundKornerRelativeLayout = RoundKornerRelativeLayout;
        this.Send = Send;
        this.StatusBar = StatusBar;
        this.SubTotal = SubTotal;
        this.Title = Title;
        this.Total = Total;
    }

    /**
     * Returns the same root that bind received, typed as SlidingRelativeLayout instead of plain
     * View.
     */
    @Override
    @NonNull
    public SlidingRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is
     * attached nowhere.
     */
    @NonNull
    public static FragmentCartSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCartSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, even when attaching is requested. The parent is used
        // only to work out the root's layout parameters, and attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_cart_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so both paths check the same
        // views.
        return bind(root);
    }

    @NonNull
    public static FragmentCartSingleBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When a lookup fails and the block is left, id still holds
        // the ID of the absent view.
        int id;
        // Each break leaves this labelled block and falls through to the throw after it. The
        // return inside the block runs only when every lookup has succeeded.
        missingId: {
            // Lookups run in a fixed order and stop at the first missing view. If Discount and
            // Title are both absent, only Discount is reported.
            id = R.id.BrandName;
            MontserratSemiBoldTextView BrandName = ViewBindings.findChildViewById(rootView, id);
            if (BrandName == null) {
                break missingId;
            }

            id = R.id.CartCountView;
            CartCountView CartCountView = ViewBindings.findChildViewById(rootView, id);
            if (CartCountView == null) {
                break missingId;
            }

            id = R.id.Close;
            ImageView Close = ViewBindings.findChildViewById(rootView, id);
            if (Close == null) {
                break missingId;
            }

            id = R.id.Discount;
            MontserratRegularTextView Discount = ViewBindings.findChildViewById(rootView, id);
            if (Discount == null) {
                break missingId;
            }

            id = R.id.Image;
            ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
            if (Image == null) {
                break missingId;
            }

            id = R.id.ImageGift;
            ShapeableImageView ImageGift = ViewBindings.findChildViewById(rootView, id);
            if (ImageGift == null) {
                break missingId;
            }

            id = R.id.RequireOcoin;
            MontserratRegularTextView RequireOcoin = ViewBindings.findChildViewById(rootView, id);
            if (RequireOcoin == null) {
                break missingId;
            }

            id = R.id.RoundKornerRelativeLayout;
            RoundKornerRelativeLayout RoundKornerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (RoundKornerRelativeLayout == null) {
                break missingId;
            }

            id = R.id.Send;
            YellowButton Send = ViewBindings.findChildViewById(rootView, id);
            if (Send == null) {
                break missingId;
            }

            // The status bar is fetched as a plain View and then handed to
            // LayoutStatusBarBinding.bind. That call runs before the SubTotal, Title and Total
            // lookups, so a failure inside it comes before those checks.
            id = R.id.StatusBar;
            View StatusBar = ViewBindings.findChildViewById(rootView, id);
            if (StatusBar == null) {
                break missingId;
            }
            LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

            id = R.id.SubTotal;
            MontserratRegularTextView SubTotal = ViewBindings.findChildViewById(rootView, id);
            if (SubTotal == null) {
                break missingId;
            }

            id = R.id.Title;
            MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
            if (Title == null) {
                break missingId;
            }

            id = R.id.Total;
            MontserratRegularTextView Total = ViewBindings.findChildViewById(rootView, id);
            if (Total == null) {
                break missingId;
            }

            // Every local here is known to be non-null, because each null result would already
            // have left the block.
            return new FragmentCartSingleBinding((SlidingRelativeLayout) rootView, BrandName,
                    CartCountView, Close, Discount, Image, ImageGift, RequireOcoin,
                    RoundKornerRelativeLayout, Send, binding_StatusBar, SubTotal, Title, Total);
        }
        // Turns the numeric ID into its resource name, so the message is readable. For example, a
        // failed Discount lookup gives a name of the form package:id/Discount.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absence as a NullPointerException, so bind never returns a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
