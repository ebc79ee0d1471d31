/*
 * Binds the dialog_cart_confirm layout to its RelativeLayout root and twenty-one required child
 * views, all held as public final fields. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up every ID in a fixed alphabetical order and calls the constructor only
 * after all of them resolve, so a finished binding never carries a null view. The fields mix plain
 * Views, layout containers, custom Montserrat text views, one editable MontserratLightEditText,
 * two plain ImageViews, a ShapeableImageView and a YellowButton. The binding only holds these
 * references and sets no listeners or text, so all behaviour is left to its caller.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightEditText;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.OverScrollView;
import com.seltenia.v2.view.YellowButton;

public final class DialogCartConfirmBinding implements ViewBinding {
    /**
     * This is the object passed to bind, cast to RelativeLayout, and it is what getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Border is typed only as View, so bind accepts any view class under this ID without a cast
     * failure; Line and Mask are the same.
     */
    @NonNull
    public final View Border;

    @NonNull
    public final MontserratRegularTextView Comment;

    @NonNull
    public final YellowButton Confirm;

    @NonNull
    public final MontserratRegularTextView Content;

    @NonNull
    public final RelativeLayout ContentLayout;

    /**
     * Count is the only editable view in this binding, and nothing here reads, validates or limits
     * the text typed into it.
     */
    @NonNull
    public final MontserratLightEditText Count;

    /**
     * CountAdd is a plain ImageView with no listener attached here; as with CountMinus, any click
     * handling must be added by whoever holds the binding.
     */
    @NonNull
    public final ImageView CountAdd;

    @NonNull
    public final RelativeLayout CountLayout;

    @NonNull
    public final ImageView CountMinus;

    @NonNull
    public final MontserratMediumTextView CountNT;

    @NonNull
    public final MontserratSemiBoldTextView CountTitle;

    @NonNull
    public final RoundKornerRelativeLayout Dialog;

    /**
     * Image is a ShapeableImageView from the Material library; a view of plain ImageView class
     * under this ID would fail the implicit cast in bind.
     */
    @NonNull
    public final ShapeableImageView Image;

    @NonNull
    public final View Line;

    @NonNull
    public final View Mask;

    @NonNull
    public final MontserratMediumTextView Name;

    @NonNull
    public final OverScrollView OverScrollView;

    @NonNull
    public final MontserratRegularTextView RedeemNT1;

    @NonNull
    public final MontserratRegularTextView RequireOcoin;

    @NonNull
    public final MontserratRegularTextView Total;

    @NonNull
    public final RelativeLayout TotalLayout;

    public DialogCartConfirmBinding(@NonNull RelativeLayout rootView, @NonNull View Border,
            @NonNull MontserratRegularTextView Comment, @NonNull YellowButton Confirm,
            @NonNull MontserratRegularTextView Content, @NonNull RelativeLayout ContentLayout,
            @NonNull MontserratLightEditText Count, @NonNull ImageView CountAdd,
            @NonNull RelativeLayout CountLayout, @NonNull ImageView CountMinus,
            @NonNull MontserratMediumTextView CountNT, @NonNull MontserratSemiBoldTextView CountTitle,
            @NonNull RoundKornerRelativeLayout Dialog, @NonNull ShapeableImageView Image,
            @NonNull View Line, @NonNull View Mask, @NonNull MontserratMediumTextView Name,
            @NonNull OverScrollView OverScrollView, @NonNull MontserratRegularTextView RedeemNT1,
            @NonNull MontserratRegularTextView RequireOcoin, @NonNull MontserratRegularTextView Total,
            @NonNull RelativeLayout TotalLayout) {
        this.rootView = rootView;
        this.Border = Border;
        this.Comment = Comment;
        this.Confirm = Confirm;
        this.Content = Content;
        this.ContentLayout = ContentLayout;
        this.Count = Count;
        this.CountAdd = CountAdd;
        this.CountLayout = CountLayout;
        this.CountMinus = CountMinus;
        this.CountNT = CountNT;
        this.CountTitle = CountTitle;
        this.Dialog = Dialog;
        this.Image = Image;
        this.Line = Line;
        this.Mask = Mask;
        this.Name = Name;
        this.OverScrollView = OverScrollView;
        this.RedeemNT1 = RedeemNT1;
        this.RequireOcoin = RequireOcoin;
        this.Total = Total;
        this.TotalLayout = TotalLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no LayoutParams at inflation and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static DialogCartConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called without a
     * check.
     */
    @NonNull
    public static DialogCartConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself; true would
        // return parent and make bind search the wrong tree. parent still supplies the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_cart_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCartConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block with id still set to the ID that failed. The
        // error path therefore names the first missing view in lookup order: with both Count and
        // Total absent, the message names Count.
        missingId: {
            id = R.id.Border;
            View Border = ViewBindings.findChildViewById(rootView, id);
            if (Border == null) {
                break missingId;
            }

            id = R.id.Comment;
            MontserratRegularTextView Comment = ViewBindings.findChildViewById(rootView, id);
            if (Comment == null) {
                break missingId;
            }

            id = R.id.Confirm;
            YellowButton Confirm = ViewBindings.findChildViewById(rootView, id);
            if (Confirm == null) {
                break missingId;
            }

            id = R.id.Content;
            MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
            if (Content == null) {
                break missingId;
            }

            id = R.id.ContentLayout;
            RelativeLayout ContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (ContentLayout == null) {
                break missingId;
            }

            id = R.id.Count;
            // Type inference casts the found view to MontserratLightEditText at this assignment,
            // so if the layout declares another class for Count, this line throws
            // ClassCastException.
            MontserratLightEditText Count = ViewBindings.findChildViewById(rootView, id);
            if (Count == null) {
                break missingId;
            }

            id = R.id.CountAdd;
            ImageView CountAdd = ViewBindings.findChildViewById(rootView, id);
            if (CountAdd == null) {
                break missingId;
            }

            id = R.id.CountLayout;
            RelativeLayout CountLayout = ViewBindings.findChildViewById(rootView, id);
            if (CountLayout == null) {
                break missingId;
            }

            id = R.id.CountMinus;
            ImageView CountMinus = ViewBindings.findChildViewById(rootView, id);
            if (CountMinus == null) {
                break missingId;
            }

            id = R.id.CountNT;
            MontserratMediumTextView CountNT = ViewBindings.findChildViewById(rootView, id);
            if (CountNT == null) {
                break missingId;
            }

            id = R.id.CountTitle;
            MontserratSemiBoldTextView CountTitle = ViewBindings.findChildViewById(rootView, id);
            if (CountTitle == null) {
                break missingId;
            }

            id = R.id.Dialog;
            RoundKornerRelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
            if (Dialog == null) {
                break missingId;
            }

            id = R.id.Image;
            ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
            if (Image == null) {
                break missingId;
            }

            id = R.id.Line;
            View Line = ViewBindings.findChildViewById(rootView, id);
            if (Line == null) {
                break missingId;
            }

            id = R.id.Mask;
            View Mask = ViewBindings.findChildViewById(rootView, id);
            if (Mask == null) {
                break missingId;
            }

            id = R.id.Name;
            MontserratMediumTextView Name = ViewBindings.findChildViewById(rootView, id);
            if (Name == null) {
                break missingId;
            }

            id = R.id.OverScrollView;
            OverScrollView OverScrollView = ViewBindings.findChildViewById(rootView, id);
            if (OverScrollView == null) {
                break missingId;
            }

            id = R.id.RedeemNT1;
            MontserratRegularTextView RedeemNT1 = ViewBindings.findChildViewById(rootView, id);
            if (RedeemNT1 == null) {
                break missingId;
            }

            id = R.id.RequireOcoin;
            MontserratRegularTextView RequireOcoin = ViewBindings.findChildViewById(rootView, id);
            if (RequireOcoin == null) {
                break missingId;
            }

            id = R.id.Total;
            MontserratRegularTextView Total = ViewBindings.findChildViewById(rootView, id);
            if (Total == null) {
                break missingId;
            }

            id = R.id.TotalLayout;
            RelativeLayout TotalLayout = ViewBindings.findChildViewById(rootView, id);
            if (TotalLayout == null) {
                break missingId;
            }

            // This line is reached only when all twenty-one lookups succeeded; the root cast
            // throws if the top element of the layout is not a RelativeLayout.
            return new DialogCartConfirmBinding((RelativeLayout) rootView, Border, Comment, Confirm,
                    Content, ContentLayout, Count, CountAdd, CountLayout, CountMinus, CountNT,
                    CountTitle, Dialog, Image, Line, Mask, Name, OverScrollView, RedeemNT1,
                    RequireOcoin, Total, TotalLayout);
        }
        // Resolves the integer ID to its resource name, so the message reads like package:id/Count
        // instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, and the caller gets no partially filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
