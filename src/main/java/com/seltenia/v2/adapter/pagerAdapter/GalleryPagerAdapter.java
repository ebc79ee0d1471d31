/*
 * Gives a pager one new GalleryPage fragment per image entry, reading from the list passed in
 * rather than a copy.
 */
package com.seltenia.v2.adapter.pagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltenia.v2.model.OcoinStore;
import com.seltenia.v2.page.GalleryPage;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter
{
  public ArrayList images;

  public GalleryPagerAdapter(FragmentManager fm, ArrayList<OcoinStore.ImagesEntity> list)
  {
    super(fm);
    images = list;
  }

  @Override
  public int getCount()
  {
    return images.size();
  }

  @Override
  @NotNull
  public Fragment getItem(int position)
  {
    // The modulo keeps the index inside the list, e.g. position 5 with 3 images uses image 2.
    GalleryPage page = GalleryPage.newInstance((OcoinStore.ImagesEntity) images.get(position % getCount()));
    return page;
  }
}
