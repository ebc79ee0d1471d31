/*
 * Binds the old_dialog_map layout to eight typed references plus its RelativeLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind looks up seven children by id
 * in the order Back, MapDirection, MyLocation, Navigation, StoreIcon, StoreLocation, Title, and
 * takes MapView from the root itself. Construction happens only after every lookup succeeds; the
 * first null lookup ends bind with a NullPointerException naming that id.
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
import com.seltenia.View.LatoTextView;

public final class OldDialogMapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final ImageView MapDirection;

  /**
   * Refers to the same object as rootView; bind sets it from a cast of the root, not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout MapView;

  @NonNull
  public final ImageView MyLocation;

  @NonNull
  public final RelativeLayout Navigation;

  @NonNull
  public final ImageView StoreIcon;

  @NonNull
  public final RelativeLayout StoreLocation;

  @NonNull
  public final LatoTextView Title;

  public OldDialogMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Back,
      @NonNull ImageView MapDirection, @NonNull RelativeLayout MapView,
      @NonNull ImageView MyLocation, @NonNull RelativeLayout Navigation,
      @NonNull ImageView StoreIcon, @NonNull RelativeLayout StoreLocation,
      @NonNull LatoTextView Title) {
    this.rootView = rootView;
    this.Back = Back;
    this.MapDirection = MapDirection;
    this.MapView = MapView;
    this.MyLocation = MyLocation;
    this.Navigation = Navigation;
    this.StoreIcon = StoreIcon;
    this.StoreLocation = StoreLocation;
    this.Title = Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldDialogMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldDialogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false gives the root layout params from it but returns
    // the root itself.
    View root = inflater.inflate(R.layout.old_dialog_map, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldDialogMapBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Back and MapDirection are resolved before the root is cast to RelativeLayout. If the root is
    // some other type, a ClassCastException is therefore raised after those two lookups, before
    // the remaining ones.
    missingId: {
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.MapDirection;
      ImageView MapDirection = ViewBindings.findChildViewById(rootView, id);
      if (MapDirection == null) {
        break missingId;
      }

      // The root layout itself carries the MapView id.
      RelativeLayout MapView = (RelativeLayout) rootView;

      // MapView came from the root cast with no lookup, so id is not updated for it and MapView
      // can never be the name reported.
      id = R.id.MyLocation;
      ImageView MyLocation = ViewBindings.findChildViewById(rootView, id);
      if (MyLocation == null) {
        break missingId;
      }

      id = R.id.Navigation;
      RelativeLayout Navigation = ViewBindings.findChildViewById(rootView, id);
      if (Navigation == null) {
        break missingId;
      }

      id = R.id.StoreIcon;
      ImageView StoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (StoreIcon == null) {
        break missingId;
      }

      id = R.id.StoreLocation;
      RelativeLayout StoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (StoreLocation == null) {
        break missingId;
      }

      id = R.id.Title;
      LatoTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // rootView and MapView are the same object here, so the two fields alias one view.
      return new OldDialogMapBinding((RelativeLayout) rootView, Back, MapDirection, MapView,
          MyLocation, Navigation, StoreIcon, StoreLocation, Title);
    }
    // Example: if StoreIcon is absent, id equals R.id.StoreIcon and the message ends in
    // id/StoreIcon; StoreLocation and Title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
