/*
 * Shows a store's detail page as a sheet over a screenshot of the previous screen, with a
 * store-info tab and an ocoin tab. A static factory captures the screenshot and packs the store id
 * and starting tab into arguments. onCreateView binds views, sets up scrolling and requests the
 * store detail. When the response arrives, storeInfo is filled and initData builds the tags, the
 * delayed VIP banner, the info section and the ocoin lists; then one tab is selected. Click
 * handlers, scroll translation and two rebound springs (opening hours, VIP banner) all read the
 * shared storeInfo, so most of them assume the load has finished.
 */
package com.seltenia.v2.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.CornerType;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.fragment.brand.BrandFragment;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreImagesRecyclerAdapter;
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreLinkRecyclerAdapter;
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreOcoinBonusRecyclerAdapter;
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreOcoinGiftRecyclerAdapter;
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreShortCutRecyclerAdapter;
import com.seltenia.v2.dialog.ActionSheetDialog;
import com.seltenia.v2.dialog.OcoinStoreOcoinGiveDialog;
import com.seltenia.v2.dialog.OcoinStoreVipInfoDialog;
import com.seltenia.v2.model.Seltenia;
import com.seltenia.v2.model.OcoinStore;
import com.seltenia.v2.tool.GATool;
import com.seltenia.v2.tool.KToolKt;
import com.seltenia.v2.tool.OcoinClickTool;
import com.seltenia.v2.tool.RectangleTool;
import com.seltenia.v2.tool.ScreenTool;
import com.seltenia.v2.tool.Singleton;
import com.seltenia.v2.tool.StatusBarTool;
import com.seltenia.v2.tool.WebViewTool;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter;
import com.seltenia.v2.view.OverScrollView;
import com.seltenia.v2.view.SBTextViewWithImages;

import kotlin.Unit;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager;
import tw.com.ixvovia.java_tool.Tool.IntentTool;
import tw.com.ixvovia.java_tool.Tool.JAVATool;
import tw.com.ixvovia.java_tool.Tool.JsonTool;
import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

/**
 * Holds the loaded store in storeInfo and drives the sheet's views. VipSpringListener reaches into
 * mVipLayout and mRoundKornerRelativeLayout, so those fields must stay visible to it.
 */
public class OcoinStoreFragment extends SelteniaFragment {
    /**
     * Shared by every instance: each createInstance call overwrites it and onDestroyView clears
     * it, so it holds the screen captured by the most recent factory call.
     */
    public static Bitmap screenShot;
    public Unbinder unbinder;
    public String storeId;
    public String param;
    /**
     * Starting tab: 0 opens the store-info tab, and any other value opens the ocoin tab.
     */
    public int position;
    public OcoinStore storeInfo;
    /**
     * Created in initOpenhour only when at least one weekday line exists; otherwise it stays null
     * and OpenhourLayout does nothing.
     */
    public Spring openhourSpring;
    /**
     * Created in showVipJoin only when the store has VIP data; its listeners are removed in
     * onDestroyView.
     */
    public Spring vipSpring;
    @BindView(R.id.NestedScrollView)
    OverScrollView mNestedScrollView;
    @BindView(R.id.RoundKornerRelativeLayout)
    RoundKornerRelativeLayout mRoundKornerRelativeLayout;
    @BindView(R.id.NestedScrollViewContent)
    RoundKornerRelativeLayout mNestedScrollViewContent;
    @BindView(R.id.Dragger)
    View mDragger;
    @BindView(R.id.Close)
    View mClose;
    @BindView(R.id.Like)
    ImageView mLike;
    @BindView(R.id.PreView)
    ImageView mPreView;
    @BindView(R.id.Mask)
    View mMask;
    @BindView(R.id.TopLayout)
    View mTopLayout;
    @BindView(R.id.Image)
    ShapeableImageView mImage;
    @BindView(R.id.Logo)
    ShapeableImageView mLogo;
    @BindView(R.id.LogoBorder)
    View mLogoBorder;
    @BindView(R.id.StoreName)
    TextView mStoreName;
    @BindView(R.id.TopTagLayout)
    FlowLayout mTopTagLayout;
    @BindView(R.id.IconLayout)
    LinearLayout mIconLayout;
    @BindView(R.id.VipLayout)
    View mVipLayout;
    @BindView(R.id.TabBarLayout)
    View mTabBarLayout;
    @BindView(R.id.TabStoreInfo)
    View mTabStoreInfo;
    @BindView(R.id.TabOcoin)
    View mTabOcoin;
    @BindView(R.id.StoreInfoLayout)
    View mStoreInfoLayout;
    @BindView(R.id.ImageMask)
    View mImageMask;
    @BindView(R.id.StoreDesc)
    TextView mStoreDes;
    @BindView(R.id.CellLayout)
    View mCellLayout;
    @BindView(R.id.Cell)
    TextView mCell;
    @BindView(R.id.AddressLayout)
    View mAddressLayout;
    @BindView(R.id.Address)
    TextView mAddress;
    @BindView(R.id.OpenhourLayout)
    View mOpenhourLayout;
    @BindView(R.id.Openhour)
    TextView mOpenhour;
    @BindView(R.id.OpenhourArrow)
    View mOpenhourArrow;
    @BindView(R.id.OpenhourMoreLayout)
    LinearLayout mOpenhourMoreLayout;
    @BindView(R.id.AverageSpendLayout)
    View mAverageSpendLayout;
    @BindView(R.id.AverageSpend)
    TextView mAverageSpend;
    @BindView(R.id.OtherStoreLayout)
    View mOtherStoreLayout;
    @BindView(R.id.ShortcutTitle)
    View mShortcutTitle;
    @BindView(R.id.ShortcutRecyclerView)
    RecyclerView mShortcutRecyclerView;
    @BindView(R.id.ImageTitle)
    View mImageTitle;
    @BindView(R.id.ImagesRecyclerView)
    RecyclerView mImagesRecyclerView;
    @BindView(R.id.LinkTitle)
    View mLinkTitle;
    @BindView(R.id.LinkRecyclerView)
    RecyclerView mLinkRecyclerView;
    @BindView(R.id.BottomTagLayout)
    FlowLayout mBottomTagLayout;
    @BindView(R.id.Loader3)
    View mLoader3;

    /** ocoin layout */
    @BindView(R.id.OcoinLayout)
    View mOcoinLayout;
    @BindView(R.id.OcoinGiveTitle)
    View mOcoinGiveTitle;
    @BindView(R.id.CardView)
    CardView mCardView;
    @BindView(R.id.OcoinBonusTitle)
    View mOcoinBonusTitle;
    @BindView(R.id.OcoinBonusRecyclerView)
    RecyclerView mOcoinBonusRecyclerView;
    @BindView(R.id.OcoinGiftTitle)
    View mOcoinGiftTitle;
    @BindView(R.id.OcoinGiftRecyclerView)
    RecyclerView mOcoinGiftRecyclerView;

    /** vip layout */
    @BindView(R.id.ButtonLayout)
    View mButtonLayout;
    @BindView(R.id.JoinTitle)
    TextView mJoinTitle;
    @BindView(R.id.JoinText)
    TextView mJoinText;
    @BindView(R.id.ButtonText)
    TextView mButtonText;

    public static OcoinStoreFragment newInstance(FragmentActivity activity, String storeId, int position) {
        return createInstance(activity, storeId, position);
    }

    /**
     * This two-argument form starts on the ocoin tab, because it passes position 1.
     */
    public static OcoinStoreFragment newInstance(FragmentActivity activity, String storeId) {
        return createInstance(activity, storeId, 1);
    }

    /**
     * Builds everything that depends on storeInfo, so it runs only after the detail request
     * succeeds. The VIP banner is scheduled first, but it appears only after its delay, by which
     * time the info and ocoin sections are already filled.
     */
    private void initData() {
        // isLike picks the heart icon; Like later flips it without reloading.
        mLike.setImageResource(storeInfo.isLike() ? R.drawable.ic_store_like_active : R.drawable.ic_store_like);

        if (storeInfo.tag != null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // l1 tags go to the top flow layout and l2 tags to the bottom one. Each tag is
            // inflated against its parent to get layout params, then attached by hand and shown as
            // "# name".
            if (storeInfo.tag.l1 != null && !storeInfo.tag.l1.isEmpty()) {
                mTopTagLayout.setVisibility(View.VISIBLE);
                for (String tag : storeInfo.tag.l1) {
                    TextView textView = (TextView) inflater.inflate(R.layout.layout_tag, mTopTagLayout, false);
                    textView.setText(String.format("# %s", tag));
                    mTopTagLayout.addView(textView);
                    // Runs the OlisNumber sizing pass on the new view after it is attached, as
                    // this class does for every view it inflates.
                    OlisNumber.initViewGroupFromXML(textView);
                    textView.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            if (getActivity() != null) {
                                // A tag tap logs the store id and tag, then opens a search for
                                // "keyword=#tag"; for example, the tag "brunch" searches
                                // "keyword=#brunch".
                                GATool.sendEvent("Store", "click", "Hashtag - " + storeId + ", " + tag);
                                ((NewMainActivity) getActivity()).addFragmentSlidingWithoutCheckTag(SearchFragment.newInstance("keyword=#" + tag));
                            }
                        }
                    });
                }
            }

            if (storeInfo.tag.l2 != null && !storeInfo.tag.l2.isEmpty()) {
                mBottomTagLayout.setVisibility(View.VISIBLE);
                for (String tag : storeInfo.tag.l2) {
                    TextView textView = (TextView) inflater.inflate(R.layout.layout_tag, mBottomTagLayout, false);
                    textView.setText(String.format("# %s", tag));
                    mBottomTagLayout.addView(textView);
                    OlisNumber.initViewGroupFromXML(textView);
                    textView.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            if (getActivity() != null) {
                                GATool.sendEvent("Store", "click", "Hashtag - " + storeId + ", " + tag);
                                ((NewMainActivity) getActivity()).addFragmentSlidingWithoutCheckTag(SearchFragment.newInstance("keyword=#" + tag));
                            }
                        }
                    });
                }
            }
        }

        scheduleVipAnimation();

        initStoreInfo();
        initOcoinLists();
    }

    /**
     * Must be called while the previous page is still on screen, because it captures the
     * activity's current screen into the static screenShot that onCreateView shows as the
     * backdrop.
     */
    public static OcoinStoreFragment createInstance(FragmentActivity activity, String storeId, int position) {
        Bundle args = new Bundle();
        args.putString("_store", storeId);
        args.putInt("position", position);
        OcoinStoreFragment fragment = new OcoinStoreFragment();
        fragment.setArguments(args);
        screenShot = ScreenTool.getScreenShot(activity);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createInstance stores no "param" entry, so with its arguments param falls back to "" and
        // is passed as is to getStoreDetail.
        if (getArguments() != null) {
            storeId = getArguments().getString("_store");
            param = getArguments().getString("param", "");
            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ocoin_store, container, false);
        // Binding must happen before any bound field is used; everything from here on in this
        // method relies on it.
        unbinder = ButterKnife.bind(this, view);
        OlisNumber.initViewGroupFromXML(view);

        // The backdrop shows the screen captured in createInstance, so the sheet appears to lie
        // over the previous page.
        mPreView.setImageBitmap(screenShot);

        setupScrollViews();

        // The request does not block; the views keep their layout state, with the loader showing,
        // until onSuccess runs.
        NewAPI.getStoreDetail(getActivity(), storeId, param, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String message) {
                super.onSuccess(response, message);
                // Drops the response if the fragment was detached in the meantime, since every
                // step below touches bound views.
                if (!isAdded()) {return;}
                // Only responses accepted by JsonTool.isJsonCode500 are parsed; for any other
                // response nothing changes and the loader stays visible.
                if (JsonTool.isJsonCode500(response)) {
                    storeInfo = SingletonTool.getGson().fromJson(String.valueOf(response.optJSONObject("data")), OcoinStore.class);
                    // Without ocoin data, the tab bar collapses to zero height and the info
                    // section moves up by getPX(30) to close the gap it leaves.
                    if (storeInfo.ocoin == null) {
                        mTabBarLayout.getLayoutParams().height = 0;
                        mTabBarLayout.requestLayout();
                        mStoreInfoLayout.setTranslationY(-OlisNumber.getPX(30.0f));
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("store_name", storeInfo.store.name);
                    GATool.sendEventG4("click_store", bundle);
                    // initData needs the storeInfo set above. Tab selection comes last, so its
                    // visibility switch overrides whatever state the layouts started in.
                    initData();
                    if (mTabBarLayout != null) {
                        mTabBarLayout.setVisibility(View.VISIBLE);
                    }
                    if (mLoader3 != null) {
                        mLoader3.setVisibility(View.GONE);
                    }
                    // Position 0 selects store info; for example, newInstance(activity, id) passes
                    // 1 and lands on the ocoin tab.
                    if (position == 0) {
                        TabStoreInfo();
                    } else {
                        TabOcoin();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Listeners are detached first, so a spring still settling cannot call onSpringUpdate on
        // views that unbind is about to release.
        if (openhourSpring != null) {
            openhourSpring.removeAllListeners();
        }
        if (vipSpring != null) {
            vipSpring.removeAllListeners();
        }
        mPreView.setVisibility(View.GONE);
        mMask.setVisibility(View.GONE);
        // Releases the shared bitmap; a fragment created afterwards captures a fresh one.
        screenShot = null;
        super.onDestroyView();
        // Unbinding happens after super.onDestroyView; from this point the bound view fields must
        // not be used.
        unbinder.unbind();
    }

    @Override
    public void resume() {
        super.resume();
        StatusBarTool.setStatusBarLight(getActivity());
    }

    @OnClick(R.id.Close)
    public void Close() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.Image)
    public void Image() {
        if (getActivity() == null) {return;}
        // Opens the gallery at index 0 only when the loaded store has at least one image.
        if (storeInfo != null && storeInfo.images != null && !storeInfo.images.isEmpty()) {
            ((NewMainActivity) getActivity()).addFragmentSliding(GalleryFragment.newInstance(storeInfo.images, 0));
        }
    }

    @OnClick(R.id.Like)
    public void Like() {
        // Updates user_like and the icon at once, then sends the like or dislike call without
        // waiting for its result; "1" marks liked and "0" not liked.
        if (storeInfo != null) {
            if (storeInfo.isLike()) {
                storeInfo.user_like = "0";
                mLike.setImageResource(R.drawable.ic_store_like);
                NewAPI.brandDislike(requireActivity(), storeId);
            } else {
                storeInfo.user_like = "1";
                mLike.setImageResource(R.drawable.ic_store_like_active);
                NewAPI.brandLike(requireActivity(), storeId);
            }
        }
    }

    /**
     * Also called directly from onSuccess for position 0. The active tab gets a yellow rounded
     * background and the other a light grey one, both with radius getPX(12); the matching section
     * is shown and the other hidden.
     */
    @OnClick(R.id.TabStoreInfo)
    public void TabStoreInfo() {
        GATool.sendEventG4Screen("StoreDetailInfo");
        mTabStoreInfo.setSelected(true);
        mTabOcoin.setSelected(false);
        mTabStoreInfo.setBackground(RectangleTool.getRectangleView(0xffffea00, OlisNumber.getPX(12.0f)));
        mTabOcoin.setBackground(RectangleTool.getRectangleView(0xfff5f5f5, OlisNumber.getPX(12.0f)));
        mStoreInfoLayout.setVisibility(View.VISIBLE);
        mOcoinLayout.setVisibility(View.GONE);
    }

    /**
     * Counterpart of TabStoreInfo, selected after loading for any position other than 0.
     */
    @OnClick(R.id.TabOcoin)
    public void TabOcoin() {
        GATool.sendEventG4Screen("StoreDetailRewards");
        mTabStoreInfo.setSelected(false);
        mTabOcoin.setSelected(true);
        mTabStoreInfo.setBackground(RectangleTool.getRectangleView(0xfff5f5f5, OlisNumber.getPX(12.0f)));
        mTabOcoin.setBackground(RectangleTool.getRectangleView(0xffffea00, OlisNumber.getPX(12.0f)));
        mStoreInfoLayout.setVisibility(View.GONE);
        mOcoinLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.VipLayout)
    public void VipLayout() {
        // Ignores taps before loading and for stores without VIP data. Past this guard, vip.button
        // and its target must be non-null, because switching on a null String throws.
        if (getActivity() == null || storeInfo == null || storeInfo.vip == null) {return;}
        // Targets other than these do nothing.
        switch (storeInfo.vip.button.target) {
            // Both "joinVip" and "vip" open the VIP info dialog with the VIP name, the button id,
            // the store id and the button's vip value.
            case "joinVip":
            case "vip":
                OcoinStoreVipInfoDialog.showInstance(getActivity(),
                        storeInfo.vip.name,
                        storeInfo.vip.button._id,
                        storeId,
                        storeInfo.vip.button.vip
                );
                break;
            // "seltenia" opens BrandFragment for the brand whose bidx is the button id.
            case "seltenia":
                Seltenia seltenia = new Seltenia();
                seltenia.bidx = storeInfo.vip.button._id;
                ((NewMainActivity) getActivity()).addFragmentSliding(BrandFragment.newInstance(seltenia, 3));
                break;
        }
    }

    @OnClick({R.id.Report, R.id.ReportLayout})
    public void Report() {
        // Requires loaded store data, a report setting and user info; if any is missing, the tap
        // is ignored.
        if (storeInfo==null || Singleton.INSTANCE.getReport()==null || Singleton.INSTANCE.getUserInfo()==null)
            return;

        // Only a report setting of type "mail" is handled; its value becomes the mailto target.
        if (!"mail".equals(Singleton.INSTANCE.getReport().getType()))
            return;

        Bundle bundle = new Bundle();
        bundle.putString("report_issue_location", "store, " + storeInfo.store.name);
        GATool.sendEventG4("report_issue", bundle);

        // Passes KToolKt.mailto a fixed subject and a body holding the user's cell number and the
        // store name.
        KToolKt.mailto(
                requireActivity(),
                Singleton.INSTANCE.getReport().getValue(),
                "Report an Issue",
                String.format("Phone Number：%s\nBrand：%s", Singleton.INSTANCE.getUserInfo().cell, storeInfo.store.name)
        );
    }

    /**
     * These four methods return null typed as Unit, so they can be passed as method references to
     * ActionSheetDialog. Each reads storeInfo.store, so storeInfo must already be loaded.
     */
    public final Unit callStore() {
        IntentTool.intentToReadyCall(getActivity(), storeInfo.store.tel);
        return null;
    }

    public final Unit openMap() {
        IntentTool.intentToMapByAddress(getActivity(), storeInfo.store.address);
        return null;
    }

    public final Unit copyNumber() {
        JAVATool.copyText(getActivity(), storeInfo.store.tel, storeInfo.store.tel, getString(R.string.common_copy_success));
        return null;
    }

    public final Unit copyAddress() {
        JAVATool.copyText(getActivity(), storeInfo.store.address, storeInfo.store.address, getString(R.string.common_copy_success));
        return null;
    }

    @OnClick(R.id.CellLayout)
    public void CellLayout() {
        // Without a phone number no action sheet appears; otherwise the sheet offers calling or
        // copying the number.
        if (storeInfo.store.tel == null) {return;}
        if (getActivity() != null) {
            ActionSheetDialog.Companion.showInstance(getActivity(), getString(R.string.brand_call), this::callStore, getString(R.string.brand_copy_number), this::copyNumber);
        }
    }

    @OnClick(R.id.AddressLayout)
    public void AddressLayout() {
        // Same pattern as CellLayout, applied to the address: open it in a map or copy it.
        if (storeInfo.store.address == null) {return;}
        if (getActivity() != null) {
            ActionSheetDialog.Companion.showInstance(getActivity(), getString(R.string.brand_open_map), this::openMap, getString(R.string.brand_copy_address), this::copyAddress);
        }
    }

    @OnClick(R.id.OpenhourLayout)
    public void OpenhourLayout() {
        // Toggles the spring target between 0 (collapsed) and 1 (expanded); the spring's listener
        // animates the row height and the arrow.
        if (openhourSpring != null) {
            if (openhourSpring.getEndValue() == 0) {
                openhourSpring.setEndValue(1);
            } else  {
                openhourSpring.setEndValue(0);
            }
        }
    }

    @OnClick(R.id.OtherStoreLayout)
    public void OtherStoreLayout() {
        // Hands the other-stores entry and its own target to OcoinClickTool; other_stores must be
        // non-null here.
        OcoinClickTool.onClick(getActivity(), storeInfo.store.other_stores, storeInfo.store.other_stores.target);
    }

    /**
     * Opens the give dialog only when the store has ocoin give data.
     */
    @OnClick({2131362243, 2131361894})
    public void OcoinGiveInfo() {
        if (storeInfo.ocoin != null && storeInfo.ocoin.give != null) {
            OcoinStoreOcoinGiveDialog.showInstance(getActivity(), storeInfo.ocoin.give);
        }
    }

    /**
     * Called once from onCreateView, before any data arrives, so it sets only styling and
     * listeners that do not need storeInfo.
     */
    private void setupScrollViews() {
        NestedScrollViewOverScrollDecorAdapter adapter = new NestedScrollViewOverScrollDecorAdapter(mNestedScrollView);
        // Only pulling down past the top bounces; over-scroll at the bottom is turned off.
        adapter.disableOverScrollBottom();
        VerticalOverScrollBounceEffectDecorator decorator = new VerticalOverScrollBounceEffectDecorator(adapter, 0.9f, 1f, -2f);
        // pulling the page down far enough closes it
        decorator.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            // Set once the back press fires, so later over-scroll updates in the same drag cannot
            // close the page a second time.
            public boolean handled = false;

            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                if (!isAdded() || handled) {return;}
                // Closes only in state 3 and when the pull exceeds getPX(100). Translation is
                // disabled before leaving so the view does not bounce back while the page closes.
                if (state == 3 && offset > OlisNumber.getPX(100.0f)) {
                    if (getActivity() != null) {
                        handled = true;
                        mNestedScrollView.disableTranslationY();
                        getActivity().onBackPressed();
                    }
                }
            }
        });

        // Routes every scroll change into onScrollChanged, which keeps the header pieces in
        // position.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i1, i2, i3) -> onScrollChanged(view, i, i1, i2, i3));

        mRoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(10.0f), CornerType.TOP_LEFT);
        mRoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(10.0f), CornerType.TOP_RIGHT);
        mNestedScrollViewContent.setCornerRadius(OlisNumber.getPX(10.0f), CornerType.TOP_LEFT);
        mNestedScrollViewContent.setCornerRadius(OlisNumber.getPX(10.0f), CornerType.TOP_RIGHT);

        // A gradient from white at the bottom to transparent at the top, fading the cover image
        // into the white content.
        mImageMask.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0xffffffff, 0x00ffffff}));

        // Each tab section is at least one screen tall, so switching to a short tab does not
        // shrink the scroll range below a screen.
        int height = OlisNumber.getScreenHeight();
        mStoreInfoLayout.setMinimumHeight(height);
        mOcoinLayout.setMinimumHeight(height);

        // Nested scrolling is off on the inner lists, so vertical drags scroll the outer view.
        // Shortcuts and images scroll horizontally; links, gifts and bonuses are laid out
        // vertically.
        mShortcutRecyclerView.setNestedScrollingEnabled(false);
        mImagesRecyclerView.setNestedScrollingEnabled(false);
        mLinkRecyclerView.setNestedScrollingEnabled(false);
        mShortcutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mImagesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mLinkRecyclerView.setLayoutManager(new OlisLayoutManager(getActivity()));

        mCardView.setRadius(OlisNumber.getPX(16.0f));

        mOcoinGiftRecyclerView.setNestedScrollingEnabled(false);
        mOcoinBonusRecyclerView.setNestedScrollingEnabled(false);
        mOcoinGiftRecyclerView.setLayoutManager(new OlisLayoutManager(getActivity()));
        mOcoinBonusRecyclerView.setLayoutManager(new OlisLayoutManager(getActivity()));
    }

    /**
     * Counter-translates header views by the scroll amount so they appear fixed. Negative scroll
     * during over-scroll is clamped to 0, so the header does not move upward.
     */
    public final void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int y = Math.max(0, scrollY);
        int offsetY;
        if (mDragger != null) {
            // The dragger, close and like views move down as far as the content scrolls up, so
            // they keep their place on screen.
            mDragger.setTranslationY(y);
        }
        if (mClose != null) {
            mClose.setTranslationY(y);
        }
        if (mLike != null) {
            mLike.setTranslationY(y);
        }
        if (mImage != null) {
            // Parallax: the image moves by half the scroll, capped at getPX(178). For example, if
            // getPX(178) is 534 and y is 200, the image moves 100; past 534 it stays at 267.
            offsetY = (y>OlisNumber.getPX(178.0f))?OlisNumber.getPX(178.0f):y;
            mImage.setTranslationY(offsetY / 2f);
        }
        if (mTopLayout != null) {
            // The top layout stays still until the scroll passes getPX(178), then follows the
            // excess; with y at 600 and a cap of 534, it moves 66.
            offsetY = (y>OlisNumber.getPX(178.0f))?(y-OlisNumber.getPX(178.0f)):0;
            mTopLayout.setTranslationY(offsetY);
        }
        // keeps the tab bar pinned once it scrolls up to the top
        if (mTabBarLayout != null) {
            // tabBarOffset is the tab bar's distance below a line getPX(162) above the name's
            // bottom. Once y passes that distance, the bar moves down by the excess: an offset of
            // 300 with y 350 gives 50, while y 250 gives -50, which is clamped to 0.
            int nameBottom = mStoreName.getBottom() - OlisNumber.getPX(162.0f);
            int tabBarOffset = mTabBarLayout.getTop()-nameBottom;
            int translation = y - tabBarOffset;

            if (translation < 0) {
                mTabBarLayout.setTranslationY(0);
            } else {
                mTabBarLayout.setTranslationY(translation);
            }
        }
    }

    public final void scheduleVipAnimation() {
        // Delays the banner by 666 ms on a Handler tied to the calling thread's looper. Nothing
        // cancels this callback, so showVipJoin rechecks the fragment's state.
        new Handler().postDelayed(() -> showVipJoin(), 666);
    }

    public final void showVipJoin() {
        // Covers two cases: the fragment was detached during the delay, or the store has no VIP
        // data.
        if (!isAdded() || storeInfo == null || storeInfo.vip == null) {return;}
        // A fresh spring starting at 0, with tension 40, friction 8 and overshoot clamping, so the
        // banner reaches its target without passing it; VipSpringListener turns the spring's value
        // into positions.
        vipSpring = SpringSystem.create().createSpring().setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 8)).addListener(new VipSpringListener(this)).setOvershootClampingEnabled(true);
        mButtonLayout.setBackground(RectangleTool.getRectangleView(0xffffffff, OlisNumber.getPX(10.0f)));
        ImageToolGlide.setCornersRadius(mLogo, OlisNumber.getPX(5.0f));
        mLogoBorder.setBackground(RectangleTool.getBorder(0x18979797, OlisNumber.getPX(5.0f)));
        mJoinTitle.setText(storeInfo.vip.name);
        mJoinText.setText(storeInfo.vip.text);
        ImageToolGlide.loadImage(mLogo, storeInfo.store.image_logo);
        mButtonText.setText(storeInfo.vip.button.text);
        // Setting the end value to 1 starts the slide-in animation.
        vipSpring.setEndValue(1);
        // The button repeats the VipLayout tap logic without its null checks, so it relies on the
        // vip check made at the top of this method.
        mButtonLayout.setOnClickListener(this::onVipButtonClick);
    }

    /**
     * Mirrors VipLayout's switch, so any change to target handling has to be made in both places.
     */
    public final void onVipButtonClick(View view) {
        // Targets other than these do nothing.
        switch (storeInfo.vip.button.target) {
            case "joinVip":
            case "vip":
                OcoinStoreVipInfoDialog.showInstance(getActivity(),
                        storeInfo.vip.name,
                        storeInfo.vip.button._id,
                        storeId,
                        storeInfo.vip.button.vip
                );
                break;
            case "seltenia":
                Seltenia seltenia = new Seltenia();
                seltenia.bidx = storeInfo.vip.button._id;
                ((NewMainActivity) getActivity()).addFragmentSliding(BrandFragment.newInstance(seltenia, 3));
                break;
        }
    }

    public final void initStoreInfo() {
        // Fills the store-info tab. Each optional row is made visible only when its field is
        // present, so a hidden row means that field was absent.
        ImageToolGlide.loadImage(mImage, storeInfo.store.image);
        mStoreName.setText(storeInfo.store.name);
        mStoreName.setSelected(true);

        if (!JAVATool.isStringEmpty(storeInfo.store.desc)) {
            mStoreDes.setVisibility(View.VISIBLE);
            Singleton.INSTANCE.setTextAutoLink(mStoreDes, requireActivity(), storeInfo.store.desc);
        }

        if (storeInfo.store.tel != null) {
            mCell.setText(storeInfo.store.tel);
            mCellLayout.setVisibility(View.VISIBLE);
        }
        if (storeInfo.store.address != null) {
            mAddress.setText(storeInfo.store.address);
            mAddressLayout.setVisibility(View.VISIBLE);
        }
        // initOpenhour returns early only from itself when hours are missing, so the rows after it
        // are still filled.
        initOpenhour();
        if (storeInfo.store.spend_avg != null) {
            // The label is followed by five dollar signs, and the span darkens the label, the
            // space and the first spend_avg signs. For example, a 14-character label with
            // spend_avg "3" gives a span from 0 to 18, leaving two signs in the default color.
            String str = getString(R.string.ostore_average_spend);
            String text = str + " $$$$$";
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan fcs = new ForegroundColorSpan(0xff333333);
            // spend_avg must parse as an integer from 0 to 5 for the span's end to stay inside the
            // text.
            spannableString.setSpan(fcs, 0, Integer.parseInt(storeInfo.store.spend_avg) + str.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAverageSpend.setText(spannableString);
            mAverageSpendLayout.setVisibility(View.VISIBLE);
        }
        if (storeInfo.store.other_stores != null) {
            mOtherStoreLayout.setVisibility(View.VISIBLE);
        }
        addIcons();

        if (storeInfo.shortcut != null && !storeInfo.shortcut.isEmpty()) {
            // Each list gets an adapter only when it is non-empty, and then its title and list are
            // shown together.
            mShortcutRecyclerView.setAdapter(new OcoinStoreShortCutRecyclerAdapter(requireActivity(), storeInfo.shortcut, "Store", storeId));
            mShortcutTitle.setVisibility(View.VISIBLE);
            mShortcutRecyclerView.setVisibility(View.VISIBLE);
        }

        if (storeInfo.images != null && !storeInfo.images.isEmpty()) {
            mImagesRecyclerView.setAdapter(new OcoinStoreImagesRecyclerAdapter(requireActivity(), storeInfo.images));
            mImageTitle.setVisibility(View.VISIBLE);
            mImagesRecyclerView.setVisibility(View.VISIBLE);

        }

        if (storeInfo.link != null && !storeInfo.link.isEmpty()) {
            // Link rows also receive the store's cover image.
            mLinkRecyclerView.setAdapter(new OcoinStoreLinkRecyclerAdapter(requireActivity(), storeInfo.link, storeInfo.store.image));
            mLinkTitle.setVisibility(View.VISIBLE);
            mLinkRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one column per icon entry: a RelativeLayout with getPX(12) side margins, a caption
     * pinned to its bottom centre, and type-specific content added by the helper for that type.
     */
    public final void addIcons() {
        // storeInfo.icon must be non-null, and so must each entry's type, because a switch on a
        // null String throws.
        for (OcoinStore.IconEntity icon : storeInfo.icon) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = layoutParams.rightMargin = OlisNumber.getPX(12.0f);
            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
            relativeLayout.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            TextView textView = new MontserratSemiBoldTextView(getActivity());
            textView.setLayoutParams(textViewLayoutParams);
            textView.setTextColor(0xffa6a6a6);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, OlisNumber.getPX(10.0f));
            textView.setText(icon.text);
            relativeLayout.addView(textView);

            // Unknown types skip to the next entry before the column is added, so they leave no
            // empty slot in the icon row.
            switch (icon.type) {
                case "accept_ocoin":
                    addAcceptOcoinIcon(icon, relativeLayout);
                    break;
                case "convert_ocoin":
                    addConvertOcoinIcon(icon, relativeLayout);
                    break;
                case "direct_ocoin":
                    addDirectOcoinIcon(icon, relativeLayout);
                    break;
                case "rating":
                    addRatingIcon(icon, relativeLayout);
                    break;
                case "distance":
                    addDistanceIcon(icon, relativeLayout);
                    break;
                case "web":
                    addWebIcon(icon, relativeLayout);
                    break;
                default:
                    continue;
            }

            mIconLayout.addView(relativeLayout);
        }
    }

    /**
     * Reuses the accept-ocoin layout with the convert drawable swapped in; a tap opens the give
     * dialog when give data exists.
     */
    public final void addConvertOcoinIcon(OcoinStore.IconEntity entity, RelativeLayout relativeLayout) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ocoin_store_accept_ocoin, relativeLayout, false);
        view.setBackgroundResource(R.drawable.ic_ocoin_convert);
        relativeLayout.addView(view);
        OlisNumber.initViewGroupFromXML(view);
        relativeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (storeInfo.ocoin != null) {
                    if (storeInfo.ocoin.give != null) {
                        OcoinStoreOcoinGiveDialog.showInstance(getActivity(), storeInfo.ocoin.give);
                    }
                }
            }
        });
    }

    /**
     * The entity's value fills the Percent text, and taps go to showOcoinGiveDialog.
     */
    public final void addDirectOcoinIcon(OcoinStore.IconEntity entity, RelativeLayout relativeLayout) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ocoin_store_direct_ocoin, relativeLayout, false);
        TextView textView = view.findViewById(R.id.Percent);
        textView.setText(entity.value);
        relativeLayout.addView(view);
        OlisNumber.initViewGroupFromXML(view);
        relativeLayout.setOnClickListener(view1 -> showOcoinGiveDialog(view1));
    }

    /**
     * Uses the same null checks as the convert icon's click listener.
     */
    public final void showOcoinGiveDialog(View view) {
        if (storeInfo.ocoin != null) {
            if (storeInfo.ocoin.give != null) {
                OcoinStoreOcoinGiveDialog.showInstance(getActivity(), storeInfo.ocoin.give);
            }
        }
    }

    /**
     * Shows the entity's value in Rating and sets no tap action.
     */
    public final void addRatingIcon(OcoinStore.IconEntity entity, RelativeLayout relativeLayout) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ocoin_store_rating, relativeLayout, false);
        TextView textView = view.findViewById(R.id.Rating);
        textView.setText(entity.value);
        relativeLayout.addView(view);
        OlisNumber.initViewGroupFromXML(view);
    }

    /**
     * The view is attached and given its sizing pass before its SBTextViewWithImages is configured
     * with the getPX(14) small text size and the value.
     */
    public final void addDistanceIcon(OcoinStore.IconEntity iconEntity, RelativeLayout relativeLayout) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ocoin_store_distance, relativeLayout, false);
        relativeLayout.addView(view);
        OlisNumber.initViewGroupFromXML(view);
        SBTextViewWithImages sbTextViewWithImages = view.findViewById(R.id.Distance);
        sbTextViewWithImages.setSmallTextSize(OlisNumber.getPX(14.0f));
        sbTextViewWithImages.setRegular(getActivity());
        sbTextViewWithImages.setText(iconEntity.value);
    }

    /**
     * The inflated root itself is the ShapeableImageView, which the cast below relies on. A tap
     * opens the entry's url through WebViewTool.
     */
    public final void addWebIcon(OcoinStore.IconEntity entity, RelativeLayout relativeLayout) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ocoin_store_web, relativeLayout, false);
        ShapeableImageView shapeableImageView = (ShapeableImageView) view;
        ImageToolGlide.loadImage(shapeableImageView, entity.icon);
        relativeLayout.addView(view);
        OlisNumber.initViewGroupFromXML(view);
        relativeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                WebViewTool.goWebView(getActivity(), entity.url);
            }
        });
    }

    /**
     * Only a value of "1" swaps in the ocoin drawable; any other value keeps the layout's own
     * background.
     */
    public final void addAcceptOcoinIcon(OcoinStore.IconEntity entity, RelativeLayout relativeLayout) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ocoin_store_accept_ocoin, relativeLayout, false);
        if ("1".equals(entity.value)) {
            view.setBackgroundResource(R.drawable.ic_ocoin);
        }
        relativeLayout.addView(view);
        OlisNumber.initViewGroupFromXML(view);
    }

    /**
     * Without today's hours, the row stays hidden and no spring is created. With today's hours but
     * no weekly table, the row shows without an arrow or expansion.
     */
    public final void initOpenhour() {
        if (storeInfo.store.openhour_today == null) {return;}
        mOpenhour.setText(String.format("%s %s", getString(R.string.ostore_open_hours), storeInfo.store.openhour_today));
        mOpenhourLayout.setVisibility(View.VISIBLE);

        if (storeInfo.store.openhour == null) {return;}
        // Seven weekday lines, Monday to Sunday, from openhourPeriod1 to openhourPeriod7; empty
        // periods are skipped and lineCount counts the lines added.
        int lineCount = 0;
        if (addOpenhourLine(getString(R.string.common_mon) + " ", storeInfo.store.openhour.openhourPeriod1)) {
            lineCount++;
        }
        if (addOpenhourLine(getString(R.string.common_tue) + " ", storeInfo.store.openhour.openhourPeriod2)) {
            lineCount++;
        }
        if (addOpenhourLine(getString(R.string.common_wed) + " ", storeInfo.store.openhour.openhourPeriod3)) {
            lineCount++;
        }
        if (addOpenhourLine(getString(R.string.common_thu) + " ", storeInfo.store.openhour.openhourPeriod4)) {
            lineCount++;
        }
        if (addOpenhourLine(getString(R.string.common_fri) + " ", storeInfo.store.openhour.openhourPeriod5)) {
            lineCount++;
        }
        if (addOpenhourLine(getString(R.string.common_sat) + " ", storeInfo.store.openhour.openhourPeriod6)) {
            lineCount++;
        }
        if (addOpenhourLine(getString(R.string.common_sun) + " ", storeInfo.store.openhour.openhourPeriod7)) {
            lineCount++;
        }

        if (lineCount > 0) {
            mOpenhourArrow.setVisibility(View.VISIBLE);
            // Copied into a local that is never reassigned, so the anonymous listener can read it.
            int count = lineCount;
            openhourSpring = SpringSystem.create().createSpring().setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 7)).addListener(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    // Negative spring values are clamped to 0, so the row never shrinks below its
                    // collapsed height.
                    double value = Math.max(0, spring.getCurrentValue());
                    // Maps 0–1 onto getPX(24) through getPX(24 + 39 × count); for example, three
                    // lines expand to getPX(141).
                    int height = (int) SpringUtil.mapValueFromRangeToRange(value, 0, 1, OlisNumber.getPX(24.0f), OlisNumber.getPX(24+(39*count)));
                    mOpenhourLayout.getLayoutParams().height = height;
                    mOpenhourLayout.requestLayout();
                    // The same value rotates the arrow from 0 to 180 degrees about X, flipping it
                    // while the row is open.
                    int rotation = (int) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0, 180);
                    mOpenhourArrow.setRotationX(rotation);
                }
            });
        }
    }

    /**
     * Adds time followed by s as one line and returns true, or returns false for an empty s;
     * callers pass time already ending in a space.
     */
    public final boolean addOpenhourLine(String time, String s) {
        if (!JAVATool.isStringEmpty(s)) {
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_ocoin_store_open_hour, mOpenhourMoreLayout, false);
            textView.setText(String.format("%s%s", time, s));
            mOpenhourMoreLayout.addView(textView);
            OlisNumber.initViewGroupFromXML(textView);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills the ocoin tab: the give card first, then the bonus and gift lists, each shown only
     * when present and non-empty.
     */
    public final void initOcoinLists() {
        initOcoinGive();

        if (storeInfo.ocoin != null && storeInfo.ocoin.bonus != null && !storeInfo.ocoin.bonus.isEmpty()) {
            mOcoinBonusRecyclerView.setAdapter(new OcoinStoreOcoinBonusRecyclerAdapter(getActivity(), storeInfo.ocoin.bonus));
            mOcoinBonusTitle.setVisibility(View.VISIBLE);
            mOcoinBonusRecyclerView.setVisibility(View.VISIBLE);
        }
        if (storeInfo.ocoin != null && storeInfo.ocoin.gift != null && !storeInfo.ocoin.gift.isEmpty()) {
            mOcoinGiftRecyclerView.setAdapter(new OcoinStoreOcoinGiftRecyclerAdapter(getActivity(), storeInfo.ocoin.gift));
            mOcoinGiftTitle.setVisibility(View.VISIBLE);
            mOcoinGiftRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The card's content depends on give.type: "direct_ocoin" shows the value, reward name and
     * text_s, while "convert_ocoin" shows text. The title and card are shown for any give data,
     * even another type, in which case no content view is added to the card.
     */
    public final void initOcoinGive() {
        if (storeInfo.ocoin != null && storeInfo.ocoin.give != null) {
            View view;
            if ("direct_ocoin".equals(storeInfo.ocoin.give.type)) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ocoin_store_direct_ocoin_big, mCardView, false);
                TextView percent = view.findViewById(R.id.Percent);
                percent.setText(storeInfo.ocoin.give.value);
                TextView text2 = view.findViewById(R.id.Text2);
                text2.setText(storeInfo.ocoin.give.reward_name + " ");
                TextView text3 = view.findViewById(R.id.Text3);
                text3.setText(storeInfo.ocoin.give.text_s);
                mCardView.addView(view);
                OlisNumber.initViewGroupFromXML(view);
            } else if ("convert_ocoin".equals(storeInfo.ocoin.give.type)) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ocoin_store_convert_ocoin_big, mCardView, false);
                TextView text = view.findViewById(R.id.Text);
                text.setText(storeInfo.ocoin.give.text);
                mCardView.addView(view);
                OlisNumber.initViewGroupFromXML(view);
            }
            mOcoinGiveTitle.setVisibility(View.VISIBLE);
            mCardView.setVisibility(View.VISIBLE);
        }
    }
}
