/*
 * View binding for the fragment_ocoin_gift_list layout, holding typed references to its
 * SlidingRelativeLayout root and four child views. inflate builds the view tree from the layout
 * and hands it to bind. bind looks up each child by ID and builds the binding only when all four
 * exist; otherwise it throws, naming the first ID it could not find. Callers take the view to show
 * from getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentOcoinGiftListBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final RelativeLayout TabLayout;

  @NonNull
  public final SimpleDraweeView TopImage;

  public FragmentOcoinGiftListBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull ImageView Back, @NonNull RecyclerView RecyclerView,
      @NonNull RelativeLayout TabLayout, @NonNull SimpleDraweeView TopImage) {
    this.rootView = rootView;
    this.Back = Back;
    this.RecyclerView = RecyclerView;
    this.TabLayout = TabLayout;
    this.TopImage = TopImage;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcoinGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcoinGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters.
    // Attaching by hand below keeps the inflated view, not the parent, as the root that is
    // returned.
    View root = inflater.inflate(R.layout.fragment_ocoin_gift_list, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException. The
    // one-argument inflate always passes false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcoinGiftListBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it holds the ID that was not found. The
    // labeled block sends every failed check to the single error path after it.
    int id;
    missingId: {
      // IDs are checked in alphabetical order. If both Back and TopImage were absent, the break at
      // Back comes first and only Back is reported.
      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.TabLayout;
      RelativeLayout TabLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabLayout == null) {
        break missingId;
      }

      id = R.id.TopImage;
      SimpleDraweeView TopImage = ViewBindings.findChildViewById(rootView, id);
      if (TopImage == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a SlidingRelativeLayout; any other root type makes
      // it throw ClassCastException.
      return new FragmentOcoinGiftListBinding((SlidingRelativeLayout) rootView, Back,
          RecyclerView, TabLayout, TopImage);
    }
    // getResourceName turns the numeric ID into its full name in package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
