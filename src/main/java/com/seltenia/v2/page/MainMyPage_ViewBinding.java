/*
 * Connects twelve views in MainMyPage's layout to twelve of the page's click methods, one view per
 * method, without storing any view in the page itself. The constructor looks up each id under
 * source and attaches a debouncing listener that calls the matching method. Each view is also kept
 * in a field of this binding so unbind can detach its listener. unbind releases the target and all
 * twelve listeners, and throws if it is called a second time.
 */
package com.seltenia.v2.page;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class MainMyPage_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here is what makes a repeat unbind throw.
   */
  public MainMyPage target;

  /**
   * This and the eleven view fields below exist only so unbind can remove the listener that the
   * constructor set on each view.
   */
  public View noticeView;

  public View voucherView;

  public View ocoinHistoryView;

  public View ocoinRedeemSerialView;

  public View inviteFriendView;

  public View editUserInfoView;

  public View startPageView;

  public View pushSettingView;

  public View authView;

  public View reportView;

  public View likeListView;

  public View missionView;

  @UiThread
  public MainMyPage_ViewBinding(MainMyPage target, View source) {
    this.target = target;

    // The same local is reused for every lookup; each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // Throws if the id is absent, so a layout lacking any of the twelve ids fails at binding time,
    // naming the method in the message.
    view = Utils.findRequiredView(source, R.id.Notice, "method 'notice'");
    noticeView = view;
    // Debounced so a quick double tap calls notice only once; every listener below follows the
    // same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the page passed to the constructor, not this.target, so the call does not depend
        // on whether unbind has cleared the field.
        target.notice();
      }
    });
    view = Utils.findRequiredView(source, R.id.Voucher, "method 'voucher'");
    voucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.OcoinHistory, "method 'ocoinHistory'");
    ocoinHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ocoinHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.OcoinRedeemSerial, "method 'ocoinRedeemSerial'");
    ocoinRedeemSerialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ocoinRedeemSerial();
      }
    });
    view = Utils.findRequiredView(source, R.id.InviteFriend, "method 'inviteFriend'");
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviteFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.EditUserInfo, "method 'editUserInfo'");
    editUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.StartPage, "method 'startPage'");
    startPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.PushSetting, "method 'pushSetting'");
    pushSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pushSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.Auth, "method 'auth'");
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.auth();
      }
    });
    view = Utils.findRequiredView(source, R.id.Report, "method 'report'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.report();
      }
    });
    view = Utils.findRequiredView(source, R.id.LikeList, "method 'likeList'");
    likeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.likeList();
      }
    });
    // Last of the twelve bindings; adding a clickable view means adding a field, a lookup here and
    // a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.Mission, "method 'mission'");
    missionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mission();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the first unbind passes this check, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener holds the page, so detaching all twelve lets the page be collected while the
    // views still exist.
    noticeView.setOnClickListener(null);
    noticeView = null;
    voucherView.setOnClickListener(null);
    voucherView = null;
    ocoinHistoryView.setOnClickListener(null);
    ocoinHistoryView = null;
    ocoinRedeemSerialView.setOnClickListener(null);
    ocoinRedeemSerialView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
    editUserInfoView.setOnClickListener(null);
    editUserInfoView = null;
    startPageView.setOnClickListener(null);
    startPageView = null;
    pushSettingView.setOnClickListener(null);
    pushSettingView = null;
    authView.setOnClickListener(null);
    authView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    likeListView.setOnClickListener(null);
    likeListView = null;
    // Every view field set in the constructor must be cleared here, or its listener keeps the page
    // alive.
    missionView.setOnClickListener(null);
    missionView = null;
  }
}
