/*
 * Wraps the view tree inflated from the dialog_gender_picker layout and keeps its RelativeLayout
 * root plus six required descendant views as public final fields. Both inflate overloads end in
 * bind, which finds each view by id and builds the binding only when all six are present, so no
 * field of a built instance is null. Callers that already hold an inflated tree can call bind
 * directly, and getRoot returns the same root that bind received.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;

public final class DialogGenderPickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Dialog;

  @NonNull
  public final LinearLayout Female;

  @NonNull
  public final MontserratMediumTextView FemaleText;

  @NonNull
  public final LinearLayout Male;

  @NonNull
  public final MontserratMediumTextView MaleText;

  @NonNull
  public final View Mask;

  public DialogGenderPickerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Dialog,
      @NonNull LinearLayout Female, @NonNull MontserratMediumTextView FemaleText,
      @NonNull LinearLayout Male, @NonNull MontserratMediumTextView MaleText,
      @NonNull View Mask) {
    this.rootView = rootView;
    this.Dialog = Dialog;
    this.Female = Female;
    this.FemaleText = FemaleText;
    this.Male = Male;
    this.MaleText = MaleText;
    this.Mask = Mask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout params. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gender_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderPickerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor call to the shared error path. id is set before
    // each search, so after a jump it still holds the id that was not found. For example, if
    // Female is absent, the block exits there and Male is never searched.
    missingId: {
      id = R.id.Dialog;
      LinearLayout Dialog = ViewBindings.findChildViewById(rootView, id);
      if (Dialog == null) {
        break missingId;
      }

      id = R.id.Female;
      LinearLayout Female = ViewBindings.findChildViewById(rootView, id);
      if (Female == null) {
        break missingId;
      }

      id = R.id.FemaleText;
      MontserratMediumTextView FemaleText = ViewBindings.findChildViewById(rootView, id);
      if (FemaleText == null) {
        break missingId;
      }

      id = R.id.Male;
      LinearLayout Male = ViewBindings.findChildViewById(rootView, id);
      if (Male == null) {
        break missingId;
      }

      id = R.id.MaleText;
      MontserratMediumTextView MaleText = ViewBindings.findChildViewById(rootView, id);
      if (MaleText == null) {
        break missingId;
      }

      id = R.id.Mask;
      View Mask = ViewBindings.findChildViewById(rootView, id);
      if (Mask == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed, so a root of
      // another type fails with a ClassCastException, not the missing-view error.
      return new DialogGenderPickerBinding((RelativeLayout) rootView, Dialog, Female, FemaleText,
          Male, MaleText, Mask);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception message
    // names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
