/*
 * Shows a redeem cart for one store, loaded from the server when the view is created, and lets the
 * user confirm the redemption. The network callbacks replace cartModel, and initData and
 * updateCartView render it into the header, the coin panel and a sectioned RecyclerView. A spring
 * slides the coin panel in or out, depending on the pool value, the scroll position and whether
 * the cart has selected items. EventBus events either replace the cart or update balances and
 * reload it. setupSpring must run before any response arrives, and onDestroyView must unregister
 * and drop listeners before binding is cleared.
 */
package com.seltenia.v2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.jcminarro.roundkornerlayout.CornerType;
import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.databinding.FragmentCartMultiBinding;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.adapter.recyclerAdapter.CartMultiRecyclerAdapter;
import com.seltenia.v2.dialog.BlockDialog;
import com.seltenia.v2.dialog.CartRedeemSuccessDialog;
import com.seltenia.v2.dialog.SelteniaAlertDialog;
import com.seltenia.v2.event.EditCartItemEvent;
import com.seltenia.v2.event.OcoinRemainEvent;
import com.seltenia.v2.model.CartModel;
import com.seltenia.v2.model.CartRedeemItem;
import com.seltenia.v2.model.OcoinRemain;
import com.seltenia.v2.tool.GATool;
import com.seltenia.v2.tool.KToolKt;
import com.seltenia.v2.tool.RectangleTool;
import com.seltenia.v2.tool.StatusBarTool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager;
import tw.com.ixvovia.java_tool.Tool.JsonTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class CartMultiFragment extends SelteniaFragment {

    /**
     * The store id goes into the arguments bundle so the fragment can read it back in onCreate
     * after being recreated by the framework.
     */
    public static CartMultiFragment newInstance(String store) {
        Bundle args = new Bundle();
        args.putString("_store", store);
        CartMultiFragment fragment = new CartMultiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that touch it guard with
     * isAdded first.
     */
    public FragmentCartMultiBinding binding = null;
    public CartModel cartModel;
    public String store;
    /**
     * One list instance, cleared and refilled by updateCartView and handed to each new adapter.
     */
    public final ArrayList<CartModel.CartItemEntity> cartItems = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, store stays null and is passed as-is to createMultiCart.
        if (getArguments() != null) {
            this.store = getArguments().getString("_store");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCartMultiBinding.inflate(inflater);
        GATool.sendEventG4Screen("RedeemwithRewards");
        OlisNumber.initViewGroupFromXML(binding.getRoot());
        // The spring must exist before loadMultiCart, because initData and updateCartView call
        // spring.setEndValue when the response lands.
        setupSpring();
        setupViews();
        updateStatusBar();
        // Registered here and unregistered in onDestroyView, so events are only delivered while
        // binding is set.
        EventBus.getDefault().register(this);
        loadMultiCart();
        bindClickListeners();
        return binding.getRoot();
    }

    public Spring spring;

    private void setupSpring() {
        spring = SpringSystem.create()
                .createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 6))
                .addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        double value = spring.getCurrentValue();
                        // Maps spring value 0 to a translation of OlisNumber.getPX(130) and 1 to
                        // zero; a value of 0.5 gives half that offset, so the panel slides up as
                        // the spring moves toward 1.
                        float change = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, OlisNumber.getPX(130), 0);
                        binding.MyOcoinLayout.setTranslationY(change);
                    }
                });

        // Starts at the offset that matches spring value 0, keeping the panel out of place until
        // something sets the end value to 1.
        binding.MyOcoinLayout.setTranslationY(OlisNumber.getPX(130));
    }

    @Override
    public void onDestroyView() {
        // Without this, a spring still settling could call onSpringUpdate after binding is nulled
        // below.
        if (spring != null) spring.removeAllListeners();
        EventBus.getDefault().unregister(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void resume() {
        // Reapplies the light status bar each time this screen becomes active again.
        super.resume();
        updateStatusBar();
    }

    //===========================================================================================//

    private void setupViews() {
        binding.RoundKornerFrameLayout.setCornerRadius(OlisNumber.getPX(10), CornerType.TOP_LEFT);
        binding.RoundKornerFrameLayout.setCornerRadius(OlisNumber.getPX(10), CornerType.TOP_RIGHT);
        // The RecyclerView sits inside a NestedScrollView, whose scroll events drive
        // updateSpringOnScroll.
        binding.RecyclerView.setNestedScrollingEnabled(false);
        binding.RecyclerView.setLayoutManager(new OlisLayoutManager(getActivity()));
        binding.MyOcoinLayout.setBackground(RectangleTool.getRectangleView(-14145496, OlisNumber.getPX(16)));
    }

    private void bindClickListeners() {
        binding.Close.setOnClickListener(this::onCloseClicked);
        binding.OcoinConvert.setOnClickListener(this::onOcoinConvertClicked);
        binding.Send.setOnClickListener(this::onSendClicked);
    }

    private void onCloseClicked(View v) {
        // Routes close through the back dispatcher, so it behaves like a system back press.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    private void onOcoinConvertClicked(View v) {
        ocoinConvert();
    }

    private void onSendClicked(View v) {
        send();
    }

    public final void updateStatusBar() {
        StatusBarTool.setStatusBarLight(getActivity());
    }

    public final void loadMultiCart() {
        // A weak reference lets the dialog be collected if its window goes away before the
        // response returns.
        final WeakReference<BlockDialog> blockDialogRef =
                new WeakReference<>(BlockDialog.showInstance(getActivity()));
        NewAPI.createMultiCart(getActivity(), this.store, new HttpListenerAdapter() {

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog is dismissed for every outcome, including unhandled response codes,
                // but only while the fragment is attached and the dialog still exists.
                if (!isAdded() || blockDialogRef.get() == null) return;
                blockDialogRef.get().dismiss();
            }

            @Override
            public void onSuccess(JSONObject json, String event) {
                super.onSuccess(json, event);
                if (!isAdded()) return;
                // Only a response that JsonTool.isJsonCode500 accepts is parsed into the cart; one
                // accepted by isJsonCode495 shows its message and leaves the screen; any other
                // code is ignored.
                if (JsonTool.isJsonCode500(json)) {
                    // init() is applied to the parsed model before it is stored, so later
                    // rendering sees the initialised object.
                    cartModel = SingletonTool.getGson()
                            .fromJson(String.valueOf(json.optJSONObject("data")), CartModel.class).init();

                    initData();
                } else if (JsonTool.isJsonCode495(json)) {
                    // The Kotlin Function0 callback must return Unit, hence the null return.
                    SelteniaAlertDialog.Companion.showInstance(getActivity(), json.optString("msg"), () -> {
                        navigateBack();
                        return null;
                    }, false);
                }
            }

            private Unit navigateBack() {
                if (getActivity() != null) getActivity().onBackPressed();
                return null;
            }
        });
    }

    private void initData() {
        if (!isAdded()) return;
        ImageToolGlide.loadImage(binding.Image, cartModel.header.image_banner);
        binding.BrandName.setText(cartModel.header.title);
        binding.BrandDesc.setText(cartModel.header.desc);
        binding.MyOcoin.setText(SingletonTool.parseNumber(cartModel.ocoin.ocoin));
        binding.MyOcoinPool.setText(getString(R.string.redeem_get_extra)
                + " " + KToolKt.parseNumber(cartModel.ocoin.ocoin_pool));
        // The panel is shown and tied to scrolling only when the pool is positive; otherwise the
        // spring stays at 0 and the panel stays offset.
        if (cartModel.ocoin.ocoin_pool > 0) {
            spring.setEndValue(1);
            binding.NestedScrollView.setOnScrollChangeListener(this::updateSpringOnScroll);
        }
        // Runs after the spring is set, so a cart with selected items hides the panel again right
        // away.
        updateCartView();
    }

    public final void updateSpringOnScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!isAdded()) return;
        // The panel shows only at the very top of an empty selection; any scroll or any selected
        // item hides it.
        if (scrollY > 0 || !cartModel.details.isEmpty()) {
            spring.setEndValue(0);
        } else {
            spring.setEndValue(1);
        }
    }

    @Subscribe
    public void onEventMainThread(EditCartItemEvent event) {
        if (!isAdded()) return;
        // The event carries a complete replacement model, so the list is rebuilt from it instead
        // of being patched.
        cartModel = event.cartModel;
        updateCartView();
    }

    @Subscribe
    public void onEventMainThread(OcoinRemainEvent event) {
        if (!isAdded()) return;
        // Balances are updated from the event first, then the whole cart is fetched again to match
        // them.
        binding.MyOcoin.setText(SingletonTool.parseNumber(event.ocoinRemain.ocoin));
        binding.MyOcoinPool.setText(getString(R.string.redeem_get_extra)
                + " " + SingletonTool.parseNumber(event.ocoinRemain.ocoin_pool));
        loadMultiCart();
    }

    public final void updateCartView() {
        // The list is rebuilt flat with header rows as plain entities: for two gifts and one
        // selected item it becomes header, gift, gift, selected header, item, five rows. Without
        // gifts there is no first header.
        cartItems.clear();
        if (!cartModel.gift_list.isEmpty()) {
            // The first header's text depends on whether anything is selected yet.
            String title = cartModel.details.isEmpty() ? getString(R.string.redeem_reward)
                    : getString(R.string.redeem_no_selected);
            cartItems.add(new CartModel.CartItemEntity(title));
        }
        cartItems.addAll(cartModel.gift_list);
        if (!cartModel.details.isEmpty()) {
            cartItems.add(new CartModel.CartItemEntity(getString(R.string.redeem_selected_items)));
            cartItems.addAll(cartModel.details);
        }
        binding.RecyclerView.setAdapter(new CartMultiRecyclerAdapter(getActivity(), cartItems));
        binding.SubTotal.setText(SingletonTool.parseNumber(cartModel.result.sub_total));
        binding.Discount.setText(SingletonTool.parseNumber(cartModel.result.discount));
        binding.Total.setText(SingletonTool.parseNumber(cartModel.result.total));
        // Only an exact "0" total string hides the totals and the send button.
        if ("0".equals(cartModel.result.total)) {
            binding.TotalLayout.setVisibility(View.GONE);
            binding.Send.setVisibility(View.GONE);
        } else {
            binding.TotalLayout.setVisibility(View.VISIBLE);
            binding.Send.setVisibility(View.VISIBLE);
        }
        // Selected items hide the coin panel; an empty selection does not bring it back here, only
        // scrolling or initData does that.
        if (!cartModel.details.isEmpty()) {
            spring.setEndValue(0);
        }
    }

    //===========================================================================================//

    public void ocoinConvert() {
        // The cast assumes the host activity is a NewMainActivity.
        if (getActivity() != null) {
            ((NewMainActivity) getActivity()).addFragmentScaleBottom(OcoinConvertFragment.Companion.newInstance(null));
        }
    }

    //===========================================================================================//

    public void send() {
        // Nothing is sent until the user confirms the dialog; the request then uses the trans_id
        // from the current cart.
        SelteniaAlertDialog.Companion.showInstance(getActivity(), cartModel.confirm_msg, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                final WeakReference<BlockDialog> blockDialogRef =
                        new WeakReference<>(BlockDialog.showInstance(getActivity()));
                NewAPI.redeemCart(getActivity(), cartModel.trans_id, new HttpListenerAdapter() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        if (!isAdded() || blockDialogRef.get() == null) return;
                        blockDialogRef.get().dismiss();
                    }

                    @Override
                    public void onSuccess(JSONObject json, String event) {
                        super.onSuccess(json, event);
                        if (!isAdded()) return;
                        if (JsonTool.isJsonCode500(json)) {
                            JSONObject data = json.optJSONObject("data");

                            // Each entry of the item array is parsed one by one into the list
                            // passed to the success dialog.
                            String trans_time = data.optString("trans_time");
                            JSONArray jsonArray = data.optJSONArray("item");
                            ArrayList<CartRedeemItem> items = new ArrayList<>();
                            for (int i = 0, l = jsonArray.length(); i < l; ++i) {
                                items.add(SingletonTool.getGson().fromJson(String.valueOf(jsonArray.optJSONObject(i)), CartRedeemItem.class));
                            }
                            // Posting this event also reaches this fragment's own subscriber,
                            // which refreshes the balances and reloads the cart after the
                            // redemption.
                            EventBus.getDefault().post(new OcoinRemainEvent(SingletonTool.getGson().fromJson(String.valueOf(data.optJSONObject("ocoin_remain")), OcoinRemain.class)));
                            CartRedeemSuccessDialog.showInstance(getActivity(), trans_time, data.optString("brand_name"), 0, items);
                        }
                    }
                });
                // The Kotlin Function0 callback must return Unit, hence the null return.
                return null;
            }
        }, true);
    }
}
