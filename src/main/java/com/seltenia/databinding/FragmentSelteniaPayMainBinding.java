/*
 * Binds the fragment_seltenia_pay_main layout to typed fields. The inflate overloads build the
 * view tree from the layout resource and pass its root to bind, which resolves 25 child ids one
 * after another and wraps the status bar child in a LayoutStatusBarBinding. The search stops at
 * the first absent id and throws, so a partly filled binding is never returned. getRoot exposes
 * the SlidingRelativeLayout that holds the tree.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

/**
 * Typed handles to every view in fragment_seltenia_pay_main that bind() requires. Each field is
 * non-null once the object is constructed, so callers need no null checks. Instances come only
 * from bind() or the inflate() overloads.
 */
public final class FragmentSelteniaPayMainBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the view it receives to this type. A root of
   * another type therefore fails with ClassCastException, even after all lookups succeed.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ViewPager2 ADViewPager;

  @NonNull
  public final LinearLayout BankPromotion;

  /**
   * Declared as plain View, as are EsunLine, NavBG, TopBG and TopBG2, so only View members are
   * available on it without a cast.
   */
  @NonNull
  public final View BankPromotionLine;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final LinearLayout Cooperation;

  @NonNull
  public final LinearLayout Esun;

  @NonNull
  public final View EsunLine;

  @NonNull
  public final LinearLayout FAQ;

  @NonNull
  public final CardView GoBind;

  @NonNull
  public final LinearLayout ListContent;

  @NonNull
  public final MontserratRegularTextView More;

  @NonNull
  public final View NavBG;

  @NonNull
  public final MontserratRegularTextView NavTitle;

  @NonNull
  public final LinearLayout SelteniaPayHistory;

  @NonNull
  public final CardView OpenBarcode;

  @NonNull
  public final LinearLayout RewardSetting;

  @NonNull
  public final CardView Scanner;

  /**
   * Holds a LayoutStatusBarBinding rather than the status bar view; its children are reached
   * through that binding.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView SubTitle;

  @NonNull
  public final MontserratSemiBoldTextView SubTitle2;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final View TopBG;

  @NonNull
  public final View TopBG2;

  @NonNull
  public final MontserratRegularTextView UnBind;

  @NonNull
  public final LinearLayout WhatsSelteniaPay;

  /**
   * Arguments are positional and many share a type: eight LinearLayouts, five plain Views, three
   * CardViews, three regular and three semi-bold text views. Swapping two of the same type still
   * compiles but silently points fields at the wrong views. The order here, in bind's call and in
   * the field assignments must stay aligned.
   */
  public FragmentSelteniaPayMainBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ViewPager2 ADViewPager, @NonNull LinearLayout BankPromotion,
      @NonNull View BankPromotionLine, @NonNull ImageView Close, @NonNull LinearLayout Cooperation,
      @NonNull LinearLayout Esun, @NonNull View EsunLine, @NonNull LinearLayout FAQ,
      @NonNull CardView GoBind, @NonNull LinearLayout ListContent,
      @NonNull MontserratRegularTextView More, @NonNull View NavBG,
      @NonNull MontserratRegularTextView NavTitle, @NonNull LinearLayout SelteniaPayHistory,
      @NonNull CardView OpenBarcode, @NonNull LinearLayout RewardSetting,
      @NonNull CardView Scanner, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull MontserratSemiBoldTextView SubTitle, @NonNull MontserratSemiBoldTextView SubTitle2,
      @NonNull MontserratSemiBoldTextView Title, @NonNull View TopBG, @NonNull View TopBG2,
      @NonNull MontserratRegularTextView UnBind, @NonNull LinearLayout WhatsSelteniaPay) {
    this.rootView = rootView;
    this.ADViewPager = ADViewPager;
    this.BankPromotion = BankPromotion;
    this.BankPromotionLine = BankPromotionLine;
    this.Close = Close;
    this.Cooperation = Cooperation;
    this.Esun = Esun;
    this.EsunLine = EsunLine;
    this.FAQ = FAQ;
    this.GoBind = GoBind;
    this.ListContent = ListContent;
    this.More = More;
    this.NavBG = NavBG;
    this.NavTitle = NavTitle;
    this.SelteniaPayHistory = SelteniaPayHistory;
    this.OpenBarcode = OpenBarcode;
    this.RewardSetting = RewardSetting;
    this.Scanner = Scanner;
    this.StatusBar = StatusBar;
    this.SubTitle = SubTitle;
    this.SubTitle2 = SubTitle2;
    this.Title = Title;
    this.TopBG = TopBG;
    this.TopBG2 = TopBG2;
    this.UnBind = UnBind;
    this.WhatsSelteniaPay = WhatsSelteniaPay;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves attaching getRoot() to the caller.
   */
  @NonNull
  public static FragmentSelteniaPayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelteniaPayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent, which is what
    // bind needs, while a non-null parent still supplies the layout params the root gets.
    View root = inflater.inflate(R.layout.fragment_seltenia_pay_main, parent, false);
    // Attaching is done separately after inflation; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelteniaPayMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.ADViewPager;
      // Each lookup assigns id first, so after any break the variable names the view that was not
      // found. findChildViewById returns null when no view inside rootView has that id.
      ViewPager2 ADViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ADViewPager == null) {
        break missingId;
      }

      id = R.id.BankPromotion;
      LinearLayout BankPromotion = ViewBindings.findChildViewById(rootView, id);
      if (BankPromotion == null) {
        break missingId;
      }

      id = R.id.BankPromotionLine;
      View BankPromotionLine = ViewBindings.findChildViewById(rootView, id);
      if (BankPromotionLine == null) {
        break missingId;
      }

      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Cooperation;
      LinearLayout Cooperation = ViewBindings.findChildViewById(rootView, id);
      if (Cooperation == null) {
        break missingId;
      }

      id = R.id.Esun;
      LinearLayout Esun = ViewBindings.findChildViewById(rootView, id);
      if (Esun == null) {
        break missingId;
      }

      id = R.id.EsunLine;
      View EsunLine = ViewBindings.findChildViewById(rootView, id);
      if (EsunLine == null) {
        break missingId;
      }

      id = R.id.FAQ;
      LinearLayout FAQ = ViewBindings.findChildViewById(rootView, id);
      if (FAQ == null) {
        break missingId;
      }

      id = R.id.GoBind;
      CardView GoBind = ViewBindings.findChildViewById(rootView, id);
      if (GoBind == null) {
        break missingId;
      }

      id = R.id.ListContent;
      LinearLayout ListContent = ViewBindings.findChildViewById(rootView, id);
      if (ListContent == null) {
        break missingId;
      }

      id = R.id.More;
      MontserratRegularTextView More = ViewBindings.findChildViewById(rootView, id);
      if (More == null) {
        break missingId;
      }

      id = R.id.NavBG;
      View NavBG = ViewBindings.findChildViewById(rootView, id);
      if (NavBG == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratRegularTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.SelteniaPayHistory;
      LinearLayout SelteniaPayHistory = ViewBindings.findChildViewById(rootView, id);
      if (SelteniaPayHistory == null) {
        break missingId;
      }

      // Checked after SelteniaPayHistory, matching its constructor position. With both views
      // absent, the error names SelteniaPayHistory, because the earlier break ends the search.
      id = R.id.OpenBarcode;
      CardView OpenBarcode = ViewBindings.findChildViewById(rootView, id);
      if (OpenBarcode == null) {
        break missingId;
      }

      id = R.id.RewardSetting;
      LinearLayout RewardSetting = ViewBindings.findChildViewById(rootView, id);
      if (RewardSetting == null) {
        break missingId;
      }

      id = R.id.Scanner;
      CardView Scanner = ViewBindings.findChildViewById(rootView, id);
      if (Scanner == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so anything it throws surfaces
      // before SubTitle and the remaining ids are checked.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.SubTitle;
      MontserratSemiBoldTextView SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle == null) {
        break missingId;
      }

      id = R.id.SubTitle2;
      MontserratSemiBoldTextView SubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (SubTitle2 == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TopBG;
      View TopBG = ViewBindings.findChildViewById(rootView, id);
      if (TopBG == null) {
        break missingId;
      }

      id = R.id.TopBG2;
      View TopBG2 = ViewBindings.findChildViewById(rootView, id);
      if (TopBG2 == null) {
        break missingId;
      }

      id = R.id.UnBind;
      MontserratRegularTextView UnBind = ViewBindings.findChildViewById(rootView, id);
      if (UnBind == null) {
        break missingId;
      }

      id = R.id.WhatsSelteniaPay;
      LinearLayout WhatsSelteniaPay = ViewBindings.findChildViewById(rootView, id);
      if (WhatsSelteniaPay == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views.
      return new FragmentSelteniaPayMainBinding((SlidingRelativeLayout) rootView, ADViewPager,
          BankPromotion, BankPromotionLine, Close, Cooperation, Esun, EsunLine, FAQ, GoBind,
          ListContent, More, NavBG, NavTitle, SelteniaPayHistory, OpenBarcode, RewardSetting, Scanner,
          binding_StatusBar, SubTitle, SubTitle2, Title, TopBG, TopBG2, UnBind, WhatsSelteniaPay);
    }
    // getResourceName gives the full package:type/entry name, so a missing Scanner yields a
    // message ending in id/Scanner rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind's @NonNull return contract holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
