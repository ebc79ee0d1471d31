/*
 * Declares a public adapter class that has no fields or methods.
 */
package com.seltenia.Adapter;

public class GiftFriendRecyclerAdapter {
}
