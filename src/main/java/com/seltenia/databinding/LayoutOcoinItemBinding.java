/*
 * Binds a titled list section: inflate builds R.layout.layout_ocoin_item, optionally adds it to a
 * parent, and passes the root to bind, which finds the RecyclerView, the SeeAll text and the Title
 * text by ID. The binding only holds references; filling the list or handling taps is up to
 * whoever uses these fields. Construction happens only after all three views are found.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class LayoutOcoinItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView SeeAll;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  public LayoutOcoinItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull MontserratSemiBoldTextView SeeAll,
      @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.SeeAll = SeeAll;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ocoin_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order RecyclerView, SeeAll, Title, and the first one that returns null
    // exits with id naming it; a missing SeeAll leaves id as R.id.SeeAll and Title is never
    // searched.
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

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      return new LayoutOcoinItemBinding((LinearLayout) rootView, RecyclerView, SeeAll, Title);
    }
    // Reached only by a break; the resource name of the failing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
