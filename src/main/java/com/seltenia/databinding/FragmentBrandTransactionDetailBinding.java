/*
 * Binds the fragment_brand_transaction_detail layout, whose root is a SlidingRelativeLayout, to
 * four required children. inflate builds the tree and passes its root to bind, which checks each
 * child by id in turn. A missing child ends the checks with a NullPointerException that names its
 * id. Otherwise the constructor keeps all five views for the caller.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentBrandTransactionDetailBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final MontserratSemiBoldTextView NavTitle;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  /**
   * Keeps the root and the four children exactly as bind found them.
   */
  public FragmentBrandTransactionDetailBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Back, @NonNull MontserratSemiBoldTextView NavTitle,
      @NonNull RecyclerView RecyclerView,
      @NonNull SwipeRefreshLayout SwipeRefreshLayout) {
    this.rootView = rootView;
    this.Back = Back;
    this.NavTitle = NavTitle;
    this.RecyclerView = RecyclerView;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; whether it is attached is
    // decided just after.
    View root = inflater.inflate(R.layout.fragment_brand_transaction_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandTransactionDetailBinding bind(@NonNull View rootView) {
    // After a break this holds the id that was just looked up and not found.
    int id;
    missingId: {
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.NavTitle;
      MontserratSemiBoldTextView NavTitle = ViewBindings.findChildViewById(rootView, id);
      if (NavTitle == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      // The RecyclerView and SwipeRefreshLayout fields share their class names, so inside bind
      // these locals hide those type names after they are declared.
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.SwipeRefreshLayout;
      SwipeRefreshLayout SwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the cast throws if the root is not a
      // SlidingRelativeLayout.
      return new FragmentBrandTransactionDetailBinding((SlidingRelativeLayout) rootView, Back,
          NavTitle, RecyclerView, SwipeRefreshLayout);
    }
    // Example: a layout with Back and NavTitle but no RecyclerView leaves id at R.id.RecyclerView,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
