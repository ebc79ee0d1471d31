/*
 * Holds the views of layout_explore_story, a LinearLayout root with a RecyclerView and a semi-bold
 * Text. bind looks up both children and throws with the first missing id's resource name, or
 * returns the holder. The inflate overloads create the tree, optionally attach it to a parent, and
 * then call bind.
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

public final class LayoutExploreStoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the RecyclerView reference is kept. Its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final MontserratSemiBoldTextView Text;

  public LayoutExploreStoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull MontserratSemiBoldTextView Text) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.Text = Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to it separately when attachToParent
    // is true, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.layout_explore_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreStoryBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // The RecyclerView lookup runs first. If both children are absent, the exception names
    // RecyclerView and Text is never searched.
    missingId: {
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, R.id.RecyclerView);
      if (RecyclerView == null) {
        id = R.id.RecyclerView;
        break missingId;
      }

      MontserratSemiBoldTextView Text = ViewBindings.findChildViewById(rootView, R.id.Text);
      if (Text == null) {
        id = R.id.Text;
        break missingId;
      }

      // Casting the root comes last, so a root of the wrong type surfaces as ClassCastException
      // only after both children were found.
      return new LayoutExploreStoryBinding((LinearLayout) rootView, RecyclerView, Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
