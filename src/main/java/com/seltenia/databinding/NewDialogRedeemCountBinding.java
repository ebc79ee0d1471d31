/*
 * Gives typed, direct access to the views of R.layout.new_dialog_redeem_count, so callers read
 * fields instead of searching the tree each time. The two inflate methods build the tree and pass
 * its root to bind. A tree that already exists can go to bind directly. bind either fills all
 * eight view fields plus root or throws, so an instance never holds a missing view. Every field is
 * final and is set once in the constructor.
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
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularEditText;

public final class NewDialogRedeemCountBinding implements ViewBinding {
  /**
   * The layout's top-level view, also returned by getRoot; bind casts the tree's root to
   * RelativeLayout, so the layout must keep that root type.
   */
  public final RelativeLayout root;

  @NonNull
  public final View Add;

  @NonNull
  public final MontserratMediumTextView Cancel;

  @NonNull
  public final MontserratMediumTextView Confirm;

  @NonNull
  public final MontserratRegularEditText Count;

  @NonNull
  public final LinearLayout Dialog;

  @NonNull
  public final View Mask;

  @NonNull
  public final View Minus;

  @NonNull
  public final MontserratMediumTextView Title;

  /**
   * Stores the references as given and checks none of them for null; the non-null guarantee comes
   * from bind, which only calls this after every lookup succeeded.
   */
  public NewDialogRedeemCountBinding(@NonNull RelativeLayout root, @NonNull View Add,
      @NonNull MontserratMediumTextView Cancel, @NonNull MontserratMediumTextView Confirm,
      @NonNull MontserratRegularEditText Count, @NonNull LinearLayout Dialog, @NonNull View Mask,
      @NonNull View Minus, @NonNull MontserratMediumTextView Title) {
    this.root = root;
    this.Add = Add;
    this.Cancel = Cancel;
    this.Confirm = Confirm;
    this.Count = Count;
    this.Dialog = Dialog;
    this.Mask = Mask;
    this.Minus = Minus;
    this.Title = Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewDialogRedeemCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so its layout_*
    // attributes take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialogRedeemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent is passed only so the root gets matching
    // LayoutParams, and attaching on the next line keeps the layout root, not parent, as what gets
    // bound.
    View root = inflater.inflate(R.layout.new_dialog_redeem_count, parent, false);
    // Passing true requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialogRedeemCountBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the first view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only a pass
    // where all eight lookups succeed reaches the return.
    missingId: {
      id = R.id.Add;
      View Add = ViewBindings.findChildViewById(rootView, id);
      if (Add == null) {
        break missingId;
      }

      id = R.id.Cancel;
      MontserratMediumTextView Cancel = ViewBindings.findChildViewById(rootView, id);
      if (Cancel == null) {
        break missingId;
      }

      id = R.id.Confirm;
      MontserratMediumTextView Confirm = ViewBindings.findChildViewById(rootView, id);
      if (Confirm == null) {
        break missingId;
      }

      id = R.id.Count;
      MontserratRegularEditText Count = ViewBindings.findChildViewById(rootView, id);
      if (Count == null) {
        break missingId;
      }

      id = R.id.Dialog;
      LinearLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.Minus;
      View Minus = ViewBindings.findChildViewById(rootView, id);
      if (Minus == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratMediumTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a RelativeLayout.
      return new NewDialogRedeemCountBinding((RelativeLayout) rootView, Add, Cancel, Confirm, Count,
          Dialog, Mask, Minus, Title);
    }
    // Example: if Add and Cancel are found but Confirm is not, id still equals R.id.Confirm and
    // the message ends in id/Confirm; Count and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
