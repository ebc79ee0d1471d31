/*
 * Gives typed access to the views of R.layout.dialog_ocoin_store_ocoin_bonus. inflate creates the
 * tree and hands it to bind. bind looks up fifteen child views by id in alphabetical order, from
 * Close to Value, and builds an immutable holder with the root cast to RelativeLayout. The first
 * id with no matching child aborts with a NullPointerException naming it, so a returned binding
 * never holds a null field.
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

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.OverScrollView;
import com.seltenia.v2.view.TextViewWithImages;

/**
 * Holds view references only; the class never sets text, listeners or visibility on any of them.
 */
public final class DialogOcoinStoreOcoinBonusBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView Close;

    @NonNull
    public final MontserratRegularTextView Content;

    @NonNull
    public final RelativeLayout ContentLayout;

    /**
     * The field name shares its simple name with java.util.Date, which this file never imports, so
     * the name refers only to this view.
     */
    @NonNull
    public final MontserratMediumTextView Date;

    @NonNull
    public final MontserratRegularTextView Desc;

    /**
     * A RoundKornerRelativeLayout here, not the LinearLayout used under the same id in other
     * dialog bindings. A layout that declares another class fails when bind casts the lookup
     * result.
     */
    @NonNull
    public final RoundKornerRelativeLayout Dialog;

    /**
     * Dragger and Line are declared as plain View, so bind accepts any view class for those ids.
     */
    @NonNull
    public final View Dragger;

    @NonNull
    public final View Line;

    @NonNull
    public final View Mask;

    @NonNull
    public final MontserratSemiBoldTextView NavTitle;

    @NonNull
    public final LinearLayout OcoinBoundLayout;

    @NonNull
    public final OverScrollView OverScrollView;

    @NonNull
    public final MontserratSemiBoldTextView Title;

    @NonNull
    public final View TopMargin;

    /**
     * A TextViewWithImages, not one of the Montserrat text views used by the other text fields.
     */
    @NonNull
    public final TextViewWithImages Value;

    /**
     * Stores all sixteen views, the root plus fifteen children, without checks; direct callers
     * must pass non-null views themselves.
     */
    public DialogOcoinStoreOcoinBonusBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView close, @NonNull MontserratRegularTextView content,
            @NonNull RelativeLayout contentLayout, @NonNull MontserratMediumTextView date,
            @NonNull MontserratRegularTextView desc,
            @NonNull RoundKornerRelativeLayout dialog0, @NonNull View dragger,
            @NonNull View line, @NonNull View mask,
            @NonNull MontserratSemiBoldTextView navTitle, @NonNull LinearLayout ocoinBoundLayout,
            @NonNull OverScrollView overScrollView, @NonNull MontserratSemiBoldTextView title,
            @NonNull View topMargin, @NonNull TextViewWithImages value) {
        this.rootLayout = rootLayout;
        this.Close = close;
        this.Content = content;
        this.ContentLayout = contentLayout;
        this.Date = date;
        this.Desc = desc;
        this.Dialog = dialog0;
        this.Dragger = dragger;
        this.Line = line;
        this.Mask = mask;
        this.NavTitle = navTitle;
        this.OcoinBoundLayout = ocoinBoundLayout;
        this.OverScrollView = overScrollView;
        this.Title = title;
        this.TopMargin = topMargin;
        this.Value = value;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogOcoinStoreOcoinBonusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: no parent layout params, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOcoinStoreOcoinBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is this layout's root and not the
        // parent. Attaching is then done by addView, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_ocoin_store_ocoin_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so an exception here leaves the root already added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static DialogOcoinStoreOcoinBonusBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error message.
        int id;
        // Each lookup sets id before searching, so a break leaves id at the failed lookup. For
        // example, if only Value is absent, the first fourteen lookups pass and the exception
        // names Value.
        missingId: {
            id = R.id.Close;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // id.
            ImageView Close = ViewBindings.findChildViewById(rootView, id);
            if (Close == null) {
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

            id = R.id.Date;
            MontserratMediumTextView Date = ViewBindings.findChildViewById(rootView, id);
            if (Date == null) {
                break missingId;
            }

            id = R.id.Desc;
            MontserratRegularTextView Desc = ViewBindings.findChildViewById(rootView, id);
            if (Desc == null) {
                break missingId;
            }

            id = R.id.Dialog;
            RoundKornerRelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
            if (Dialog == null) {
                break missingId;
            }

            id = R.id.Dragger;
            View Dragger = ViewBindings.findChildViewById(rootView, id);
            if (Dragger == null) {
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

            id = R.id.NavTitle;
            MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
            if (NavTitle == null) {
                break missingId;
            }

            id = R.id.OcoinBoundLayout;
            LinearLayout OcoinBoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (OcoinBoundLayout == null) {
                break missingId;
            }

            id = R.id.OverScrollView;
            OverScrollView OverScrollView = ViewBindings.findChildViewById(rootView, id);
            if (OverScrollView == null) {
                break missingId;
            }

            id = R.id.Title;
            MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
            if (Title == null) {
                break missingId;
            }

            id = R.id.TopMargin;
            View TopMargin = ViewBindings.findChildViewById(rootView, id);
            if (TopMargin == null) {
                break missingId;
            }

            id = R.id.Value;
            TextViewWithImages Value = ViewBindings.findChildViewById(rootView, id);
            if (Value == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. A root that is not a RelativeLayout
            // fails this cast with ClassCastException.
            return new DialogOcoinStoreOcoinBonusBinding((RelativeLayout) rootView, Close, Content,
                    ContentLayout, Date, Desc, Dialog, Dragger, Line, Mask, NavTitle,
                    OcoinBoundLayout, OverScrollView, Title, TopMargin, Value);
        }
        // getResourceName turns the numeric id into the readable name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
