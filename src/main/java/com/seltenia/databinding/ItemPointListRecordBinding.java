/*
 * Binds the item_point_list_record layout, a LinearLayout root holding a RecyclerView, a title
 * text view and a YellowButton. inflate turns the layout resource into views, attaches the root to
 * parent only on request, and calls bind. bind finds the three children by ID in order and throws
 * a NullPointerException that names the first ID not found. Filling the list and reacting to the
 * button are left to callers through the public fields.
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
import com.seltenia.v2.view.YellowButton;

public final class ItemPointListRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView HistoryRecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView HistoryTitle;

  @NonNull
  public final YellowButton LoadMore;

  public ItemPointListRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView HistoryRecyclerView,
      @NonNull MontserratSemiBoldTextView HistoryTitle, @NonNull YellowButton LoadMore) {
    this.rootView = rootView;
    this.HistoryRecyclerView = HistoryRecyclerView;
    this.HistoryTitle = HistoryTitle;
    this.LoadMore = LoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointListRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_point_list_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointListRecordBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps out of this block with id holding that child's ID. For
    // instance, if HistoryRecyclerView and HistoryTitle exist but LoadMore does not, the message
    // names LoadMore.
    missingId: {
      id = R.id.HistoryRecyclerView;
      RecyclerView HistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (HistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.HistoryTitle;
      MontserratSemiBoldTextView HistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (HistoryTitle == null) {
        break missingId;
      }

      id = R.id.LoadMore;
      YellowButton LoadMore = ViewBindings.findChildViewById(rootView, id);
      if (LoadMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; other types throw
      // ClassCastException even though all three children were found.
      return new ItemPointListRecordBinding((LinearLayout) rootView, HistoryRecyclerView,
          HistoryTitle, LoadMore);
    }
    // Reached only through a break. The integer ID becomes its package:type/name resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
