/*
 * Shows gift items as rows. onCreateViewHolder inflates item_gift_list, and the ViewHolder binds
 * its views and applies the item-independent corner, border and strikethrough styling once.
 * onBindViewHolder then fills the image and text from the OcoinItem at each position. The adapter
 * reads the caller's list directly, so list changes appear only after the caller notifies the
 * adapter. A row click passes the stored activity, the item and its target to OcoinClickTool.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.jcminarro.roundkornerlayout.CornerType;
import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.seltenia.R;
import com.seltenia.v2.model.OcoinItem;
import com.seltenia.v2.tool.OcoinClickTool;
import com.seltenia.v2.tool.RectangleTool;

import java.util.ArrayList;

import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

/**
 * 禮品清單列表的Adapter
 */
public class GiftListRecyclerAdapter extends RecyclerView.Adapter<GiftListRecyclerAdapter.ViewHolder> {

    /**
     * Handed to OcoinClickTool on every row click.
     */
    public Activity activity;
    /**
     * Caller-owned list; getItemCount reads its size on each call, so it must not be null.
     */
    public ArrayList<OcoinItem> items;

    public GiftListRecyclerAdapter(Activity activity, ArrayList<OcoinItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public GiftListRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_list, parent, false));
    }

    /**
     * 把新資料塞回來
     *
     */
    @Override
    public void onBindViewHolder(@NonNull GiftListRecyclerAdapter.ViewHolder holder, int position) {
        // Margins are written before the data on every bind because holders are recycled and would
        // otherwise keep the margins of the position they showed last.
        applyMargins(holder, position);

        // RecyclerView binds only positions below getItemCount(), so the modulo leaves the index
        // unchanged; with 5 items, position 3 reads index 3.
        OcoinItem item = items.get(position % getItemCount());

        //圖片
        ImageToolGlide.loadImage(holder.mImage, item.image);

        //品名
        holder.mName.setText(item.name);

        //商家
        holder.mBrandName.setText(item.brand_name);

        //所需Ocoin
        holder.mRequireOcoin.setText(item.require_ocoin);

        //單價
        holder.mPrice.setText(item.price);

        //點擊器
        holder.rootView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener captures this bind's item; the next bind of a recycled holder sets
                // a new listener that replaces it.
                OcoinClickTool.onClick(activity, item, item.target);
            }
        });
    }

    public final void applyMargins(ViewHolder holder, int position) {
        // Both margins are written in each branch so nothing carries over from a recycled holder.
        // Even positions get getPX(16) left and getPX(6) right, odd ones the mirror, e.g. position
        // 3 gets 6 left and 16 right.
        if (position % 2 == 0) {
            ((RecyclerView.LayoutParams) holder.rootView.getLayoutParams()).leftMargin = OlisNumber.getPX(16);
            ((RecyclerView.LayoutParams) holder.rootView.getLayoutParams()).rightMargin = OlisNumber.getPX(6);
        } else {
            ((RecyclerView.LayoutParams) holder.rootView.getLayoutParams()).leftMargin = OlisNumber.getPX(6);
            ((RecyclerView.LayoutParams) holder.rootView.getLayoutParams()).rightMargin = OlisNumber.getPX(16);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds one row's views; all styling that does not depend on the item is done here, once per
     * created row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ImageLayout) RoundKornerFrameLayout mImageLayout;
        @BindView(R.id.Image              ) ShapeableImageView mImage;
        @BindView(R.id.ImageBorder) View mImageBorder;
        @BindView(R.id.Name) TextView mName;
        @BindView(R.id.BrandName) TextView mBrandName;
        @BindView(R.id.RequireOcoin) TextView mRequireOcoin;
        @BindView(R.id.Price) TextView mPrice;

        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;

            //註冊XML
            ButterKnife.bind(this, itemView);
            OlisNumber.initViewGroupFromXML(rootView);

            // These calls use fields that ButterKnife.bind sets above, so they must stay after it.
            mImageLayout.setCornerRadius(OlisNumber.getPX(10), CornerType.ALL);
            mImageBorder.setBackground(RectangleTool.getBorder(0x18000000, OlisNumber.getPX(10)));
            // OR-ing keeps the TextView's existing paint flags and adds strikethrough, so the
            // price stays struck through across every rebind without being set again.
            mPrice.setPaintFlags(mPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }
}
