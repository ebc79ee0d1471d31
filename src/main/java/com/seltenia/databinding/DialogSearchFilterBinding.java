/*
 * Gives typed access to the eleven required child views of the dialog_search_filter layout. The
 * inflate overloads build the view tree and pass its root to bind, which can also be called on a
 * root inflated elsewhere. bind finds each view by id and either returns a holder whose public
 * final fields point at those views or throws on the first id it cannot find. Instances share no
 * state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.OverScrollView;
import com.seltenia.v2.view.YellowButton;

public final class DialogSearchFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final YellowButton Clear;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final RelativeLayout ContentLayout;

  @NonNull
  public final RoundKornerRelativeLayout Dialog;

  @NonNull
  public final YellowButton Done;

  @NonNull
  public final View Dragger;

  @NonNull
  public final LinearLayout FilterContent;

  @NonNull
  public final View Mask;

  @NonNull
  public final OverScrollView OverScrollView;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final View TopMargin;

  public DialogSearchFilterBinding(@NonNull RelativeLayout rootView, @NonNull YellowButton Clear,
      @NonNull ImageView Close, @NonNull RelativeLayout ContentLayout,
      @NonNull RoundKornerRelativeLayout Dialog, @NonNull YellowButton Done,
      @NonNull View Dragger, @NonNull LinearLayout FilterContent, @NonNull View Mask,
      @NonNull OverScrollView OverScrollView, @NonNull MontserratSemiBoldTextView Title,
      @NonNull View TopMargin) {
    this.rootView = rootView;
    this.Clear = Clear;
    this.Close = Close;
    this.ContentLayout = ContentLayout;
    this.Dialog = Dialog;
    this.Done = Done;
    this.Dragger = Dragger;
    this.FilterContent = FilterContent;
    this.Mask = Mask;
    this.OverScrollView = OverScrollView;
    this.Title = Title;
    this.TopMargin = TopMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that parent, when present, only supplies layout params.
    // Attaching by hand below keeps root pointing at the inflated layout, whereas inflating with
    // attachToRoot true would return parent itself.
    View root = inflater.inflate(R.layout.dialog_search_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before its lookup, so a null result breaks out with id still naming
    // the absent view. Lookups go in alphabetical order of id name and stop at the first miss: if
    // Close and Title are both absent, only Close is reported.
    missingId: {
      id = R.id.Clear;
      // findChildViewById is generic, so a view that has this id but another class fails here with
      // ClassCastException instead of being reported as missing.
      YellowButton Clear = ViewBindings.findChildViewById(rootView, id);
      if (Clear == null) {
        break missingId;
      }

      id = R.id.Close;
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

      id = R.id.Done;
      YellowButton Done = ViewBindings.findChildViewById(rootView, id);
      if (Done == null) {
        break missingId;
      }

      id = R.id.Dragger;
      View Dragger = ViewBindings.findChildViewById(rootView, id);
      if (Dragger == null) {
        break missingId;
      }

      id = R.id.FilterContent;
      LinearLayout FilterContent = ViewBindings.findChildViewById(rootView, id);
      if (FilterContent == null) {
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

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogSearchFilterBinding((RelativeLayout) rootView, Clear, Close, ContentLayout,
          Dialog, Done, Dragger, FilterContent, Mask, OverScrollView, Title, TopMargin);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
