/*
 * Shows a brand's membership screen: a card header, an optional pay banner and a four-page pager
 * for points, coupons, news and info. onCreate reads the card, initial page and optional notice
 * from the arguments. onCreateView builds the views and registers with EventBus, and the first
 * network load starts in onAnimationEnd. Each load through loadUserSeltenia stores the new card
 * and brand, redraws the header, and posts points, coupon, news and info events that the pages and
 * this fragment's own tab handlers consume. onDestroyView releases the spring, unregisters and
 * clears the binding, so later callbacks check isAdded or the binding before touching views.
 */
package com.seltenia.fragment.brand;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.jcminarro.roundkornerlayout.CornerType;
import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.databinding.FragmentBrandBinding;
import com.seltenia.fragment.brand.adapter.BrandPagerAdapter;
import com.seltenia.fragment.brand.page.BrandNewsPage;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.dialog.BlockDialog;
import com.seltenia.v2.dialog.MemberBarcodeDialog;
import com.seltenia.v2.dialog.SelteniaAlertDialog;
import com.seltenia.v2.event.AfterRedeemEvent;
import com.seltenia.v2.event.BrandLoadDoneEvent;
import com.seltenia.v2.event.BrandMillstoneGivePointEvent;
import com.seltenia.v2.event.BrandPageSwitchEvent;
import com.seltenia.v2.event.GoAndRefreshSelteniaEvent;
import com.seltenia.v2.event.InitBrandCouponEvent;
import com.seltenia.v2.event.InitBrandInfoEvent;
import com.seltenia.v2.event.InitBrandNewsEvent;
import com.seltenia.v2.event.InitBrandPointEvent;
import com.seltenia.v2.event.OcoinRemainEvent;
import com.seltenia.v2.event.PayBindRefreshEvent;
import com.seltenia.v2.fragment.SelteniaFragment;
import com.seltenia.v2.model.Brand;
import com.seltenia.v2.model.BrandSub;
import com.seltenia.v2.model.Coupon;
import com.seltenia.v2.model.Notice;
import com.seltenia.v2.model.Seltenia;
import com.seltenia.v2.model.PointList;
import com.seltenia.v2.pay.SelteniaPayMainFragment;
import com.seltenia.v2.pay.PayIntroFragment;
import com.seltenia.v2.pay.PayRegisterFragment;
import com.seltenia.v2.tool.GATool;
import com.seltenia.v2.tool.KToolKt;
import com.seltenia.v2.tool.RectangleTool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;

import me.grantland.widget.AutofitHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.image_tool.BlurToolGlide;
import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.Tool.JsonTool;
import tw.com.ixvovia.olis_number.OlisNumber;

/**
 * Fragment that owns the shared card and brand state, while the pages show the detail sent to them
 * through events.
 */
public class BrandFragment extends SelteniaFragment {

    /**
     * Set in onCreateView and set to null in onDestroyView, so any view access after the view is
     * destroyed must be guarded.
     */
    public FragmentBrandBinding binding;

    /**
     * Initial page index from the arguments; onCreateView passes it to switchPage.
     */
    public int position = 0;
    public BrandPagerAdapter pagerAdapter;
    /**
     * Comes from the arguments and is replaced by parsed server responses; its bidx keys every
     * card request.
     */
    public Seltenia seltenia;
    /**
     * Stays null until a response carries a brand object, so code that reads brand.idx depends on
     * a finished load.
     */
    public Brand brand;
    /**
     * Optional; it is sent with every getUsersSeltenia request.
     */
    public Notice notice;
    /**
     * Only set by GoAndRefreshSelteniaEvent, and cleared when BrandLoadDoneEvent dismisses it.
     */
    public BlockDialog loadingDialog;
    /**
     * Tab header views in page order, so index i here is page i of the pager.
     */
    public final ArrayList<View> tabViews = new ArrayList<>();
    /**
     * Created on the first pay banner of a view; while it is non-null, later loads do not replay
     * the slide-in.
     */
    public Spring spring;
    /**
     * Last page a screen event was logged for; it starts at 0 because onCreateView already logs
     * BrandPoints.
     */
    private int selectedTab = 0;

    /**
     * Delegates with a null notice.
     */
    public static BrandFragment newInstance(Seltenia seltenia, int position) {
        return newInstance(seltenia, position, null);
    }

    /**
     * The bundle keys must match the ones onCreate reads back.
     */
    public static BrandFragment newInstance(Seltenia seltenia, int position, Notice notice) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putParcelable("seltenia", seltenia);
        args.putParcelable("notice", notice);
        BrandFragment fragment = new BrandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first data load waits until the entry animation has finished.
     */
    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        loadUserSeltenia();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults remain: page 0 and a null card.
        if (getArguments() != null) {
            this.position = getArguments().getInt("position", 0);
            this.seltenia = getArguments().getParcelable("seltenia");
            this.notice = getArguments().getParcelable("notice");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BrandPoints is logged here for the initial page 0, and selectTab does not log it again
        // because selectedTab starts at 0.
        GATool.sendEventG4Screen("MemberCard");
        GATool.sendEventG4Screen("BrandPoints");
        this.binding = FragmentBrandBinding.inflate(inflater, container, false);
        OlisNumber.initViewGroupFromXML(this.binding.getRoot());

        // The instance can outlive its view, so the list and the logged tab are reset before the
        // new view's tabs are added.
        tabViews.clear();
        selectedTab = 0;
        // The order must match the pager pages and the integer tags that onTabClicked parses.
        tabViews.add(binding.TabPoint);
        tabViews.add(binding.TabCoupon);
        tabViews.add(binding.TabNews);
        tabViews.add(binding.TabInfo);

        setupSwipeRefresh();
        // setupViews creates the pager adapter, which switchPage below needs in place.
        setupViews();
        bindClickListeners();

        // Fills the header from whatever card and brand are held now; on a recreated view this can
        // be data from an earlier load.
        this.initData();
        // Goes through switchPage so the tab highlight and the pager both start on the requested
        // page.
        this.switchPage(this.position);

        // Registration comes after the binding exists, because every handler writes to views.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed so spring updates cannot reach a destroyed view, and the field is
        // nulled so the next view builds its own spring.
        if (this.spring != null) {
            this.spring.removeAllListeners();
            this.spring = null;
        }
        // Unregistering before the binding is nulled keeps handlers from running against a null
        // binding.
        EventBus.getDefault().unregister(this);
        binding = null;
        super.onDestroyView();
    }

    //region -eventbus-

    @Subscribe
    public void onEventMainThread(InitBrandPointEvent event) {
        // An empty list leaves the tab untouched. One program shows its value; two or more show
        // the program count, e.g. three entries show "3" with the programs label.
        if (!event.points.isEmpty()) {
            if (event.points.size() == 1) {
                PointList mPoint = event.points.get(0);
                String point = mPoint.getPoint();
                // A missing value is displayed as "0" and also used as the plural quantity.
                if (point == null) {
                    point = "0";
                }
                binding.TabPointText.setText(SingletonTool.parseNumber(point));
                // A deposit-type program is labelled with the dollars plural, chosen by the point
                // string; other programs get the plain points label.
                if (mPoint.isDEPOSIT()) {
                    binding.TabPointType.setText(KToolKt.getPluralsString(requireActivity(), R.plurals.common_dollars, point));
                } else {
                    binding.TabPointType.setText(getString(R.string.brand_tab_point));
                }
            } else {
                binding.TabPointText.setText(String.valueOf(event.points.size()));
                binding.TabPointType.setText(R.string.brand_tab_programs);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(InitBrandCouponEvent event) {
        // Counts only coupons that are not expired, not used and not sent; e.g. five coupons with
        // one expired and one used give 3.
        int couponCount = 0;
        ArrayList<Coupon> coupons = event.mCouponList;
        for (Coupon coupon : coupons)
            if (!coupon.isExpire() && !coupon.isUsed() && !coupon.isSent())
                couponCount += 1;
        binding.TabCouponText.setText(KToolKt.parseNumber(couponCount));
    }

    @Subscribe
    public void onEventMainThread(BrandPageSwitchEvent event) {
        // Lets a page switch the pager and the tab highlight together.
        this.switchPage(event.getPosition());
    }

    @Subscribe
    public void onEventMainThread(BrandMillstoneGivePointEvent event) {
        // This and the following events each trigger a full reload of the card through
        // loadUserSeltenia.
        loadUserSeltenia();
    }

    @Subscribe
    public void onEventMainThread(AfterRedeemEvent event) {
        loadUserSeltenia();
    }

    @Subscribe
    public void onEventMainThread(PayBindRefreshEvent event) {
        loadUserSeltenia();
    }

    @Subscribe
    public void onEventMainThread(GoAndRefreshSelteniaEvent event) {
        // The blocking dialog needs an attached activity, but the reload runs either way.
        if (this.isAdded()) {
            this.loadingDialog = BlockDialog.showInstance(requireActivity());
        }
        loadUserSeltenia();
    }

    @Subscribe
    public void onEventMainThread(OcoinRemainEvent event) {
        loadUserSeltenia();
    }

    @Subscribe
    public void onEventMainThread(BrandLoadDoneEvent event){
        // This handler hides the loader and dismisses any dialog opened by GoAndRefreshSelteniaEvent.
        // The dialog is nulled afterwards so a second done event does nothing to it.
        if (isAdded()) {
            if(binding.Loader3 != null)
                binding.Loader3.setVisibility(View.GONE);

            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
        }
    }

    //endregion

    private void goBack() {
        // Goes through the activity's back dispatcher, so it behaves like the system back action.
        this.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    private void bindClickListeners(){
        // All four tabs share one handler, which reads the page index from the view tag.
        binding.Back.setOnClickListener(this::onBackClicked);
        binding.Dot.setOnClickListener(this::onDotClicked);
        binding.LikeBrand.setOnClickListener(this::onLikeClicked);
        binding.TopLayout.setOnClickListener(this::onTopLayoutClicked);
        binding.TabPoint.setOnClickListener(this::onTabClicked);
        binding.TabCoupon.setOnClickListener(this::onTabClicked);
        binding.TabNews.setOnClickListener(this::onTabClicked);
        binding.TabInfo.setOnClickListener(this::onTabClicked);
    }

    private void setupViews() {
        // The existing params object is edited in place; the height is the status bar height plus
        // getPX(301).
        ViewGroup.LayoutParams mTopImageLayoutParams = binding.AppBarLayout.getLayoutParams();
        mTopImageLayoutParams.height = OlisNumber.getStatusBarHeight() + OlisNumber.getPX(301);

        // The cast picks the OnOffsetChangedListener overload for the method reference.
        binding.AppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);

        // Fades from mostly opaque black at the bottom to transparent at the top.
        GradientDrawable background2 = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0xc0000000, 0x00ffffff});
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // bottom two corners are rounded.
        background2.setCornerRadii(new float[]{0, 0, 0, 0, OlisNumber.getPX(6), OlisNumber.getPX(6), OlisNumber.getPX(6), OlisNumber.getPX(6)});
        binding.Mask.setBackground(background2);

        // Both headers collapse no lower than the status bar height plus getPX(113).
        binding.TopImageLayout.setMinimumHeight(OlisNumber.getStatusBarHeight() + OlisNumber.getPX(113));
        binding.TabBarLayout.setMinimumHeight(OlisNumber.getStatusBarHeight() + OlisNumber.getPX(113));

        if (this.getActivity() != null) {
            ImageToolGlide.setCornersRadius(binding.ImageCard, OlisNumber.getPX(6));
            ImageToolGlide.setBorder(binding.ImageCard, OlisNumber.getPX(1), 0x18000000);
            ImageToolGlide.setCornersRadius(binding.ImageLogo, OlisNumber.getPX(6));
            ImageToolGlide.setBorder(binding.ImageLogo, OlisNumber.getPX(1), 0x18000000);
        }
        binding.CardView.setRadius(OlisNumber.getPX(6));

        // The tab numbers shrink to fit, with their size capped at getPX(28).
        AutofitHelper.create(binding.TabPointText).setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, OlisNumber.getPX(28));
        AutofitHelper.create(binding.TabCouponText).setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, OlisNumber.getPX(28));

        setupViewPager();
    }

    private void onBackClicked(View view) {
        this.goBack();
    }

    private void onDotClicked(View view) {
        this.showShortcutDialog();
    }

    private void initData() {
        if (this.brand != null) {
            binding.NavTitle.setText(this.brand.name);
            // A leading space is added only when the name starts with a letter or digit; e.g.
            // "Acme" is inserted as " Acme", while "#1 Shop" is inserted unchanged.
            if (this.brand.name != null && !this.brand.name.isEmpty() && Character.isLetterOrDigit(this.brand.name.charAt(0))) {
                binding.SelteniaPayContent.setText(this.getString(R.string.pay_main_subTitle2_Brand_Hint, " " + this.brand.name));
            } else {
                binding.SelteniaPayContent.setText(this.getString(R.string.pay_main_subTitle2_Brand_Hint, this.brand.name));
            }
        }

        // A VIP card shows its own images and names. Any other state, including a null seltenia,
        // shows the "not a member yet" view with a translucent rounded background.
        if (this.seltenia != null && this.seltenia.isVIP()) {
            binding.MemberYet.setVisibility(View.GONE);
            binding.CardView.setVisibility(View.VISIBLE);
            ImageToolGlide.loadImage(binding.ImageCard, this.seltenia.image_card);
            ImageToolGlide.loadImage(binding.ImageLogo, this.seltenia.image_logo);
            if (this.brand != null) {
                binding.BrandName.setText(this.brand.name);
            }
            binding.BrandDesc.setText(this.seltenia.vip_name);

        } else {
            binding.MemberYet.setVisibility(View.VISIBLE);
            binding.CardView.setVisibility(View.GONE);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0x33ffffff);
            background.setCornerRadius(OlisNumber.getPX(6));
            binding.ImageCard.setBackground(background);

            ImageToolGlide.loadImage(binding.ImageCard, "");
            ImageToolGlide.loadImage(binding.ImageLogo, "");
            binding.BrandName.setText("");
            binding.BrandDesc.setText("");
        }

        // The barcode entry is shown only when the card has a barcode whose isShow is true, and
        // this is rechecked on every call.
        if (this.seltenia != null && this.seltenia.barcode != null && this.seltenia.barcode.isShow()) {
            binding.Barcode.setVisibility(View.VISIBLE);
        } else {
            binding.Barcode.setVisibility(View.GONE);
        }
    }

    /**
     * Before the first load sets brand, the dot button does nothing.
     */
    public final void showShortcutDialog() {
        if (this.getActivity() != null && this.brand != null && this.seltenia != null) {
            BrandShortcutDialog.showInstance(this.requireActivity(), this.brand, this.seltenia);
        }
    }

    /**
     * Sends one request for the card; on success it updates card and brand, posts the page events,
     * then redraws the header, the favorite button and the pay banner.
     */
    public final void loadUserSeltenia() {
        // Requires seltenia to be set from the arguments. bidx comes from it, and the optional notice
        // is passed along with it.
        NewAPI.getUsersSeltenia(this.getActivity(), this.seltenia.bidx, this.notice, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject jsonObject, String srcJson) {
                super.onSuccess(jsonObject, srcJson);
                // The response is used only while the fragment is attached with its view and
                // JsonTool.isJsonCode500 accepts it.
                if (isAdded() && binding != null && JsonTool.isJsonCode500(jsonObject)) {
                    JSONObject data = jsonObject.optJSONObject("data");

                    Seltenia result = SingletonTool.getGson().fromJson(data.optString("seltenia"), Seltenia.class);
                    // If parsing gives null, the previous seltenia is kept, and the brand ids below
                    // are written onto it.
                    if (result != null) {
                        seltenia = result;
                    }

                    // The brand object's idx and id overwrite the card's ids, so the next reload
                    // uses the server's brand index.
                    JSONObject brandObj = data.optJSONObject("brand");
                    if (brandObj != null) {
                        seltenia.bidx = brandObj.optString("idx");
                        seltenia.bid = brandObj.optString("id");
                    }

                    BrandSub mBrandSub;
                    ArrayList<BrandSub> mBrandSubs = new ArrayList<>();
                    // brand_sub is used only when it is a JSON array; otherwise an empty list goes
                    // out with the events.
                    if (data.has("brand_sub") && data.opt("brand_sub") instanceof JSONArray) {
                        JSONArray brandSubs = data.optJSONArray("brand_sub");
                        for (int i = 0; i < brandSubs.length(); i++) {
                            mBrandSub = SingletonTool.getGson().fromJson(brandSubs.optString(i), BrandSub.class);
                            mBrandSubs.add(mBrandSub);
                        }
                    }
                    // Points and coupon events go out before handleBrandInfo replaces brand.
                    // initData runs after it, so the header shows the new brand name.
                    postPointsEvent(data, mBrandSubs);
                    postCouponEvent(data, mBrandSubs);
                    handleBrandInfo(data);
                    postInfoEvent(data);
                    initData();

                    // Which of the two favorite labels appears depends on isEnable, the same flag
                    // toggleFavorite branches on.
                    if (seltenia.isEnable()) {
                        binding.LikeBrand.setText(R.string.brand_favorite);
                    } else {
                        binding.LikeBrand.setText(R.string.wallet_brand_favorite);
                    }
                    binding.LikeBrand.setVisibility(View.VISIBLE);

                    showSelteniaPay(data);
                }
            }

            // brand is replaced only when the response has a brand object; the banner is then
            // blurred and the news page is given the brand idx and name.
            private void handleBrandInfo(JSONObject data) {
                JSONObject mBrand = data.optJSONObject("brand");
                if (mBrand != null) {
                    brand = SingletonTool.getGson().fromJson(String.valueOf(mBrand), Brand.class);
                    blurTopImage();
                    EventBus.getDefault().post(new InitBrandNewsEvent(brand.idx, brand.name));
                }
            }

            void postCouponEvent(JSONObject data, ArrayList<BrandSub> mSubs) {
                JSONArray couponJSONArray = data.optJSONArray("coupon");
                ArrayList<Coupon> couponsList = new ArrayList<>();
                if (couponJSONArray != null) {
                    // Every coupon gets the brand's image_bg, which is read whenever a coupon
                    // array is present.
                    String image_bg = data.optJSONObject("brand").optString("image_bg");
                    for (int i = 0; i < couponJSONArray.length(); i++) {
                        Coupon coupon = SingletonTool.getGson().fromJson(String.valueOf(couponJSONArray.optJSONObject(i)), Coupon.class).setImage_bg(image_bg);
                        couponsList.add(coupon);
                    }
                }
                // Posted even when the list is empty, which sets the coupon tab count to 0.
                EventBus.getDefault().post(new InitBrandCouponEvent(couponsList, mSubs));
            }

            void postInfoEvent(JSONObject data) {
                // The info page gets the raw data together with the updated card.
                EventBus.getDefault().post(new InitBrandInfoEvent(data, seltenia));
            }

            void postPointsEvent(JSONObject data, ArrayList<BrandSub> mSubs) {
                JSONArray point_list = data.optJSONArray("points");
                ArrayList<PointList> pointsList = new ArrayList<>();
                if (point_list != null) {
                    for (int i = 0; i < point_list.length(); i++) {
                        pointsList.add(SingletonTool.getGson().fromJson(point_list.optString(i), PointList.class));
                    }
                }
                JSONObject brandObject = data.optJSONObject("brand");
                String token = brandObject.optString("token");
                // Posted sticky, so EventBus keeps the latest points event for sticky subscribers
                // that register later; it carries the brand token with it.
                EventBus.getDefault().postSticky(new InitBrandPointEvent(seltenia, token, pointsList, mSubs));
            }
        });
    }

    public final void blurTopImage() {
        if (brand != null) {
            // Draws a blurred copy of the brand banner into the top image.
            BlurToolGlide.blur(this.getActivity(), this.binding.TopImage, brand.image_banner);
        }
    }

    public final void showSelteniaPay(JSONObject packetData) {
        JSONObject seltenia_pay = packetData.optJSONObject("seltenia_pay");
        // optJSONObject returns null for a non-object value, so the banner appears only for an
        // object whose enable is true; otherwise it is left as it was.
        if (packetData.has("seltenia_pay") && seltenia_pay != null) {
            final boolean showFunction = seltenia_pay.optBoolean("enable", false);
            final boolean isBinding = seltenia_pay.optBoolean("is_binding", false);
            if (showFunction) {
                binding.Logo.setBackground(RectangleTool.getRectangleView(Color.WHITE, OlisNumber.getPX(24)));
                binding.ButtonLayout.setBackground(RectangleTool.getRectangleView(0xffffea00, OlisNumber.getPX(10)));
                // is_binding decides both the texts and the screen the button opens.
                if (isBinding) {
                    binding.SelteniaPayTitle.setText(R.string.pay_main_subTitle2_Go_Hint);
                    binding.ButtonText.setText(R.string.pay_main_subTitle2_Go);
                } else {
                    binding.SelteniaPayTitle.setText(R.string.pay_main_subTitle2_Bind_Hint);
                    binding.ButtonText.setText(R.string.pay_main_subTitle2_Bind);
                }

                // The listener is set again on each load, so it captures the latest is_binding.
                binding.ButtonLayout.setOnClickListener(v -> this.onSelteniaPayClicked(isBinding, v));

                if (spring == null) {
                    // Tension 40 and friction 8 with overshoot clamping, so the value moves from 0
                    // to 1 without passing 1.
                    spring = SpringSystem.create().createSpring()
                            .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 8))
                            .addListener(new SimpleSpringListener() {
                                @Override
                                public void onSpringUpdate(Spring spring) {
                                    if (isAdded()) {
                                        double value = spring.getCurrentValue();
                                        // Linear maps: translationY goes from getPX(70) to 0 while
                                        // the card's bottom margin goes from 0 to getPX(66); at
                                        // value 0.5 both are at half.
                                        double mTranslationYValue = SpringUtil.mapValueFromRangeToRange(value, 0, 1, OlisNumber.getPX(70), 0);
                                        binding.SelteniaPayLayout.setTranslationY((float) mTranslationYValue);
                                        ((RelativeLayout.LayoutParams) binding.RoundKornerRelativeLayout.getLayoutParams()).bottomMargin = (int) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0, OlisNumber.getPX(66));
                                        // The margin is changed on the existing params, so a
                                        // layout request is needed to apply it.
                                        binding.RoundKornerRelativeLayout.requestLayout();
                                    }
                                }

                                @Override
                                public void onSpringEndStateChange(Spring spring) {
                                    super.onSpringEndStateChange(spring);
                                    // Rebound calls this from setEndValue, so the banner becomes
                                    // visible and the corners round as the slide begins.
                                    binding.SelteniaPayLayout.setVisibility(View.VISIBLE);
                                    binding.RoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(10), CornerType.BOTTOM_LEFT);
                                    binding.RoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(10), CornerType.BOTTOM_RIGHT);
                                }
                            }).setOvershootClampingEnabled(true);
                    spring.setEndValue(1);
                }
            }
        }
    }

    public final void setupSwipeRefresh() {
        binding.SwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        // A pull calls refreshCurrentPage, which acts only on the news page.
        binding.SwipeRefreshLayout.setOnRefreshListener(this::refreshCurrentPage);
    }

    public final void setupViewPager() {
        // Keeps up to four pages on each side alive, so tab switches reuse the created pages.
        binding.ViewPager.setOffscreenPageLimit(4);
        binding.ViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // p is the continuous page index; the indicator moves linearly through getPX(0,
                // 92, 184, 275) at pages 0 to 3, e.g. p = 1.5 sits halfway between getPX(92) and
                // getPX(184).
                float p = position + positionOffset;
                float translationX;
                if (p > 2) {
                    translationX = (float) SpringUtil.mapValueFromRangeToRange(p, 2, 3, OlisNumber.getPX(184), OlisNumber.getPX(275));

                } else if (p > 1) {
                    translationX = (float) SpringUtil.mapValueFromRangeToRange(p, 1, 2, OlisNumber.getPX(92), OlisNumber.getPX(184));

                } else {
                    translationX = (float) SpringUtil.mapValueFromRangeToRange(p, 0, 1, 0, OlisNumber.getPX(92));
                }
                if (binding.Indicator != null) {
                    binding.Indicator.setTranslationX(translationX);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTab(position);
                // On the news page (index 2) the refresh state is left as it is; any other page
                // turns pull-to-refresh off.
                if (position == 2) {
                    return;
                }
                binding.SwipeRefreshLayout.setEnabled(false);
            }
        });
        // Pull-to-refresh starts off, and the adapter below is given the refresh layout.
        binding.SwipeRefreshLayout.setEnabled(false);
        pagerAdapter = new BrandPagerAdapter(getChildFragmentManager(), binding.SwipeRefreshLayout);
        binding.ViewPager.setAdapter(pagerAdapter);
    }

    //region -listener-

    public final void onLikeClicked(View v) {
        toggleFavorite();
    }

    public final void onTopLayoutClicked(View v) {
        showBarcode();
    }

    public final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // At offset 0 the factor is 1 and at getPX(197) it is -0.2; below 0 it is clamped, so the
        // header is fully hidden at about five sixths of getPX(197).
        float alphaFactor = (float) SpringUtil.mapValueFromRangeToRange(Math.abs(offset), 0, OlisNumber.getPX(197), 1, -0.2f);

        if (this.binding != null) {
            float alpha = Math.max(0, alphaFactor);
            this.binding.TopLayout.setAlpha(alpha);
        }
    }

    /**
     * The host must be a NewMainActivity. A bound account opens the pay main screen, and an
     * unbound one opens the intro that leads on to pay main.
     */
    public final void onSelteniaPayClicked(boolean isBinding, View v) {
        if (isBinding) {
            GATool.sendEventG4("click_membercard_ocardpay_use", null);
            ((NewMainActivity) requireActivity()).addFragmentScaleBottom(SelteniaPayMainFragment.Companion.newInstance());
        } else {
            GATool.sendEventG4("click_membercard_ocardpay_activate", null);
            ((NewMainActivity) requireActivity()).addFragmentScaleBottom(PayIntroFragment.Companion.newInstance(PayRegisterFragment.NextType.PAYMAIN, null, false));
        }
    }

    /**
     * 用於 SwipeRefreshLayout 下拉更新
     */
    public final void refreshCurrentPage() {
        if (this.pagerAdapter != null) {
            // Only a BrandNewsPage at the current index is refreshed; other pages ignore the pull.
            Fragment tmp = this.pagerAdapter.getItem(binding.ViewPager.getCurrentItem());
            if (tmp instanceof BrandNewsPage) {
                ((BrandNewsPage) tmp).refresh();
            }
        }
    }

    /**
     * Returns Unit so it can be passed as a Kotlin function to SelteniaAlertDialog; it returns
     * null.
     */
    public final Unit removeFromPocket(){
        NewAPI.removeFromMyPocket(requireActivity(), this.brand.idx, false);
        return null;
    }

    public final void toggleFavorite() {
        // When isEnable is true, removal needs confirmation in a dialog; otherwise the brand is
        // added at once. Both branches need brand and seltenia to be set.
        if (this.seltenia.isEnable()) {
            SelteniaAlertDialog.showInstance(requireActivity(), getString(R.string.brand_remove_favorite_msg),
                    this::removeFromPocket, true);
        } else {
            NewAPI.addToMyPocket(this.getActivity(), this.brand.idx, this.seltenia);
        }
    }

    public final void switchPage(int index) {
        // selectTab runs before setCurrentItem. Its analytics check compares against the last
        // selected page.
        selectTab(index);
        binding.ViewPager.setCurrentItem(index);
    }

    public final void onTabClicked(View v) {
        // Each tab view's tag must be its page index 0 to 3 as text, or parseInt throws.
        final int index = Integer.parseInt(String.valueOf(v.getTag()));
        switchPage(index);
    }

    //endregion

    public final void selectTab(int position) {
        // A screen event is sent only when the target differs from the last selected page.
        // Reselecting the same tab logs nothing.
        if (selectedTab != position) {
            selectedTab = position;
            // Maps the page index to a screen name; any other index only updates selectedTab.
            switch (position) {
                case 0:
                    GATool.sendEventG4Screen("BrandPoints");
                    break;
                case 1:
                    GATool.sendEventG4Screen("BrandCoupons");
                    break;
                case 2:
                    GATool.sendEventG4Screen("BrandNews");
                    break;
                case 3:
                    GATool.sendEventG4Screen("BrandInfo");
                    break;
                default:
                    break;
            }
        }

        // Highlights are refreshed even when the tab did not change; an index outside the list
        // unselects every tab.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == position);
        }
    }

    public final void showBarcode() {
        // Needs a loaded card; without a barcode nothing is shown.
        if (seltenia.barcode != null) {
            GATool.sendEventG4Screen("BrandBarCode");
            MemberBarcodeDialog.showInstance(this.getActivity(), seltenia.barcode, seltenia.einvoice_enable, seltenia.einvoice_barcode, new MemberBarcodeDialog.OnTimeoutListener() {
                @Override
                public void onTimeout() {
                    // Reload the card, then show the barcode again
                    WeakReference<BlockDialog> dialogRef = new WeakReference<>(BlockDialog.showInstance(requireActivity()));
                    NewAPI.getUsersSeltenia(getActivity(), seltenia.bidx, notice, new HttpListenerAdapter() {
                        @Override
                        public void onFinished() {
                            super.onFinished();
                            if (dialogRef.get() != null) {
                                dialogRef.get().close();
                            }
                        }

                        @Override
                        public void onSuccess(JSONObject jsonObject, String srcJson) {
                            super.onSuccess(jsonObject, srcJson);
                            // Unlike loadUserSeltenia, this path checks only that the fragment is
                            // attached and the response passes the check, not the binding.
                            if (isAdded() && JsonTool.isJsonCode500(jsonObject)) {
                                JSONObject result = jsonObject.optJSONObject("data");

                                Seltenia tmpResult = SingletonTool.getGson().fromJson(result.optString("seltenia"), Seltenia.class);
                                if (tmpResult != null) {
                                    seltenia = tmpResult;
                                    // The brand index comes from the seltenia object's "_brand" field
                                    // here, not from the "brand" object used in loadUserSeltenia.
                                    seltenia.bidx = result.optJSONObject("seltenia").optString("_brand");
                                }
                                // The barcode is shown again even when parsing gave null, then
                                // with the previous card.
                                showBarcode();
                            }
                        }
                    });
                }
            });
        }
    }
}
