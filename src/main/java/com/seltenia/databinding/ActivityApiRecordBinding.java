/*
 * Wraps the activity_api_record layout in an object with one typed field per looked-up view.
 * inflate builds the view tree from the layout resource and hands the root to bind. bind finds
 * five children by id in a fixed order, wraps the status-bar child in its own
 * LayoutStatusBarBinding, and only then calls the constructor. The first child not found stops
 * bind with a NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class ActivityApiRecordBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final ImageView Web;

  public ActivityApiRecordBinding(@NonNull SlidingRelativeLayout rootView, @NonNull ImageView Close,
      @NonNull RecyclerView RecyclerView, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull MontserratSemiBoldTextView Title, @NonNull ImageView Web) {
    this.rootView = rootView;
    this.Close = Close;
    this.RecyclerView = RecyclerView;
    this.StatusBar = StatusBar;
    this.Title = Title;
    this.Web = Web;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to SlidingRelativeLayout, so callers can use
   * the root without a cast.
   */
  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the root
    // gets no parent-specific params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater would return the parent instead
    // of the layout's root, and bind would then search and cast the wrong view. The parent is
    // still passed so the root's layout params are generated from it. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_api_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, with id still set to
    // the view that was not found; only a full run reaches the return. Lookups run in field order,
    // so if both Title and Web are missing, id holds R.id.Title when the break fires and only
    // Title is reported.
    missingId: {
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Looked up as a plain View because the field holds a nested binding rather than the view;
      // LayoutStatusBarBinding.bind turns it into that binding before the search goes on.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding StatusBarBinding = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.Web;
      ImageView Web = ViewBindings.findChildViewById(rootView, id);
      if (Web == null) {
        break missingId;
      }

      // The cast requires rootView to be a SlidingRelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityApiRecordBinding((SlidingRelativeLayout) rootView, Close, RecyclerView,
          StatusBarBinding, Title, Web);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing Title yields
    // a message ending in id/Title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
