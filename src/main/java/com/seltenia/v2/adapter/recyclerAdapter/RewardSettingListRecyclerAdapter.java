/*
 * Binds RewardSettingList rows, each with a check icon chosen from the item's selected flag, a
 * logo and a subtitle. Tapping the check icon only reports the item to the OnCheckListener, and
 * the adapter never changes selected itself, so the icon changes only when the caller alters the
 * data and the row is bound again. Tapping the Dialog view opens RewardSettingDetailFragment
 * through the hosting NewMainActivity and passes along the store name given at construction.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltenia.R;
import com.seltenia.databinding.ItemRewardSettingListBinding;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.fragment.RewardSettingDetailFragment;
import com.seltenia.v2.model.RewardSettingList;
import com.seltenia.v2.tool.RectangleTool;

import java.util.ArrayList;

import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.Tool.JAVATool;
import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

public class RewardSettingListRecyclerAdapter extends RecyclerView.Adapter<RewardSettingListRecyclerAdapter.RewardSettingViewHolder> {
    public final Activity activity;
    public final OnCheckListener checkListener;
    public final ArrayList items;
    /**
     * The store name from the constructor, forwarded unchanged to every detail fragment opened
     * from this list.
     */
    public final String source;

    public RewardSettingListRecyclerAdapter(Activity activity, ArrayList<RewardSettingList> rewardSettingList, String storeName, String traceId, OnCheckListener checkListener) {
        this.activity = activity;
        this.items = rewardSettingList;
        this.source = storeName;
        this.checkListener = checkListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public RewardSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewardSettingViewHolder(ItemRewardSettingListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RewardSettingViewHolder holder, int position) {
        RewardSettingList item = (RewardSettingList) this.items.get(position % getItemCount());
        // Only the exact string "1" counts as selected; null or any other value shows the inactive
        // icon.
        if ("1".equals(item.selected)) {
            holder.binding.Check.setBackgroundResource(R.drawable.ic_reward_setting_check_active);
        } else {
            holder.binding.Check.setBackgroundResource(R.drawable.ic_reward_setting_check);
        }
        ImageToolGlide.loadImage(holder.binding.Image, item.logo);
        // Items whose id contains "OCOIN" always show their name in the subtitle slot. For the
        // others, the subtitle is hidden when JAVATool.isStringEmpty reports it empty and shown
        // otherwise. Visibility is set in every branch, so a recycled row never keeps the previous
        // item's state.
        if (item.id == null || !item.id.contains("OCOIN")) {
            if (JAVATool.isStringEmpty(item.subtitle)) {
                holder.binding.SubTitle.setVisibility(View.GONE);
            } else {
                holder.binding.SubTitle.setVisibility(View.VISIBLE);
                holder.binding.SubTitle.setText(item.subtitle);
            }
        } else {
            holder.binding.SubTitle.setVisibility(View.VISIBLE);
            holder.binding.SubTitle.setText(item.name);
        }
        holder.binding.Check.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener is optional; when it is null, taps on the check icon do nothing.
                if (RewardSettingListRecyclerAdapter.this.checkListener != null) {
                    RewardSettingListRecyclerAdapter.this.checkListener.onCheck(item);
                }
            }
        });
        holder.binding.Dialog.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                RewardSettingListRecyclerAdapter.this.showDetailFragment(item);
            }
        });
    }

    public interface OnCheckListener {
        void onCheck(RewardSettingList rewardSettingList);
    }

    public static class RewardSettingViewHolder extends RecyclerView.ViewHolder {
        public ItemRewardSettingListBinding binding;

        /**
         * The Dialog background does not depend on the item, so it is set once when the holder is
         * created instead of on every bind.
         */
        public RewardSettingViewHolder(ItemRewardSettingListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            OlisNumber.initViewGroupFromXML(binding.getRoot());
            binding.Dialog.setBackground(RectangleTool.getRectangleView(-13421773, OlisNumber.getPX(16.0f)));
        }
    }

    /**
     * Requires the activity to be a NewMainActivity; any other activity makes this cast throw
     * ClassCastException when the detail view is opened.
     */
    public final void showDetailFragment(RewardSettingList rewardSetting) {
        ((NewMainActivity) this.activity).addFragmentScaleBottom(RewardSettingDetailFragment.Companion.newInstance(rewardSetting, this.source));
    }
}
