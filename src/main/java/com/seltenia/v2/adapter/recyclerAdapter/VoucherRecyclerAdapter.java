/*
 * Lists vouchers as rows showing title, merchant name, a validity date range and an image. Tapping
 * a row slides in a VoucherDetailFragment through the NewMainActivity host. Each holder gets its
 * views from ButterKnife, then scales the layout and rounds and borders the image. The divider
 * under each row is shown on every row except the last.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.fragment.VoucherDetailFragment;
import com.seltenia.v2.model.Voucher;

import java.util.ArrayList;

import tw.com.ixvovia.image_tool.ImageTool;
import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

public class VoucherRecyclerAdapter extends RecyclerView.Adapter<VoucherRecyclerAdapter.ViewHolder> {
    public Activity activity;
    public ArrayList<Voucher> vouchers;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Title) TextView mTitle;
        @BindView(R.id.Name) TextView mName;
        @BindView(R.id.Date) TextView mDate;
        @BindView(R.id.Image) SimpleDraweeView mImage;
        @BindView(R.id.Line) View mLine;

        public View rootView;

        public ViewHolder(Activity activity, View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
            OlisNumber.initViewGroupFromXML(view);

            // Corner radius OlisNumber.getPX(4) and border width OlisNumber.getPX(1), both applied
            // once per holder, not per bind.
            ImageTool.setCornersRadius(activity, mImage, OlisNumber.getPX(4));
            ImageTool.setBorder(mImage, 0x18000000, OlisNumber.getPX(1));
        }
    }

    public VoucherRecyclerAdapter(Activity activity, ArrayList<Voucher> vouchers) {
        super();
        this.activity = activity;
        this.vouchers = vouchers;
    }

    @NonNull
    @Override
    public VoucherRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new ViewHolder(activity, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_voucher, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherRecyclerAdapter.ViewHolder holder, int position) {
        // Runs on every bind because a recycled holder may have been the last row before.
        updateDividerVisibility(holder, position);

        // For in-range positions the modulo leaves the index unchanged. For example, position 2 of
        // 4 reads voucher 2.
        final Voucher voucher = vouchers.get(position % getItemCount());

        holder.mTitle.setText(voucher.name);
        holder.mName.setText(voucher.merchant_name);
        // The validity-period label is followed by create_time and expire_date, each formatted by
        // SingletonTool.parseYMD and joined with a full-width tilde.
        holder.mDate.setText(String.format("有效期間 %s～%s", SingletonTool.parseYMD(voucher.create_time), SingletonTool.parseYMD(voucher.expire_date)));
        holder.mImage.setImageURI(voucher.image);

        // Re-set on each bind and capturing this voucher, so a recycled row opens its current
        // voucher. The activity must be a NewMainActivity or the cast throws.
        holder.rootView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                ((NewMainActivity)activity).addFragmentSliding(VoucherDetailFragment.newInstance(voucher));
            }
        });
    }

    // Hide the divider below the last item
    public final void updateDividerVisibility(@NonNull ViewHolder holder, int position) {
        // For example, with 4 vouchers position 3 gets GONE and positions 0 to 2 get VISIBLE. With
        // 1 voucher the only row has no divider.
        holder.mLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

}
