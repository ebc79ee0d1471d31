/*
 * Full-screen bottom-sheet dialog that lets the user change the quantity of one cart item and
 * submit it to the server. showInstance packs the item and the multi flag into arguments and
 * onCreate reads them back. onCreateView then builds the views, fills them from the item, wires
 * the clicks and attaches a CartConfirmSpringListener that animates the sheet in. The count field
 * is the shared state: for non-cash items the plus and minus buttons step it, for cash items the
 * user types it, and every change goes through updateUi to refresh the display. Confirming sends
 * the count through NewAPI.editCart and, on an accepted reply, posts an EditCartItemEvent and
 * closes.
 */
package com.seltenia.v2.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jcminarro.roundkornerlayout.CornerType;
import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.databinding.DialogCartConfirmBinding;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.event.EditCartItemEvent;
import com.seltenia.v2.model.CartModel;
import com.seltenia.v2.tool.GATool;
import com.seltenia.v2.tool.KToolKt;
import com.seltenia.v2.tool.RectangleTool;
import com.seltenia.v2.tool.Singleton;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter;

import java.lang.ref.WeakReference;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment;
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool;
import tw.com.ixvovia.java_tool.Tool.JsonTool;
import tw.com.ixvovia.java_tool.Tool.KeyboardTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class CartConfirmDialog extends OlisDialogFragment {
    /**
     * Sets the lower bound the minus button uses: 0 when true, 1 otherwise.
     */
    public boolean isMulti = false;
    public CartModel.CartItemEntity cartItem;
    /**
     * Quantity being edited; it is sent as a string on confirm and multiplied by require_ocoin for
     * the total.
     */
    public int count = 1;

    /**
     * Set to null in onDestroyView; CartConfirmSpringListener reads it on every spring frame.
     */
    public DialogCartConfirmBinding binding;

    /**
     * 可以先傳入這個，順便顯示view
     *
     * @param activity       傳入的activity
     * @param cartItemEntity 購物車項目
     * @param isMulti        是否為批量取得，批量取得時買的物品數量最少為0，非批量最少為1
     */
    public static void showInstance(Activity activity, CartModel.CartItemEntity cartItemEntity, boolean isMulti) {
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate.
        args.putParcelable("cartItemEntity", cartItemEntity);
        args.putBoolean("isMulti", isMulti);
        CartConfirmDialog dialogFragment = new CartConfirmDialog();
        dialogFragment.setArguments(args);
        dialogFragment.show(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFragmentTool.setFullScreen(this);
        // cartItem is set only here and setupViews dereferences it, so the dialog must be created
        // with arguments, as showInstance does.
        if (getArguments() != null) {
            cartItem = getArguments().getParcelable("cartItemEntity");
            isMulti = getArguments().getBoolean("isMulti", false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCartConfirmBinding.inflate(inflater, container, false);
        GATool.sendEventG4Screen("RedeemwithRewardsEdit");
        DialogFragmentTool.setStatusBarColor(this, Color.BLACK);
        OlisNumber.initViewGroupFromXML(binding.getRoot());
        // Views are configured before the base onCreateView call, and the spring tuning follows
        // that call.
        setupViews();
        initData();
        setClickListeners();
        setListener();
        super.onCreateView(inflater, container, savedInstanceState);
        setSpringConfig(40, 7);
        mDialogSpring.setOvershootClampingEnabled(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The request callbacks in submitEdit check isAdded before using the fragment once the
        // view is gone.
        binding = null;
        super.onDestroyView();
    }

    /**
     * 設定監聽器
     */
    private void setListener() {
        setDialogListener(new CartConfirmSpringListener(this));
    }

    private void setupViews() {
        // Only the two top corners are rounded, which gives the sheet a flat bottom edge.
        binding.Dialog.setCornerRadius(OlisNumber.getPX(16), CornerType.TOP_LEFT);
        binding.Dialog.setCornerRadius(OlisNumber.getPX(16), CornerType.TOP_RIGHT);
        NestedScrollViewOverScrollDecorAdapter overScrollDecorAdapter = new NestedScrollViewOverScrollDecorAdapter(binding.OverScrollView);
        // Overscroll is allowed only at the top, so a downward pull on the content is the gesture
        // that can dismiss.
        overScrollDecorAdapter.disableOverScrollBottom();
        OlisDialogFragment dialog = (OlisDialogFragment) this;
        VerticalOverScrollBounceEffectDecorator decor = new VerticalOverScrollBounceEffectDecorator(overScrollDecorAdapter,
                0.9f, 1f, -2f);
        decor.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            // Keeps dismiss from being called more than once, since updates keep arriving while
            // the bounce-back plays.
            private boolean hasDismissed = false;

            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                if (dialog.isAdded() && !hasDismissed) {
                    if (state == IOverScrollState.STATE_BOUNCE_BACK) {
                        // Dismisses only when a released pull is past OlisNumber.getPX(100) pixels
                        // and the dialog is still attached to an activity.
                        if (offset > OlisNumber.getPX(100) && dialog.getActivity() != null) {
                            hasDismissed = true;
                            binding.OverScrollView.disableTranslationY();
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                }
            }
        });
        binding.ContentLayout.setBackground(RectangleTool.getTopRadius16WhiteBG());
        // Keeps the content panel at least the screen height minus getPX(202) tall, so a short
        // item still fills most of the sheet.
        binding.ContentLayout.setMinimumHeight(OlisNumber.getScreenHeight() - OlisNumber.getPX(202));
        binding.CountLayout.setBackground(RectangleTool.getRectangleView(0xFFF1F1F1, OlisNumber.getPX(6)));
        binding.Border.setBackground(RectangleTool.getBorder(0x18000000, OlisNumber.getPX(6)));
        binding.Count.setTypeface(MontserratRegularTextView.getTypeface(getActivity()));
        // Starts from the cart's stored count, floored at 0 for cash items and 1 otherwise; a
        // stored "0" becomes 1 for a non-cash item and stays 0 for a cash one.
        count = Math.max(cartItem.isCash() ? 0 : 1, Integer.parseInt(cartItem.count));
        // Cash items take a typed amount: the stepper buttons are hidden and a text watcher feeds
        // the field into count.
        if (cartItem.isCash()) {
            binding.CountTitle.setText(R.string.redeem_with_points_v);
            binding.CountMinus.setVisibility(View.GONE);
            binding.CountAdd.setVisibility(View.GONE);
            binding.CountNT.setVisibility(View.VISIBLE);
            binding.Count.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The watcher detaches itself because updateUi rewrites this same field;
                    // without this, setText would re-enter onTextChanged.
                    binding.Count.removeTextChangedListener(this);
                    // If parsing fails, for example on non-digits or a value beyond int range, the
                    // exception is swallowed and count keeps its previous value.
                    try {
                        // Grouping commas are stripped before parsing, so "1,234" gives count
                        // 1234, which updateUi writes back formatted; an empty field counts as 0.
                        String str = String.valueOf(s).replace(",", "").trim();
                        CartConfirmDialog.this.count = "".equals(str) ? 0 : Integer.parseInt(str);
                        updateUi();
                    } catch (NumberFormatException ignore) {
                    }
                    // Reattached on every path, a parse failure included, so later edits are still
                    // seen.
                    binding.Count.addTextChangedListener(this);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            // Non-cash items can't be typed into; their count changes only through the plus and
            // minus buttons.
            binding.Count.setKeyListener(null);
        }
        updateUi();
    }

    /**
     * 設定監聽
     */
    private void setClickListeners() {
        binding.CountLayout.setOnClickListener(this::onCountLayoutClick);
        binding.CountMinus.setOnClickListener(this::onCountMinusClick);
        binding.CountAdd.setOnClickListener(this::onCountAddClick);
        binding.Confirm.setOnClickListener(this::onConfirmClick);
    }

    private void initData() {
        ImageToolGlide.loadImage(binding.Image, cartItem.image);
        binding.Name.setText(cartItem.name);
        binding.RequireOcoin.setText(SingletonTool.parseNumber(cartItem.require_ocoin));
        binding.RedeemNT1.setVisibility(cartItem.isCash() ? View.VISIBLE : View.GONE);
        Singleton.INSTANCE.setTextAutoLink(binding.Content, requireActivity(), cartItem.content);
        Singleton.INSTANCE.setTextAutoLink(binding.Comment, requireActivity(), cartItem.comment);
    }

    /**
     * Opens the keyboard only for cash items, the one case where the field accepts typing.
     */
    public final void showCountKeyboard() {
        if (cartItem.isCash()) {
            KeyboardTool.showKeyboard(getActivity(), binding.Count);
        }
    }

    public final void decrementCount() {
        if (!cartItem.isCash()) {
            // Decrements first, then clamps to 0 when isMulti and to 1 otherwise, so pressing
            // minus at the floor leaves the count unchanged.
            count = Math.max(isMulti ? 0 : 1, --count);
            updateUi();
        }
    }

    public final void incrementCount() {
        if (!cartItem.isCash()) {
            ++count;
            updateUi();
        }
    }

    public final void onCountLayoutClick(View v) {
        showCountKeyboard();
    }

    public final void onCountMinusClick(View v) {
        decrementCount();
    }

    public final void onCountAddClick(View v) {
        incrementCount();
    }

    public final void onConfirmClick(View v) {
        submitEdit();
    }

    public final void updateUi() {
        // The total row is hidden while the count is zero.
        binding.TotalLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        String n = KToolKt.parseNumber(count);
        binding.Count.setText(n);
        // Moves the cursor to the end of the reformatted text so typing continues after the last
        // digit.
        binding.Count.setSelection(n.length());
        // The total is count times the item's require_ocoin, which is parsed on each call; count 3
        // with require_ocoin "250" shows 750 after formatting.
        binding.Total.setText(KToolKt.parseNumber(count * Integer.parseInt(cartItem.require_ocoin)));
        if (!cartItem.isCash()) {
            // Once count reaches the floor that decrementCount uses, the minus button becomes
            // invisible but still takes up space.
            binding.CountMinus.setVisibility(count <= (isMulti ? 0 : 1) ? View.INVISIBLE : View.VISIBLE);
        }

    }

    /**
     * 送出修改
     */
    public final void submitEdit() {
        // The blocking dialog is held through a weak reference so the request callback doesn't
        // keep it alive; onFinished dismisses it.
        WeakReference<BlockDialog> blockRef = new WeakReference<>(BlockDialog.showInstance(getActivity()));
        // The count is sent as a decimal string together with the cart item id.
        NewAPI.editCart(getActivity(), cartItem._id, String.valueOf(count), new HttpListenerAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Each callback first checks isAdded, since the response can arrive after the
                // dialog has been dismissed.
                if (isAdded()) {
                    if (blockRef.get() != null) {
                        blockRef.get().dismiss();
                    }
                }
            }

            @Override
            public void onSuccess(JSONObject jsonObject, String func) {
                super.onSuccess(jsonObject, func);
                if (isAdded()) {
                    // Only a reply that JsonTool.isJsonCode500 accepts updates the cart; any other
                    // reply leaves the dialog open.
                    if (JsonTool.isJsonCode500(jsonObject)) {
                        // The refreshed cart comes from the reply's data object and goes through
                        // init before it is broadcast.
                        CartModel cartModel = SingletonTool.getGson().fromJson(String.valueOf(jsonObject.optJSONObject("data")), CartModel.class).init();
                        // Subscribers receive the whole updated cart along with the id of the
                        // edited item.
                        EventBus.getDefault().post(new EditCartItemEvent(cartModel, cartItem._id));
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
    }
}
