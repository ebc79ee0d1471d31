/*
 * Binds the layout_user_info layout, whose root is a NestedScrollView, to typed references for its
 * child views: row layouts with title and text views for the Birth, Email, FirstName, LastName,
 * Loc, Pref and Sex IDs, plus an image, a delete text view and a send button. Callers get an
 * instance from inflate, which inflates the layout detached, optionally adds it to the parent and
 * passes the root to bind, or they call bind directly on a view that is already inflated. bind
 * resolves each required child by ID in a fixed order. It then returns a binding that holds all of
 * them, or throws an exception that names the first ID it could not find. A binding keeps only
 * final view references and has no other state.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratRegularEditText;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

/**
 * Every field is final and is set once in the constructor, so a binding's references stay fixed
 * after bind returns.
 */
public final class LayoutUserInfoBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind fills it by casting the view it was given.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout BirthLayout;

  @NonNull
  public final MontserratRegularTextView BirthText;

  @NonNull
  public final MontserratSemiBoldTextView BirthTitle;

  @NonNull
  public final MontserratMediumTextView DeleteButton;

  @NonNull
  public final RelativeLayout EmailLayout;

  @NonNull
  public final MontserratRegularEditText EmailText;

  @NonNull
  public final MontserratSemiBoldTextView EmailTitle;

  @NonNull
  public final RelativeLayout FirstLayout;

  @NonNull
  public final MontserratRegularEditText FirstName;

  @NonNull
  public final MontserratSemiBoldTextView FirstNameTitle;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final RelativeLayout LastLayout;

  @NonNull
  public final MontserratRegularEditText LastName;

  @NonNull
  public final MontserratSemiBoldTextView LastNameTitle;

  @NonNull
  public final RelativeLayout LocLayout;

  @NonNull
  public final MontserratRegularTextView LocText;

  @NonNull
  public final MontserratSemiBoldTextView LocTitle;

  /**
   * This view is not looked up by ID: bind assigns the root itself to it, so this field and
   * rootView hold the same object.
   */
  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final RelativeLayout PrefLayout;

  @NonNull
  public final MontserratRegularTextView PrefText;

  @NonNull
  public final MontserratSemiBoldTextView PrefTitle;

  @NonNull
  public final YellowButton Send;

  @NonNull
  public final RelativeLayout SexLayout;

  @NonNull
  public final MontserratRegularTextView SexText;

  @NonNull
  public final MontserratSemiBoldTextView SexTitle;

  public LayoutUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout BirthLayout, @NonNull MontserratRegularTextView BirthText,
      @NonNull MontserratSemiBoldTextView BirthTitle,
      @NonNull MontserratMediumTextView DeleteButton, @NonNull RelativeLayout EmailLayout,
      @NonNull MontserratRegularEditText EmailText,
      @NonNull MontserratSemiBoldTextView EmailTitle, @NonNull RelativeLayout FirstLayout,
      @NonNull MontserratRegularEditText FirstName,
      @NonNull MontserratSemiBoldTextView FirstNameTitle, @NonNull ShapeableImageView Image,
      @NonNull RelativeLayout LastLayout, @NonNull MontserratRegularEditText LastName,
      @NonNull MontserratSemiBoldTextView LastNameTitle, @NonNull RelativeLayout LocLayout,
      @NonNull MontserratRegularTextView LocText, @NonNull MontserratSemiBoldTextView LocTitle,
      @NonNull NestedScrollView NestedScrollView, @NonNull RelativeLayout PrefLayout,
      @NonNull MontserratRegularTextView PrefText, @NonNull MontserratSemiBoldTextView PrefTitle,
      @NonNull YellowButton Send, @NonNull RelativeLayout SexLayout,
      @NonNull MontserratRegularTextView SexText, @NonNull MontserratSemiBoldTextView SexTitle) {
    this.rootView = rootView;
    this.BirthLayout = BirthLayout;
    this.BirthText = BirthText;
    this.BirthTitle = BirthTitle;
    this.DeleteButton = DeleteButton;
    this.EmailLayout = EmailLayout;
    this.EmailText = EmailText;
    this.EmailTitle = EmailTitle;
    this.FirstLayout = FirstLayout;
    this.FirstName = FirstName;
    this.FirstNameTitle = FirstNameTitle;
    this.Image = Image;
    this.LastLayout = LastLayout;
    this.LastName = LastName;
    this.LastNameTitle = LastNameTitle;
    this.LocLayout = LocLayout;
    this.LocText = LocText;
    this.LocTitle = LocTitle;
    this.NestedScrollView = NestedScrollView;
    this.PrefLayout = PrefLayout;
    this.PrefText = PrefText;
    this.PrefTitle = PrefTitle;
    this.Send = Send;
    this.SexLayout = SexLayout;
    this.SexText = SexText;
    this.SexTitle = SexTitle;
  }

  /**
   * The ViewBinding contract requires getRoot, which lets code that holds only the interface reach
   * the top-level view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the inflater has no container from which to build layout
   * params for the root, and the view comes back detached for the caller to place.
   */
  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is handled by addView below. The parent
    // is still passed so the inflater can create layout params that match the parent.
    View root = inflater.inflate(R.layout.layout_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a view inflated elsewhere. rootView must be a NestedScrollView for the
   * casts below to succeed.
   */
  @NonNull
  public static LayoutUserInfoBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up. A break leaves it set to the ID that failed, and the
    // message after the block names that ID.
    int id;
    // The labeled block acts as a forward jump: any null lookup breaks out to the throw, and only
    // a full pass reaches the return inside it.
    missingId: {
      id = R.id.BirthLayout;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. The generic result is cast to the declared type at assignment, so a view of the wrong
      // class fails here with ClassCastException.
      RelativeLayout BirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (BirthLayout == null) {
        break missingId;
      }

      id = R.id.BirthText;
      MontserratRegularTextView BirthText = ViewBindings.findChildViewById(rootView, id);
      if (BirthText == null) {
        break missingId;
      }

      id = R.id.BirthTitle;
      MontserratSemiBoldTextView BirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (BirthTitle == null) {
        break missingId;
      }

      id = R.id.DeleteButton;
      MontserratMediumTextView DeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (DeleteButton == null) {
        break missingId;
      }

      id = R.id.EmailLayout;
      RelativeLayout EmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (EmailLayout == null) {
        break missingId;
      }

      // Example: if the EmailText view is absent but all six earlier IDs resolve, id equals
      // R.id.EmailText at the break, and the exception names that resource.
      id = R.id.EmailText;
      MontserratRegularEditText EmailText = ViewBindings.findChildViewById(rootView, id);
      if (EmailText == null) {
        break missingId;
      }

      id = R.id.EmailTitle;
      MontserratSemiBoldTextView EmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (EmailTitle == null) {
        break missingId;
      }

      id = R.id.FirstLayout;
      RelativeLayout FirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (FirstLayout == null) {
        break missingId;
      }

      id = R.id.FirstName;
      MontserratRegularEditText FirstName = ViewBindings.findChildViewById(rootView, id);
      if (FirstName == null) {
        break missingId;
      }

      id = R.id.FirstNameTitle;
      MontserratSemiBoldTextView FirstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (FirstNameTitle == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.LastLayout;
      RelativeLayout LastLayout = ViewBindings.findChildViewById(rootView, id);
      if (LastLayout == null) {
        break missingId;
      }

      id = R.id.LastName;
      MontserratRegularEditText LastName = ViewBindings.findChildViewById(rootView, id);
      if (LastName == null) {
        break missingId;
      }

      id = R.id.LastNameTitle;
      MontserratSemiBoldTextView LastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (LastNameTitle == null) {
        break missingId;
      }

      id = R.id.LocLayout;
      RelativeLayout LocLayout = ViewBindings.findChildViewById(rootView, id);
      if (LocLayout == null) {
        break missingId;
      }

      id = R.id.LocText;
      MontserratRegularTextView LocText = ViewBindings.findChildViewById(rootView, id);
      if (LocText == null) {
        break missingId;
      }

      id = R.id.LocTitle;
      MontserratSemiBoldTextView LocTitle = ViewBindings.findChildViewById(rootView, id);
      if (LocTitle == null) {
        break missingId;
      }

      // The root cast happens partway through, so a root that is not a NestedScrollView raises
      // ClassCastException only after all the lookups above have succeeded.
      NestedScrollView NestedScrollView = (NestedScrollView) rootView;

      id = R.id.PrefLayout;
      RelativeLayout PrefLayout = ViewBindings.findChildViewById(rootView, id);
      if (PrefLayout == null) {
        break missingId;
      }

      id = R.id.PrefText;
      MontserratRegularTextView PrefText = ViewBindings.findChildViewById(rootView, id);
      if (PrefText == null) {
        break missingId;
      }

      id = R.id.PrefTitle;
      MontserratSemiBoldTextView PrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (PrefTitle == null) {
        break missingId;
      }

      id = R.id.Send;
      YellowButton Send = ViewBindings.findChildViewById(rootView, id);
      if (Send == null) {
        break missingId;
      }

      id = R.id.SexLayout;
      RelativeLayout SexLayout = ViewBindings.findChildViewById(rootView, id);
      if (SexLayout == null) {
        break missingId;
      }

      id = R.id.SexText;
      MontserratRegularTextView SexText = ViewBindings.findChildViewById(rootView, id);
      if (SexText == null) {
        break missingId;
      }

      id = R.id.SexTitle;
      MontserratSemiBoldTextView SexTitle = ViewBindings.findChildViewById(rootView, id);
      if (SexTitle == null) {
        break missingId;
      }

      // Reaching this line means every lookup found its view. The root is passed twice, once as
      // rootView and once as the NestedScrollView field.
      return new LayoutUserInfoBinding((NestedScrollView) rootView, BirthLayout, BirthText,
          BirthTitle, DeleteButton, EmailLayout, EmailText, EmailTitle, FirstLayout, FirstName,
          FirstNameTitle, Image, LastLayout, LastName, LastNameTitle, LocLayout, LocText, LocTitle,
          NestedScrollView, PrefLayout, PrefText, PrefTitle, Send, SexLayout, SexText, SexTitle);
    }
    // This line runs only after a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so a caller never receives a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
