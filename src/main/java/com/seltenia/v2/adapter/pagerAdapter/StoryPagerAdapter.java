/*
 * Creates a StoryPage for every story, passing its index, and returns those same instances from
 * both getItem and getStoryPage.
 */
package com.seltenia.v2.adapter.pagerAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seltenia.v2.model.ExploreStory;
import com.seltenia.v2.page.StoryPage;

import java.util.ArrayList;

public class StoryPagerAdapter extends FragmentPagerAdapter
{
  //region ======== 變數 ========
  public final ArrayList<StoryPage> storyPages;
  //endregion
  
  public StoryPagerAdapter(@NonNull FragmentManager fm, ArrayList<ExploreStory> stories)
  {
    super(fm);
    storyPages = new ArrayList<>();
    for(int i = 0; i < stories.size(); i++)
    {
      // Pages are added in story order, so the index given to each page equals its position in the
      // pager.
      StoryPage page = StoryPage.newInstance(stories.get(i), i);
      storyPages.add(page);
    }
  }
  
  @Override
  public int getCount()
  {
    return storyPages.size();
  }
  
  @NonNull @Override
  public Fragment getItem(int position)
  {
    return getStoryPage(position);
  }
  
  /**
   * Returns the typed StoryPage for callers; a pos outside 0..size-1 throws
   * IndexOutOfBoundsException.
   */
  public StoryPage getStoryPage(int pos)
  {
    return storyPages.get(pos);
  }
}
