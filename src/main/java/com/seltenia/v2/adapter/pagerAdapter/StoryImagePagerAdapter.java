/*
 * Builds one StoryImagePage per story detail up front and serves those same instances to a
 * FragmentPagerAdapter by index.
 */
package com.seltenia.v2.adapter.pagerAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seltenia.v2.model.ExploreStoryDetail;
import com.seltenia.v2.page.StoryImagePage;

import java.util.ArrayList;

/**
 * 故事裡面的圖片分頁
 */
public class StoryImagePagerAdapter extends FragmentPagerAdapter
{
  //region ======== 變數 ========
  public final ArrayList<StoryImagePage> images;
  //endregion
  
  public StoryImagePagerAdapter(@NonNull FragmentManager fm, ArrayList<ExploreStoryDetail> sdList)
  {
    super(fm);
    images = new ArrayList<>();
    // Pages are created in list order, so page i shows sdList entry i, and the list length fixes
    // getCount.
    for(int i = 0; i < sdList.size(); i++)
    {
      StoryImagePage image = StoryImagePage.newInstance(sdList.get(i));
      images.add(image);
    }
  }
  
  @Override
  public int getCount()
  {
    return images.size();
  }
  
  @NonNull @Override
  public Fragment getItem(int pos)
  {
    // With no modulo, pos must lie in 0..size-1; any other value makes ArrayList.get throw.
    return images.get(pos);
  }
}
