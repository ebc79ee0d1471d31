/*
 * A RelativeLayout that inflates a cart-count layout and shows one cart item's count and item
 * total as formatted text. setData stores the item and refreshes both texts. updateCountText,
 * updateItemTotalText and getCount all read cartItem, so setData must run first. cashMode switches
 * the count between a plain number and an NT$-prefixed amount. The mode setters change only the
 * title, so the count keeps its old prefix until updateCountText or setData runs.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.databinding.LayoutCartCountBinding;
import com.seltenia.v2.model.CartModel;

public class CartCountView extends RelativeLayout {
    public LayoutCartCountBinding binding;

    public CartModel.CartItemEntity cartItem;
    public boolean cashMode = false; //現金調整模式

    public CartCountView(Context context) {
        super(context);
        inflateBinding();
    }

    public CartCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public CartCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    public final void inflateBinding() {
        // attachToParent is true, so the inflated layout becomes a child of this view. The method
        // is final, so the constructors always run this body and never a subclass override.
        binding = LayoutCartCountBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * 更新數量
     */
    public final void updateCountText() {
        // If parseNumber returned "500", this would show "NT$ 500" with cashMode on and "500" with
        // it off.
        binding.Count.setText(String.format("%s%s", cashMode ? "NT$ " : "", SingletonTool.parseNumber(cartItem.count)));
    }

    /**
     * 更新小計
     */
    public final void updateItemTotalText() {
        binding.ItemTotal.setText(SingletonTool.parseNumber(cartItem.item_total));
    }

    /**
     * 取得數量
     * @return 數量
     */
    public String getCount() {
        return cartItem.count;
    }

    /**
     * 設為現金調整模式
     */
    public void setCashMode() {
        cashMode = true;
        binding.CountTitle.setText(R.string.redeem_with_points_v);
    }

    /**
     * 設為數量調整模式
     */
    public void setCountMode() {
        cashMode = false;
        binding.CountTitle.setText(R.string.redeem_amount);
        // The cast requires Count's parent in the inflated layout to be a LinearLayout.
        // requestLayout then makes the zero right margin take effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.Count.getLayoutParams();
        params.rightMargin = 0;
        binding.Count.requestLayout();
    }

    /**
     * 設定內容
     * @param cartItem 要顯示的內容
     */
    public void setData(CartModel.CartItemEntity cartItem) {
        this.cartItem = cartItem;
        updateCountText();
        updateItemTotalText();

    }
}
