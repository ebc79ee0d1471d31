/*
 * Gives typed access to the views of the fragment_ocoin_store layout, so callers read them as
 * fields instead of looking each one up. Callers get an instance from inflate, which inflates the
 * layout and can add it to a parent, or from bind when the view tree already exists; both paths
 * end in bind. bind resolves a fixed list of view ids under the given root and either returns a
 * fully filled instance or throws, naming the first id it could not find. The one nested piece is
 * StatusBar, which is wrapped in its own LayoutStatusBarBinding rather than kept as a plain view.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.OverScrollView;

import org.apmem.tools.layouts.FlowLayout;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

/**
 * Immutable holder: every field is final and is set once by the constructor. getRoot meets the
 * ViewBinding contract by returning the top-level view of the bound tree.
 */
public final class FragmentOcoinStoreBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind fills it by casting the view it was given, so a tree whose root is
   * not a SlidingRelativeLayout fails with ClassCastException at that cast rather than at a child
   * lookup.
   */
  public final SlidingRelativeLayout root;

  @NonNull
  public final MontserratRegularTextView Address;

  @NonNull
  public final LinearLayout AddressLayout;

  @NonNull
  public final MontserratRegularTextView AverageSpend;

  @NonNull
  public final LinearLayout AverageSpendLayout;

  @NonNull
  public final FlowLayout BottomTagLayout;

  @NonNull
  public final RelativeLayout ButtonLayout;

  @NonNull
  public final MontserratSemiBoldTextView ButtonText;

  /**
   * The field has the same name as its type. Inside this class, CardView in an expression refers
   * to this field, while in a type position it still names the class.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final MontserratRegularTextView Cell;

  @NonNull
  public final LinearLayout CellLayout;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final View Dragger;

  @NonNull
  public final LinearLayout IconLayout;

  @NonNull
  public final HorizontalScrollView IconScrollView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final View ImageMask;

  @NonNull
  public final MontserratSemiBoldTextView ImageTitle;

  @NonNull
  public final RecyclerView ImagesRecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView JoinText;

  @NonNull
  public final MontserratRegularTextView JoinTitle;

  @NonNull
  public final ImageView Like;

  @NonNull
  public final RecyclerView LinkRecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView LinkTitle;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final ShapeableImageView Logo;

  @NonNull
  public final View LogoBorder;

  @NonNull
  public final View Mask;

  /**
   * Declared as OverScrollView, so the view found under R.id.NestedScrollView must be of that
   * class. A view of another class under that id fails the checked cast when bind assigns it.
   */
  @NonNull
  public final OverScrollView NestedScrollView;

  @NonNull
  public final RoundKornerRelativeLayout NestedScrollViewContent;

  @NonNull
  public final RecyclerView OcoinBonusRecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView OcoinBonusTitle;

  @NonNull
  public final RecyclerView OcoinGiftRecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView OcoinGiftTitle;

  @NonNull
  public final RelativeLayout OcoinGiveTitle;

  @NonNull
  public final LinearLayout OcoinLayout;

  @NonNull
  public final MontserratRegularTextView Openhour;

  @NonNull
  public final View OpenhourArrow;

  @NonNull
  public final RelativeLayout OpenhourLayout;

  @NonNull
  public final LinearLayout OpenhourMoreLayout;

  @NonNull
  public final RelativeLayout OtherStoreLayout;

  @NonNull
  public final ImageView PreView;

  @NonNull
  public final MontserratRegularTextView Report;

  @NonNull
  public final MontserratRegularTextView Report2;

  /**
   * Same name-over-type pattern as CardView. In expressions the name reaches this field; in
   * declarations it reaches the class.
   */
  @NonNull
  public final RoundKornerRelativeLayout RoundKornerRelativeLayout;

  @NonNull
  public final RecyclerView ShortcutRecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView ShortcutTitle;

  /**
   * Holds a nested binding rather than a View. bind builds it from the view found under
   * R.id.StatusBar, and the views inside that subtree are reached through this object.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratRegularTextView StoreDesc;

  @NonNull
  public final LinearLayout StoreInfoLayout;

  @NonNull
  public final MontserratSemiBoldTextView StoreName;

  @NonNull
  public final RelativeLayout TabBarLayout;

  @NonNull
  public final MontserratSemiBoldTextView TabOcoin;

  @NonNull
  public final MontserratSemiBoldTextView TabStoreInfo;

  @NonNull
  public final LinearLayout TopLayout;

  @NonNull
  public final FlowLayout TopTagLayout;

  @NonNull
  public final RelativeLayout VipLayout;

  public FragmentOcoinStoreBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull MontserratRegularTextView Address, @NonNull LinearLayout AddressLayout,
      @NonNull MontserratRegularTextView AverageSpend, @NonNull LinearLayout AverageSpendLayout,
      @NonNull FlowLayout BottomTagLayout, @NonNull RelativeLayout ButtonLayout,
      @NonNull MontserratSemiBoldTextView ButtonText, @NonNull CardView CardView,
      @NonNull MontserratRegularTextView Cell, @NonNull LinearLayout CellLayout,
      @NonNull ImageView Close, @NonNull View Dragger, @NonNull LinearLayout IconLayout,
      @NonNull HorizontalScrollView IconScrollView, @NonNull ShapeableImageView Image,
      @NonNull View ImageMask, @NonNull MontserratSemiBoldTextView ImageTitle,
      @NonNull RecyclerView ImagesRecyclerView, @NonNull MontserratSemiBoldTextView JoinText,
      @NonNull MontserratRegularTextView JoinTitle, @NonNull ImageView Like,
      @NonNull RecyclerView LinkRecyclerView, @NonNull MontserratSemiBoldTextView LinkTitle,
      @NonNull LottieAnimationView Loader3, @NonNull ShapeableImageView Logo,
      @NonNull View LogoBorder, @NonNull View Mask, @NonNull OverScrollView NestedScrollView,
      @NonNull RoundKornerRelativeLayout NestedScrollViewContent,
      @NonNull RecyclerView OcoinBonusRecyclerView,
      @NonNull MontserratSemiBoldTextView OcoinBonusTitle,
      @NonNull RecyclerView OcoinGiftRecyclerView,
      @NonNull MontserratSemiBoldTextView OcoinGiftTitle, @NonNull RelativeLayout OcoinGiveTitle,
      @NonNull LinearLayout OcoinLayout, @NonNull MontserratRegularTextView Openhour,
      @NonNull View OpenhourArrow, @NonNull RelativeLayout OpenhourLayout,
      @NonNull LinearLayout OpenhourMoreLayout, @NonNull RelativeLayout OtherStoreLayout,
      @NonNull ImageView PreView, @NonNull MontserratRegularTextView Report,
      @NonNull MontserratRegularTextView Report2,
      @NonNull RoundKornerRelativeLayout RoundKornerRelativeLayout,
      @NonNull RecyclerView ShortcutRecyclerView,
      @NonNull MontserratSemiBoldTextView ShortcutTitle, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull MontserratRegularTextView StoreDesc, @NonNull LinearLayout StoreInfoLayout,
      @NonNull MontserratSemiBoldTextView StoreName, @NonNull RelativeLayout TabBarLayout,
      @NonNull MontserratSemiBoldTextView TabOcoin,
      @NonNull MontserratSemiBoldTextView TabStoreInfo, @NonNull LinearLayout TopLayout,
      @NonNull FlowLayout TopTagLayout, @NonNull RelativeLayout VipLayout) {
    // The parameter is called rootView but the field is root. getRoot hands back this exact
    // reference.
    this.root = rootView;
    this.Address = Address;
    this.AddressLayout = AddressLayout;
    this.AverageSpend = AverageSpend;
    this.AverageSpendLayout = AverageSpendLayout;
    this.BottomTagLayout = BottomTagLayout;
    this.ButtonLayout = ButtonLayout;
    this.ButtonText = ButtonText;
    this.CardView = CardView;
    this.Cell = Cell;
    this.CellLayout = CellLayout;
    this.Close = Close;
    this.Dragger = Dragger;
    this.IconLayout = IconLayout;
    this.IconScrollView = IconScrollView;
    this.Image = Image;
    this.ImageMask = ImageMask;
    this.ImageTitle = ImageTitle;
    this.ImagesRecyclerView = ImagesRecyclerView;
    this.JoinText = JoinText;
    this.JoinTitle = JoinTitle;
    this.Like = Like;
    this.LinkRecyclerView = LinkRecyclerView;
    this.LinkTitle = LinkTitle;
    this.Loader3 = Loader3;
    this.Logo = Logo;
    this.LogoBorder = LogoBorder;
    this.Mask = Mask;
    this.NestedScrollView = NestedScrollView;
    this.NestedScrollViewContent = NestedScrollViewContent;
    this.OcoinBonusRecyclerView = OcoinBonusRecyclerView;
    this.OcoinBonusTitle = OcoinBonusTitle;
    this.OcoinGiftRecyclerView = OcoinGiftRecyclerView;
    this.OcoinGiftTitle = OcoinGiftTitle;
    this.OcoinGiveTitle = OcoinGiveTitle;
    this.OcoinLayout = OcoinLayout;
    this.Openhour = Openhour;
    this.OpenhourArrow = OpenhourArrow;
    this.OpenhourLayout = OpenhourLayout;
    this.OpenhourMoreLayout = OpenhourMoreLayout;
    this.OtherStoreLayout = OtherStoreLayout;
    this.PreView = PreView;
    this.Report = Report;
    this.Report2 = Report2;
    this.RoundKornerRelativeLayout = RoundKornerRelativeLayout;
    this.ShortcutRecyclerView = ShortcutRecyclerView;
    this.ShortcutTitle = ShortcutTitle;
    this.StatusBar = StatusBar;
    this.StoreDesc = StoreDesc;
    this.StoreInfoLayout = StoreInfoLayout;
    this.StoreName = StoreName;
    this.TabBarLayout = TabBarLayout;
    this.TabOcoin = TabOcoin;
    this.TabStoreInfo = TabStoreInfo;
    this.TopLayout = TopLayout;
    this.TopTagLayout = TopTagLayout;
    this.VipLayout = VipLayout;
  }

  /**
   * Returns the reference stored at construction, which is the same view object bind received, not
   * a copy. Changes made through it therefore affect the whole bound tree.
   */
  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the root's layout parameters from
   * the XML are not resolved against any container.
   */
  @NonNull
  public static FragmentOcoinStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed only together with false, which is the combination this overload
    // passes.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. With false, parent may be null, and when given it only guides layout parameters.
   */
  @NonNull
  public static FragmentOcoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root view instead of parent, which
    // is the view bind needs. parent is still passed so the root gets layout parameters suited to
    // that container.
    View root = inflater.inflate(R.layout.fragment_ocoin_store, parent, false);
    // Attaching is done by hand after inflating so that the layout root, not parent, flows on to
    // bind. For example, inflate(inflater, container, true) adds the new root as container's last
    // child and still returns a binding around that root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. If a lookup fails, the exception is thrown after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree whose ids and view classes match what the lookups below
   * expect. Each result is assigned to a typed local. So besides an absent id (null), a view of
   * the wrong class under an id fails with ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentOcoinStoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Labelled block: each failed lookup breaks out to the error path after the block, while full
    // success returns from inside it. The code after the block therefore runs only when some id
    // was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both Like and VipLayout
      // were absent, only Like would be reported, since id still holds R.id.Like when the break
      // happens.
      id = R.id.Address;
      // A null result means no view with this id was found under rootView. That null is the only
      // condition in this method that triggers a break.
      MontserratRegularTextView Address = ViewBindings.findChildViewById(rootView, id);
      if (Address == null) {
        break missingId;
      }

      id = R.id.AddressLayout;
      LinearLayout AddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddressLayout == null) {
        break missingId;
      }

      id = R.id.AverageSpend;
      MontserratRegularTextView AverageSpend = ViewBindings.findChildViewById(rootView, id);
      if (AverageSpend == null) {
        break missingId;
      }

      id = R.id.AverageSpendLayout;
      LinearLayout AverageSpendLayout = ViewBindings.findChildViewById(rootView, id);
      if (AverageSpendLayout == null) {
        break missingId;
      }

      id = R.id.BottomTagLayout;
      FlowLayout BottomTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (BottomTagLayout == null) {
        break missingId;
      }

      id = R.id.ButtonLayout;
      RelativeLayout ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLayout == null) {
        break missingId;
      }

      id = R.id.ButtonText;
      MontserratSemiBoldTextView ButtonText = ViewBindings.findChildViewById(rootView, id);
      if (ButtonText == null) {
        break missingId;
      }

      id = R.id.CardView;
      // The local takes the name of its type. From here on, CardView in an argument position means
      // this variable, as in the constructor call at the end of the block.
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.Cell;
      MontserratRegularTextView Cell = ViewBindings.findChildViewById(rootView, id);
      if (Cell == null) {
        break missingId;
      }

      id = R.id.CellLayout;
      LinearLayout CellLayout = ViewBindings.findChildViewById(rootView, id);
      if (CellLayout == null) {
        break missingId;
      }

      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Dragger;
      View Dragger = ViewBindings.findChildViewById(rootView, id);
      if (Dragger == null) {
        break missingId;
      }

      id = R.id.IconLayout;
      LinearLayout IconLayout = ViewBindings.findChildViewById(rootView, id);
      if (IconLayout == null) {
        break missingId;
      }

      id = R.id.IconScrollView;
      HorizontalScrollView IconScrollView = ViewBindings.findChildViewById(rootView, id);
      if (IconScrollView == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.ImageMask;
      View ImageMask = ViewBindings.findChildViewById(rootView, id);
      if (ImageMask == null) {
        break missingId;
      }

      id = R.id.ImageTitle;
      MontserratSemiBoldTextView ImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ImageTitle == null) {
        break missingId;
      }

      id = R.id.ImagesRecyclerView;
      RecyclerView ImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.JoinText;
      MontserratSemiBoldTextView JoinText = ViewBindings.findChildViewById(rootView, id);
      if (JoinText == null) {
        break missingId;
      }

      id = R.id.JoinTitle;
      MontserratRegularTextView JoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (JoinTitle == null) {
        break missingId;
      }

      id = R.id.Like;
      ImageView Like = ViewBindings.findChildViewById(rootView, id);
      if (Like == null) {
        break missingId;
      }

      id = R.id.LinkRecyclerView;
      RecyclerView LinkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (LinkRecyclerView == null) {
        break missingId;
      }

      id = R.id.LinkTitle;
      MontserratSemiBoldTextView LinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (LinkTitle == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.Logo;
      ShapeableImageView Logo = ViewBindings.findChildViewById(rootView, id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.LogoBorder;
      View LogoBorder = ViewBindings.findChildViewById(rootView, id);
      if (LogoBorder == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.NestedScrollView;
      OverScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.NestedScrollViewContent;
      RoundKornerRelativeLayout NestedScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollViewContent == null) {
        break missingId;
      }

      id = R.id.OcoinBonusRecyclerView;
      RecyclerView OcoinBonusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (OcoinBonusRecyclerView == null) {
        break missingId;
      }

      id = R.id.OcoinBonusTitle;
      MontserratSemiBoldTextView OcoinBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (OcoinBonusTitle == null) {
        break missingId;
      }

      id = R.id.OcoinGiftRecyclerView;
      RecyclerView OcoinGiftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (OcoinGiftRecyclerView == null) {
        break missingId;
      }

      id = R.id.OcoinGiftTitle;
      MontserratSemiBoldTextView OcoinGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (OcoinGiftTitle == null) {
        break missingId;
      }

      id = R.id.OcoinGiveTitle;
      RelativeLayout OcoinGiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (OcoinGiveTitle == null) {
        break missingId;
      }

      id = R.id.OcoinLayout;
      LinearLayout OcoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (OcoinLayout == null) {
        break missingId;
      }

      id = R.id.Openhour;
      MontserratRegularTextView Openhour = ViewBindings.findChildViewById(rootView, id);
      if (Openhour == null) {
        break missingId;
      }

      id = R.id.OpenhourArrow;
      View OpenhourArrow = ViewBindings.findChildViewById(rootView, id);
      if (OpenhourArrow == null) {
        break missingId;
      }

      id = R.id.OpenhourLayout;
      RelativeLayout OpenhourLayout = ViewBindings.findChildViewById(rootView, id);
      if (OpenhourLayout == null) {
        break missingId;
      }

      id = R.id.OpenhourMoreLayout;
      LinearLayout OpenhourMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (OpenhourMoreLayout == null) {
        break missingId;
      }

      id = R.id.OtherStoreLayout;
      RelativeLayout OtherStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (OtherStoreLayout == null) {
        break missingId;
      }

      id = R.id.PreView;
      ImageView PreView = ViewBindings.findChildViewById(rootView, id);
      if (PreView == null) {
        break missingId;
      }

      id = R.id.Report;
      MontserratRegularTextView Report = ViewBindings.findChildViewById(rootView, id);
      if (Report == null) {
        break missingId;
      }

      id = R.id.Report2;
      MontserratRegularTextView Report2 = ViewBindings.findChildViewById(rootView, id);
      if (Report2 == null) {
        break missingId;
      }

      id = R.id.RoundKornerRelativeLayout;
      // Same name-over-type pattern as CardView: the constructor call below passes this local,
      // while the declaration's type still names the class.
      RoundKornerRelativeLayout RoundKornerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (RoundKornerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ShortcutRecyclerView;
      RecyclerView ShortcutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ShortcutRecyclerView == null) {
        break missingId;
      }

      id = R.id.ShortcutTitle;
      MontserratSemiBoldTextView ShortcutTitle = ViewBindings.findChildViewById(rootView, id);
      if (ShortcutTitle == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Fetched as a plain View because only its presence is checked here. The view is then handed
      // to LayoutStatusBarBinding.bind to build the nested binding.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. Any exception from
      // LayoutStatusBarBinding.bind is not caught here, does not go through missingId, and comes
      // out before StoreDesc and the later ids are checked.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.StoreDesc;
      MontserratRegularTextView StoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (StoreDesc == null) {
        break missingId;
      }

      id = R.id.StoreInfoLayout;
      LinearLayout StoreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (StoreInfoLayout == null) {
        break missingId;
      }

      id = R.id.StoreName;
      MontserratSemiBoldTextView StoreName = ViewBindings.findChildViewById(rootView, id);
      if (StoreName == null) {
        break missingId;
      }

      id = R.id.TabBarLayout;
      RelativeLayout TabBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabBarLayout == null) {
        break missingId;
      }

      id = R.id.TabOcoin;
      MontserratSemiBoldTextView TabOcoin = ViewBindings.findChildViewById(rootView, id);
      if (TabOcoin == null) {
        break missingId;
      }

      id = R.id.TabStoreInfo;
      MontserratSemiBoldTextView TabStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (TabStoreInfo == null) {
        break missingId;
      }

      id = R.id.TopLayout;
      LinearLayout TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopLayout == null) {
        break missingId;
      }

      id = R.id.TopTagLayout;
      FlowLayout TopTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopTagLayout == null) {
        break missingId;
      }

      id = R.id.VipLayout;
      RelativeLayout VipLayout = ViewBindings.findChildViewById(rootView, id);
      if (VipLayout == null) {
        break missingId;
      }

      // Reached only when all 56 lookups found a view. The cast of rootView happens here, after
      // the lookups, so a root of the wrong class is detected only once every child id was found.
      // binding_StatusBar is passed in place of the raw StatusBar view.
      return new FragmentOcoinStoreBinding((SlidingRelativeLayout) rootView, Address, AddressLayout,
          AverageSpend, AverageSpendLayout, BottomTagLayout, ButtonLayout, ButtonText, CardView,
          Cell, CellLayout, Close, Dragger, IconLayout, IconScrollView, Image, ImageMask,
          ImageTitle, ImagesRecyclerView, JoinText, JoinTitle, Like, LinkRecyclerView, LinkTitle,
          Loader3, Logo, LogoBorder, Mask, NestedScrollView, NestedScrollViewContent,
          OcoinBonusRecyclerView, OcoinBonusTitle, OcoinGiftRecyclerView, OcoinGiftTitle,
          OcoinGiveTitle, OcoinLayout, Openhour, OpenhourArrow, OpenhourLayout, OpenhourMoreLayout,
          OtherStoreLayout, PreView, Report, Report2, RoundKornerRelativeLayout, ShortcutRecyclerView,
          ShortcutTitle, binding_StatusBar, StoreDesc, StoreInfoLayout, StoreName, TabBarLayout,
          TabOcoin, TabStoreInfo, TopLayout, TopTagLayout, VipLayout);
    }
    // Turns the numeric id left by the last attempted lookup into its resource name, in Android's
    // package:type/entry form. For a missing AddressLayout, the name ends in :id/AddressLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. The caller gets a NullPointerException whose message is
    // the fixed prefix followed by that resource name, which points straight at the id to check in
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
