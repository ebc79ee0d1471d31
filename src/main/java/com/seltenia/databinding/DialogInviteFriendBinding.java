/*
 * Binds the dialog_invite_friend layout to a RelativeLayout root and nine required descendants,
 * including a RecyclerView, an OverScrollView and a RoundKornerRelativeLayout named Dialog. The
 * inflate overloads both end in bind. bind looks up each view by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Only after every lookup succeeds does
 * it cast the root and call the constructor, so every field of a built binding is non-null.
 * getRoot exposes that root unchanged.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.OverScrollView;

public final class DialogInviteFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final RelativeLayout ContentLayout;

  /**
   * Unlike a LinearLayout, this container type comes from the roundkornerlayout library, so code
   * using it depends on that library's API.
   */
  @NonNull
  public final RoundKornerRelativeLayout Dialog;

  @NonNull
  public final View Dragger;

  @NonNull
  public final View Mask;

  /**
   * The fields OverScrollView and RecyclerView share their type names. Where Java reads such a
   * name as an expression, it picks the field over the class, so static members of those classes
   * must be reached by their qualified names inside this class.
   */
  @NonNull
  public final OverScrollView OverScrollView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final View TopMargin;

  /**
   * The constructor stores whatever it is given, without checks. Several parameters share the
   * plain View type (Dragger, Mask, TopMargin), so their order must match the order bind uses.
   */
  public DialogInviteFriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Close,
      @NonNull RelativeLayout ContentLayout,
      @NonNull RoundKornerRelativeLayout Dialog, @NonNull View Dragger, @NonNull View Mask,
      @NonNull OverScrollView OverScrollView, @NonNull RecyclerView RecyclerView,
      @NonNull MontserratSemiBoldTextView Title, @NonNull View TopMargin) {
    this.rootView = rootView;
    this.Close = Close;
    this.ContentLayout = ContentLayout;
    this.Dialog = Dialog;
    this.Dragger = Dragger;
    this.Mask = Mask;
    this.OverScrollView = OverScrollView;
    this.RecyclerView = RecyclerView;
    this.Title = Title;
    this.TopMargin = TopMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and attaching happens
    // separately. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, on a break, it names the failed lookup. For
    // example, a missing Dragger stops the block after Close, ContentLayout and Dialog have been
    // found, and the message names Dragger.
    missingId: {
      id = R.id.Close;
      // findChildViewById searches beneath rootView, so the root's own id never satisfies one of
      // these lookups.
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.ContentLayout;
      RelativeLayout ContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ContentLayout == null) {
        break missingId;
      }

      id = R.id.Dialog;
      RoundKornerRelativeLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Dragger;
      View Dragger = ViewBindings.findChildViewById(rootView, id);
      if (Dragger == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      id = R.id.OverScrollView;
      OverScrollView OverScrollView = ViewBindings.findChildViewById(rootView, id);
      if (OverScrollView == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TopMargin;
      View TopMargin = ViewBindings.findChildViewById(rootView, id);
      if (TopMargin == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The arguments follow the constructor's
      // parameter order exactly.
      return new DialogInviteFriendBinding((RelativeLayout) rootView, Close, ContentLayout, Dialog,
          Dragger, Mask, OverScrollView, RecyclerView, Title, TopMargin);
    }
    // Resolves the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
