/*
 * Binds the item_auth layout, whose LinearLayout root also serves as the NotificationLayout field,
 * to its required child views. inflate builds the tree and passes its top view to bind. bind
 * resolves seven children by id, takes NotificationLayout straight from the root, and fails on the
 * first missing id. The resulting holder keeps nine final references, two of which point to the
 * same root object.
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

public final class ItemAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout GoLayout;

  @NonNull
  public final MontserratRegularTextView Message;

  /**
   * Points to the same object as rootView, because bind fills both from casts of the root rather
   * than from a lookup.
   */
  @NonNull
  public final LinearLayout NotificationLayout;

  @NonNull
  public final LinearLayout OKLayout;

  @NonNull
  public final MontserratSemiBoldTextView OKTitle;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final View TitleIcon;

  @NonNull
  public final LinearLayout TitleLayout;

  /**
   * The NotificationLayout argument is expected to be the root itself; nothing here checks that it
   * matches rootView.
   */
  public ItemAuthBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout GoLayout,
      @NonNull MontserratRegularTextView Message, @NonNull LinearLayout NotificationLayout,
      @NonNull LinearLayout OKLayout, @NonNull MontserratSemiBoldTextView OKTitle,
      @NonNull MontserratSemiBoldTextView Title, @NonNull View TitleIcon,
      @NonNull LinearLayout TitleLayout) {
    this.rootView = rootView;
    this.GoLayout = GoLayout;
    this.Message = Message;
    this.NotificationLayout = NotificationLayout;
    this.OKLayout = OKLayout;
    this.OKTitle = OKTitle;
    this.Title = Title;
    this.TitleIcon = TitleIcon;
    this.TitleLayout = TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own LinearLayout root, which both
    // casts in bind depend on.
    View root = inflater.inflate(R.layout.item_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks GoLayout and Message, then takes the root as NotificationLayout, then checks OKLayout,
   * OKTitle, Title and TitleLayout's preceding TitleIcon and TitleLayout. The first missing id
   * stops the method.
   */
  @NonNull
  public static ItemAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.GoLayout;
      RelativeLayout GoLayout = ViewBindings.findChildViewById(rootView, id);
      if (GoLayout == null) {
        break missingId;
      }

      id = R.id.Message;
      MontserratRegularTextView Message = ViewBindings.findChildViewById(rootView, id);
      if (Message == null) {
        break missingId;
      }

      // The root view itself serves as the notification layout.
      LinearLayout NotificationLayout = (LinearLayout) rootView;

      // No id was assigned for NotificationLayout, so it has no failure path of its own. A root
      // that is not a LinearLayout fails with ClassCastException at the cast above, after GoLayout
      // and Message have already been found.
      id = R.id.OKLayout;
      LinearLayout OKLayout = ViewBindings.findChildViewById(rootView, id);
      if (OKLayout == null) {
        break missingId;
      }

      id = R.id.OKTitle;
      MontserratSemiBoldTextView OKTitle = ViewBindings.findChildViewById(rootView, id);
      if (OKTitle == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TitleIcon;
      View TitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (TitleIcon == null) {
        break missingId;
      }

      id = R.id.TitleLayout;
      LinearLayout TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (TitleLayout == null) {
        break missingId;
      }

      // The root is cast a second time here. It is passed both as rootView and as
      // NotificationLayout.
      return new ItemAuthBinding((LinearLayout) rootView, GoLayout, Message, NotificationLayout,
          OKLayout, OKTitle, Title, TitleIcon, TitleLayout);
    }
    // On failure, id holds the value set just before the null lookup, for example R.id.OKTitle if
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
