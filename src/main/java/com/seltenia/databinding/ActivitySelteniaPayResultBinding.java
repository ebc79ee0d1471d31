/*
 * Binds the activity_seltenia_pay_result layout. inflate builds the view tree from the resource
 * and passes its root to bind. bind looks up 24 children by id in a fixed order, wraps the
 * status-bar child in a nested LayoutStatusBarBinding, and passes everything to the constructor.
 * The first lookup that returns null ends bind with a NullPointerException naming that id, so the
 * constructor is reached only when all 24 were found. getRoot then returns the RelativeLayout at
 * the top of the tree.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MeshGradientView;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;
import com.seltenia.v2.view._4ViewFlipper;

/**
 * Holds typed references to every view of the activity_seltenia_pay_result layout. Once built through
 * bind, no field is null.
 */
public final class ActivitySelteniaPayResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ADImg;

  @NonNull
  public final LinearLayout BrandGO;

  @NonNull
  public final RelativeLayout BrandIcon;

  @NonNull
  public final ShapeableImageView BrandImg;

  @NonNull
  public final LinearLayout BrandInfo;

  @NonNull
  public final RelativeLayout BrandLayout;

  @NonNull
  public final MontserratRegularTextView BrandPrivacy;

  @NonNull
  public final ShapeableImageView BrandSmallImg;

  @NonNull
  public final MontserratSemiBoldTextView BrandTitle;

  @NonNull
  public final View CardLayout;

  @NonNull
  public final YellowButton Close;

  @NonNull
  public final MontserratRegularTextView JoinNotNow;

  @NonNull
  public final View MaskBG;

  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final LinearLayout SelteniaPayLogo;

  @NonNull
  public final LinearLayout RewardLayout;

  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final RelativeLayout TopLayout;

  @NonNull
  public final MontserratLightTextView Total;

  @NonNull
  public final LinearLayout TransLayout;

  @NonNull
  public final RelativeLayout UpLayout;

  @NonNull
  public final _4ViewFlipper ViewFlipper;

  @NonNull
  public final MeshGradientView meshGradientView;

  /**
   * Takes the root plus one argument per field, in the same order bind passes them. It stores them
   * without checking, so building a binding directly skips bind's missing-view checks.
   */
  public ActivitySelteniaPayResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ADImg, @NonNull LinearLayout BrandGO,
      @NonNull RelativeLayout BrandIcon, @NonNull ShapeableImageView BrandImg,
      @NonNull LinearLayout BrandInfo, @NonNull RelativeLayout BrandLayout,
      @NonNull MontserratRegularTextView BrandPrivacy, @NonNull ShapeableImageView BrandSmallImg,
      @NonNull MontserratSemiBoldTextView BrandTitle, @NonNull View CardLayout,
      @NonNull YellowButton Close, @NonNull MontserratRegularTextView JoinNotNow,
      @NonNull View MaskBG, @NonNull NestedScrollView NestedScrollView,
      @NonNull LinearLayout SelteniaPayLogo, @NonNull LinearLayout RewardLayout,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull MontserratSemiBoldTextView Title,
      @NonNull RelativeLayout TopLayout, @NonNull MontserratLightTextView Total,
      @NonNull LinearLayout TransLayout, @NonNull RelativeLayout UpLayout,
      @NonNull _4ViewFlipper ViewFlipper, @NonNull MeshGradientView meshGradientView) {
    this.rootView = rootView;
    this.ADImg = ADImg;
    this.BrandGO = BrandGO;
    this.BrandIcon = BrandIcon;
    this.BrandImg = BrandImg;
    this.BrandInfo = BrandInfo;
    this.BrandLayout = BrandLayout;
    this.BrandPrivacy = BrandPrivacy;
    this.BrandSmallImg = BrandSmallImg;
    this.BrandTitle = BrandTitle;
    this.CardLayout = CardLayout;
    this.Close = Close;
    this.JoinNotNow = JoinNotNow;
    this.MaskBG = MaskBG;
    this.NestedScrollView = NestedScrollView;
    this.SelteniaPayLogo = SelteniaPayLogo;
    this.RewardLayout = RewardLayout;
    this.StatusBar = StatusBar;
    this.Title = Title;
    this.TopLayout = TopLayout;
    this.Total = Total;
    this.TransLayout = TransLayout;
    this.UpLayout = UpLayout;
    this.ViewFlipper = ViewFlipper;
    this.meshGradientView = meshGradientView;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to RelativeLayout, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelteniaPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. Without a parent the inflater cannot resolve
    // the root's layout params from XML, so the root gets no parent-specific params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelteniaPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true the inflater would return parent instead of the
    // inflated root, and bind would search and cast the wrong view. The parent is still passed so
    // the root's layout params are generated from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_seltenia_pay_result, parent, false);
    // parent is declared nullable but must be non-null whenever attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelteniaPayResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks straight to the throw after it, with id still
    // holding the id that was not found. For example, if BrandTitle is missing but the eight
    // lookups before it succeeded, the break fires with id equal to R.id.BrandTitle and none of
    // the later lookups run.
    missingId: {
      // findChildViewById is generic and returns whatever type the assignment asks for. A view
      // with this id whose class is not ShapeableImageView therefore fails with ClassCastException
      // on this line rather than returning null.
      id = R.id.ADImg;
      ShapeableImageView ADImg = ViewBindings.findChildViewById(rootView, id);
      if (ADImg == null) {
        break missingId;
      }

      id = R.id.BrandGO;
      LinearLayout BrandGO = ViewBindings.findChildViewById(rootView, id);
      if (BrandGO == null) {
        break missingId;
      }

      id = R.id.BrandIcon;
      RelativeLayout BrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (BrandIcon == null) {
        break missingId;
      }

      id = R.id.BrandImg;
      ShapeableImageView BrandImg = ViewBindings.findChildViewById(rootView, id);
      if (BrandImg == null) {
        break missingId;
      }

      id = R.id.BrandInfo;
      LinearLayout BrandInfo = ViewBindings.findChildViewById(rootView, id);
      if (BrandInfo == null) {
        break missingId;
      }

      id = R.id.BrandLayout;
      RelativeLayout BrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (BrandLayout == null) {
        break missingId;
      }

      id = R.id.BrandPrivacy;
      MontserratRegularTextView BrandPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (BrandPrivacy == null) {
        break missingId;
      }

      id = R.id.BrandSmallImg;
      ShapeableImageView BrandSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (BrandSmallImg == null) {
        break missingId;
      }

      id = R.id.BrandTitle;
      MontserratSemiBoldTextView BrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (BrandTitle == null) {
        break missingId;
      }

      id = R.id.CardLayout;
      // CardLayout is typed only as View, so any view class with this id passes the lookup, and
      // callers get only View methods without a cast.
      View CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (CardLayout == null) {
        break missingId;
      }

      id = R.id.Close;
      YellowButton Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.JoinNotNow;
      MontserratRegularTextView JoinNotNow = ViewBindings.findChildViewById(rootView, id);
      if (JoinNotNow == null) {
        break missingId;
      }

      id = R.id.MaskBG;
      View MaskBG = ViewBindings.findChildViewById(rootView, id);
      if (MaskBG == null) {
        break missingId;
      }

      id = R.id.NestedScrollView;
      NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.SelteniaPayLogo;
      LinearLayout SelteniaPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (SelteniaPayLogo == null) {
        break missingId;
      }

      id = R.id.RewardLayout;
      LinearLayout RewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (RewardLayout == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Looked up as a plain View because the field holds the nested binding rather than the view
      // itself. LayoutStatusBarBinding.bind turns it into that binding before the search
      // continues, so the nested binding is built before Title and the later views are looked up.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding StatusBarBinding = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TopLayout;
      RelativeLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopLayout == null) {
        break missingId;
      }

      id = R.id.Total;
      MontserratLightTextView Total = ViewBindings.findChildViewById(rootView, id);
      if (Total == null) {
        break missingId;
      }

      id = R.id.TransLayout;
      LinearLayout TransLayout = ViewBindings.findChildViewById(rootView, id);
      if (TransLayout == null) {
        break missingId;
      }

      id = R.id.UpLayout;
      RelativeLayout UpLayout = ViewBindings.findChildViewById(rootView, id);
      if (UpLayout == null) {
        break missingId;
      }

      id = R.id.ViewFlipper;
      _4ViewFlipper ViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ViewFlipper == null) {
        break missingId;
      }

      // The resource id is mesh_gradient_view while the field is meshGradientView, so a missing
      // view here is reported under the id's name, not the field's.
      id = R.id.mesh_gradient_view;
      MeshGradientView meshGradientView = ViewBindings.findChildViewById(rootView, id);
      if (meshGradientView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type: five
      // LinearLayouts, four RelativeLayouts besides the root, and three ShapeableImageViews. So
      // swapping two of them, such as BrandGO and BrandInfo, would still compile and bind the
      // wrong views. The cast requires the root to be a RelativeLayout.
      return new ActivitySelteniaPayResultBinding((RelativeLayout) rootView, ADImg, BrandGO,
          BrandIcon, BrandImg, BrandInfo, BrandLayout, BrandPrivacy, BrandSmallImg, BrandTitle,
          CardLayout, Close, JoinNotNow, MaskBG, NestedScrollView, SelteniaPayLogo, RewardLayout,
          StatusBarBinding, Title, TopLayout, Total, TransLayout, UpLayout, ViewFlipper,
          meshGradientView);
    }
    // Reached only through a break, so id is the first lookup in order that found nothing.
    // getResourceName maps it back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null lets callers use bind's result without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
