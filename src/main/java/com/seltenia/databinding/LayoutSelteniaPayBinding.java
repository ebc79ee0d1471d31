/*
 * Binds the pay screen layout: inflate builds R.layout.layout_seltenia_pay, optionally adds it to
 * a parent, and hands the root to bind, which finds twenty-one child views by ID. One of them,
 * StatusBar, is not kept as a view but wrapped in a nested LayoutStatusBarBinding. The two tabs,
 * TabSelteniaPay and TabOmni, each come with two background views, one suffixed Active, all held
 * as separate fields.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

/**
 * Holds direct references to the views of layout_seltenia_pay so callers skip repeated lookups. Every
 * field is final and is set once, and bind only builds an instance after every view has been
 * found.
 */
public final class LayoutSelteniaPayBinding implements ViewBinding {
  /**
   * The inflated layout itself, returned by getRoot; it is the tree every lookup in bind searches,
   * not one of its results.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout BarHint;

  @NonNull
  public final MontserratRegularTextView BarHintText;

  @NonNull
  public final MontserratSemiBoldTextView BarTitle;

  @NonNull
  public final RelativeLayout BarZone;

  @NonNull
  public final YellowButton BindSelteniaPay;

  @NonNull
  public final MontserratRegularTextView BottomHint;

  @NonNull
  public final RelativeLayout CardLayout;

  @NonNull
  public final RelativeLayout CardZone;

  /**
   * Typed as plain View, so whatever view class sits under this ID is accepted.
   */
  @NonNull
  public final View CardZoneBG;

  @NonNull
  public final RelativeLayout SelteniaPayLogoLayout;

  @NonNull
  public final RelativeLayout OmniLogoLayout;

  @NonNull
  public final LinearLayout PayZone;

  /**
   * A nested binding, not a view: it is built by passing the view found under R.id.StatusBar to
   * LayoutStatusBarBinding.bind.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final RelativeLayout TabSelteniaPay;

  /**
   * Kept as a separate view from TabSelteniaPayBGActive; this binding only holds both and switches
   * neither.
   */
  @NonNull
  public final View TabSelteniaPayBG;

  @NonNull
  public final View TabSelteniaPayBGActive;

  @NonNull
  public final RelativeLayout TabOmni;

  @NonNull
  public final View TabOmniBG;

  @NonNull
  public final View TabOmniBGActive;

  @NonNull
  public final LinearLayout TabZone;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Stores the references as given without checking them; the non-null guarantee comes from bind,
   * so direct callers must supply every view themselves.
   */
  public LayoutSelteniaPayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout BarHint,
      @NonNull MontserratRegularTextView BarHintText, @NonNull MontserratSemiBoldTextView BarTitle,
      @NonNull RelativeLayout BarZone, @NonNull YellowButton BindSelteniaPay,
      @NonNull MontserratRegularTextView BottomHint, @NonNull RelativeLayout CardLayout,
      @NonNull RelativeLayout CardZone, @NonNull View CardZoneBG,
      @NonNull RelativeLayout SelteniaPayLogoLayout, @NonNull RelativeLayout OmniLogoLayout,
      @NonNull LinearLayout PayZone, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull RelativeLayout TabSelteniaPay, @NonNull View TabSelteniaPayBG,
      @NonNull View TabSelteniaPayBGActive, @NonNull RelativeLayout TabOmni, @NonNull View TabOmniBG,
      @NonNull View TabOmniBGActive, @NonNull LinearLayout TabZone,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.BarHint = BarHint;
    this.BarHintText = BarHintText;
    this.BarTitle = BarTitle;
    this.BarZone = BarZone;
    this.BindSelteniaPay = BindSelteniaPay;
    this.BottomHint = BottomHint;
    this.CardLayout = CardLayout;
    this.CardZone = CardZone;
    this.CardZoneBG = CardZoneBG;
    this.SelteniaPayLogoLayout = SelteniaPayLogoLayout;
    this.OmniLogoLayout = OmniLogoLayout;
    this.PayZone = PayZone;
    this.StatusBar = StatusBar;
    this.TabSelteniaPay = TabSelteniaPay;
    this.TabSelteniaPayBG = TabSelteniaPayBG;
    this.TabSelteniaPayBGActive = TabSelteniaPayBGActive;
    this.TabOmni = TabOmni;
    this.TabOmniBG = TabOmniBG;
    this.TabOmniBGActive = TabOmniBGActive;
    this.TabZone = TabZone;
    this.Title = Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelteniaPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelteniaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching separately keeps the returned view the
    // inflated root, so bind searches the right tree.
    View root = inflater.inflate(R.layout.layout_seltenia_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelteniaPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twenty-one lookups run in field order, and the first null exits with id naming that view; if
    // TabOmni is missing, id ends as R.id.TabOmni and the four lookups after it never run.
    missingId: {
      id = R.id.BarHint;
      LinearLayout BarHint = ViewBindings.findChildViewById(rootView, id);
      if (BarHint == null) {
        break missingId;
      }

      id = R.id.BarHintText;
      MontserratRegularTextView BarHintText = ViewBindings.findChildViewById(rootView, id);
      if (BarHintText == null) {
        break missingId;
      }

      id = R.id.BarTitle;
      MontserratSemiBoldTextView BarTitle = ViewBindings.findChildViewById(rootView, id);
      if (BarTitle == null) {
        break missingId;
      }

      id = R.id.BarZone;
      RelativeLayout BarZone = ViewBindings.findChildViewById(rootView, id);
      if (BarZone == null) {
        break missingId;
      }

      id = R.id.BindSelteniaPay;
      YellowButton BindSelteniaPay = ViewBindings.findChildViewById(rootView, id);
      if (BindSelteniaPay == null) {
        break missingId;
      }

      id = R.id.BottomHint;
      MontserratRegularTextView BottomHint = ViewBindings.findChildViewById(rootView, id);
      if (BottomHint == null) {
        break missingId;
      }

      id = R.id.CardLayout;
      RelativeLayout CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (CardLayout == null) {
        break missingId;
      }

      id = R.id.CardZone;
      RelativeLayout CardZone = ViewBindings.findChildViewById(rootView, id);
      if (CardZone == null) {
        break missingId;
      }

      id = R.id.CardZoneBG;
      View CardZoneBG = ViewBindings.findChildViewById(rootView, id);
      if (CardZoneBG == null) {
        break missingId;
      }

      id = R.id.SelteniaPayLogoLayout;
      RelativeLayout SelteniaPayLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelteniaPayLogoLayout == null) {
        break missingId;
      }

      id = R.id.OmniLogoLayout;
      RelativeLayout OmniLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (OmniLogoLayout == null) {
        break missingId;
      }

      id = R.id.PayZone;
      LinearLayout PayZone = ViewBindings.findChildViewById(rootView, id);
      if (PayZone == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Fetched as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // The status bar's own child lookups happen inside LayoutStatusBarBinding.bind, before the
      // tab lookups below; any exception it throws leaves this method directly rather than through
      // missingId.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.TabSelteniaPay;
      RelativeLayout TabSelteniaPay = ViewBindings.findChildViewById(rootView, id);
      if (TabSelteniaPay == null) {
        break missingId;
      }

      id = R.id.TabSelteniaPayBG;
      View TabSelteniaPayBG = ViewBindings.findChildViewById(rootView, id);
      if (TabSelteniaPayBG == null) {
        break missingId;
      }

      id = R.id.TabSelteniaPayBGActive;
      View TabSelteniaPayBGActive = ViewBindings.findChildViewById(rootView, id);
      if (TabSelteniaPayBGActive == null) {
        break missingId;
      }

      id = R.id.TabOmni;
      RelativeLayout TabOmni = ViewBindings.findChildViewById(rootView, id);
      if (TabOmni == null) {
        break missingId;
      }

      id = R.id.TabOmniBG;
      View TabOmniBG = ViewBindings.findChildViewById(rootView, id);
      if (TabOmniBG == null) {
        break missingId;
      }

      id = R.id.TabOmniBGActive;
      View TabOmniBGActive = ViewBindings.findChildViewById(rootView, id);
      if (TabOmniBGActive == null) {
        break missingId;
      }

      id = R.id.TabZone;
      LinearLayout TabZone = ViewBindings.findChildViewById(rootView, id);
      if (TabZone == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise; the
      // nested status bar binding is passed in place of its raw view.
      return new LayoutSelteniaPayBinding((RelativeLayout) rootView, BarHint, BarHintText, BarTitle,
          BarZone, BindSelteniaPay, BottomHint, CardLayout, CardZone, CardZoneBG, SelteniaPayLogoLayout,
          OmniLogoLayout, PayZone, binding_StatusBar, TabSelteniaPay, TabSelteniaPayBG, TabSelteniaPayBGActive,
          TabOmni, TabOmniBG, TabOmniBGActive, TabZone, Title);
    }
    // id is the last ID assigned before the break, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
