/*
 * Serves three VoucherPage fragments to a view pager. They are created once in the constructor
 * with the arguments "0", "1" and "-1", and that list order fixes which fragment sits at positions
 * 0, 1 and 2.
 */
package com.seltenia.v2.adapter.pagerAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltenia.v2.page.VoucherPage;

import java.util.ArrayList;

public class VoucherPagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<Fragment> pages = new ArrayList<>();

    public VoucherPagerAdapter(FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, and the
        // pages beside it are held at most at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pages.add(VoucherPage.newInstance("0"));
        pages.add(VoucherPage.newInstance("1"));
        pages.add(VoucherPage.newInstance("-1"));
    }

    @Override public int getCount() {
        return pages.size();
    }

    @Override @NonNull
    public Fragment getItem(int position) {
        return pages.get(position % getCount());
    }
}
