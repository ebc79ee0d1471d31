/*
 * Holds typed references to the sixteen required child views of the fragment_verify layout under a
 * SlidingRelativeLayout root; one of them, the status bar, is wrapped as a nested binding. Callers
 * get an instance from an inflate method, which expands the layout and passes the root to bind, or
 * by calling bind on an existing tree. bind checks each id in declaration order and creates the
 * object only after every view has been found, so each final field is non-null. The first absent
 * id stops the process and is reported by name in a NullPointerException.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratMediumTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentVerifyBinding implements ViewBinding {
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final MontserratMediumTextView CallMe;

  @NonNull
  public final MontserratMediumTextView Help;

  @NonNull
  public final MontserratMediumTextView HelpDot;

  @NonNull
  public final MontserratSemiBoldTextView Hint;

  @NonNull
  public final YellowButton Next;

  @NonNull
  public final YellowButton Previous;

  @NonNull
  public final LinearLayout ReSendLayout;

  @NonNull
  public final MontserratMediumTextView ReSendSMS;

  @NonNull
  public final MontserratMediumTextView ReSendSMSCounter;

  /**
   * Serial1 through Serial4 are four separate views with distinct ids. Each is looked up and
   * checked on its own, so a layout missing only Serial3 fails with that name.
   */
  @NonNull
  public final MontserratMediumTextView Serial1;

  @NonNull
  public final MontserratMediumTextView Serial2;

  @NonNull
  public final MontserratMediumTextView Serial3;

  @NonNull
  public final MontserratMediumTextView Serial4;

  /**
   * Typed as a plain EditText, unlike the surrounding text view fields, so bind accepts any
   * EditText subclass under this id.
   */
  @NonNull
  public final EditText SerialEditText;

  /**
   * This is a nested binding built from the status bar child, not the child view itself.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  /**
   * The parameters are positional, and nine of them share the MontserratMediumTextView type, so
   * swapping two of them at a call site still compiles. bind passes them in declaration order.
   */
  public FragmentVerifyBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull MontserratMediumTextView CallMe, @NonNull MontserratMediumTextView Help,
      @NonNull MontserratMediumTextView HelpDot, @NonNull MontserratSemiBoldTextView Hint,
      @NonNull YellowButton Next, @NonNull YellowButton Previous,
      @NonNull LinearLayout ReSendLayout, @NonNull MontserratMediumTextView ReSendSMS,
      @NonNull MontserratMediumTextView ReSendSMSCounter, @NonNull MontserratMediumTextView Serial1,
      @NonNull MontserratMediumTextView Serial2, @NonNull MontserratMediumTextView Serial3,
      @NonNull MontserratMediumTextView Serial4, @NonNull EditText SerialEditText,
      @NonNull LayoutStatusBarBinding StatusBar, @NonNull MontserratSemiBoldTextView Title) {
    this.rootView = rootView;
    this.CallMe = CallMe;
    this.Help = Help;
    this.HelpDot = HelpDot;
    this.Hint = Hint;
    this.Next = Next;
    this.Previous = Previous;
    this.ReSendLayout = ReSendLayout;
    this.ReSendSMS = ReSendSMS;
    this.ReSendSMSCounter = ReSendSMSCounter;
    this.Serial1 = Serial1;
    this.Serial2 = Serial2;
    this.Serial3 = Serial3;
    this.Serial4 = Serial4;
    this.SerialEditText = SerialEditText;
    this.StatusBar = StatusBar;
    this.Title = Title;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters. Attaching is handled separately, so
    // it happens exactly once.
    View root = inflater.inflate(R.layout.fragment_verify, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The block runs top to bottom. Each null result jumps out at once, with id naming the view
    // that was just searched.
    missingId: {
      id = R.id.CallMe;
      MontserratMediumTextView CallMe = ViewBindings.findChildViewById(rootView, id);
      if (CallMe == null) {
        break missingId;
      }

      id = R.id.Help;
      MontserratMediumTextView Help = ViewBindings.findChildViewById(rootView, id);
      if (Help == null) {
        break missingId;
      }

      id = R.id.HelpDot;
      MontserratMediumTextView HelpDot = ViewBindings.findChildViewById(rootView, id);
      if (HelpDot == null) {
        break missingId;
      }

      id = R.id.Hint;
      MontserratSemiBoldTextView Hint = ViewBindings.findChildViewById(rootView, id);
      if (Hint == null) {
        break missingId;
      }

      id = R.id.Next;
      YellowButton Next = ViewBindings.findChildViewById(rootView, id);
      if (Next == null) {
        break missingId;
      }

      id = R.id.Previous;
      YellowButton Previous = ViewBindings.findChildViewById(rootView, id);
      if (Previous == null) {
        break missingId;
      }

      id = R.id.ReSendLayout;
      LinearLayout ReSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (ReSendLayout == null) {
        break missingId;
      }

      id = R.id.ReSendSMS;
      MontserratMediumTextView ReSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (ReSendSMS == null) {
        break missingId;
      }

      id = R.id.ReSendSMSCounter;
      MontserratMediumTextView ReSendSMSCounter = ViewBindings.findChildViewById(rootView, id);
      if (ReSendSMSCounter == null) {
        break missingId;
      }

      id = R.id.Serial1;
      MontserratMediumTextView Serial1 = ViewBindings.findChildViewById(rootView, id);
      if (Serial1 == null) {
        break missingId;
      }

      id = R.id.Serial2;
      MontserratMediumTextView Serial2 = ViewBindings.findChildViewById(rootView, id);
      if (Serial2 == null) {
        break missingId;
      }

      id = R.id.Serial3;
      MontserratMediumTextView Serial3 = ViewBindings.findChildViewById(rootView, id);
      if (Serial3 == null) {
        break missingId;
      }

      id = R.id.Serial4;
      MontserratMediumTextView Serial4 = ViewBindings.findChildViewById(rootView, id);
      if (Serial4 == null) {
        break missingId;
      }

      id = R.id.SerialEditText;
      // The cast to EditText happens on assignment, so a view with this id that is not an EditText
      // throws ClassCastException here instead of taking the missing-id path.
      EditText SerialEditText = ViewBindings.findChildViewById(rootView, id);
      if (SerialEditText == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // The nested binding is created before Title is checked, so an exception from it ends this
      // method before Title is ever looked up.
      LayoutStatusBarBinding StatusBarBinding = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // Reached after all sixteen lookups succeed. The root is cast here, which throws
      // ClassCastException if the layout's top element is not a SlidingRelativeLayout.
      return new FragmentVerifyBinding((SlidingRelativeLayout) rootView, CallMe, Help, HelpDot,
          Hint, Next, Previous, ReSendLayout, ReSendSMS, ReSendSMSCounter, Serial1, Serial2, Serial3,
          Serial4, SerialEditText, StatusBarBinding, Title);
    }
    // For example, if SerialEditText were absent while the thirteen views before it were found, id
    // holds R.id.SerialEditText. Its resource name, ending in id/SerialEditText, then completes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
