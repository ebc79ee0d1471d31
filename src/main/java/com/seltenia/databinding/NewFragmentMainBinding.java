/*
 * Holds typed references to the views of the new_fragment_main layout, so callers reach them
 * without looking up ids themselves. A caller either uses inflate, which inflates the layout and
 * hands the root to bind, or calls bind directly on a view tree that is already inflated. bind
 * finds each required child by id and wraps the included pay layout in its own binding. It then
 * passes everything to the constructor. The binding keeps no state beyond these final references,
 * and a missing child makes bind throw rather than return a partly filled object.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.OlisButton;
import com.seltenia.v2.view.TabLayout;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating again yields a new binding.
 */
public final class NewFragmentMainBinding implements ViewBinding {
  /**
   * Typed as SlidingRelativeLayout because bind casts rootView to that class; getRoot returns this
   * same reference.
   */
  @NonNull
  public final SlidingRelativeLayout root;

  /**
   * A nested binding rather than a view: the included layout's children are reached through it,
   * and its getRoot gives the included view itself.
   */
  @NonNull
  public final LayoutSelteniaPayBinding LayoutSelteniaPay;

  @NonNull
  public final FrameLayout MainExploreContent;

  @NonNull
  public final FrameLayout MainMyContent;

  @NonNull
  public final FrameLayout MainSelteniaContent;

  @NonNull
  public final FrameLayout MainOcoinContent;

  @NonNull
  public final FrameLayout MainScannerContent;

  @NonNull
  public final RelativeLayout QuickPayLayout;

  @NonNull
  public final RelativeLayout QuickPayZone;

  @NonNull
  public final View QuickSelect;

  @NonNull
  public final View TabBarBG;

  @NonNull
  public final RelativeLayout TabBarLayout;

  @NonNull
  public final TabLayout TabExplore;

  @NonNull
  public final View TabExploreRedPoint;

  @NonNull
  public final TabLayout TabMy;

  @NonNull
  public final View TabMyBG;

  @NonNull
  public final ShapeableImageView TabMyIcon;

  @NonNull
  public final LottieAnimationView TabMyNoticeIcon;

  @NonNull
  public final View TabMyRedPoint;

  @NonNull
  public final TabLayout TabSeltenia;

  @NonNull
  public final TabLayout TabOcoin;

  @NonNull
  public final TabLayout TabScanner;

  /**
   * Unlike the other tab fields this is an OlisButton, so the view at R.id.TabWallet must be of
   * that class or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final OlisButton TabWallet;

  @NonNull
  public final TabLayout TabWalletOld;

  @NonNull
  public final ViewFlipper ViewFlipper;

  @NonNull
  public final ViewFlipper WalletViewFlipper;

  public NewFragmentMainBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull LayoutSelteniaPayBinding LayoutSelteniaPay, @NonNull FrameLayout MainExploreContent,
      @NonNull FrameLayout MainMyContent, @NonNull FrameLayout MainSelteniaContent,
      @NonNull FrameLayout MainOcoinContent, @NonNull FrameLayout MainScannerContent,
      @NonNull RelativeLayout QuickPayLayout, @NonNull RelativeLayout QuickPayZone,
      @NonNull View QuickSelect, @NonNull View TabBarBG, @NonNull RelativeLayout TabBarLayout,
      @NonNull TabLayout TabExplore, @NonNull View TabExploreRedPoint, @NonNull TabLayout TabMy,
      @NonNull View TabMyBG, @NonNull ShapeableImageView TabMyIcon,
      @NonNull LottieAnimationView TabMyNoticeIcon, @NonNull View TabMyRedPoint,
      @NonNull TabLayout TabSeltenia, @NonNull TabLayout TabOcoin, @NonNull TabLayout TabScanner,
      @NonNull OlisButton TabWallet, @NonNull TabLayout TabWalletOld,
      @NonNull ViewFlipper ViewFlipper, @NonNull ViewFlipper WalletViewFlipper) {
    this.root = rootView;
    this.LayoutSelteniaPay = LayoutSelteniaPay;
    this.MainExploreContent = MainExploreContent;
    this.MainMyContent = MainMyContent;
    this.MainSelteniaContent = MainSelteniaContent;
    this.MainOcoinContent = MainOcoinContent;
    this.MainScannerContent = MainScannerContent;
    this.QuickPayLayout = QuickPayLayout;
    this.QuickPayZone = QuickPayZone;
    this.QuickSelect = QuickSelect;
    this.TabBarBG = TabBarBG;
    this.TabBarLayout = TabBarLayout;
    this.TabExplore = TabExplore;
    this.TabExploreRedPoint = TabExploreRedPoint;
    this.TabMy = TabMy;
    this.TabMyBG = TabMyBG;
    this.TabMyIcon = TabMyIcon;
    this.TabMyNoticeIcon = TabMyNoticeIcon;
    this.TabMyRedPoint = TabMyRedPoint;
    this.TabSeltenia = TabSeltenia;
    this.TabOcoin = TabOcoin;
    this.TabScanner = TabScanner;
    this.TabWallet = TabWallet;
    this.TabWalletOld = TabWalletOld;
    this.ViewFlipper = ViewFlipper;
    this.WalletViewFlipper = WalletViewFlipper;
  }

  /**
   * Narrows ViewBinding.getRoot to SlidingRelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams; use the three-argument form with a parent when those sizes matter.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent only supplies LayoutParams for the root.
   */
  @NonNull
  public static NewFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, which is the view bind expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.new_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static NewFragmentMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that was not found. Lookups run in this order, so when several views
    // are missing, the first one listed here is the one reported.
    missingId: {
      id = R.id.LayoutSelteniaPay;
      // findChildViewById searches the views below rootView and returns the declared type through
      // a cast, so a view of the wrong class throws ClassCastException instead of breaking out.
      View LayoutSelteniaPay = ViewBindings.findChildViewById(rootView, id);
      if (LayoutSelteniaPay == null) {
        break missingId;
      }
      // The included layout is bound at once, so a view missing inside it throws from
      // LayoutSelteniaPayBinding.bind, not from here.
      LayoutSelteniaPayBinding binding_LayoutSelteniaPay = LayoutSelteniaPayBinding.bind(LayoutSelteniaPay);

      id = R.id.MainExploreContent;
      FrameLayout MainExploreContent = ViewBindings.findChildViewById(rootView, id);
      if (MainExploreContent == null) {
        break missingId;
      }

      id = R.id.MainMyContent;
      FrameLayout MainMyContent = ViewBindings.findChildViewById(rootView, id);
      if (MainMyContent == null) {
        break missingId;
      }

      id = R.id.MainSelteniaContent;
      FrameLayout MainSelteniaContent = ViewBindings.findChildViewById(rootView, id);
      if (MainSelteniaContent == null) {
        break missingId;
      }

      id = R.id.MainOcoinContent;
      FrameLayout MainOcoinContent = ViewBindings.findChildViewById(rootView, id);
      if (MainOcoinContent == null) {
        break missingId;
      }

      id = R.id.MainScannerContent;
      FrameLayout MainScannerContent = ViewBindings.findChildViewById(rootView, id);
      if (MainScannerContent == null) {
        break missingId;
      }

      id = R.id.QuickPayLayout;
      RelativeLayout QuickPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (QuickPayLayout == null) {
        break missingId;
      }

      id = R.id.QuickPayZone;
      RelativeLayout QuickPayZone = ViewBindings.findChildViewById(rootView, id);
      if (QuickPayZone == null) {
        break missingId;
      }

      id = R.id.QuickSelect;
      View QuickSelect = ViewBindings.findChildViewById(rootView, id);
      if (QuickSelect == null) {
        break missingId;
      }

      id = R.id.TabBarBG;
      View TabBarBG = ViewBindings.findChildViewById(rootView, id);
      if (TabBarBG == null) {
        break missingId;
      }

      id = R.id.TabBarLayout;
      RelativeLayout TabBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabBarLayout == null) {
        break missingId;
      }

      id = R.id.TabExplore;
      TabLayout TabExplore = ViewBindings.findChildViewById(rootView, id);
      if (TabExplore == null) {
        break missingId;
      }

      id = R.id.TabExploreRedPoint;
      View TabExploreRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (TabExploreRedPoint == null) {
        break missingId;
      }

      id = R.id.TabMy;
      TabLayout TabMy = ViewBindings.findChildViewById(rootView, id);
      if (TabMy == null) {
        break missingId;
      }

      id = R.id.TabMyBG;
      View TabMyBG = ViewBindings.findChildViewById(rootView, id);
      if (TabMyBG == null) {
        break missingId;
      }

      id = R.id.TabMyIcon;
      ShapeableImageView TabMyIcon = ViewBindings.findChildViewById(rootView, id);
      if (TabMyIcon == null) {
        break missingId;
      }

      id = R.id.TabMyNoticeIcon;
      LottieAnimationView TabMyNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (TabMyNoticeIcon == null) {
        break missingId;
      }

      id = R.id.TabMyRedPoint;
      View TabMyRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (TabMyRedPoint == null) {
        break missingId;
      }

      id = R.id.TabSeltenia;
      TabLayout TabSeltenia = ViewBindings.findChildViewById(rootView, id);
      if (TabSeltenia == null) {
        break missingId;
      }

      id = R.id.TabOcoin;
      TabLayout TabOcoin = ViewBindings.findChildViewById(rootView, id);
      if (TabOcoin == null) {
        break missingId;
      }

      id = R.id.TabScanner;
      TabLayout TabScanner = ViewBindings.findChildViewById(rootView, id);
      if (TabScanner == null) {
        break missingId;
      }

      id = R.id.TabWallet;
      OlisButton TabWallet = ViewBindings.findChildViewById(rootView, id);
      if (TabWallet == null) {
        break missingId;
      }

      id = R.id.TabWalletOld;
      TabLayout TabWalletOld = ViewBindings.findChildViewById(rootView, id);
      if (TabWalletOld == null) {
        break missingId;
      }

      id = R.id.ViewFlipper;
      ViewFlipper ViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ViewFlipper == null) {
        break missingId;
      }

      id = R.id.WalletViewFlipper;
      ViewFlipper WalletViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (WalletViewFlipper == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; the cast fails with ClassCastException if the
      // view passed to bind is not a SlidingRelativeLayout.
      return new NewFragmentMainBinding((SlidingRelativeLayout) rootView, binding_LayoutSelteniaPay,
          MainExploreContent, MainMyContent, MainSelteniaContent, MainOcoinContent, MainScannerContent,
          QuickPayLayout, QuickPayZone, QuickSelect, TabBarBG, TabBarLayout, TabExplore,
          TabExploreRedPoint, TabMy, TabMyBG, TabMyIcon, TabMyNoticeIcon, TabMyRedPoint, TabSeltenia,
          TabOcoin, TabScanner, TabWallet, TabWalletOld, ViewFlipper, WalletViewFlipper);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing TabMy yields
    // a name ending in id/TabMy.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
