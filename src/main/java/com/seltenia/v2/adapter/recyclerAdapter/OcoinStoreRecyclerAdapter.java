/*
 * Shows stores as cards with an image, name, tags, text and a like toggle, using view binding
 * instead of ButterKnife. Binding fills each card from the OcoinStoreLarge at its position.
 * Tapping the like icon flips the item's user_like field, swaps the icon and calls NewAPI. Tapping
 * the card may log an analytics event, then hands the item to OcoinClickTool. syncOcoinStoreLike
 * applies like changes made elsewhere to the matching item and refreshes only that row. The list
 * and its objects are shared with the caller and edited in place.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jcminarro.roundkornerlayout.CornerType;
import com.seltenia.R;
import com.seltenia.databinding.ItemOcoinStoreBinding;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.event.OcoinStoreLikeEvent;
import com.seltenia.v2.model.OcoinStoreLarge;
import com.seltenia.v2.tool.GATool;
import com.seltenia.v2.tool.OcoinClickTool;

import java.util.ArrayList;

import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

/**
 * 商城列表的Adapter
 * */
public class OcoinStoreRecyclerAdapter extends RecyclerView.Adapter<OcoinStoreRecyclerAdapter.StoreViewHolder> {

    /**
     * Both fields are final, but the list they point to is the caller's and stays mutable.
     */
    public final Activity activity;
    public final ArrayList<OcoinStoreLarge> items;
    public OcoinStoreRecyclerAdapter(Activity activity, ArrayList<OcoinStoreLarge> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoreViewHolder(ItemOcoinStoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /** 把新資料塞回來 */
    @Override
    public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {
        // The bottom margin is reset on every bind because a recycled holder would otherwise keep
        // the extra space given to the last row.
        applyMargins(holder, position);
        // Positions are always below getItemCount(), so the modulo keeps the index unchanged.
        final OcoinStoreLarge item = items.get(position % getItemCount());
        ImageToolGlide.loadImage(holder.binding.Image, item.image);
        // Icon and visibility are both set on each bind. A null user_like hides the like button
        // entirely; any non-null value shows it with the icon that isUserLike() selects.
        holder.binding.Like.setBackgroundResource(item.isUserLike() ? R.drawable.ic_store_like_active : R.drawable.ic_store_like);
        if (item.user_like != null) {
            holder.binding.Like.setVisibility(View.VISIBLE);
        } else {
            holder.binding.Like.setVisibility(View.GONE);
        }
        holder.binding.Name.setText(item.name);
        holder.binding.Tags.setText(item.tags);
        holder.binding.Text.setText(item.text);
        holder.binding.Like.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The item is the same object held in the list, so this in-place change survives
                // recycling and later binds show the new icon. The icon is swapped directly so the
                // row need not be rebound.
                if (item.isUserLike()) {
                    //取消喜愛
                    item.user_like = "0";
                    holder.binding.Like.setBackgroundResource(R.drawable.ic_store_like);
                    //呼叫API
                    NewAPI.brandDislike(activity, item._id);
                } else {
                    //設定喜愛
                    item.user_like = "1";
                    holder.binding.Like.setBackgroundResource(R.drawable.ic_store_like_active);
                    //呼叫API
                    NewAPI.brandLike(activity, item._id);
                }
            }
        });
        holder.binding.getRoot().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Comparing from the constant side makes a null target skip the analytics branch
                // instead of throwing.
                if ("URL".equals(item.target)) {
                    // The checks run in order, so an id containing both markers logs only the
                    // trial-coupon event, and ids matching neither log nothing.
                    if (item._id.contains("trial-coupon")) {
                        //優惠券
                        Bundle firebaseParam = new Bundle();
                        firebaseParam.putString("trial_coupon_name", item.name);
                        GATool.sendEventG4("click_trial_coupon", firebaseParam);
                    } else if (item._id.contains("order.store.example")) {
                        //商店
                        Bundle firebaseParam = new Bundle();
                        firebaseParam.putString("store_name", item.name);
                        GATool.sendEventG4("click_store", firebaseParam);
                    }
                }

                // Runs on every card tap, after any analytics event, whatever the target.
                OcoinClickTool.onClick(activity, item, item.target);
            }
        });
    }
    /** 底部間距 */
    public final void applyMargins(StoreViewHolder holder, int position) {
        // Only the last position gets getPX(16) below it; with 10 items, position 9 gets 16 and
        // positions 0 to 8 get 0.
        if (position == getItemCount() - 1) {
            ((RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams()).bottomMargin = OlisNumber.getPX(16);
        } else {
            ((RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams()).bottomMargin = 0;
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Keeps the row binding for onBindViewHolder; card and image corner radii are set once here
     * since they do not depend on the item.
     */
    public static class StoreViewHolder extends RecyclerView.ViewHolder {
        public ItemOcoinStoreBinding binding;
        public StoreViewHolder(ItemOcoinStoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            //註冊XML
            OlisNumber.initViewGroupFromXML(binding.getRoot());
            binding.CardView.setRadius(OlisNumber.getPX(10));
            binding.ImageLayout.setCornerRadius(OlisNumber.getPX(10), CornerType.ALL);
        }
    }


    /** 收到商城喜愛事件的時候，同步到本Adapter */
    public void syncOcoinStoreLike(OcoinStoreLikeEvent event) {
        // Returns early when there is no list to search.
        if (items == null) return;
        for (OcoinStoreLarge item : items) {
            // Matches on store id; event._store must be non-null because equals is called on it.
            if (event._store.equals(item._id)) {
                // Any positive action means liked; zero or a negative value means not liked.
                item.user_like = event.action > 0 ? "1" : "0";
                // indexOf finds the row so only it rebinds, and break stops after the first
                // matching id.
                notifyItemChanged(items.indexOf(item));
                break;
            }
        }
    }

}
