/*
 * Shows invited friends as rows of avatar, name, phone number and given Ocoin, read straight from
 * the caller's list by position. Rows have no click handling; the ViewHolder only binds its views.
 * onBindViewHolder overwrites all four views on each bind, so recycled rows keep no data from
 * their previous position.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.model.InviteFriend;

import java.util.List;

import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.olis_number.OlisNumber;

public class InviteFriendRecyclerAdapter extends RecyclerView.Adapter<InviteFriendRecyclerAdapter.ViewHolder> {

    public Activity activity;
    /**
     * Caller-owned list read on every bind and count; changes appear only after the caller
     * notifies the adapter.
     */
    public List<InviteFriend.InvitedUsers> friends;

    public InviteFriendRecyclerAdapter(Activity activity, List<InviteFriend.InvitedUsers> friends) {
        this.activity = activity;
        this.friends = friends;
    }

    @NonNull
    @Override
    public InviteFriendRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_friend, parent, false));
    }

    /**
     * 把新資料塞回來
     *
     */
    @Override
    public void onBindViewHolder(@NonNull InviteFriendRecyclerAdapter.ViewHolder holder, int position) {
        // The position maps directly to the list index, so an empty list yields no rows and no
        // bind calls.
        InviteFriend.InvitedUsers item = friends.get(position);

        //圖片
        ImageToolGlide.loadImage(holder.mImage, item.head_image);

        //名字
        holder.mName.setText(item.name);

        //手機
        holder.mCell.setText(item.cell);

        //給予 Ocoin
        holder.mGiftOcoin.setText(item.gift_ocoin);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or the first count query throws.
        return friends.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Image) ShapeableImageView mImage;
        @BindView(R.id.Name) TextView mName;
        @BindView(R.id.Cell) TextView mCell;
        @BindView(R.id.GiftOcoin) TextView mGiftOcoin;

        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;

            //註冊XML
            ButterKnife.bind(this, itemView);
            OlisNumber.initViewGroupFromXML(rootView);

        }
    }
}
