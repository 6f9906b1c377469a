package com.ralverel.tool.fragment;

import com.ralverel.tool.databinding.FragmentAppListBinding;

// What AppListLoadCallback appends a further page to: the folder fragment and its views
public final class AppListHost {
    public final AppListFragment fragment;
    public final FragmentAppListBinding ui;

    /**
     * Bundles the fragment and its binding so the load-more callback can reach both.
     */
    public AppListHost(AppListFragment fragment, FragmentAppListBinding ui) {
        this.fragment = fragment;
        this.ui = ui;
    }
}
