/*
 * Shows an OcoinStore icon entity's rate as text and as a star bar in a full-screen dialog whose
 * content starts halfway down the screen. The dialog closes through the Close view, the back key,
 * or a pull past the top. showInstance packs the entity into the fragment arguments, and onCreate
 * reads it back. onCreateView binds views, sizes them from half the screen height, fills the data
 * and installs OcoinStoreRateDialogListener before configuring the spring that listener animates.
 * onDestroyView releases the bindings.
 */
package com.seltenia.v2.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcminarro.roundkornerlayout.CornerType;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.v2.model.OcoinStore;
import com.seltenia.v2.tool.RectangleTool;
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter;
import com.seltenia.v2.view.OverScrollView;
import com.willy.ratingbar.ScaleRatingBar;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;

import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment;
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class OcoinStoreRateDialog extends OlisDialogFragment {
    /**
     * Set in onCreateView and used in onDestroyView; unbinding twice throws, so it belongs to one
     * view lifetime.
     */
    public Unbinder unbinder;

    /**
     * system
     **/
    @BindView(R.id.Mask)
    View mMask;
    @BindView(R.id.Dialog)
    RoundKornerRelativeLayout mDialog;
    @BindView(R.id.OverScrollView)
    OverScrollView mOverScrollView;
    @BindView(R.id.ContentLayout)
    View mContentLayout;
    @BindView(R.id.TopMargin)
    View mTopMargin;
    @BindView(R.id.Close)
    View mClose;
    @BindView(R.id.Rate)
    TextView mRate;
    @BindView(R.id.ScaleRatingBar)
    ScaleRatingBar mScaleRatingBar;
    /**
     * Read from the arguments in onCreate; initData requires it to be non-null and its value to
     * parse as a float.
     */
    public OcoinStore.IconEntity iconEntity;

    /* public method ==============================================================================================================*/
    public static void showInstance (Activity activity, OcoinStore.IconEntity iconEntity) {
        // Passing the entity through arguments lets the framework restore it when it recreates the
        // fragment; the key must match the one read in onCreate.
        Bundle args = new Bundle();
        args.putParcelable("iconEntity", iconEntity);

        OcoinStoreRateDialog dialog = new OcoinStoreRateDialog();
        dialog.setArguments(args);
        dialog.show(activity);
    }

    @OnClick({R.id.Close})
    public void Close () {
        dismissAllowingStateLoss();
    }

    /* private method =============================================================================================================*/
    private void setupViews () {
        mDialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_LEFT);
        mDialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_RIGHT);

        NestedScrollViewOverScrollDecorAdapter adapter = new NestedScrollViewOverScrollDecorAdapter(mOverScrollView);
        // With bottom overscroll disabled, only pulling past the top produces the bounce and the
        // updates handled below.
        adapter.disableOverScrollBottom();
        new VerticalOverScrollBounceEffectDecorator(adapter, 0.9f, 1f, -2f)
                .setOverScrollUpdateListener(new IOverScrollUpdateListener() {
                    // Ensures dismiss runs once even though further updates arrive after the
                    // threshold is crossed.
                    public boolean dismissed = false;
                    @Override
                    public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                        if (!OcoinStoreRateDialog.this.isAdded()) return;
                        // Dismisses only when the decorator reports state 3 with an offset beyond
                        // OlisNumber.getPX(100f) while an activity is attached.
                        if (!dismissed && state == 3 && offset > OlisNumber.getPX(100f) && getActivity() != null) {
                            dismissed = true;
                            mOverScrollView.disableTranslationY();
                            dismissAllowingStateLoss();
                        }
                    }
                });

        // Half the screen height sets the top margin, the content minimum height and the Close
        // offset threshold; a 2000 px screen gives 1000.
        int dialogHeight = OlisNumber.getScreenHeight() / 2;
        mOverScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Close moves down by how far the scroll passes dialogHeight and stays at 0 before
                // that: with dialogHeight 1000, scrollY 1200 gives 200 and scrollY 600 gives 0.
                int translationY = Math.max(0, (scrollY - dialogHeight));
                mClose.setTranslationY(translationY);
            }
        });

        mContentLayout.setBackground(RectangleTool.getTopRadius16WhiteBG());
        mContentLayout.setMinimumHeight(dialogHeight);

        // The top margin fills the upper half, so the content starts halfway down; requestLayout
        // applies the changed height.
        mTopMargin.getLayoutParams().height = dialogHeight;
        mTopMargin.requestLayout();

        mScaleRatingBar.setStarWidth(OlisNumber.getPX(24f));
        mScaleRatingBar.setStarHeight(OlisNumber.getPX(24f));
    }

    private void setupListeners () {
        setDialogListener(new OcoinStoreRateDialogListener(this));
    }

    private void initData () {
        // value is shown as text and also parsed for the star bar, so a non-numeric value makes
        // Float.valueOf throw NumberFormatException.
        mRate.setText(iconEntity.value);
        mScaleRatingBar.setRating(Float.valueOf(iconEntity.value));
    }

    /* system method ==============================================================================================================*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogFragmentTool.setFullScreen(this);

        /* 取得 object */
        if (getArguments() != null) {
            // Without arguments iconEntity stays null and initData fails later in onCreateView.
            iconEntity = getArguments().getParcelable("iconEntity");
        }
    }

    /**
     * Views must be bound before setupViews and initData touch them; setSpringConfig and
     * mDialogSpring come from the superclass and are used only after its onCreateView has run.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_ocoin_store_rate, container, false);

        /* 狀態列顏色 */
        DialogFragmentTool.setStatusBarColor(this, Color.BLACK);

        /* 取得 binding */
        unbinder = ButterKnife.bind(this, mView);

        OlisNumber.initViewGroupFromXML(mView);

        /* UI */
        setupViews();
        initData();

        /* listener */
        setupListeners();

        /* 支援手勢關閉的Dialog */
        super.onCreateView(inflater, container, savedInstanceState);
        setSpringConfig(40.0, 7.0);
        mDialogSpring.setOvershootClampingEnabled(true);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the view fields and the Close listener; ButterKnife throws if this runs twice
        // for one binding.
        unbinder.unbind();
    }
}
