/*
 * Shows one brand's member page: a collapsing header with the member card, barcode and like
 * button, above a four-tab ViewPager whose tab labels show point and coupon counts. onCreate reads
 * the starting tab, a seltenia and an optional notice from the arguments. onCreateView then binds
 * the views, sets up the header and pager, fills the header from the argument seltenia, selects
 * the starting tab and registers on EventBus. After the entry animation ends, loadBrandData
 * fetches the brand data, replaces seltenia and brand, and posts point, coupon, news and info
 * events. This fragment consumes some of those events and the pages consume the rest. Redeem,
 * OcoinRemain and Millstone events each trigger the whole load again.
 */
package com.seltenia.v2.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.rebound.SpringUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.seltenia.Model.Barcode;
import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.databinding.FragmentBrandBinding;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.adapter.pagerAdapter.BrandPagerAdapter;
import com.seltenia.v2.dialog.BlockDialog;
import com.seltenia.v2.dialog.BrandDotDialog;
import com.seltenia.v2.dialog.MemberBarcodeDialog;
import com.seltenia.v2.event.AfterRedeemEvent;
import com.seltenia.v2.event.BrandLoadDoneEvent;
import com.seltenia.v2.event.BrandMillstoneGivePointEvent;
import com.seltenia.v2.event.InitBrandCouponEvent;
import com.seltenia.v2.event.InitBrandInfoEvent;
import com.seltenia.v2.event.InitBrandNewsEvent;
import com.seltenia.v2.event.InitBrandPointEvent;
import com.seltenia.v2.event.OcoinRemainEvent;
import com.seltenia.v2.model.Brand;
import com.seltenia.v2.model.BrandSub;
import com.seltenia.v2.model.Coupon;
import com.seltenia.v2.model.Notice;
import com.seltenia.v2.model.Seltenia;
import com.seltenia.v2.model.PointList;
import com.seltenia.v2.page.BrandNewsPage;
import tw.com.ixvovia.image_tool.BlurToolGlide;
import com.seltenia.v2.tool.GATool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.image_tool.ImageTool;
import tw.com.ixvovia.java_tool.Tool.JsonTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class BrandFragment extends SelteniaFragment {
    /**
     * Same as the three-argument form with a null notice.
     */
    public static BrandFragment newInstance(Seltenia seltenia, int position) {
        return newInstance(seltenia, position, null);
    }

    /**
     * Stores the values under the keys "position", "seltenia" and "notice", which onCreate reads
     * back.
     */
    public static BrandFragment newInstance(Seltenia seltenia, int position, Notice notice) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putParcelable("seltenia", seltenia);
        b.putParcelable("notice", notice);
        BrandFragment f = new BrandFragment();
        f.setArguments(b);

        return f;
    }

    /**
     * Set by ButterKnife.bind in onCreateView and released at the end of onDestroyView.
     */
    public Unbinder unbinder;

    @BindView(R.id.NavTitle)
    TextView mNavTitle;
    /**
     * The list order gives the tab indexes 0 to 3 that selectTab marks. onTabClick(View) reads
     * each tab's tag as its index.
     */
    @BindViews({R.id.TabPoint, R.id.TabCoupon, R.id.TabNews, R.id.TabInfo})
    List<View> mTabList;
    /**
     * Shows the single point balance, or the number of point lists when there is more than one.
     */
    @BindView(R.id.TabPointText)
    TextView mTabPointText;
    /**
     * Shows how many coupons are not expired, not used and not sent.
     */
    @BindView(R.id.TabCouponText)
    TextView mTabCouponText;

    @BindView(R.id.ViewPager)
    ViewPager mViewPager;
    /**
     * Hidden when a BrandLoadDoneEvent arrives.
     */
    @BindView(R.id.Loader3)
    View mLoader3;
    /**
     * Slid sideways under the tabs by onPageScrolled as the pager scrolls.
     */
    @BindView(R.id.Indicator)
    View mIndicator;

    @BindView(R.id.AppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.TabBarLayout)
    View mTabBarLayout;
    @BindView(R.id.TopLayout)
    View mTopLayout;

    @BindView(R.id.TopImageLayout)
    View mTopImageLayout;
    @BindView(R.id.TopImage)
    SimpleDraweeView mTopImage;
    @BindView(R.id.TopImageMask)
    View mTopImageMask;

    @BindView(R.id.Mask)
    View mMask;

    //會員卡前的Layout
    @BindView(R.id.MemberYet)
    View mMemberYet;
    //會員卡
    @BindView(R.id.CardView)
    CardView mCardView;
    @BindView(R.id.ImageCard)
    SimpleDraweeView mImageCard;
    @BindView(R.id.ImageLogo)
    SimpleDraweeView mImageLogo;
    @BindView(R.id.BrandName)
    TextView mBrandName;
    @BindView(R.id.BrandDesc)
    TextView mBrandDesc;

    //條碼
    @BindView(R.id.Barcode)
    View mBarcode;

    @BindView(R.id.LikeBrand)
    TextView mLikeBrand;
    //下拉至新
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    //onCreate
    public int position = 0;
    /**
     * Starts as the argument value and is replaced by each parsed response, both in loadBrandData
     * and in the barcode timeout refetch.
     */
    public Seltenia seltenia;
    /**
     * Passed unchanged to every seltenia request.
     */
    public Notice notice;

    /**
     * Null until a response contains a brand object; initData, Dot and loadBanner check for null
     * before using it.
     */
    public Brand brand;

    /**
     * Created in initViewPager; refreshNewsPage looks up the current page through it.
     */
    public BrandPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, position stays 0 and seltenia and notice stay null.
            position = getArguments().getInt("position", 0);
            seltenia = getArguments().getParcelable("seltenia");
            notice = getArguments().getParcelable("notice");
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which lets the load callback drop
     * responses that arrive after the view is gone.
     */
    public FragmentBrandBinding binding;

    /**
     * The layout's original TabPointType text, saved so a single point list can restore it after
     * several lists replaced it with 活動.
     */
    private CharSequence pointTypeLabel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GATool.sendView("會員卡內頁");

        binding = FragmentBrandBinding.inflate(inflater, container, false);
        // Binds the @BindView fields onto the binding's root, so both reach the same views.
        unbinder = ButterKnife.bind(BrandFragment.this, binding.getRoot());
        pointTypeLabel = binding.TabPointType.getText();

        OlisNumber.initViewGroupFromXML(binding.getRoot());

        initSwipeRefresh();
        // Also installs the ViewPager adapter, so it must run before onTabClick moves to the
        // starting tab.
        initAppBar();
        // At this point brand is still null, so only the seltenia from the arguments fills the
        // header.
        initData();
        onTabClick(position);
        // Registers only after every view is bound; onDestroyView unregisters, so subscriptions
        // follow the view's lifetime.
        EventBus.getDefault().register(BrandFragment.this);

        return binding.getRoot();
    }

    /**
     * A swipe reloads only the current page when it is a BrandNewsPage; it does not refetch the
     * brand data.
     */
    public final void initSwipeRefresh() {
        // Set the colors used in the progress animation. These colors are theme aware.
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);

        // 下拉至新 Set the listener to be notified when a refresh is triggered via the swipe
        // gesture.
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshNewsPage);
    }

    public final void initAppBar() {
        // Fixes the expanded header height at the status bar height plus getPX(301).
        mAppBarLayout.getLayoutParams().height = OlisNumber.getStatusBarHeight() + OlisNumber.getPX(301);
        mAppBarLayout.addOnOffsetChangedListener(
                (appBarLayout, i) -> updateTopLayoutAlpha(appBarLayout, i)
        );

        // The gradient runs from 0xc0000000 at the bottom to transparent at the top. The radii
        // array rounds only the two bottom corners.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0xc0000000, 0x00ffffff});
        gradientDrawable.setCornerRadii(new float[]{
                0, 0, 0, 0,
                OlisNumber.getPX(6), OlisNumber.getPX(6),
                OlisNumber.getPX(6), OlisNumber.getPX(6)
        });
        mMask.setBackground(gradientDrawable);

        // The collapsed header keeps at least the status bar height plus getPX(113).
        mTopImageLayout.setMinimumHeight(OlisNumber.getStatusBarHeight() + OlisNumber.getPX(113));
        mTabBarLayout.setMinimumHeight(OlisNumber.getStatusBarHeight() + OlisNumber.getPX(113));

        if (getActivity() != null) {
            //會員卡
            ImageTool.setCornersRadius(getActivity(), mImageCard, OlisNumber.getPX(6));
            ImageTool.setBorder(mImageCard, 0x18000000, OlisNumber.getPX(1));
            ImageTool.setCornersRadius(getActivity(), mImageLogo, OlisNumber.getPX(6));
            ImageTool.setBorder(mImageLogo, 0x18000000, OlisNumber.getPX(1));
        }

        mCardView.setRadius(OlisNumber.getPX(6));

        // The point and coupon numbers shrink to fit their space and never exceed getPX(28)
        // pixels.
        AutofitHelper.create(mTabPointText).setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, OlisNumber.getPX(28));
        AutofitHelper.create(mTabCouponText).setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, OlisNumber.getPX(28));

        initViewPager();
    }

    /**
     * 將布局隨著AppBar移動狀態進行淡出
     */
    private void updateTopLayoutAlpha(AppBarLayout appBarLayout, int offset) {
        // Maps the scroll distance 0..getPX(197) linearly onto alpha 1..-0.2. An offset of 0 gives
        // 1 and half the range gives 0.4. Alpha reaches 0 at about 83% of the range, and the
        // negative values beyond that are clamped to 0.
        float offsetAlpha = (float) SpringUtil.mapValueFromRangeToRange(
                Math.abs(offset),
                0,
                OlisNumber.getPX(197),
                1,
                -0.2f);

        // The field is cleared when ButterKnife unbinds.
        if (mTopLayout != null)
            mTopLayout.setAlpha(Math.max(0, offsetAlpha));
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();

        loadBrandData();
    }

    /**
     * Also called on BrandMillstoneGivePointEvent, AfterRedeemEvent and OcoinRemainEvent, so each
     * of those reloads every tab.
     */
    public final void loadBrandData() {
        // Needs a non-null seltenia. An applied response replaces seltenia and brand, and feeds every
        // tab.
        NewAPI.getUsersSeltenia(getActivity(), seltenia.bidx, notice, new HttpListenerAdapter() {

            @Override
            public void onSuccess(JSONObject jObj, String url) {
                super.onSuccess(jObj, url);

                // The response may arrive after the fragment is detached or its view destroyed,
                // when its views can no longer be used.
                if (!isAdded() || binding == null)
                    return;

                // All handling is gated on isJsonCode500; any other response leaves the page
                // unchanged.
                if (JsonTool.isJsonCode500(jObj)) {

                    JSONObject data = jObj.optJSONObject("data");

                    String strSeltenia = data.optString("seltenia");

                    Seltenia o = SingletonTool.getGson().fromJson(strSeltenia, Seltenia.class);

                    // A null parse keeps the previous seltenia. Otherwise bidx is taken from the raw
                    // object's _brand field, overwriting what Gson set.
                    if (o != null) {
                        seltenia = o;
                        seltenia.bidx = data.optJSONObject("seltenia").optString("_brand");
                    }

                    //BrandSub
                    ArrayList<BrandSub> brandSubList = new ArrayList<>();
                    // brand_sub is parsed only when it is present and is an array. Otherwise an
                    // empty list goes to both the point and the coupon events.
                    if(data.has("brand_sub"))
                    if (data.opt("brand_sub") instanceof JSONArray) {
                        JSONArray jsonArray = data.optJSONArray("brand_sub");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            brandSubList.add(SingletonTool.getGson().fromJson(jsonArray.optString(i), BrandSub.class));
                        }
                    }
                    //PointList
                    postPointEvent(data, brandSubList);

                    //Coupon
                    postCouponEvent(data, brandSubList);

                    //Brand ( Brand、News )
                    handleBrand(data);

                    //Info
                    postInfoEvent(data);

                    // Must follow handleBrand so the title and brand name use the new brand. It
                    // reruns initData for the title, member card and barcode.
                    refreshInfo();

                    // The label follows the enabled state; LikeBrand acts only while it is not
                    // enabled.
                    if (getSeltenia().isEnable()) {
                        mLikeBrand.setText("已收藏");
                    } else {
                        mLikeBrand.setText("收藏品牌");
                    }
                    mLikeBrand.setVisibility(View.VISIBLE);
                }
            }

            // Without a brand object, brand and the banner keep their previous values and no news
            // event is posted.
            public void handleBrand(JSONObject data) {
                JSONObject brand = data.optJSONObject("brand");

                if (brand != null) {
                    setBrand(SingletonTool.getGson().fromJson(String.valueOf(brand), Brand.class));

                    updateBanner();

                    //BrandNews
                    EventBus.getDefault().post(new InitBrandNewsEvent(getBrand().idx));
                }
            }

            // Each coupon takes the brand's image_bg. When there is no coupon array, an empty list
            // is still posted, so the coupon count drops to 0.
            public void postCouponEvent(JSONObject data, ArrayList<BrandSub> brandSubList) {
                JSONArray coupon = data.optJSONArray("coupon");

                ArrayList<Coupon> couponList = new ArrayList<>();
                if (coupon != null) {
                    JSONObject brand = data.optJSONObject("brand");
                    String brandImage = brand.optString("image_bg");

                    for (int i = 0; i < coupon.length(); i++) {
                        Coupon c = SingletonTool.getGson()
                                .fromJson(String.valueOf(coupon.optJSONObject(i)), Coupon.class)
                                .setImage_bg(brandImage);

                        couponList.add(c);
                    }
                }
                EventBus.getDefault().post(new InitBrandCouponEvent(couponList, brandSubList));
            }

            // Posted sticky, so EventBus keeps the latest one for sticky subscribers that register
            // later. This fragment's own subscriber receives it as a normal post. The token comes
            // from the brand object.
            public void postPointEvent(JSONObject data, ArrayList<BrandSub> brandSubList) {
                JSONArray pointList = data.optJSONArray("points");

                ArrayList<PointList> points = new ArrayList<>();
                if (pointList != null) {
                    for (int i = 0; i < pointList.length(); i++) {
                        points.add(SingletonTool.getGson()
                                .fromJson(pointList.optString(i), PointList.class));
                    }
                }

                JSONObject brand = data.optJSONObject("brand");
                String token = brand.optString("token");
                EventBus.getDefault().postSticky(new InitBrandPointEvent(
                        token,
                        points,
                        brandSubList));
            }

            public final void postInfoEvent(JSONObject data) {
                // Carries the whole data object plus the seltenia already replaced above.
                EventBus.getDefault().post(new InitBrandInfoEvent(data, getSeltenia()));
            }

        });
    }

    private Notice getNotice() {
        return notice;
    }

    @Override
    public void onDestroyView() {
        // Unregisters and nulls binding before super, so late events and responses stop reaching
        // the views; the ButterKnife fields are cleared last.
        EventBus.getDefault().unregister(BrandFragment.this);

        binding = null;

        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onEventMainThread(InitBrandPointEvent e) {
        // An empty list leaves both texts as they were. One list with point 1200 shows
        // parseNumber(1200) and restores the saved label. Three lists show 3 and 活動.
        if (e.points.isEmpty()) {
            //point空 則待命，空布控
        } else if (e.points.size() == 1) {
            mTabPointText.setText(SingletonTool.parseNumber(e.points.get(0).getPoint()));
            binding.TabPointType.setText(pointTypeLabel);
        } else {//一筆以上
            mTabPointText.setText(String.valueOf(e.points.size()));
            binding.TabPointType.setText("活動");
        }
    }

    @Subscribe
    public void onEventMainThread(InitBrandCouponEvent e) {
        // For example, five coupons with one used and one expired show 3.
        int couponCount = 0;
        for (Coupon c : e.mCouponList) {
            if (!c.isExpire() && !c.isUsed() && !c.isSent())
                ++couponCount;
        }
        mTabCouponText.setText(SingletonTool.parseNumber(couponCount));
    }

    private void refreshInfo() {
        initData();
    }

    /**
     * Runs once with seltenia from the arguments and brand still null, then again after every applied
     * response.
     */
    public final void initData() {
        if (brand != null) {
            mNavTitle.setText(brand.name);
        }

        // The non-VIP branch hides the card and clears the logo and both texts. The card image
        // gets a translucent rounded background instead.
        if (seltenia != null && seltenia.isVIP()) {
            mMemberYet.setVisibility(View.GONE);
            mCardView.setVisibility(View.VISIBLE);

            mImageCard.setImageURI(seltenia.image_card);
            mImageLogo.setImageURI(seltenia.image_logo);
            if (brand != null)
                mBrandName.setText(brand.name);
            mBrandDesc.setText(seltenia.vip_name);
        } else {
            mMemberYet.setVisibility(View.VISIBLE);
            mCardView.setVisibility(View.GONE);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0x33ffffff);
            drawable.setCornerRadius(OlisNumber.getPX(6));
            mImageCard.setBackground(drawable);

            mImageCard.setImageURI("");
            mImageLogo.setImageURI("");

            mBrandName.setText("");
            mBrandDesc.setText("");
        }

        // While seltenia is null, the barcode visibility is left as it is.
        if (seltenia != null) {
            Barcode b = seltenia.barcode;
            // Shown or hidden by each response.
            if (b != null && b.isShow())
                mBarcode.setVisibility(View.VISIBLE);
            else
                mBarcode.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(BrandMillstoneGivePointEvent e) {
        // Reloads all brand data and every tab.
        loadBrandData();
    }

    private Brand getBrand() {
        return brand;
    }

    private void setBrand(Brand brand) {
        this.brand = brand;
    }

    private void updateBanner() {
        loadBanner();
    }

    public final void loadBanner() {
        if (getBrand() != null) {
            // Loads the banner blurred into the top image; nothing happens until brand is loaded.
            BlurToolGlide.blur(getActivity(), mTopImage, getBrand().image_banner);
        }
    }

    @OnClick({R.id.TabPoint, R.id.TabCoupon, R.id.TabNews, R.id.TabInfo})
    public void onTabClick(View view) {
        // The tag must parse as an int, or Integer.valueOf throws NumberFormatException.
        onTabClick(Integer.valueOf(String.valueOf(view.getTag())).intValue());
    }

    public final void onTabClick(int index) {
        // When the page actually changes, onPageSelected calls selectTab instead.
        if (index == mViewPager.getCurrentItem())
            selectTab(index);
        // Setting the current item fires onPageSelected only when the index differs, which is why
        // selectTab is called directly above.
        mViewPager.setCurrentItem(index);

    }

    @OnClick(R.id.Back)
    public void Back() {
        if (getActivity() != null) {
            // Leaves the page through the activity's own back handling.
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.Dot)
    public void Dot() {
        // Does nothing until an activity, brand and seltenia are all present.
        if (getActivity() != null && brand != null && seltenia != null) {
            BrandDotDialog.Companion.showInstance(getActivity(), brand, seltenia);
        }
    }

    @OnClick(R.id.LikeBrand)
    public void LikeBrand() {
        // Only adds. Once the seltenia is enabled, tapping does nothing.
        if (!seltenia.isEnable()) {
            // Reads brand.idx directly, so it needs a loaded brand.
            NewAPI.addToMyPocket(getActivity(), brand.idx, seltenia);
        }
    }

    @OnClick({R.id.TopLayout})
    public void TopLayout() {
        //條碼
        if (seltenia.barcode != null) {
            // On barcode timeout the seltenia is fetched again and the dialog reopened with the new
            // barcode.
            MemberBarcodeDialog.showInstance(getActivity(), seltenia.barcode, seltenia.einvoice_enable, seltenia.einvoice_barcode, new MemberBarcodeDialog.OnTimeoutListener() {
                @Override
                public void onTimeout() {
                    // The block dialog is held weakly, so onFinished closes it only if the dialog
                    // is still reachable.
                    WeakReference<BlockDialog> blockRef = new WeakReference<>(
                            BlockDialog.showInstance(requireActivity()));

                    // Parses seltenia the same way loadBrandData does, but updates only seltenia.
                    // Brand, tabs and header stay as they are.
                    NewAPI.getUsersSeltenia(getActivity(), getSeltenia().bidx, getNotice(), new HttpListenerAdapter() {
                        @Override
                        public void onFinished() {
                            super.onFinished();

                            if (blockRef.get() != null) {
                                blockRef.get().close();
                            }
                        }

                        @Override
                        public void onSuccess(JSONObject jObj, String url) {
                            super.onSuccess(jObj, url);

                            // Only isAdded is checked here, because the reopened dialog needs the
                            // activity but no views.
                            if (!isAdded())
                                return;

                            if (JsonTool.isJsonCode500(jObj)) {

                                JSONObject data = jObj.optJSONObject("data");

                                String strSeltenia = data.optString("seltenia");

                                Seltenia o = SingletonTool.getGson().fromJson(strSeltenia, Seltenia.class);

                                if (o != null) {
                                    seltenia = o;
                                    seltenia.bidx = data.optJSONObject("seltenia").optString("_brand");
                                }

                                // Reopens the barcode dialog with the refreshed seltenia; another
                                // timeout repeats the cycle.
                                TopLayout();
                            }
                        }
                    });
                }
            });
        }
    }

    @Subscribe
    public void onEventMainThread(AfterRedeemEvent e) {
        loadBrandData();
    }

    @Subscribe
    public void onEventMainThread(OcoinRemainEvent e) {
        loadBrandData();
    }

    @Subscribe
    public void onEventMainThread(BrandLoadDoneEvent e) {
        // mLoader3 is null after unbind, so the loader is hidden only while the view exists.
        if (isAdded() && mLoader3 != null)
            mLoader3.setVisibility(View.GONE);
    }

    private void refreshNewsPage() {
        if (pagerAdapter != null) {
            // Looks up the page at the current index through the adapter; only a BrandNewsPage
            // gets refreshed.
            Fragment item = pagerAdapter.getItem(mViewPager.getCurrentItem());
            if (item instanceof BrandNewsPage) {
                ((BrandNewsPage) item).refresh();
            }
        }
    }

    public final void initViewPager() {
        // A limit of 4 keeps all four pages alive, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Scroll position plus offset picks one of three segments. For example, position 1
                // with offset 0.5 gives 1.5, which maps 1..2 onto getPX(92)..getPX(184) and lands
                // halfway between them. Exactly 2.0 falls in the middle segment and gives
                // getPX(184), so the indicator moves without jumps.
                float position2 = position + positionOffset;
                float translationX;
                if (position2 > 2)
                    translationX = (float) SpringUtil.mapValueFromRangeToRange(position2, 2, 3,
                            OlisNumber.getPX(184), OlisNumber.getPX(275));
                else if (position2 > 1)
                    translationX = (float) SpringUtil.mapValueFromRangeToRange(position2, 1, 2,
                            OlisNumber.getPX(92), OlisNumber.getPX(184));
                else
                    translationX = (float) SpringUtil.mapValueFromRangeToRange(position2, 0, 1,
                            0, OlisNumber.getPX(92));

                if (mIndicator != null)
                    mIndicator.setTranslationX(translationX);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                notifyPageSelected(position);

                //下拉更新
                if (position != 2) {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        //下拉更新
        mSwipeRefreshLayout.setEnabled(false);
        // The adapter receives the SwipeRefreshLayout, while this class only ever disables it.
        pagerAdapter = new BrandPagerAdapter(getChildFragmentManager(), mSwipeRefreshLayout);
        mViewPager.setAdapter(pagerAdapter);
    }

    private void notifyPageSelected(int position) {
        selectTab(position);
    }

    /**
     * Sends one GA screen name for each index 0 to 3 and marks only the matching tab selected. Any
     * other index sends nothing and deselects all tabs.
     */
    public final void selectTab(int index) {
        switch (index) {
            case 0:
                GATool.sendView("品牌點數");
                break;
            case 1:
                GATool.sendView("品牌禮物券");
                break;
            case 2:
                GATool.sendView("品牌動態");
                break;
            case 3:
                GATool.sendView("品牌資訊");
                break;
        }

        for (int i = 0; i < mTabList.size(); ++i) {
            mTabList.get(i).setSelected(i == index);
        }
    }

    private Seltenia getSeltenia() {
        return seltenia;
    }

}
