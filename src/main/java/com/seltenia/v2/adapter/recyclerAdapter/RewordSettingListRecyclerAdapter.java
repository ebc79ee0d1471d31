/*
 * Shows reward settings in a RecyclerView. Each row has a check button, a logo and a subtitle that
 * is hidden when empty. Tapping the check passes that row's setting to the OnCheckListener.
 * Tapping the row body opens a RewordSettingDetailFragment through the hosting NewMainActivity.
 * The constructor can open one setting's detail straight away, and the adapter keeps the caller's
 * list rather than a copy, so the caller must notify it after changing that list.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltenia.R;
import com.seltenia.databinding.ItemRewordSettingListBinding;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.fragment.RewordSettingDetailFragment;
import com.seltenia.v2.model.RewordSettingList;
import com.seltenia.v2.tool.RectangleTool;

import java.util.ArrayList;

import tw.com.ixvovia.java_tool.Tool.JAVATool;
import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

public class RewordSettingListRecyclerAdapter extends RecyclerView.Adapter<RewordSettingListRecyclerAdapter.RewordSettingViewHolder> {
    public final Activity activity;
    public final ArrayList<RewordSettingList> settings;
    public final String sourceTag;
    public final OnCheckListener listener;

    public interface OnCheckListener {
        void onCheck(RewordSettingList setting);
    }

    /**
     * __reward of "-1" means nothing is preselected. Any other value is compared to each setting's
     * _reward, so __reward must not be null here: "-1".equals(null) is false, and __reward.equals
     * would then be called on null.
     */
    public RewordSettingListRecyclerAdapter(Activity activity, ArrayList<RewordSettingList> settings, String sourceTag, String __reward, OnCheckListener listener) {
        this.activity = activity;
        this.settings = settings;
        this.sourceTag = sourceTag;
        this.listener = listener;

        // Open the detail of the preselected reward, if any
        if (!"-1".equals(__reward)) {
            for (RewordSettingList setting : settings) {
                // The return stops at the first match, so at most one detail opens even if several
                // settings share the same _reward.
                if (__reward.equals(setting._reward)) {
                    // showDetail casts the activity, so the activity passed to this constructor
                    // must already be a NewMainActivity.
                    showDetail(setting);
                    return;
                }
            }
        }
    }

    /**
     * The holder scales the inflated layout through OlisNumber, then gives Dialog a 0xFF333333
     * rectangle background with radius OlisNumber.getPX(16).
     */
    public static class RewordSettingViewHolder extends RecyclerView.ViewHolder {
        public ItemRewordSettingListBinding binding;
        
        public RewordSettingViewHolder(ItemRewordSettingListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            OlisNumber.initViewGroupFromXML(binding.getRoot());

            binding.Dialog.setBackground(RectangleTool.getRectangleView(0xFF333333, OlisNumber.getPX(16)));
        }
    }

    @NonNull
    @Override
    public RewordSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewordSettingViewHolder(ItemRewordSettingListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RewordSettingViewHolder holder, int position) {
        // For any position below getItemCount() the modulo changes nothing. For example, position
        // 3 with 5 settings reads index 3.
        RewordSettingList reward = settings.get(position % getItemCount());

        // Only the exact string "1" shows the active icon. Any other value, including null, shows
        // the plain one.
        holder.binding.Check.setBackgroundResource("1".equals(reward.selected) ? R.drawable.ic_reword_setting_check_active : R.drawable.ic_reword_setting_check);

        holder.binding.Image.setImageURI(reward.logo);
        holder.binding.SubTitle.setVisibility(JAVATool.isStringEmpty(reward.subtitle) ? View.GONE : View.VISIBLE);
        holder.binding.SubTitle.setText(reward.subtitle);

        // Both listeners are replaced on every bind and capture this bind's reward, so a recycled
        // holder never acts on the setting it showed before.
        holder.binding.Check.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // With a null listener, taps on the check do nothing.
                if (listener != null) {
                    listener.onCheck(reward);
                }
            }
        });

        holder.binding.Dialog.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                showDetail(reward);
            }
        });
    }

    /**
     * Throws ClassCastException if the activity is not a NewMainActivity. The fragment gets both
     * the setting and sourceTag.
     */
    public final void showDetail(RewordSettingList reward) {
        ((NewMainActivity) activity).addFragmentScaleBottom(RewordSettingDetailFragment.Companion.newInstance(reward, sourceTag));
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }
}
