/*
 * Half-screen sheet that lists the users the current user has invited. showInstance copies the
 * list into arguments, onCreate reads it back, and onCreateView hands it to an
 * InviteFriendRecyclerAdapter, lays out the sheet and attaches an InviteFriendSpringListener for
 * the slide-in. A ShareDialogEvent carrying true is posted when the view is created and one
 * carrying false when it is destroyed, so subscribers can track whether the sheet's view exists.
 * The sheet closes through the close button, a tap on the spacer above the content, a long
 * downward pull or the back key.
 */
package com.seltenia.v2.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.jcminarro.roundkornerlayout.CornerType;
import com.seltenia.databinding.DialogInviteFriendBinding;
import com.seltenia.v2.adapter.recyclerAdapter.InviteFriendRecyclerAdapter;
import com.seltenia.v2.event.ShareDialogEvent;
import com.seltenia.v2.model.InviteFriend;
import com.seltenia.v2.tool.RectangleTool;
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;

import org.greenrobot.eventbus.EventBus;

import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment;
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager;
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class InviteFriendDialog extends OlisDialogFragment {
    /**
     * Raw list taken from the arguments; it stays null when none were given and is passed
     * unchanged to the adapter.
     */
    public List invitedUsers;

    public DialogInviteFriendBinding binding;

    /**
     * 可以先傳入這個，順便顯示view
     *
     * @param activity     傳入的activity
     * @param InvitedUsers 已邀請的使用者
     */
    public static void showInstance(Activity activity, List<InviteFriend.InvitedUsers> InvitedUsers) {
        Bundle args = new Bundle();
        // Bundle stores parcelable lists only as ArrayList, hence the copy.
        args.putParcelableArrayList("invited_users", new ArrayList<>(InvitedUsers));
        InviteFriendDialog dialogFragment = new InviteFriendDialog();
        dialogFragment.setArguments(args);
        dialogFragment.show(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFragmentTool.setFullScreen(this);
        if (getArguments() != null) {
            invitedUsers = getArguments().getParcelableArrayList("invited_users");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogInviteFriendBinding.inflate(inflater, container, false);
        DialogFragmentTool.setStatusBarColor(this, Color.BLACK);
        OlisNumber.initViewGroupFromXML(binding.getRoot());
        binding.RecyclerView.setLayoutManager(new OlisLayoutManager(getActivity()));
        binding.RecyclerView.setAdapter(new InviteFriendRecyclerAdapter(getActivity(), invitedUsers));
        setupViews();
        setClickListeners();
        setListener();
        super.onCreateView(inflater, container, savedInstanceState);
        setSpringConfig(40, 7);
        mDialogSpring.setOvershootClampingEnabled(true);
        // Pairs with the false event posted in onDestroyView.
        EventBus.getDefault().post(new ShareDialogEvent(true));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Posted before the binding is cleared, matching the true event from onCreateView.
        EventBus.getDefault().post(new ShareDialogEvent(false));
        binding = null;
        super.onDestroyView();
    }

    /**
     * 設定監聽器
     */
    private void setListener() {
        setDialogListener(new InviteFriendSpringListener(this));
    }

    /**
     * 設定監聽
     */
    private void setClickListeners() {
        binding.Close.setOnClickListener(this::onCloseClick);
        // TopMargin is the spacer above the content, so a tap outside the list closes the sheet.
        binding.TopMargin.setOnClickListener(this::onTopMarginClick);
    }

    private void setupViews() {
        binding.Dialog.setCornerRadius(OlisNumber.getPX(16), CornerType.TOP_LEFT);
        binding.Dialog.setCornerRadius(OlisNumber.getPX(16), CornerType.TOP_RIGHT);
        binding.Title.setBackground(RectangleTool.getTopRadius16WhiteBG());
        NestedScrollViewOverScrollDecorAdapter overScrollDecorAdapter = new NestedScrollViewOverScrollDecorAdapter(binding.OverScrollView);
        // Overscroll is allowed only at the top, so a downward pull is the gesture that can
        // dismiss.
        overScrollDecorAdapter.disableOverScrollBottom();
        OlisDialogFragment dialog = (OlisDialogFragment) this;
        VerticalOverScrollBounceEffectDecorator decor = new VerticalOverScrollBounceEffectDecorator(overScrollDecorAdapter,
                0.9f, 1f, -2f);
        decor.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            // Keeps dismiss from being called more than once while the bounce-back is still
            // reporting updates.
            private boolean hasDismissed = false;

            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                if (dialog.isAdded() && !hasDismissed) {
                    if (state == IOverScrollState.STATE_BOUNCE_BACK) {
                        // Dismisses only when a released pull is past OlisNumber.getPX(100) pixels
                        // and the dialog still has an activity.
                        if (offset > OlisNumber.getPX(100) && dialog.getActivity() != null) {
                            hasDismissed = true;
                            binding.OverScrollView.disableTranslationY();
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                }
            }
        });

        // Half the screen height is both the spacer above the content and the content's minimum
        // height, so the sheet opens covering the lower half.
        final int topMarginHeight = OlisNumber.getScreenHeight() / 2;
        binding.OverScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Once the scroll passes the spacer, the header views are pushed down by the excess so
            // they stay pinned at the top; with a screen height of 2000, scrollY 1200 moves them
            // by 200, while any scrollY up to 1000 leaves them at 0.
            binding.Close.setTranslationY(Math.max(0, scrollY - topMarginHeight));
            binding.Dragger.setTranslationY(Math.max(0, scrollY - topMarginHeight));
            binding.Title.setTranslationY(Math.max(0, scrollY - topMarginHeight));
        });
        binding.ContentLayout.setBackground(RectangleTool.getTopRadius16WhiteBG());
        binding.ContentLayout.setMinimumHeight(topMarginHeight);
        binding.TopMargin.getLayoutParams().height = topMarginHeight;
        // requestLayout is needed for the changed spacer height to take effect.
        binding.TopMargin.requestLayout();
    }

    private void close() {
        dismissAllowingStateLoss();
    }

    private void onCloseClick(View v) {
        close();
    }

    private void onTopMarginClick(View v) {
        close();
    }
}
