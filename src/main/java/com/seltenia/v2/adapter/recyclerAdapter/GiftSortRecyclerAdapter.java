/*
 * Shows a fixed row of four sort labels and tracks one selected entry. Binding styles each tab by
 * comparing its position with selectedPosition. A click stores the clicked position and rebinds
 * every row, so the old tab loses its indicator and the new one gains it. Each ViewHolder builds
 * its indicator's top-rounded background once.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltenia.R;

import java.util.ArrayList;

import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

/**
 * 商城的分類列表
 */
public class GiftSortRecyclerAdapter extends RecyclerView.Adapter<GiftSortRecyclerAdapter.ViewHolder> {

    public Activity activity;
    public ArrayList<String> items;

    //記錄當前選擇的位置
    public int selectedPosition = 0;

    /**
     * The four labels are fixed here, so the count is 4 unless the public items list is changed
     * from outside.
     */
    public GiftSortRecyclerAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        items.add("距離排序");
        items.add("回饋優先");
        items.add("評分優先");
        items.add("可用 Ocoin");
    }

    @NonNull
    @Override
    public GiftSortRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_sort, parent, false));
    }

    /**
     * 把新資料塞回來
     *
     */
    @Override
    public void onBindViewHolder(@NonNull GiftSortRecyclerAdapter.ViewHolder holder, int position) {
        // Selection state and margins are reapplied on every bind because recycled holders keep
        // the state of their last position.
        applyItemState(holder, position);

        //品名
        holder.mText.setText(items.get(position));

        //點擊器
        holder.rootView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reads the holder's position at click time rather than the captured bind
                // argument, since positions can shift after binding.
                selectedPosition = holder.getAdapterPosition();
                // Rebinding all rows makes applyItemState clear the previous tab and mark the new
                // one.
                notifyDataSetChanged();
            }
        });
    }

    //設定目前選取到的項目樣式
    public final void applyItemState(ViewHolder holder, int position) {
        //設定 Select
        holder.rootView.setSelected(position == selectedPosition);
        //隱藏或顯示 Indicator
        holder.mIndicator.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

        // Outer edges get getPX(12) and inner sides getPX(6). With 4 items, position 0 gets 12/6,
        // position 3 gets 6/12, and positions 1 and 2 get 6/6. With a single item, position 0
        // takes the first branch and gets only 6 on its right.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.rootView.getLayoutParams()).leftMargin = OlisNumber.getPX(12);
            ((RecyclerView.LayoutParams) holder.rootView.getLayoutParams()).rightMargin = OlisNumber.getPX(6);
        } else if (position == getItemCount() - 1) {
            ((RecyclerView.LayoutParams) holder.rootView.getLayoutParams()).leftMargin = OlisNumber.getPX(6);
            ((RecyclerView.LayoutParams) holder.rootView.getLayoutParams()).rightMargin = OlisNumber.getPX(12);
        } else {
            ((RecyclerView.LayoutParams) holder.rootView.getLayoutParams()).leftMargin = OlisNumber.getPX(6);
            ((RecyclerView.LayoutParams) holder.rootView.getLayoutParams()).rightMargin = OlisNumber.getPX(6);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Text     ) TextView mText;
        @BindView(R.id.Indicator) View     mIndicator;

        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;

            //註冊XML
            ButterKnife.bind(this, itemView);
            OlisNumber.initViewGroupFromXML(rootView);

            //產生上方圓角的背景
            GradientDrawable shape = new GradientDrawable();
            // Opaque fill, with an alpha byte of FF.
            shape.setColor(0xFFFFEA00);
            float r = OlisNumber.getPX(6);
            // The array holds an x and a y radius for each corner, so the first four values round
            // the top two corners and the zeros leave the bottom corners square.
            shape.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0}); //設定左上、右上、右下、左下圓角半徑
            mIndicator.setBackground(shape);

        }
    }
}
