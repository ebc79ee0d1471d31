/*
 * Binds a list of OcoinStoreVip cards to a RecyclerView: each card shows an image, name, text,
 * logo and button label, plus a background color with matching text colors. The color comes from
 * the item's six-digit vip_color when it has one. Otherwise the image is downloaded and a Palette
 * is generated from it, and applyPalette paints the card later. It uses the view tag set during
 * binding to skip holders that were rebound in the meantime. isDark chooses the text colors for
 * either color source unless vip_theme fixes them, and the asynchronous callbacks check the weakly
 * held activity for null before touching views.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.jcminarro.roundkornerlayout.CornerType;
import com.seltenia.databinding.ItemOcoinStoreVipBinding;
import com.seltenia.v2.dialog.OcoinStoreVipInfoDialog;
import com.seltenia.v2.model.OcoinStoreVip;
import com.seltenia.v2.tool.OcoinClickTool;
import com.seltenia.v2.tool.RectangleTool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;

import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

public class OcoinStoreVipRecyclerAdapter extends RecyclerView.Adapter<OcoinStoreVipRecyclerAdapter.VipViewHolder> {
    /**
     * Held weakly so the adapter does not keep the activity alive; get() returns null once the
     * activity has been collected, which onVipImageDownloaded and applyPalette test for.
     */
    public final WeakReference activityRef;
    /**
     * The caller's list is stored as given, so bound positions index straight into that same list.
     */
    public final ArrayList vips;

    public OcoinStoreVipRecyclerAdapter(Activity activity, ArrayList<OcoinStoreVip> vips) {
        this.activityRef = new WeakReference(activity);
        this.vips = vips;
    }

    @Override
    public int getItemCount() {
        return this.vips.size();
    }

    @NonNull
    @Override
    public VipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOcoinStoreVipBinding binding = ItemOcoinStoreVipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VipViewHolder((Activity) this.activityRef.get(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VipViewHolder holder, int position) {
        // Margins depend on the position, so they are reset on every bind rather than once in the
        // holder, because a recycled holder can move from an edge position to a middle one.
        applyMargins(holder, position);
        OcoinStoreVip item = (OcoinStoreVip) this.vips.get(position % getItemCount());
        // The tag records which item this holder shows now; applyPalette compares it by identity
        // and drops a palette result that arrives after the holder was bound to another item.
        holder.binding.getRoot().setTag(item);
        ImageToolGlide.loadImage(holder.binding.Image, item.image);
        holder.binding.Name.setText(item.name);
        holder.binding.Text.setText(item.text);
        ImageToolGlide.loadImage(holder.binding.Logo, item.image_logo);
        holder.binding.ButtonText.setText(item.button.text);
        // A null theme leaves the text colors alone here; they are picked from the given color
        // below, or on the image path by applyPalette from the derived background.
        if (item.vip_theme != null) {
            // "dark" selects the same text color and shadow pair that the automatic path uses on a
            // light background; any other non-null value selects the pair used on a dark
            // background.
            if ("dark".equals(item.vip_theme)) {
                holder.binding.Name.setTextColor(-13421773);
                holder.binding.Name.setShadowLayer(4.0f, 0.0f, 2.0f, -1996488705);
                holder.binding.Text.setTextColor(-13421773);
                holder.binding.Text.setShadowLayer(4.0f, 0.0f, 2.0f, -1996488705);
            } else {
                holder.binding.Name.setTextColor(-1);
                holder.binding.Name.setShadowLayer(4.0f, 0.0f, 2.0f, -2013265920);
                holder.binding.Text.setTextColor(-1);
                holder.binding.Text.setShadowLayer(4.0f, 0.0f, 2.0f, -2013265920);
            }
        }
        // Exactly six characters are needed because "#FF" is prefixed below to build an opaque
        // #AARRGGBB string, for example "1A2B3C" becomes "#FF1A2B3C".
        if (item.vip_color == null || item.vip_color.length() != 6) {
            // No usable color given: derive one from the downloaded image
            ImageToolGlide.downloadImage((Context) this.activityRef.get(), item.image, bitmap -> onVipImageDownloaded(holder, item, bitmap));
        } else {
            int colorAfter = Color.parseColor("#FF" + item.vip_color);
            holder.binding.RoundKornerRelativeLayout.setBackgroundColor(colorAfter);
            // ANDing with 16777215 (0xFFFFFF) keeps the RGB bits and clears alpha, so the mask
            // gradient runs from a fully transparent version of the card color to the opaque
            // color.
            holder.binding.ImageMask.setBackground(RectangleTool.getGradientRectangleView(new int[]{16777215 & colorAfter, colorAfter}, 0.0f));
            if (item.vip_theme == null) {
                boolean dark = isDark(colorAfter);
                holder.binding.Name.setTextColor(dark ? -1 : -13421773);
                holder.binding.Name.setShadowLayer(4.0f, 0.0f, 2.0f, dark ? -2013265920 : -1996488705);
                holder.binding.Text.setTextColor(dark ? -1 : -13421773);
                holder.binding.Text.setShadowLayer(4.0f, 0.0f, 2.0f, dark ? -2013265920 : -1996488705);
            }
        }
        // Both listeners capture the item bound now, and each bind replaces them, so a recycled
        // holder acts only on the item it currently shows.
        holder.binding.getRoot().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                OcoinClickTool.onClick((Activity) OcoinStoreVipRecyclerAdapter.this.activityRef.get(), item, item.target);
            }
        });
        holder.binding.ButtonLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                OcoinStoreVipInfoDialog.showInstance((Activity) OcoinStoreVipRecyclerAdapter.this.activityRef.get(), item.name, item.button._id, item._id, item.button.vip);
            }
        });
    }

    /**
     * Target of the download callback: the palette is generated asynchronously and handed to
     * applyPalette, and no palette is generated if the activity is already gone.
     */
    public final Unit onVipImageDownloaded(VipViewHolder holder, OcoinStoreVip item, Bitmap bitmap) {
        if (this.activityRef.get() != null) {
            Palette.from(bitmap).generate(palette -> applyPalette(holder, item, palette));
        }
        return Unit.INSTANCE;
    }

    public final void applyMargins(VipViewHolder holder, int position) {
        // The first card gets 16 on the left and every other card 12, and the last card gets 16 on
        // the right with 0 for the rest, so the gaps between cards come only from left margins;
        // with a single item, position 0 is also the last and gets 16 on both sides (all values go
        // through OlisNumber.getPX).
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams()).leftMargin = OlisNumber.getPX(16.0f);
        } else {
            ((RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams()).leftMargin = OlisNumber.getPX(12.0f);
        }
        if (position == getItemCount() - 1) {
            ((RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams()).rightMargin = OlisNumber.getPX(16.0f);
        } else {
            ((RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams()).rightMargin = 0;
        }
    }

    // Dark when the perceived luminance is at most half
    public final boolean isDark(int bgColor) {
        // Luminance weights R, G and B by 0.299, 0.587 and 0.114; gray 127,127,127 gives 0.498, so
        // 1 minus it is 0.502, not below 0.5, and the color counts as dark, while 128,128,128
        // gives 0.502 and counts as light.
        return !(1.0d - ((((((double) Color.red(bgColor)) * 0.299d) + (((double) Color.green(bgColor)) * 0.587d)) + (((double) Color.blue(bgColor)) * 0.114d)) / 255.0d) < 0.5d);
    }

    /**
     * Styling that does not depend on the item is applied once per holder: corners, border, a
     * default mask, the logo frame and the button background; binding or applyPalette later
     * replaces the mask with one built from the card color.
     */
    public static class VipViewHolder extends RecyclerView.ViewHolder {
        public ItemOcoinStoreVipBinding binding;

        public VipViewHolder(Activity activity, ItemOcoinStoreVipBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            OlisNumber.initViewGroupFromXML(binding.getRoot());
            binding.RoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(8.0f), CornerType.ALL);
            binding.Border.setBackground(RectangleTool.getBorder(412587927, OlisNumber.getPX(8.0f)));
            binding.ImageMask.setBackground(RectangleTool.getGradientRectangleView(new int[]{16119285, -657931}, 0.0f));
            ImageToolGlide.setCornersRadius(binding.Logo, OlisNumber.getPX(5.0f));
            ImageToolGlide.setBorder(binding.Logo, OlisNumber.getPX(1.0f), Color.parseColor("#18979797"));
            binding.ButtonLayout.setBackground(RectangleTool.getRectangleView(-1, OlisNumber.getPX(10.0f)));
        }
    }

    /**
     * Does nothing if the activity is gone, no palette was produced or the holder now shows
     * another card. When a theme is set, only
     * the background changes and the theme's text colors stay.
     */
    public final void applyPalette(VipViewHolder holder, OcoinStoreVip item, Palette palette) {
        if (!(this.activityRef.get() == null || palette == null || holder.binding.getRoot().getTag() != item)) {
            // If Palette finds no dominant swatch, the fixed fallback passed here becomes the
            // background, so the card is still painted.
            int colorAfter = palette.getDominantColor(-657931);
            holder.binding.RoundKornerRelativeLayout.setBackgroundColor(colorAfter);
            holder.binding.ImageMask.setBackground(RectangleTool.getGradientRectangleView(new int[]{16777215 & colorAfter, colorAfter}, 0.0f));
            if (item.vip_theme == null) {
                if (isDark(colorAfter)) {
                    holder.binding.Name.setTextColor(-1);
                    holder.binding.Name.setShadowLayer(4.0f, 0.0f, 2.0f, -2013265920);
                    holder.binding.Text.setTextColor(-1);
                    holder.binding.Text.setShadowLayer(4.0f, 0.0f, 2.0f, -2013265920);
                    return;
                }
                holder.binding.Name.setTextColor(-13421773);
                holder.binding.Name.setShadowLayer(4.0f, 0.0f, 2.0f, -1996488705);
                holder.binding.Text.setTextColor(-13421773);
                holder.binding.Text.setShadowLayer(4.0f, 0.0f, 2.0f, -1996488705);
            }
        }
    }
}
