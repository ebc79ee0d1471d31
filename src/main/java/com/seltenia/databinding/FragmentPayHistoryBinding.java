/*
 * Gives typed access to the views of the fragment_pay_history layout, so callers use fields
 * instead of repeated lookups. Either inflate overload loads the layout and passes the new view to
 * bind. bind finds each required child by ID, wraps the status bar child in its own
 * LayoutStatusBarBinding, and builds the instance through the constructor. If any view is absent,
 * bind throws instead of returning a partial binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentPayHistoryBinding implements ViewBinding {

  /**
   * This is the layout's top view. bind casts rootView to this type, so the layout root must be a
   * SlidingRelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final SlidingRelativeLayout root;

  @NonNull
  public final ImageView Back;
  @NonNull
  public final MontserratSemiBoldTextView Filter;
  @NonNull
  public final RelativeLayout FilterLayout;
  @NonNull
  public final RecyclerView RecyclerView;
  @NonNull
  public final LayoutStatusBarBinding StatusBar;
  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  @NonNull
  public static FragmentPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The parent only supplies layout
    // params, and the view is added explicitly below when asked.
    View root = inflater.inflate(R.layout.fragment_pay_history, parent, false);
    if (attachToParent) {
      // This runs before bind, so if bind throws, the view is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

    @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return root;
  }

  public FragmentPayHistoryBinding(@NonNull SlidingRelativeLayout root,
      @NonNull ImageView Back,
      @NonNull MontserratSemiBoldTextView Filter,
      @NonNull RelativeLayout FilterLayout,
      @NonNull RecyclerView RecyclerView,
      @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull SwipeRefreshLayout SwipeRefreshLayout) {
    this.root = root;
    this.Back = Back;
    this.Filter = Filter;
    this.FilterLayout = FilterLayout;
    this.RecyclerView = RecyclerView;
    this.StatusBar = StatusBar;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
  }

  @NonNull
  public static FragmentPayHistoryBinding bind(@NonNull View rootView) {
      // Holds the ID being looked up. When a check fails, the break leaves it at the missing
      // view's ID for the message after the block.
      int id;
      missingId:
      {
          id = R.id.Back;
          // The generic result is assigned to an ImageView, which adds a cast, so a view with this
          // ID but another type throws a ClassCastException rather than yielding null.
          ImageView back = ViewBindings.findChildViewById(rootView, id);

          if (back == null) {
              break missingId;
          }

          id = R.id.Filter;
          MontserratSemiBoldTextView filter = ViewBindings.findChildViewById(rootView, id);

          if (filter == null) {
              break missingId;
          }

          id = R.id.FilterLayout;
          RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);

          if (filterLayout == null) {
              break missingId;
          }

          id = R.id.RecyclerView;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

          if (recyclerView == null) {
              break missingId;
          }

          id = R.id.StatusBar;
          View StatusBar = ViewBindings.findChildViewById(rootView, id);

          if (StatusBar == null) {
              break missingId;
          }

          // The nested layout is bound before the SwipeRefreshLayout check, so an exception from
          // the nested bind surfaces first.
          LayoutStatusBarBinding statusBar = LayoutStatusBarBinding.bind(StatusBar);

          id = R.id.SwipeRefreshLayout;
          SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);

          if (swipeRefreshLayout == null) {
              break missingId;
          }

          // Reached only when all six lookups succeed.
          return new FragmentPayHistoryBinding((SlidingRelativeLayout) rootView,
                  back,
                  filter,
                  filterLayout,
                  recyclerView,
                  statusBar,
                  swipeRefreshLayout);
      }
      // For example, if Back is found but Filter is not, id still holds R.id.Filter, and
      // getResourceName returns its full package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
