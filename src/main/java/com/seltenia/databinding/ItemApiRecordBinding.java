/*
 * Binds the item_api_record layout, whose root is a LinearLayout, to four required text views.
 * inflate creates the tree and bind resolves each child by id, failing on the first missing one. A
 * successful bind returns an immutable holder of the root and the four views.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemApiRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MontserratRegularTextView API;

  @NonNull
  public final MontserratRegularTextView Params;

  @NonNull
  public final MontserratSemiBoldTextView Time;

  @NonNull
  public final MontserratRegularTextView Url;

  /**
   * Stores the root and the four text views; the non-null promise relies on bind having checked
   * each one.
   */
  public ItemApiRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MontserratRegularTextView API, @NonNull MontserratRegularTextView Params,
      @NonNull MontserratSemiBoldTextView Time, @NonNull MontserratRegularTextView Url) {
    this.rootView = rootView;
    this.API = API;
    this.Params = Params;
    this.Time = Time;
    this.Url = Url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null, since it is used for addView.
   */
  @NonNull
  public static ItemApiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the returned view is the inflated LinearLayout itself and
    // the cast in bind holds.
    View root = inflater.inflate(R.layout.item_api_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up API, Params, Time and Url in that order. The first null among them ends the search,
   * and its id is named in the exception.
   */
  @NonNull
  public static ItemApiRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.API;
      MontserratRegularTextView API = ViewBindings.findChildViewById(rootView, id);
      if (API == null) {
        break missingId;
      }

      id = R.id.Params;
      MontserratRegularTextView Params = ViewBindings.findChildViewById(rootView, id);
      if (Params == null) {
        break missingId;
      }

      id = R.id.Time;
      MontserratSemiBoldTextView Time = ViewBindings.findChildViewById(rootView, id);
      if (Time == null) {
        break missingId;
      }

      id = R.id.Url;
      MontserratRegularTextView Url = ViewBindings.findChildViewById(rootView, id);
      if (Url == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is handed a view tree with a
      // different root type.
      return new ItemApiRecordBinding((LinearLayout) rootView, API, Params, Time, Url);
    }
    // id still holds the failing lookup's value because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
