/*
 * Fills a list of gift cards, each showing an image and a struck-through price. onCreateViewHolder
 * passes the activity into the holder for its image corner setup. onBindViewHolder sets
 * per-position margins through applyMargins before loading the image. The row count is fixed at
 * ten, and applyMargins reads that same count to find the last row.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

import java.util.ArrayList;

import tw.com.ixvovia.image_tool.ImageTool;
import tw.com.ixvovia.olis_number.OlisNumber;

public class OcoinGiftListRecyclerAdapter extends RecyclerView.Adapter<OcoinGiftListRecyclerAdapter.ViewHolder> {
    public ArrayList items;
    public Activity activity;

    public OcoinGiftListRecyclerAdapter(Activity activity){
        this.activity=activity;
        items=items;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(activity, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ocoin_gift_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        applyMargins(viewHolder,i);
        viewHolder.mImage.setImageURI("https://images.example/gift_sample.jpg");


    }



    @Override
    public int getItemCount() {
        return 10;
    }

    public final void applyMargins(@NonNull ViewHolder viewHolder, int position) {
        // Even positions (0, 2, 4...) get 16 left and 6 right, and odd ones get 6 left and 12
        // right. Both sides are written in each branch so a recycled holder never keeps the other
        // parity's margins.
        if(position%2==0){
            ((RecyclerView.LayoutParams)viewHolder.view.getLayoutParams()).leftMargin=OlisNumber.getPX(16f);
            ((RecyclerView.LayoutParams)viewHolder.view.getLayoutParams()).rightMargin=OlisNumber.getPX(6f);
        }else{
            ((RecyclerView.LayoutParams)viewHolder.view.getLayoutParams()).leftMargin=OlisNumber.getPX(6f);
            ((RecyclerView.LayoutParams)viewHolder.view.getLayoutParams()).rightMargin=OlisNumber.getPX(12f);
        }

        // With ten rows, position 9 gets a 24 bottom margin and positions 0 to 8 get 8.
        if(position==getItemCount()-1){
            ((RecyclerView.LayoutParams)viewHolder.view.getLayoutParams()).bottomMargin=OlisNumber.getPX(24f);
        }else{
            ((RecyclerView.LayoutParams)viewHolder.view.getLayoutParams()).bottomMargin=OlisNumber.getPX(8f);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View view;

        @BindView(R.id.Image)
        SimpleDraweeView mImage;
        @BindView(R.id.Price)
        TextView mPrice;


        /**
         * The activity is only used here, for the rounded corners on the image.
         */
        public ViewHolder(Activity activity, View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
            OlisNumber.initViewGroupFromXML(itemView);
            ImageTool.setCornersRadius(activity,mImage,OlisNumber.getPX(10f));
            ImageTool.setBorder(mImage, 402653184, OlisNumber.getPX(1f));
            // OR-ing keeps the paint flags already set and adds the strike-through line.
            mPrice.setPaintFlags(mPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
