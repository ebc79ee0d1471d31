/*
 * Supplies the main screen's five tab pages to a view pager. The constructor fills the public list
 * once. getItem and getCount both read that list, so the count and the positions follow its order.
 */
package com.seltenia.v2.adapter.pagerAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltenia.v2.fragment.SelteniaFragment;
import com.seltenia.v2.page.MainExplorePage;
import com.seltenia.v2.page.MainMyPage;
import com.seltenia.v2.page.MainSelteniaPage;
import com.seltenia.v2.page.MainOcoinPage;
import com.seltenia.v2.page.MainScannerPage;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Tab pages are created once in the constructor. List order is tab order: explore, ocoin, scanner,
 * seltenia, my.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<SelteniaFragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new MainExplorePage());
        fragments.add(new MainOcoinPage());
        fragments.add(new MainScannerPage());
        fragments.add(new MainSelteniaPage());
        fragments.add(new MainMyPage());
    }

    @Override
    public @NotNull
    SelteniaFragment getItem(int position) {
        // The modulo wraps positions past the end back to the start: position 7 with five pages
        // gives 7 % 5 = 2, the scanner page.
        return fragments.get(position % getCount());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
