/*
 * Holds the three top-level tab fragments, created once in the constructor and served by position.
 */
package com.seltenia.v2.adapter.pagerAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltenia.v2.fragment.SelteniaFragment;
import com.seltenia.v2.page.BrandListPage;
import com.seltenia.v2.page.CouponPage;
import com.seltenia.v2.page.SelteniaPage;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MainSelteniaPagerAdapter extends FragmentStatePagerAdapter
{
  //region ======== 變數 ========
  public final ArrayList<SelteniaFragment> pages;
  //endregion

  public MainSelteniaPagerAdapter(FragmentManager fm)
  {
    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other
    // pages stay started.
    super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

    // The tab order is fixed at index 0 SelteniaPage, 1 CouponPage, 2 BrandListPage. getItem returns
    // these same instances.
    pages = new ArrayList<>();
    pages.add(new SelteniaPage());
    pages.add(new CouponPage());
    pages.add(new BrandListPage());
  }

  @Override
  public int getCount()
  {
    return pages.size();
  }

  @Override
  @NotNull
  public SelteniaFragment getItem(int position)
  {
    // The stored instances are returned rather than new ones, so each tab keeps one fragment
    // object for the adapter's life. The modulo maps any index above 2 back into 0..2.
    return pages.get(position % getCount());
  }
}
