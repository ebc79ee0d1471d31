/*
 * Splits merchant blocks into one list per filter, in filter order, and shows each list on its own
 * MerchantsListPage. The lists are built once in the constructor, so the page count equals the
 * number of filters.
 */
package com.seltenia.v2.adapter.pagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltenia.v2.model.MerchantsBlock;
import com.seltenia.v2.model.MerchantsFilter;
import com.seltenia.v2.page.MerchantsListPage;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MerchantsListPagerAdapter extends FragmentStatePagerAdapter
{
  public final ArrayList<ArrayList<MerchantsBlock>> blockLists;

  public MerchantsListPagerAdapter(FragmentManager fm, ArrayList<MerchantsFilter> filterList, ArrayList<MerchantsBlock> merchantsBlockList)
  {
    super(fm);
    blockLists = new ArrayList<>();

    for (MerchantsFilter filter : filterList)
    {
      ArrayList<MerchantsBlock> blockList = new ArrayList<>();
      for (MerchantsBlock block:merchantsBlockList)
      {
        // A filter keyed "0" collects every block, so a block appears both in that list and in its
        // category's list.
        if("0".equals(filter.key))
        {
          // 全部品牌類別
          blockList.add(block);
        }
        else
        {
          // Other filters keep blocks whose _cat exactly equals the filter key.
          if(block._cat.equals(filter.key)) blockList.add(block);
        }
      }
      // Example: filters "0" and "A" over blocks with _cat A, B, A give lists of 3 and 2 blocks.
      blockLists.add(blockList);
    }
  }

  @Override
  public int getCount()
  {
    return blockLists.size();
  }

  @Override
  @NotNull
  public Fragment getItem(int position)
  {
    return MerchantsListPage.newInstance(blockLists.get(position % getCount()));
  }
}
