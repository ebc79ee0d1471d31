/*
 * Binds each story's image and title into a row. A tap logs an analytics event, clears any sticky
 * StoryPositionEvent, and has the host NewMainActivity add a StoryFragment that opens at that row.
 * initLayout sets outer margins so the first and last rows get extra space.
 */
package com.seltenia.v2.adapter.recyclerAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltenia.databinding.ItemExploreStoryBinding;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.event.StoryPositionEvent;
import com.seltenia.v2.fragment.StoryFragment;
import com.seltenia.v2.model.ExploreStory;
import com.seltenia.v2.tool.GATool;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import tw.com.ixvovia.image_tool.ImageToolGlide;
import tw.com.ixvovia.java_tool.View.OnSingleClickListener;
import tw.com.ixvovia.olis_number.OlisNumber;

public class ExploreStoryRecyclerAdapter extends RecyclerView.Adapter<ExploreStoryRecyclerAdapter.StoryViewHolder>
{
  public static class StoryViewHolder extends RecyclerView.ViewHolder
  {
    public final ItemExploreStoryBinding binding;
    
    public StoryViewHolder(ItemExploreStoryBinding binding)
    {
      super(binding.getRoot());
      this.binding = binding;
      
      OlisNumber.initViewGroupFromXML(binding.getRoot());
    }
  }
  
  public ExploreStoryRecyclerAdapter(Activity ac, ArrayList<ExploreStory> sList)
  {
    activity = ac;
    stories  = sList;
  }
  
  //region ======== 變數 ========
  public final Activity activity;
  public final ArrayList<ExploreStory> stories;
  //endregion
  
  @NonNull @Override
  public StoryViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int viewType)
  {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    return new StoryViewHolder(ItemExploreStoryBinding.inflate(inflater, viewGroup, false));
  }
  
  @Override
  public void onBindViewHolder(@NonNull final StoryViewHolder holder, int position)
  {
    // initLayout edits the root's existing LayoutParams object directly; it never sets a new
    // params object on the view.
    initLayout(holder, position);
    
    final ExploreStory story = stories.get(position % getItemCount());
  
    ImageToolGlide.loadImage(holder.binding.Image, story.image_url);
    holder.binding.Text.setText(story.title);
    
    // 點擊元件
    holder.binding.getRoot().setOnClickListener(new OnSingleClickListener()
    {
      @Override
      public void onSingleClick(View v)
      {
        GATool.sendEvent("Explore", "click", "Story - " + story._story + ", " + story.title);
        // Removing the sticky event first means a subscriber that registers afterwards will not
        // receive a position posted earlier.
        EventBus.getDefault().removeStickyEvent(StoryPositionEvent.class);
        
        // The cast needs the adapter to be built with a NewMainActivity; any other Activity throws
        // ClassCastException on click.
        NewMainActivity mainActivity = (NewMainActivity) activity;
        // getAdapterPosition is read at click time rather than captured at bind, so it reflects
        // any moves since binding. The fragment receives the whole stories list.
        mainActivity.addFragment(StoryFragment.newInstance(activity, stories, holder.getAdapterPosition()));
      }
    });
  }
  
  public void initLayout(@NonNull StoryViewHolder holder, int position)
  {
    // Example with three rows: left margins 16, 12, 12 and right margins 0, 0, 16, converted by
    // OlisNumber.getPX. A single row gets 16 on both sides.
    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams();
    // 最左邊外距 16
    if(position == 0) lp.leftMargin = OlisNumber.getPX(16);
    else lp.leftMargin = OlisNumber.getPX(12);
    
    // 最右邊外距 16
    if(position == getItemCount() - 1) lp.rightMargin = OlisNumber.getPX(16);
    else lp.rightMargin = 0;
  }
  
  @Override
  public int getItemCount()
  {
    return stories.size();
  }
}
