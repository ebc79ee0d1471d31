/*
 * Shows a single-brand cart and lets the user redeem it. onCreate reads a CartModel from the
 * arguments, and onCreateView binds the brand header, the first detail item and the totals into a
 * view binding. While the view exists, the fragment listens on EventBus for EditCartItemEvent,
 * which replaces the model and refreshes the count view and totals. Sending shows a confirmation
 * alert; confirming shows a blocking dialog and calls NewAPI.redeemCart with the cart's trans_id.
 * A successful response is parsed into redeemed items and a remaining balance, which is posted on
 * EventBus before a success dialog opens.
 */
package com.seltenia.v2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jcminarro.roundkornerlayout.CornerType;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.databinding.FragmentCartSingleBinding;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.dialog.BlockDialog;
import com.seltenia.v2.dialog.CartConfirmDialog;
import com.seltenia.v2.dialog.CartRedeemSuccessDialog;
import com.seltenia.v2.dialog.SelteniaAlertDialog;
import com.seltenia.v2.event.EditCartItemEvent;
import com.seltenia.v2.event.OcoinRemainEvent;
import com.seltenia.v2.model.CartModel;
import com.seltenia.v2.model.CartRedeemItem;
import com.seltenia.v2.model.OcoinRemain;
import com.seltenia.v2.tool.GATool;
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
import tw.com.ixvovia.java_tool.Tool.JsonTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class CartSingleFragment extends SelteniaFragment {
    public CartModel cartModel;
    public FragmentCartSingleBinding binding;

    /**
     * Static accessor for the current model; send's confirm callback reads through it, so it uses
     * the model held when the user confirms, including one swapped in by EditCartItemEvent.
     */
    public static CartModel getCartModel(CartSingleFragment fragment) {
        return fragment.cartModel;
    }

    /**
     * The model travels in the arguments Bundle, so onCreate reads it back both on first creation
     * and after the fragment is recreated.
     */
    public static CartSingleFragment newInstance(CartModel cartModel) {
        Bundle args = new Bundle();
        args.putParcelable("cartModel", cartModel);
        CartSingleFragment fragment = new CartSingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments cartModel stays null, and every later method reads it without a check,
        // so the fragment must be created through newInstance.
        if (getArguments() != null) {
            cartModel = getArguments().getParcelable("cartModel");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.binding = FragmentCartSingleBinding.inflate(inflater, container, false);
        // The helper calls below all read this.binding, so the binding has to be assigned before
        // any of them runs.
        GATool.sendEventG4Screen("OnlineRedeemCart");
        OlisNumber.initViewGroupFromXML(binding.getRoot());
        applyCornerStyle();
        applyStatusBarLight();
        bindGiftInfo();
        initData();
        setClickListeners();

        // Registration comes after the views are bound, so an EditCartItemEvent delivered at once
        // finds a non-null binding for initData.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before binding is nulled keeps the event handler from reaching a cleared
        // binding.
        EventBus.getDefault().unregister(this);
        this.binding = null;
        super.onDestroyView();
    }

    @Subscribe
    public void onEventMainThread(EditCartItemEvent event) {
        // Only initData runs here, so the count view and totals change, while the banner, title,
        // gift image and required ocoin set by bindGiftInfo stay as first bound.
        this.cartModel = event.cartModel;
        initData();
    }

    /**
     * Only the first detail entry is shown; with an empty details list the gift image, title and
     * required ocoin keep their layout defaults, while the banner and brand name are still set.
     */
    public final void bindGiftInfo() {
        ImageToolGlide.loadImage(this.binding.Image, cartModel.header.image_banner);
        this.binding.BrandName.setText(cartModel.header.title);
        if (!cartModel.details.isEmpty()) {
            CartModel.CartItemEntity item = cartModel.details.get(0);
            ImageToolGlide.loadImage(this.binding.ImageGift, item.image);
            this.binding.Title.setText(item.name);
            this.binding.RequireOcoin.setText(SingletonTool.parseNumber(item.require_ocoin));
        }
    }

    /**
     * Only the two top corners are rounded; the gift image styling is skipped when the fragment
     * has no activity.
     */
    private void applyCornerStyle() {
        this.binding.RoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(10.0F), CornerType.TOP_LEFT);
        this.binding.RoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(10.0F),CornerType.TOP_RIGHT);
        if (getActivity() != null) {
            ImageToolGlide.setCornersRadius(this.binding.ImageGift, OlisNumber.getPX(6f));
            ImageToolGlide.setBorder(this.binding.ImageGift, OlisNumber.getPX(1.0F), 402653184);
        }
    }

    /**
     * The totals are always written from cartModel.result, but the count view is fed only when a
     * first detail item exists.
     */
    private void initData(){
        if (!cartModel.details.isEmpty()) {
            this.binding.CartCountView.setData(cartModel.details.get(0));
        }
        this.binding.SubTotal.setText(SingletonTool.parseNumber(this.cartModel.result.sub_total));
        this.binding.Discount.setText(SingletonTool.parseNumber(this.cartModel.result.discount));
        this.binding.Total.setText(SingletonTool.parseNumber(this.cartModel.result.total));
    }

    private void setClickListeners(){
        this.binding.Close.setOnClickListener(this::onCloseClick);
        this.binding.CartCountView.setOnClickListener(this::onCartCountClick);
        this.binding.Send.setOnClickListener(this::onSendClick);
    }

    private void onCloseClick(View v) {
        close();
    }

    private void onCartCountClick(View v) {
        showCartConfirmDialog();
    }

    private void onSendClick(View v) {
        send();
    }

    /**
     * Routing through the back dispatcher makes Close behave like the system back action,
     * including any callbacks registered on the activity.
     */
    private void close() {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    private void applyStatusBarLight() {
        StatusBarTool.setStatusBarLight(getActivity());
    }

    /**
     * Re-applies the light status bar on every resume, not only when the view is created.
     */
    @Override
    public void resume() {
        super.resume();
        applyStatusBarLight();
    }

    /**
     * Nothing is sent until the user confirms the alert showing confirm_msg; only the alert's
     * invoke callback starts the request.
     */
    private void send(){
        SelteniaAlertDialog.Companion.showInstance(getActivity(), cartModel.confirm_msg, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The weak reference lets the blocking dialog be collected independently of the
                // pending request; dismissal is skipped if it is gone.
                WeakReference<BlockDialog> blockRef = new WeakReference<>(BlockDialog.showInstance(getActivity()));
                NewAPI.redeemCart(getActivity(), getCartModel(CartSingleFragment.this).trans_id, new HttpListenerAdapter(){
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Dismissal happens in onFinished rather than onSuccess, so the blocking
                        // dialog also closes when the response is not a success.
                        if (isAdded() && blockRef.get() != null) blockRef.get().dismiss();
                    }
                    @Override
                    public void onSuccess(JSONObject jsonObject, String headers) {
                        super.onSuccess(jsonObject, headers);
                        // Results are applied only while the fragment is still added and
                        // JsonTool.isJsonCode500 returns true; otherwise no success dialog
                        // appears.
                        if (CartSingleFragment.this.isAdded() && JsonTool.isJsonCode500(jsonObject)) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            String transTime = data.optString("trans_time");
                            JSONArray arrayItem = data.optJSONArray("item");
                            ArrayList<CartRedeemItem> items = new ArrayList<>();
                            // Each element of "item" is turned back into a JSON string and parsed
                            // by the shared Gson into a CartRedeemItem, keeping the array order.
                            for (int i = 0, size = arrayItem.length(); i < size; i++) {
                                CartRedeemItem item = SingletonTool.getGson().fromJson(String.valueOf(arrayItem.optJSONObject(i)), CartRedeemItem.class);
                                items.add(item);
                            }
                            OcoinRemain ocoinRemain = SingletonTool.getGson().fromJson(String.valueOf(data.optJSONObject("ocoin_remain")), OcoinRemain.class);
                            // The remaining balance is posted before the success dialog opens, so
                            // other subscribers can update while the dialog shows.
                            EventBus.getDefault().post(new OcoinRemainEvent(ocoinRemain));
                            CartRedeemSuccessDialog.showInstance(getActivity(), transTime, data.optString("brand_name"), 1, items);
                        }
                    }
                });
                return null;
            }
        }, true);
    }

    /**
     * Only the first detail item is offered for editing; with an empty details list a tap on the
     * count view does nothing.
     */
    public final void showCartConfirmDialog() {
        if (!cartModel.details.isEmpty()) {
            CartConfirmDialog.showInstance(getActivity(), cartModel.details.get(0), false);
        }
    }
}
