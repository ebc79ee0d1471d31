/*
 * Shows a cart list that mixes category header rows with item rows. An entry with a null _id binds
 * as a header showing only Title. Every other entry goes through initLayout for its divider, cash
 * or count mode and gift icon, then gets its image, name, amount and a click that opens
 * CartConfirmDialog. Row views are recycled, so each branch resets the visibilities it uses.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltenia.Tool.SingletonTool;
import com.seltenia.databinding.ItemCartMultiBinding;
import com.seltenia.v2.dialog.CartConfirmDialog;
import com.seltenia.v2.model.CartModel;

import java.util.ArrayList;

import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

public class CartMultiRecyclerAdapter extends RecyclerView.Adapter<CartMultiRecyclerAdapter.CartViewHolder>
{
  public final Activity                        activity;
  public final ArrayList<CartModel.CartItemEntity> items;
  
  public static class CartViewHolder extends RecyclerView.ViewHolder
  {
    public final ItemCartMultiBinding binding;
    
    public CartViewHolder(ItemCartMultiBinding binding)
    {
      super(binding.getRoot());
      this.binding = binding;
      
      // This runs once per holder when it is created, not on every bind.
      OlisNumber.initViewGroupFromXML(binding.getRoot());
    }
  }
  
  public CartMultiRecyclerAdapter(Activity ac, ArrayList<CartModel.CartItemEntity> cartItemList)
  {
    activity = ac;
    items    = cartItemList;
  }
  
  @NonNull @Override
  public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
  {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemCartMultiBinding binding = ItemCartMultiBinding.inflate(inflater, parent, false);
    
    return new CartViewHolder(binding);
  }
  
  @Override
  public void onBindViewHolder(@NonNull CartViewHolder holder, final int position)
  {
    final CartModel.CartItemEntity item = items.get(position % getItemCount());
    
    // 如果沒有 Id 代表是 App 自加的品類文字
    if(item._id == null)
    {
      holder.binding.Title.setVisibility(View.VISIBLE);
      holder.binding.GiftLayout.setVisibility(View.GONE);
      holder.binding.CartCountView.setVisibility(View.GONE);
      holder.binding.GiftLine.setVisibility(View.GONE);
      
      holder.binding.Title.setText(item.name);
      // The listener is cleared because a recycled view may still hold an item row's click
      // handler.
      holder.binding.getRoot().setOnClickListener(null);
      return;
    }
    
    initLayout(position, holder, item);
    
    // This undoes the header layout in case the recycled view last showed a header.
    holder.binding.Title.setVisibility(View.GONE);
    holder.binding.GiftLayout.setVisibility(View.VISIBLE);
    
    // 內容資料初始化
    ImageToolGlide.loadImage(holder.binding.Image, item.image);
    holder.binding.Name.setText(item.name);
    holder.binding.RequireOcoin.setText(SingletonTool.parseNumber(item.require_ocoin));
    
    // 元件點擊事件
    holder.binding.getRoot().setOnClickListener(new OnSingleClickListener()
    {
      @Override
      public void onSingleClick(View v)
      {
        // The dialog gets the item captured at bind time, which is the entry this row last showed.
        CartConfirmDialog.showInstance(activity, item, true);
      }
    });
  }
  
  public void initLayout(int position, @NonNull CartViewHolder holder, CartModel.CartItemEntity item)
  {
    // The divider shows when this row is the last one or the next row is another item, and hides
    // before a header. The size check comes first so the list is never indexed past its end.
    // Example: for [header, item, item, header, item], rows 1 and 4 show the line and row 2 does
    // not.
    int pos = position + 1;
    // 是否顯示隔線
    if(pos >= getItemCount() || items.get(pos)._id != null) holder.binding.GiftLine.setVisibility(View.VISIBLE);
    else holder.binding.GiftLine.setVisibility(View.GONE);
    
    // isCash decides whether RedeemNT1 shows and which mode CartCountView uses.
    if(item.isCash())
    {
      holder.binding.RedeemNT1.setVisibility(View.VISIBLE);
      holder.binding.CartCountView.setCashMode();
    }
    else
    {
      holder.binding.RedeemNT1.setVisibility(View.GONE);
      holder.binding.CartCountView.setCountMode();
    }
    // Gift items show AddIcon in place of the count view.
    if(item.isGift)
    {
      holder.binding.AddIcon.setVisibility(View.VISIBLE);
      holder.binding.CartCountView.setVisibility(View.GONE);
    }
    else
    {
      holder.binding.AddIcon.setVisibility(View.GONE);
      holder.binding.CartCountView.setVisibility(View.VISIBLE);
    }
    // setData still runs while the count view is hidden.
    holder.binding.CartCountView.setData(item);
  }
  
  @Override
  public int getItemCount()
  {
    return items.size();
  }
}
