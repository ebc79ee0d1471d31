/*
 * Holds typed references to the views of the item_push_setting layout: a LinearLayout root with an
 * image, two plain views, two text views and a Switch. Both inflate overloads end in bind, which
 * finds each child by id and either returns a complete binding or throws, naming the first id it
 * could not find. Callers then read the public final fields, and getRoot returns the LinearLayout
 * to place in a hierarchy.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

public final class ItemPushSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final View Line;

  @NonNull
  public final View LogoBG;

  @NonNull
  public final MontserratSemiBoldTextView Name;

  @NonNull
  public final Switch Switch;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * Stores the views as passed, with no null checks; only bind guarantees that each one was
   * actually found under the root.
   */
  public ItemPushSettingBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView Image,
      @NonNull View Line, @NonNull View LogoBG, @NonNull MontserratSemiBoldTextView Name,
      @NonNull Switch Switch, @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.Image = Image;
    this.Line = Line;
    this.LogoBG = LogoBG;
    this.Name = Name;
    this.Switch = Switch;
    this.Title = Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and LayoutInflater builds no parent-based layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when attaching, makes LayoutInflater return the item
    // root instead of the parent, so bind receives the LinearLayout itself; the parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_push_setting, parent, false);
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushSettingBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    missingId: {
      id = R.id.Image;
      // findChildViewById is generic, so the declared type acts as a cast: a view of another class
      // under this id throws ClassCastException here instead of yielding null.
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.Line;
      View Line = ViewBindings.findChildViewById(rootView, id);
      if (Line == null) {
        break missingId;
      }

      id = R.id.LogoBG;
      View LogoBG = ViewBindings.findChildViewById(rootView, id);
      if (LogoBG == null) {
        break missingId;
      }

      id = R.id.Name;
      MontserratSemiBoldTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Switch;
      Switch Switch = ViewBindings.findChildViewById(rootView, id);
      if (Switch == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups succeeded.
      return new ItemPushSettingBinding((LinearLayout) rootView, Image, Line, LogoBG, Name, Switch,
          Title);
    }
    // Example: Image and Line are found but LogoBG is not; id still equals R.id.LogoBG, so the
    // message ends with its resource name, of the form package:id/LogoBG.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
