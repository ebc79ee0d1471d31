/*
 * Holds references to the views of the fragment_ocoin_redeem_serial layout, including the
 * SerialEdit input and the Done button. inflate builds the tree and hands it to bind, which
 * fetches each required view in order and throws a NullPointerException naming the first missing
 * id. The included status bar is stored as a nested LayoutStatusBarBinding.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularEditText;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentOcoinRedeemSerialBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the tree root to SlidingRelativeLayout, so any other root class
   * throws a ClassCastException.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final YellowButton Done;

  @NonNull
  public final MontserratRegularTextView Hint;

  @NonNull
  public final RelativeLayout InputLayout;

  @NonNull
  public final MontserratRegularEditText SerialEdit;

  @NonNull
  public final MontserratRegularTextView SerialTitle;

  /**
   * Holds the nested binding built from the view at R.id.StatusBar, not the view itself.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * The constructor only assigns fields; the checks that each view exists happen in bind.
   */
  public FragmentOcoinRedeemSerialBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Close, @NonNull YellowButton Done, @NonNull MontserratRegularTextView Hint,
      @NonNull RelativeLayout InputLayout, @NonNull MontserratRegularEditText SerialEdit,
      @NonNull MontserratRegularTextView SerialTitle, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Close = Close;
    this.Done = Done;
    this.Hint = Hint;
    this.InputLayout = InputLayout;
    this.SerialEdit = SerialEdit;
    this.SerialTitle = SerialTitle;
    this.StatusBar = StatusBar;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcoinRedeemSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent and is not attached; the
    // caller places getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcoinRedeemSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind must receive. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_ocoin_redeem_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcoinRedeemSerialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error below.
    int id;
    missingId: {
      // Each lookup casts the generic result to the declared class. A view of the wrong class at
      // an id throws a ClassCastException, not the missing-view error.
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      // If Close exists but Done does not, id is R.id.Done at the break, so the error names Done
      // and the later views are skipped.
      id = R.id.Done;
      YellowButton Done = ViewBindings.findChildViewById(rootView, id);
      if (Done == null) {
        break missingId;
      }

      id = R.id.Hint;
      MontserratRegularTextView Hint = ViewBindings.findChildViewById(rootView, id);
      if (Hint == null) {
        break missingId;
      }

      id = R.id.InputLayout;
      RelativeLayout InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (InputLayout == null) {
        break missingId;
      }

      id = R.id.SerialEdit;
      MontserratRegularEditText SerialEdit = ViewBindings.findChildViewById(rootView, id);
      if (SerialEdit == null) {
        break missingId;
      }

      id = R.id.SerialTitle;
      MontserratRegularTextView SerialTitle = ViewBindings.findChildViewById(rootView, id);
      if (SerialTitle == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // The null check above means LayoutStatusBarBinding.bind only ever gets an existing view to
      // build the nested binding from.
      LayoutStatusBarBinding binding_StatusBar = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new FragmentOcoinRedeemSerialBinding((SlidingRelativeLayout) rootView, Close, Done,
          Hint, InputLayout, SerialEdit, SerialTitle, binding_StatusBar, Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric id is turned into its resource name so the message identifies the absent view,
    // and no binding with a null field is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
