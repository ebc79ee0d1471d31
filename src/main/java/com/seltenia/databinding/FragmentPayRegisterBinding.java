/*
 * Gives typed access to the views of the fragment_pay_register layout: nineteen required fields
 * plus the root. inflate loads the layout and passes it to bind. bind checks each child by ID in a
 * fixed order and, last of all, wraps the status bar child in a nested LayoutStatusBarBinding. Any
 * absent view stops binding with an exception that names the first missing ID. The fields come in
 * groups: Email, Id, Member and Name each have a Layout, Text and Title view, and Privacy1 and
 * Privacy2 each pair a LinearLayout with a text view.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularEditText;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.YellowButton;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentPayRegisterBinding implements ViewBinding {

  /**
   * bind casts the root to SlidingRelativeLayout, so the layout's outer element must be of that
   * class.
   */
  @NonNull
  public final SlidingRelativeLayout root;

  @NonNull
  public final ImageView Close;
  @NonNull
  public final RelativeLayout EmailLayout;
  /**
   * An edit field, like IdText and NameText. bind expects a MontserratRegularEditText under this
   * ID, and another view type causes a ClassCastException.
   */
  @NonNull
  public final MontserratRegularEditText EmailText;
  @NonNull
  public final MontserratSemiBoldTextView EmailTitle;
  @NonNull
  public final YellowButton GO;
  @NonNull
  public final RelativeLayout IdLayout;
  @NonNull
  public final MontserratRegularEditText IdText;
  @NonNull
  public final MontserratSemiBoldTextView IdTitle;
  @NonNull
  public final RelativeLayout MemberLayout;
  /**
   * Unlike the EmailText, IdText and NameText edit fields, this one is a
   * MontserratRegularTextView, so the layout must place a text view, not an edit text, under
   * MemberText.
   */
  @NonNull
  public final MontserratRegularTextView MemberText;
  @NonNull
  public final MontserratSemiBoldTextView MemberTitle;
  @NonNull
  public final RelativeLayout NameLayout;
  @NonNull
  public final MontserratRegularEditText NameText;
  @NonNull
  public final MontserratSemiBoldTextView NameTitle;
  @NonNull
  public final LinearLayout Privacy1;
  /**
   * Privacy1Text and Privacy2Text are separate required views from their LinearLayout containers,
   * and each is looked up on its own ID.
   */
  @NonNull
  public final MontserratRegularTextView Privacy1Text;
  @NonNull
  public final LinearLayout Privacy2;
  @NonNull
  public final MontserratRegularTextView Privacy2Text;
  /**
   * Holds the nested binding built from the StatusBar child rather than the view, so the status
   * bar's inner views are reached through this object.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public static FragmentPayRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned view is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The parent is used only for layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_pay_register, parent, false);
    if (attachToParent) {
        // This happens before bind, so a failed bind leaves the view already in the parent.
        parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
      return root;
  }

  /**
   * Several parameters share a type: four RelativeLayouts, three edit texts, four semi-bold
   * titles, two LinearLayouts and three regular text views. Swapping two same-typed arguments
   * still compiles but binds the wrong views, so the call in bind must keep this exact order.
   */
  public FragmentPayRegisterBinding(@NonNull SlidingRelativeLayout root,
                                    @NonNull ImageView Close,
                                    @NonNull RelativeLayout EmailLayout,
                                    @NonNull MontserratRegularEditText EmailText,
                                    @NonNull MontserratSemiBoldTextView EmailTitle,
                                    @NonNull YellowButton GO,
                                    @NonNull RelativeLayout IdLayout,
                                    @NonNull MontserratRegularEditText IdText,
                                    @NonNull MontserratSemiBoldTextView IdTitle,
                                    @NonNull RelativeLayout MemberLayout,
                                    @NonNull MontserratRegularTextView MemberText,
                                    @NonNull MontserratSemiBoldTextView MemberTitle,
                                    @NonNull RelativeLayout NameLayout,
                                    @NonNull MontserratRegularEditText NameText,
                                    @NonNull MontserratSemiBoldTextView NameTitle,
                                    @NonNull LinearLayout Privacy1,
                                    @NonNull MontserratRegularTextView Privacy1Text,
                                    @NonNull LinearLayout Privacy2,
                                    @NonNull MontserratRegularTextView Privacy2Text,
                                    @NonNull LayoutStatusBarBinding StatusBar) {
      this.root = root;
      this.Close = Close;
      this.EmailLayout = EmailLayout;
      this.EmailText = EmailText;
      this.EmailTitle = EmailTitle;
      this.GO = GO;
      this.IdLayout = IdLayout;
      this.IdText = IdText;
      this.IdTitle = IdTitle;
      this.MemberLayout = MemberLayout;
      this.MemberText = MemberText;
      this.MemberTitle = MemberTitle;
      this.NameLayout = NameLayout;
      this.NameText = NameText;
      this.NameTitle = NameTitle;
      this.Privacy1 = Privacy1;
      this.Privacy1Text = Privacy1Text;
      this.Privacy2 = Privacy2;
      this.Privacy2Text = Privacy2Text;
      this.StatusBar = StatusBar;
  }

  @NonNull
  public static FragmentPayRegisterBinding bind(@NonNull View rootView) {
      // Holds the ID under lookup. A failed check leaves it pointing at the missing view for the
      // message after the block.
      int id;
      // Each failed check breaks out of this labeled block, skipping the return and reaching the
      // exception code.
      missingId:
      {
          id = R.id.Close;
          // The local is typed as ImageView, so the generic lookup result is cast. A view of
          // another type under this ID throws a ClassCastException instead of taking the missing
          // path.
          ImageView Close = ViewBindings.findChildViewById(rootView, id);

          if (Close == null) {
              break missingId;
          }

          id = R.id.EmailLayout;
          RelativeLayout EmailLayout = ViewBindings.findChildViewById(rootView, id);

          if (EmailLayout == null) {
              break missingId;
          }

          id = R.id.EmailText;
          MontserratRegularEditText EmailText = ViewBindings.findChildViewById(rootView, id);

          if (EmailText == null) {
              break missingId;
          }

          id = R.id.EmailTitle;
          MontserratSemiBoldTextView EmailTitle = ViewBindings.findChildViewById(rootView, id);

          if (EmailTitle == null) {
              break missingId;
          }

          id = R.id.GO;
          YellowButton GO = ViewBindings.findChildViewById(rootView, id);

          if (GO == null) {
              break missingId;
          }

          id = R.id.IdLayout;
          RelativeLayout IdLayout = ViewBindings.findChildViewById(rootView, id);

          if (IdLayout == null) {
              break missingId;
          }

          id = R.id.IdText;
          MontserratRegularEditText IdText = ViewBindings.findChildViewById(rootView, id);

          if (IdText == null) {
              break missingId;
          }

          id = R.id.IdTitle;
          MontserratSemiBoldTextView IdTitle = ViewBindings.findChildViewById(rootView, id);

          if (IdTitle == null) {
              break missingId;
          }

          id = R.id.MemberLayout;
          RelativeLayout MemberLayout = ViewBindings.findChildViewById(rootView, id);

          if (MemberLayout == null) {
              break missingId;
          }

          id = R.id.MemberText;
          // The local type must match the view in the layout. Here that is a text view, not the
          // edit text used for the other Text fields.
          MontserratRegularTextView MemberText = ViewBindings.findChildViewById(rootView, id);

          if (MemberText == null) {
              break missingId;
          }

          id = R.id.MemberTitle;
          MontserratSemiBoldTextView MemberTitle = ViewBindings.findChildViewById(rootView, id);

          if (MemberTitle == null) {
              break missingId;
          }

          id = R.id.NameLayout;
          RelativeLayout NameLayout = ViewBindings.findChildViewById(rootView, id);

          if (NameLayout == null) {
              break missingId;
          }

          id = R.id.NameText;
          MontserratRegularEditText NameText = ViewBindings.findChildViewById(rootView, id);

          if (NameText == null) {
              break missingId;
          }

          id = R.id.NameTitle;
          MontserratSemiBoldTextView NameTitle = ViewBindings.findChildViewById(rootView, id);

          if (NameTitle == null) {
              break missingId;
          }

          id = R.id.Privacy1;
          LinearLayout Privacy1 = ViewBindings.findChildViewById(rootView, id);

          if (Privacy1 == null) {
              break missingId;
          }

          id = R.id.Privacy1Text;
          MontserratRegularTextView Privacy1Text = ViewBindings.findChildViewById(rootView, id);

          if (Privacy1Text == null) {
              break missingId;
          }

          id = R.id.Privacy2;
          LinearLayout Privacy2 = ViewBindings.findChildViewById(rootView, id);

          if (Privacy2 == null) {
              break missingId;
          }

          id = R.id.Privacy2Text;
          MontserratRegularTextView Privacy2Text = ViewBindings.findChildViewById(rootView, id);

          if (Privacy2Text == null) {
              break missingId;
          }

          // StatusBar is the last lookup, so the nested bind runs only after all eighteen direct
          // views have been found.
          id = R.id.StatusBar;
          View StatusBar = ViewBindings.findChildViewById(rootView, id);

          if (StatusBar == null) {
              break missingId;
          }

          // The nested bind does its own lookups, and any exception it raises passes straight out
          // of this method.
          LayoutStatusBarBinding statusBar = LayoutStatusBarBinding.bind(StatusBar);

          // Arguments follow the constructor's parameter order one for one. The root cast here
          // throws if the layout's top view is not a SlidingRelativeLayout.
          return new FragmentPayRegisterBinding((SlidingRelativeLayout) rootView,
                  Close,
                  EmailLayout,
                  EmailText,
                  EmailTitle,
                  GO,
                  IdLayout,
                  IdText,
                  IdTitle,
                  MemberLayout,
                  MemberText,
                  MemberTitle,
                  NameLayout,
                  NameText,
                  NameTitle,
                  Privacy1,
                  Privacy1Text,
                  Privacy2,
                  Privacy2Text,
                  statusBar);
        }
      // For example, if Close and EmailLayout exist but EmailText does not, id is R.id.EmailText
      // when the break fires, and its full resource name ends up in the message.
      String missingId = rootView.getResources().getResourceName(id);
      // Callers receive either a fully populated binding or this exception, never a binding with
      // null fields.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
