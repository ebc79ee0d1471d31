/*
 * Gives typed access to the views of the fragment_pay_intro layout: twelve required child fields
 * plus the root. inflate loads the layout, optionally adds it to a parent, and hands it to bind.
 * bind looks up each child by ID in a fixed order and stops at the first one missing. None of
 * these children is wrapped in a nested binding, so every field holds the view found under its ID.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.TextViewWithImages;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentPayIntroBinding implements ViewBinding {

  /**
   * bind casts the root to SlidingRelativeLayout, so the layout's outer element must be of that
   * class.
   */
  @NonNull
  public final SlidingRelativeLayout root;

  @NonNull
  public final YellowButton BindSelteniaPay;
  @NonNull
  public final TextViewWithImages Hint;
  /**
   * Four separate ImageView fields, each required. bind resolves them one at a time in numeric
   * order, and a layout with fewer indicators cannot be bound.
   */
  @NonNull
  public final ImageView Indicator1;
  @NonNull
  public final ImageView Indicator2;
  @NonNull
  public final ImageView Indicator3;
  @NonNull
  public final ImageView Indicator4;
  @NonNull
  public final LinearLayout IndicatorLayout;
  @NonNull
  public final LinearLayout NavLayout;
  @NonNull
  public final MontserratSemiBoldTextView SubTitle;
  @NonNull
  public final LinearLayout TextLayout;
  @NonNull
  public final MontserratSemiBoldTextView Title;
  /**
   * This is the AndroidX ViewPager2. bind requires it like every other field, so a layout without
   * a view of this type under the ViewPager ID fails binding.
   */
  @NonNull
  public final ViewPager2 ViewPager;

  @NonNull
  public static FragmentPayIntroBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent and no attach, leaving the view detached and without parent
      // layout params.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, if given, only supplies layout params here. Attaching happens in the next
      // step, so the decision stays with attachToParent.
      View root = inflater.inflate(R.layout.fragment_pay_intro, parent, false);
      if (attachToParent) {
          // The view is added before bind runs, so it stays in the parent even if bind then
          // throws.
          parent.addView(root);
      }
      return bind(root);
    }

    @Override
    @NonNull
    public SlidingRelativeLayout getRoot() {
        return root;
    }

    public FragmentPayIntroBinding(@NonNull SlidingRelativeLayout root,
                                      @NonNull YellowButton BindSelteniaPay,
                                      @NonNull TextViewWithImages Hint,
                                      @NonNull ImageView Indicator1,
                                      @NonNull ImageView Indicator2,
                                      @NonNull ImageView Indicator3,
                                      @NonNull ImageView Indicator4,
                                      @NonNull LinearLayout IndicatorLayout,
                                      @NonNull LinearLayout NavLayout,
                                      @NonNull MontserratSemiBoldTextView SubTitle,
                                      @NonNull LinearLayout TextLayout,
                                      @NonNull MontserratSemiBoldTextView Title,
                                      @NonNull ViewPager2 ViewPager) {
        this.root = root;
        this.BindSelteniaPay = BindSelteniaPay;
        this.Hint = Hint;
        this.Indicator1 = Indicator1;
        this.Indicator2 = Indicator2;
        this.Indicator3 = Indicator3;
        this.Indicator4 = Indicator4;
        this.IndicatorLayout = IndicatorLayout;
        this.NavLayout = NavLayout;
        this.SubTitle = SubTitle;
        this.TextLayout = TextLayout;
        this.Title = Title;
        this.ViewPager = ViewPager;
    }

    @NonNull
    public static FragmentPayIntroBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the code after the labeled block knows which view
        // was missing.
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the exception
        // code after it.
        missingId:
        {
            id = R.id.BindSelteniaPay;
            // Assigning the generic result to YellowButton inserts a cast, so a view of another
            // type under this ID throws a ClassCastException rather than counting as missing.
            YellowButton bindSelteniaPay = ViewBindings.findChildViewById(rootView, id);

            if (bindSelteniaPay == null) {
                break missingId;
            }

            id = R.id.Hint;
            TextViewWithImages hint = ViewBindings.findChildViewById(rootView, id);

            if (hint == null) {
                break missingId;
            }

            // Lookups run in a fixed order, BindSelteniaPay first and ViewPager last. Only the
            // first missing ID is reported, even when several are absent.
            id = R.id.Indicator1;
            ImageView Indicator1 = ViewBindings.findChildViewById(rootView, id);

            if (Indicator1 == null) {
                break missingId;
            }

            id = R.id.Indicator2;
            ImageView Indicator2 = ViewBindings.findChildViewById(rootView, id);

            if (Indicator2 == null) {
                break missingId;
            }

            id = R.id.Indicator3;
            ImageView Indicator3 = ViewBindings.findChildViewById(rootView, id);

            if (Indicator3 == null) {
                break missingId;
            }

            id = R.id.Indicator4;
            ImageView Indicator4 = ViewBindings.findChildViewById(rootView, id);

            if (Indicator4 == null) {
                break missingId;
            }

            id = R.id.IndicatorLayout;
            LinearLayout IndicatorLayout = ViewBindings.findChildViewById(rootView, id);

            if (IndicatorLayout == null) {
                break missingId;
            }

            id = R.id.NavLayout;
            LinearLayout NavLayout = ViewBindings.findChildViewById(rootView, id);

            if (NavLayout == null) {
                break missingId;
            }

            id = R.id.SubTitle;
            MontserratSemiBoldTextView subTitle = ViewBindings.findChildViewById(rootView, id);

            if (subTitle == null) {
                break missingId;
            }

            id = R.id.TextLayout;
            LinearLayout TextLayout = ViewBindings.findChildViewById(rootView, id);

            if (TextLayout == null) {
                break missingId;
            }

            id = R.id.Title;
            MontserratSemiBoldTextView title = ViewBindings.findChildViewById(rootView, id);

            if (title == null) {
                break missingId;
            }

            id = R.id.ViewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);

            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all twelve lookups have returned non-null views. The root cast is
            // the last check that can fail.
            return new FragmentPayIntroBinding((SlidingRelativeLayout) rootView,
                    bindSelteniaPay,
                    hint,
                    Indicator1,
                    Indicator2,
                    Indicator3,
                    Indicator4,
                    IndicatorLayout,
                    NavLayout,
                    subTitle,
                    TextLayout,
                    title,
                    viewPager);
        }
        // For example, if only Title is missing, every earlier check passes, id equals R.id.Title
        // when the break fires, and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers get either a complete binding or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
