/*
 * Binds an EditUserInfoFragment to its editing layout, filling the fragment's view fields by id.
 * Clicks on Image, BirthLayout, SexLayout, Close and Send go to fragment methods of the same
 * names. The constructor also loads the GenderArray string array into genderArray, using the
 * resources of source's context. unbind nulls the view fields and removes the five listeners but
 * leaves genderArray as it is, and it may run only once.
 */
package com.seltenia.v2.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class EditUserInfoFragment_ViewBinding implements Unbinder {
  public EditUserInfoFragment target;

  public View viewImage;

  public View viewBirthLayout;

  public View viewSexLayout;

  public View viewClose;

  public View viewSend;

  @UiThread
  public EditUserInfoFragment_ViewBinding(final EditUserInfoFragment target, View source) {
    this.target = target;

    View view;
    // Image, BirthLayout and SexLayout each serve as both a typed field and a click target.
    // findRequiredView locates each one, castView enforces its type (SimpleDraweeView or
    // RelativeLayout), and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.Image, "field 'mImage' and method 'Image'");
    target.mImage = Utils.castView(view, R.id.Image, "field 'mImage'", SimpleDraweeView.class);
    viewImage = view;
    // The debouncing listener stops a fast double tap from calling Image twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Image();
      }
    });
    // Title views are stored as plain View, while the name and layout views are typed. A missing
    // id or wrong type throws an IllegalStateException naming the field.
    target.mLastNameTitle = Utils.findRequiredView(source, R.id.LastNameTitle, "field 'mLastNameTitle'");
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.LastName, "field 'mLastName'", TextView.class);
    target.mLastLayout = Utils.findRequiredViewAsType(source, R.id.LastLayout, "field 'mLastLayout'", RelativeLayout.class);
    target.mFirstNameTitle = Utils.findRequiredView(source, R.id.FirstNameTitle, "field 'mFirstNameTitle'");
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.FirstName, "field 'mFirstName'", TextView.class);
    target.mFirstLayout = Utils.findRequiredViewAsType(source, R.id.FirstLayout, "field 'mFirstLayout'", RelativeLayout.class);
    target.mBirthTitle = Utils.findRequiredView(source, R.id.BirthTitle, "field 'mBirthTitle'");
    target.mBirthText = Utils.findRequiredViewAsType(source, R.id.BirthText, "field 'mBirthText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BirthLayout, "field 'mBirthLayout' and method 'BirthLayout'");
    target.mBirthLayout = Utils.castView(view, R.id.BirthLayout, "field 'mBirthLayout'", RelativeLayout.class);
    viewBirthLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BirthLayout();
      }
    });
    target.mSexText = Utils.findRequiredViewAsType(source, R.id.SexText, "field 'mSexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.SexLayout, "field 'mSexLayout' and method 'SexLayout'");
    target.mSexLayout = Utils.castView(view, R.id.SexLayout, "field 'mSexLayout'", RelativeLayout.class);
    viewSexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SexLayout();
      }
    });
    // Close and Send exist only as click targets, with no matching fragment fields.
    view = Utils.findRequiredView(source, R.id.Close, "method 'Close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Close();
      }
    });
    view = Utils.findRequiredView(source, R.id.Send, "method 'Send'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Send();
      }
    });

    // The array is read once at bind time from the context of source, so it reflects that
    // context's resource configuration, such as its locale, at the moment of binding.
    Resources res = source.getContext().getResources();
    target.genderArray = res.getStringArray(R.array.GenderArray);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a second call to unbind throws.
    this.target = null;

    target.mImage = null;
    target.mLastNameTitle = null;
    target.mLastName = null;
    target.mLastLayout = null;
    target.mFirstNameTitle = null;
    target.mFirstName = null;
    target.mFirstLayout = null;
    target.mBirthTitle = null;
    target.mBirthText = null;
    target.mBirthLayout = null;
    target.mSexText = null;
    target.mSexLayout = null;

    // Listeners are removed so these views stop referencing the fragment through the anonymous
    // listeners.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewBirthLayout.setOnClickListener(null);
    viewBirthLayout = null;
    viewSexLayout.setOnClickListener(null);
    viewSexLayout = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
