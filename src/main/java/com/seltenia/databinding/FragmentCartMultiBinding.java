/*
 * Links the fragment_cart_multi layout to typed fields for its seventeen required children, one of
 * which is an included status bar layout held as its own binding object. inflate creates the tree
 * and passes the root to bind. bind looks up the children in a fixed order, wrapping the StatusBar
 * view with LayoutStatusBarBinding.bind before moving on. The first child that is not found ends
 * the search with a NullPointerException naming its id. When all are present, the constructor
 * stores them alongside the SlidingRelativeLayout root, which getRoot returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratLightTextView;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentCartMultiBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final MontserratSemiBoldTextView BrandDesc;

  @NonNull
  public final MontserratSemiBoldTextView BrandName;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final MontserratRegularTextView Discount;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final MontserratLightTextView MyOcoin;

  @NonNull
  public final LinearLayout MyOcoinLayout;

  @NonNull
  public final MontserratRegularTextView MyOcoinPool;

  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final LinearLayout OcoinConvert;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final RoundKornerFrameLayout RoundKornerFrameLayout;

  @NonNull
  public final YellowButton Send;

  /**
   * Unlike the other fields this holds a binding, not a view, so the status bar's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratRegularTextView SubTotal;

  @NonNull
  public final MontserratRegularTextView Total;

  @NonNull
  public final RelativeLayout TotalLayout;

  /**
   * Takes the children in the order bind finds them; StatusBar arrives already wrapped as a
   * LayoutStatusBarBinding, not as the raw view.
   */
  public FragmentCartMultiBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull MontserratSemiBoldTextView BrandDesc, @NonNull MontserratSemiBoldTextView BrandName,
      @NonNull ImageView Close, @NonNull MontserratRegularTextView Discount,
      @NonNull ShapeableImageView Image, @NonNull MontserratLightTextView MyOcoin,
      @NonNull LinearLayout MyOcoinLayout, @NonNull MontserratRegularTextView MyOcoinPool,
      @NonNull NestedScrollView NestedScrollView, @NonNull LinearLayout OcoinConvert,
      @NonNull RecyclerView RecyclerView,
      @NonNull RoundKornerFrameLayout RoundKornerFrameLayout, @NonNull YellowButton Send,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull MontserratRegularTextView SubTotal,
      @NonNull MontserratRegularTextView Total, @NonNull RelativeLayout TotalLayout) {
    this.rootView = rootView;
    this.BrandDesc = BrandDesc;
    this.BrandName = BrandName;
    this.Close = Close;
    this.Discount = Discount;
    this.Image = Image;
    this.MyOcoin = MyOcoin;
    this.MyOcoinLayout = MyOcoinLayout;
    this.MyOcoinPool = MyOcoinPool;
    this.NestedScrollView = NestedScrollView;
    this.OcoinConvert = OcoinConvert;
    this.RecyclerView = RecyclerView;
    this.RoundKornerFrameLayout = RoundKornerFrameLayout;
    this.Send = Send;
    this.StatusBar = StatusBar;
    this.SubTotal = SubTotal;
    this.Total = Total;
    this.TotalLayout = TotalLayout;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for that parent
    // while leaving the tree unattached.
    View root = inflater.inflate(R.layout.fragment_cart_multi, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, never the parent, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCartMultiBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, so a break leaves the id of the missing child
    // here.
    int id;
    // Any null result jumps past the constructor to the error path below; only reaching the end of
    // this block means every child was found.
    missingId: {
      id = R.id.BrandDesc;
      MontserratSemiBoldTextView BrandDesc = ViewBindings.findChildViewById(rootView, id);
      if (BrandDesc == null) {
        break missingId;
      }

      id = R.id.BrandName;
      MontserratSemiBoldTextView BrandName = ViewBindings.findChildViewById(rootView, id);
      if (BrandName == null) {
        break missingId;
      }

      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Discount;
      MontserratRegularTextView Discount = ViewBindings.findChildViewById(rootView, id);
      if (Discount == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.MyOcoin;
      MontserratLightTextView MyOcoin = ViewBindings.findChildViewById(rootView, id);
      if (MyOcoin == null) {
        break missingId;
      }

      id = R.id.MyOcoinLayout;
      LinearLayout MyOcoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (MyOcoinLayout == null) {
        break missingId;
      }

      id = R.id.MyOcoinPool;
      MontserratRegularTextView MyOcoinPool = ViewBindings.findChildViewById(rootView, id);
      if (MyOcoinPool == null) {
        break missingId;
      }

      id = R.id.NestedScrollView;
      NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.OcoinConvert;
      LinearLayout OcoinConvert = ViewBindings.findChildViewById(rootView, id);
      if (OcoinConvert == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.RoundKornerFrameLayout;
      // The local shares its class name, so from here on the name RoundKornerFrameLayout in this
      // block refers to the view, not the type.
      RoundKornerFrameLayout RoundKornerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (RoundKornerFrameLayout == null) {
        break missingId;
      }

      id = R.id.Send;
      YellowButton Send = ViewBindings.findChildViewById(rootView, id);
      if (Send == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Found as a plain View because only the included layout's root is needed here; its children
      // are bound on the next step.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // The nested bind runs before SubTotal is looked up, so the status bar's binding is built
      // before SubTotal, Total and TotalLayout are checked.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.SubTotal;
      MontserratRegularTextView SubTotal = ViewBindings.findChildViewById(rootView, id);
      if (SubTotal == null) {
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

      // The wrapped status bar binding is passed in place of the raw view; a root that is not a
      // SlidingRelativeLayout throws ClassCastException at the cast.
      return new FragmentCartMultiBinding((SlidingRelativeLayout) rootView, BrandDesc, BrandName,
          Close, Discount, Image, MyOcoin, MyOcoinLayout, MyOcoinPool, NestedScrollView,
          OcoinConvert, RecyclerView, RoundKornerFrameLayout, Send, binding_StatusBar, SubTotal,
          Total, TotalLayout);
    }
    // Example: if every child up to Send is found but the StatusBar lookup returns null, id holds
    // R.id.StatusBar and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
