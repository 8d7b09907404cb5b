/*
 * Backs the search screen's ViewPager with one UniversalSearchHistoryLiveFragment per key. The
 * fragments are created lazily and kept in pages. The key and title lists are copied, so later
 * changes in the activity do not reach them.
 */
package io.nn.neun;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.fragments.UniversalSearchHistoryLiveFragment;

import java.util.ArrayList;

/**
 * One page per key, titled from titles. Each page is made once, so getItem gives the page that is
 * shown; the pages read their items from the activity.
 */
public class UniversalSearchPagerAdapter extends FragmentStatePagerAdapter {
    public int count;
    public ArrayList<String> keys;
    public ArrayList<String> titles;
    public String mediaType;
    public Fragment[] pages;

    public UniversalSearchPagerAdapter(FragmentManager fragmentManager, int count, ArrayList<String> keys, UniversalSearchHistoryLiveActivity activity, ArrayList<String> titles, String mediaType) {
        // With this behavior only the shown page reaches the resumed state; the other pages stay
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
        // Copies: the activity clears and refills its lists on the next load.
        this.keys = new ArrayList<>(keys);
        this.titles = new ArrayList<>(titles);
        this.mediaType = mediaType;
        // keys and titles need at least count entries, or getItem and getPageTitle throw for the
        // last positions.
        this.pages = new Fragment[count];
    }

    @Override
    public Fragment getItem(int position) {
        // Returning the cached fragment lets callers such as the tests' shownPage reach the page
        // already shown, not a fresh one.
        if (pages[position] == null) {
            pages[position] = UniversalSearchHistoryLiveFragment.newInstance(keys.get(position), mediaType);
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
