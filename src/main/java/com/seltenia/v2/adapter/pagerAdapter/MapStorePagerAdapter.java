/*
 * Supplies a pager with one MapStorePage per store in the list given to the constructor, building
 * a new fragment on each getItem call.
 */
package com.seltenia.v2.adapter.pagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltenia.v2.model.OcoinStoreLarge;
import com.seltenia.v2.page.MapStorePage;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MapStorePagerAdapter extends FragmentStatePagerAdapter
{
  public ArrayList stores;

  public MapStorePagerAdapter(FragmentManager fm, ArrayList<OcoinStoreLarge> list)
  {
    super(fm);
    stores = list;
  }

  @Override
  public int getCount()
  {
    return stores.size();
  }

  @Override
  @NotNull
  public Fragment getItem(int position)
  {
    // The modulo maps any position onto the list, e.g. position 4 with 3 stores shows store 1.
    MapStorePage page = MapStorePage.newInstance((OcoinStoreLarge) stores.get(position % getCount()));
    return page;
  }
}
