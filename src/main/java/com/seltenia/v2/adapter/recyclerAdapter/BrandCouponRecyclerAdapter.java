/*
 * Shows a list of coupons as cards and requests a coupon when its card is clicked.
 * onBindViewHolder picks the coupon and calls applyCouponStyle to set the margin, stamp, icon and
 * image opacity. It then sets the title, the image and the date text. Both methods test the states
 * in the same order, expired before used before sent, so a coupon that matches several is styled
 * and labelled by the first match. The activity is passed to the blur loader and to the click
 * request.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.model.Coupon;
import tw.com.ixvovia.image_tool.BlurToolGlide;

import java.util.ArrayList;

import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

public class BrandCouponRecyclerAdapter extends RecyclerView.Adapter<BrandCouponRecyclerAdapter.ViewHolder> {

    public Activity activity;

    public ArrayList<Coupon> coupons;

    public BrandCouponRecyclerAdapter(Activity activity, ArrayList<Coupon> coupons) {
        this.activity = activity;
        this.coupons = coupons;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_brand_coupon, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // RecyclerView only binds positions below getItemCount(), so the modulo returns the
        // position unchanged, e.g. 4 % 6 = 4.
        final Coupon coupon = coupons.get(position % getItemCount());
        applyCouponStyle(viewHolder,position,coupon);

        viewHolder.mName.setText(coupon.title);


        if (coupon.isExpire()) {
            BlurToolGlide.blur(activity, viewHolder.mImage, coupon.image);
            // Dashes become slashes and split(" ") keeps only the part before the first space, so
            // expired coupons show just the day part.
            viewHolder.mDate.setText("已於 " + coupon.end_time.replace("-", "/").split(" ")[0] + " 到期");
        } else if (coupon.isUsed()) {
            BlurToolGlide.blur(activity, viewHolder.mImage, coupon.image);
            // This branch and the next two keep the first 16 characters after the dash swap
            // instead, so the time string must be at least that long or substring throws.
            viewHolder.mDate.setText("已於 " + coupon.used_time.replace("-", "/").substring(0, 16) + " 使用");
        } else if (coupon.isSent()) {
            BlurToolGlide.blur(activity, viewHolder.mImage, coupon.image);
            viewHolder.mDate.setText("已於 " + coupon.end_time.replace("-", "/").substring(0, 16) + " 送出");
        } else {
            viewHolder.mImage.setImageURI(coupon.image);
            viewHolder.mDate.setText(coupon.end_time.replace("-", "/").substring(0, 16) + " 到期");
        }

        // A new listener is set on every bind and replaces the one left from the holder's previous
        // coupon, so a click requests the idx of the coupon now shown.
        viewHolder.view.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View view) {
                NewAPI.getNFCoupon(activity, coupon.idx);
            }
        });
    }

    public final void applyCouponStyle(@NonNull ViewHolder viewHolder,int position,Coupon coupon){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mCardView.getLayoutParams();
        // Only the first card gets a 24 top margin, and every other position is set back to 0 so a
        // recycled holder does not keep it.
        layoutParams.topMargin = position == 0 ? OlisNumber.getPX(24f) : 0;
        if (coupon.isExpire()) {
            viewHolder.mImage.setAlpha(0.5f);
            viewHolder.mCouponStamp.setBackgroundResource(R.drawable.ic_coupon_expire_stamp);
            viewHolder.mDateIcon.setBackgroundResource(R.drawable.ic_coupon_expire);
        } else if (coupon.isUsed() || coupon.isSent()) {
            viewHolder.mImage.setAlpha(0.5f);
            viewHolder.mCouponStamp.setBackgroundResource(R.drawable.ic_coupon_used_stamp);
            viewHolder.mDateIcon.setBackgroundResource(R.drawable.ic_coupon_used);
        } else {
            // Alpha and stamp are reset in the active case because a recycled holder may still
            // carry the faded look of an expired or used coupon. Resource 0 removes the stamp
            // background.
            viewHolder.mImage.setAlpha(1f);
            viewHolder.mCouponStamp.setBackgroundResource(0);
            viewHolder.mDateIcon.setBackgroundResource(R.drawable.ic_coupon_time);
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        @BindView(R.id.CardView)
        CardView mCardView;
        @BindView(R.id.Image)
        SimpleDraweeView mImage;
        @BindView(R.id.CouponStamp)
        View mCouponStamp;
        @BindView(R.id.Name)
        TextView mName;
        @BindView(R.id.DateIcon)
        View mDateIcon;
        @BindView(R.id.Date)
        TextView mDate;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
            OlisNumber.initViewGroupFromXML(itemView);
        }
    }
}
