/*
 * Gives typed, direct access to the views of R.layout.new_fragment_coupon_detail through sixteen
 * final fields plus root. The inflate methods build the tree and pass it to bind, which looks up
 * each ID in a fixed order and throws at the first one missing; otherwise it returns a fully
 * populated instance. StatusBar is handled differently from the rest: the view found under that ID
 * is wrapped in its own LayoutStatusBarBinding, and the field holds that binding rather than a
 * View. The tree's root must be a SlidingRelativeLayout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class NewFragmentCouponDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; its type is fixed by the cast in bind.
   */
  public final SlidingRelativeLayout root;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final ShapeableImageView BlurBG;

  @NonNull
  public final MontserratRegularTextView Content;

  @NonNull
  public final View CouponStamp;

  @NonNull
  public final MontserratRegularTextView Date;

  @NonNull
  public final View DateIcon;

  @NonNull
  public final ImageView GiveCoupon;

  @NonNull
  public final MontserratRegularTextView HowToUse;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  @NonNull
  public final MontserratRegularTextView ReceiveDate;

  @NonNull
  public final YellowButton Redeem;

  @NonNull
  public final LinearLayout RedeemLayout;

  @NonNull
  public final YellowButton RedeemMulti;

  /**
   * A binding, not a View: reach the nested views through its fields and the nested root through
   * its getRoot.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Assigns the references without any null checks of its own; callers going through bind get the
   * non-null guarantee from bind's lookups.
   */
  public NewFragmentCouponDetailBinding(@NonNull SlidingRelativeLayout root, @NonNull ImageView Back,
      @NonNull ShapeableImageView BlurBG, @NonNull MontserratRegularTextView Content,
      @NonNull View CouponStamp, @NonNull MontserratRegularTextView Date, @NonNull View DateIcon,
      @NonNull ImageView GiveCoupon, @NonNull MontserratRegularTextView HowToUse,
      @NonNull ShapeableImageView Image, @NonNull MontserratSemiBoldTextView NavTitle,
      @NonNull MontserratRegularTextView ReceiveDate, @NonNull YellowButton Redeem,
      @NonNull LinearLayout RedeemLayout, @NonNull YellowButton RedeemMulti,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull MontserratSemiBoldTextView Title) {
    this.root = root;
    this.Back = Back;
    this.BlurBG = BlurBG;
    this.Content = Content;
    this.CouponStamp = CouponStamp;
    this.Date = Date;
    this.DateIcon = DateIcon;
    this.GiveCoupon = GiveCoupon;
    this.HowToUse = HowToUse;
    this.Image = Image;
    this.NavTitle = NavTitle;
    this.ReceiveDate = ReceiveDate;
    this.Redeem = Redeem;
    this.RedeemLayout = RedeemLayout;
    this.RedeemMulti = RedeemMulti;
    this.StatusBar = StatusBar;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewFragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams until
    // the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root; parent only
    // supplies LayoutParams, and the attach, if wanted, is done on the next line.
    View root = inflater.inflate(R.layout.new_fragment_coupon_detail, parent, false);
    // Callers passing true must also pass a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentCouponDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the error path can name exactly which view was
    // absent.
    int id;
    // Every lookup that returns null breaks out of this labeled block; reaching the return means
    // all sixteen IDs were found.
    missingId: {
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.BlurBG;
      ShapeableImageView BlurBG = ViewBindings.findChildViewById(rootView, id);
      if (BlurBG == null) {
        break missingId;
      }

      id = R.id.Content;
      MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.CouponStamp;
      View CouponStamp = ViewBindings.findChildViewById(rootView, id);
      if (CouponStamp == null) {
        break missingId;
      }

      id = R.id.Date;
      MontserratRegularTextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.DateIcon;
      View DateIcon = ViewBindings.findChildViewById(rootView, id);
      if (DateIcon == null) {
        break missingId;
      }

      id = R.id.GiveCoupon;
      ImageView GiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (GiveCoupon == null) {
        break missingId;
      }

      id = R.id.HowToUse;
      MontserratRegularTextView HowToUse = ViewBindings.findChildViewById(rootView, id);
      if (HowToUse == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.ReceiveDate;
      MontserratRegularTextView ReceiveDate = ViewBindings.findChildViewById(rootView, id);
      if (ReceiveDate == null) {
        break missingId;
      }

      id = R.id.Redeem;
      YellowButton Redeem = ViewBindings.findChildViewById(rootView, id);
      if (Redeem == null) {
        break missingId;
      }

      id = R.id.RedeemLayout;
      LinearLayout RedeemLayout = ViewBindings.findChildViewById(rootView, id);
      if (RedeemLayout == null) {
        break missingId;
      }

      id = R.id.RedeemMulti;
      YellowButton RedeemMulti = ViewBindings.findChildViewById(rootView, id);
      if (RedeemMulti == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // This lookup only confirms the nested layout's root exists; its own children are checked by
      // the bind call below.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // Runs before Title is looked up, so any exception from the nested bind leaves this method
      // at this point and is not turned into this method's own missing-view message.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a SlidingRelativeLayout, even when
      // every child lookup succeeded.
      return new NewFragmentCouponDetailBinding((SlidingRelativeLayout) rootView, Back, BlurBG,
          Content, CouponStamp, Date, DateIcon, GiveCoupon, HowToUse, Image, NavTitle, ReceiveDate,
          Redeem, RedeemLayout, RedeemMulti, binding_StatusBar, Title);
    }
    // Example: if every view through RedeemLayout is found but RedeemMulti is not, id equals
    // R.id.RedeemMulti and the message ends in id/RedeemMulti; StatusBar and Title are never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
