/*
 * Wraps the item_mission_main layout: a RelativeLayout root holding a RecyclerView, two text views
 * and a nested RelativeLayout, all required. inflate builds the tree, and bind resolves the four
 * children by ID. bind returns a binding only when every one is present and throws otherwise.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemMissionMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView SeeAll;

  @NonNull
  public final MontserratSemiBoldTextView Text;

  /**
   * A child RelativeLayout, separate from rootView even though both have the same type.
   */
  @NonNull
  public final RelativeLayout TitleLayout;

  public ItemMissionMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull MontserratSemiBoldTextView SeeAll,
      @NonNull MontserratSemiBoldTextView Text, @NonNull RelativeLayout TitleLayout) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.SeeAll = SeeAll;
    this.Text = Text;
    this.TitleLayout = TitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so that the returned view is the layout root, which bind casts.
    View root = inflater.inflate(R.layout.item_mission_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // RecyclerView is checked first and TitleLayout last, and the first null one decides which ID
    // is reported.
    missingId: {
      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.SeeAll;
      MontserratSemiBoldTextView SeeAll = ViewBindings.findChildViewById(rootView, id);
      if (SeeAll == null) {
        break missingId;
      }

      id = R.id.Text;
      MontserratSemiBoldTextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      id = R.id.TitleLayout;
      RelativeLayout TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (TitleLayout == null) {
        break missingId;
      }

      // The outer root is cast to RelativeLayout; TitleLayout came from a lookup, not from this
      // cast.
      return new ItemMissionMainBinding((RelativeLayout) rootView, RecyclerView, SeeAll, Text,
          TitleLayout);
    }
    // Reached only by break, and id names the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
