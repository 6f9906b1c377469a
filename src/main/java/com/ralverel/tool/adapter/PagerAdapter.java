/*
 * Supplies a FragmentPagerAdapter with a fixed list of fragments and optional tab titles. Page
 * count, page content and page title are all indexed by the same position.
 */
package com.ralverel.tool.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Titles are matched to fragments by index, so when present the list must have at least as
     * many entries as there are fragments, or getPageTitle throws IndexOutOfBoundsException.
     */
    private List<String> tab;

    public PagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // Without titles, tab stays null and getPageTitle falls back to the superclass, which
        // returns null.
        this(fm, fragments, null);
    }

    public PagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> tab) {
        super(fm);
        this.fragments = fragments;
        this.tab = tab;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list reference passed in is stored, not copied, so later changes to it affect which
        // fragment a position returns.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (tab != null)
            return tab.get(position);
        else
            return super.getPageTitle(position);
    }

    // Left empty so fragments are kept instead of destroyed
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
