/*
 * Binds the page_main_my layout to typed fields. inflate builds the view tree from
 * R.layout.page_main_my and hands its root to bind. bind looks up each required child by id and
 * passes them all, together with the root cast to LinearLayout, to the constructor. Every field is
 * final and set once, so an instance reflects the tree it was made from and holds no other state.
 * If a required child is absent, bind throws before any instance exists and names the first id it
 * could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularTextView;

public final class PageMainMyBinding implements ViewBinding {
  /**
   * Layout root, the same object that was passed to bind and the one getRoot returns. It is typed
   * LinearLayout only because bind casts it, and that cast throws ClassCastException if the layout
   * root is of another class.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field below holds the descendant found under the R.id constant of the same name. Its
   * declared type must match the view's real class, because the value from the generic lookup in
   * bind is cast when it is assigned.
   */
  @NonNull
  public final LinearLayout APIMode;

  @NonNull
  public final MontserratRegularTextView APIText;

  @NonNull
  public final LinearLayout Auth;

  @NonNull
  public final View AuthAlert;

  @NonNull
  public final MontserratMediumTextView Cell;

  @NonNull
  public final LinearLayout ChangeLanguage;

  @NonNull
  public final LinearLayout EditUserInfo;

  @NonNull
  public final MontserratRegularTextView EeinvoiceText;

  @NonNull
  public final RelativeLayout Einvoice;

  @NonNull
  public final View EinvoiceLine;

  @NonNull
  public final ImageView GiftBox;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final LinearLayout ImageClean;

  @NonNull
  public final LinearLayout InviteFriend;

  @NonNull
  public final LinearLayout LikeList;

  @NonNull
  public final LinearLayout Mission;

  @NonNull
  public final MontserratMediumTextView Name;

  @NonNull
  public final LinearLayout Notice;

  @NonNull
  public final LottieAnimationView NoticeIcon;

  @NonNull
  public final LinearLayout SelteniaPay;

  @NonNull
  public final View SelteniaPayLine;

  @NonNull
  public final LinearLayout OcoinHistory;

  @NonNull
  public final LinearLayout OcoinRedeemSerial;

  @NonNull
  public final RelativeLayout ProfileLayout;

  @NonNull
  public final LinearLayout PushSetting;

  @NonNull
  public final LinearLayout RDTool;

  @NonNull
  public final LinearLayout RDToolLayout;

  @NonNull
  public final View RedPoint;

  @NonNull
  public final LinearLayout Report;

  @NonNull
  public final RecyclerView RewardSettingRecyclerView;

  @NonNull
  public final RelativeLayout Voucher;

  @NonNull
  public final View VoucherAlert;

  @NonNull
  public final MontserratRegularTextView VoucherCount;

  public PageMainMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout APIMode,
      @NonNull MontserratRegularTextView APIText, @NonNull LinearLayout Auth,
      @NonNull View AuthAlert, @NonNull MontserratMediumTextView Cell,
      @NonNull LinearLayout ChangeLanguage, @NonNull LinearLayout EditUserInfo,
      @NonNull MontserratRegularTextView EeinvoiceText, @NonNull RelativeLayout Einvoice,
      @NonNull View EinvoiceLine, @NonNull ImageView GiftBox, @NonNull ShapeableImageView Image,
      @NonNull LinearLayout ImageClean, @NonNull LinearLayout InviteFriend,
      @NonNull LinearLayout LikeList, @NonNull LinearLayout Mission,
      @NonNull MontserratMediumTextView Name, @NonNull LinearLayout Notice,
      @NonNull LottieAnimationView NoticeIcon, @NonNull LinearLayout SelteniaPay,
      @NonNull View SelteniaPayLine, @NonNull LinearLayout OcoinHistory,
      @NonNull LinearLayout OcoinRedeemSerial, @NonNull RelativeLayout ProfileLayout,
      @NonNull LinearLayout PushSetting, @NonNull LinearLayout RDTool,
      @NonNull LinearLayout RDToolLayout, @NonNull View RedPoint, @NonNull LinearLayout Report,
      @NonNull RecyclerView RewardSettingRecyclerView, @NonNull RelativeLayout Voucher,
      @NonNull View VoucherAlert, @NonNull MontserratRegularTextView VoucherCount) {
    this.rootView = rootView;
    this.APIMode = APIMode;
    this.APIText = APIText;
    this.Auth = Auth;
    this.AuthAlert = AuthAlert;
    this.Cell = Cell;
    this.ChangeLanguage = ChangeLanguage;
    this.EditUserInfo = EditUserInfo;
    this.EeinvoiceText = EeinvoiceText;
    this.Einvoice = Einvoice;
    this.EinvoiceLine = EinvoiceLine;
    this.GiftBox = GiftBox;
    this.Image = Image;
    this.ImageClean = ImageClean;
    this.InviteFriend = InviteFriend;
    this.LikeList = LikeList;
    this.Mission = Mission;
    this.Name = Name;
    this.Notice = Notice;
    this.NoticeIcon = NoticeIcon;
    this.SelteniaPay = SelteniaPay;
    this.SelteniaPayLine = SelteniaPayLine;
    this.OcoinHistory = OcoinHistory;
    this.OcoinRedeemSerial = OcoinRedeemSerial;
    this.ProfileLayout = ProfileLayout;
    this.PushSetting = PushSetting;
    this.RDTool = RDTool;
    this.RDToolLayout = RDToolLayout;
    this.RedPoint = RedPoint;
    this.Report = Report;
    this.RewardSettingRecyclerView = RewardSettingRecyclerView;
    this.Voucher = Voucher;
    this.VoucherAlert = VoucherAlert;
    this.VoucherCount = VoucherCount;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static PageMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false makes
    // inflate return the inflated root itself rather than the parent, and that root is what bind
    // must receive.
    View root = inflater.inflate(R.layout.page_main_my, parent, false);
    // Attaching is done here by hand instead. parent must be non-null whenever attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds page_main_my's ids, whether it was inflated here or
   * elsewhere. Before each lookup the id is stored in id, so a miss can be reported after the
   * block.
   */
  @NonNull
  public static PageMainMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The return inside this block is the only success path. Any break falls through to the error
    // code after the block, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.APIMode;
      // findChildViewById yields null when no view with this id exists under rootView. A view that
      // exists but has another class fails the cast on assignment with ClassCastException and
      // never reaches the null check.
      LinearLayout APIMode = ViewBindings.findChildViewById(rootView, id);
      if (APIMode == null) {
        break missingId;
      }

      id = R.id.APIText;
      MontserratRegularTextView APIText = ViewBindings.findChildViewById(rootView, id);
      if (APIText == null) {
        break missingId;
      }

      id = R.id.Auth;
      LinearLayout Auth = ViewBindings.findChildViewById(rootView, id);
      if (Auth == null) {
        break missingId;
      }

      id = R.id.AuthAlert;
      View AuthAlert = ViewBindings.findChildViewById(rootView, id);
      if (AuthAlert == null) {
        break missingId;
      }

      id = R.id.Cell;
      MontserratMediumTextView Cell = ViewBindings.findChildViewById(rootView, id);
      if (Cell == null) {
        break missingId;
      }

      id = R.id.ChangeLanguage;
      LinearLayout ChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ChangeLanguage == null) {
        break missingId;
      }

      id = R.id.EditUserInfo;
      LinearLayout EditUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (EditUserInfo == null) {
        break missingId;
      }

      id = R.id.EeinvoiceText;
      MontserratRegularTextView EeinvoiceText = ViewBindings.findChildViewById(rootView, id);
      if (EeinvoiceText == null) {
        break missingId;
      }

      id = R.id.Einvoice;
      RelativeLayout Einvoice = ViewBindings.findChildViewById(rootView, id);
      if (Einvoice == null) {
        break missingId;
      }

      id = R.id.EinvoiceLine;
      View EinvoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (EinvoiceLine == null) {
        break missingId;
      }

      id = R.id.GiftBox;
      ImageView GiftBox = ViewBindings.findChildViewById(rootView, id);
      if (GiftBox == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.ImageClean;
      LinearLayout ImageClean = ViewBindings.findChildViewById(rootView, id);
      if (ImageClean == null) {
        break missingId;
      }

      id = R.id.InviteFriend;
      LinearLayout InviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (InviteFriend == null) {
        break missingId;
      }

      id = R.id.LikeList;
      LinearLayout LikeList = ViewBindings.findChildViewById(rootView, id);
      if (LikeList == null) {
        break missingId;
      }

      id = R.id.Mission;
      LinearLayout Mission = ViewBindings.findChildViewById(rootView, id);
      if (Mission == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratMediumTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Notice;
      LinearLayout Notice = ViewBindings.findChildViewById(rootView, id);
      if (Notice == null) {
        break missingId;
      }

      id = R.id.NoticeIcon;
      LottieAnimationView NoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (NoticeIcon == null) {
        break missingId;
      }

      id = R.id.SelteniaPay;
      LinearLayout SelteniaPay = ViewBindings.findChildViewById(rootView, id);
      if (SelteniaPay == null) {
        break missingId;
      }

      id = R.id.SelteniaPayLine;
      View SelteniaPayLine = ViewBindings.findChildViewById(rootView, id);
      if (SelteniaPayLine == null) {
        break missingId;
      }

      id = R.id.OcoinHistory;
      LinearLayout OcoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (OcoinHistory == null) {
        break missingId;
      }

      id = R.id.OcoinRedeemSerial;
      LinearLayout OcoinRedeemSerial = ViewBindings.findChildViewById(rootView, id);
      if (OcoinRedeemSerial == null) {
        break missingId;
      }

      id = R.id.ProfileLayout;
      RelativeLayout ProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (ProfileLayout == null) {
        break missingId;
      }

      id = R.id.PushSetting;
      LinearLayout PushSetting = ViewBindings.findChildViewById(rootView, id);
      if (PushSetting == null) {
        break missingId;
      }

      id = R.id.RDTool;
      LinearLayout RDTool = ViewBindings.findChildViewById(rootView, id);
      if (RDTool == null) {
        break missingId;
      }

      id = R.id.RDToolLayout;
      LinearLayout RDToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (RDToolLayout == null) {
        break missingId;
      }

      id = R.id.RedPoint;
      View RedPoint = ViewBindings.findChildViewById(rootView, id);
      if (RedPoint == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing. If both
      // Report and VoucherCount were absent, only Report would be named, because its break comes
      // first.
      id = R.id.Report;
      LinearLayout Report = ViewBindings.findChildViewById(rootView, id);
      if (Report == null) {
        break missingId;
      }

      id = R.id.RewardSettingRecyclerView;
      RecyclerView RewardSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RewardSettingRecyclerView == null) {
        break missingId;
      }

      id = R.id.Voucher;
      RelativeLayout Voucher = ViewBindings.findChildViewById(rootView, id);
      if (Voucher == null) {
        break missingId;
      }

      id = R.id.VoucherAlert;
      View VoucherAlert = ViewBindings.findChildViewById(rootView, id);
      if (VoucherAlert == null) {
        break missingId;
      }

      id = R.id.VoucherCount;
      MontserratRegularTextView VoucherCount = ViewBindings.findChildViewById(rootView, id);
      if (VoucherCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout here, after the
      // child checks, so a wrongly typed root shows up as ClassCastException only when all
      // children are present.
      return new PageMainMyBinding((LinearLayout) rootView, APIMode, APIText, Auth, AuthAlert, Cell,
          ChangeLanguage, EditUserInfo, EeinvoiceText, Einvoice, EinvoiceLine, GiftBox, Image,
          ImageClean, InviteFriend, LikeList, Mission, Name, Notice, NoticeIcon, SelteniaPay,
          SelteniaPayLine, OcoinHistory, OcoinRedeemSerial, ProfileLayout, PushSetting, RDTool,
          RDToolLayout, RedPoint, Report, RewardSettingRecyclerView, Voucher, VoucherAlert,
          VoucherCount);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view. For example, a missing Auth gives the message text followed by the resource
    // package and then :id/Auth.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
