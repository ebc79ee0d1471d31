package com.seltenia.v2.event;

import com.seltenia.v2.model.CartModel;

/**
 * Event carrying the refreshed cart after one item was edited, plus the edited item's _id.
 * The model is kept as given, not copied.
 */
public class EditCartItemEvent {
    public CartModel cartModel;
    public String cartItemId;

    public EditCartItemEvent(CartModel cartModel, String cartItemId) {
        this.cartModel = cartModel;
        this.cartItemId = cartItemId;
    }
}
