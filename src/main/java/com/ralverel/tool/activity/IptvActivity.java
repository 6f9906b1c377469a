/*
 * Shows IPTV channels from a playlist fetched over HTTP in a two-column staggered grid and filters
 * them as the user types. loadPlaylist splits the response into lines and turns each line into a
 * map with two fields in listmap. That list then backs a new IptvAdapter. The search watcher does
 * nothing until the adapter exists, filters by a case-insensitive substring match on one field,
 * and restores listmap when the text is cleared. invokeOpenChannel launches PlayerActivity with
 * two fields of the tapped row.
 */
package com.ralverel.tool.activity;

import android.content.Intent;
import app.decode.StringDecoder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.adapter.IptvAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityIptvBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import version.ActivityButtonClickListener;
import http.HttpRequest;
import refresh.PlaylistRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class IptvActivity extends BaseActivity<ActivityIptvBinding> {

    /**
     * All parsed channels. This unfiltered list is handed back to the adapter when the search text
     * is emptied.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows currently shown: set to listmap itself after a load, not a copy, and replaced by a new
     * list on each filter.
     */
    private ArrayList<HashMap<String, Object>> filteredList;
    
    /**
     * Raw playlist lines from the last response. filter compares their count with listmap before
     * searching.
     */
    private ArrayList<String> list = new ArrayList<>();
    private IptvAdapter iptvAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar ib = androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        ib.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        ib.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33 );
        ib.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityButtonClickListener(this, 4));

        binding.srl.setOnRefreshListener(new PlaylistRefreshListener(this));
        // autoRefresh triggers the refresh listener right away, so the playlist loads when the
        // screen opens without a pull.
        binding.srl.autoRefresh();

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed before the first successful load is ignored, since no adapter or rows
                // exist yet.
                if (iptvAdapter == null) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                     filter(String.valueOf(s));
                } else {
                     iptvAdapter.refreshData(listmap);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void loadPlaylist(RefreshLayout refreshLayout) {
        if (!UiUtils.isNetworkUp()) {
            HttpRequest req = new HttpRequest();
            req.url = StringDecoder.decode(new byte[]{}, new byte[]{});
            req.build().enqueue(new ValueReader(1) {

                @Override
                public void onSuccess(Object result, int responseCode) {
                    String content = (String) result;
                    // The refresh indicator is finished before parsing, so it stops even if
                    // parsing throws.
                    binding.srl.finishRefresh(true);
                    try {
                        // Both lists are cleared and list is replaced by the split lines, so a
                        // refresh rebuilds the rows instead of appending to them. Each line yields
                        // one row whose two fields come from UiUtils.substringBetween.
                        list.clear();
                        listmap.clear();
                        list = new ArrayList<>(Arrays.asList(content.split("\n")));
                        for (int i = 0; i < list.size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.substringBetween(list.get(i), "", StringDecoder.decode(new byte[]{}, new byte[]{})));
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            listmap.add(map);
                        }
                        filteredList = listmap;
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        iptvAdapter = new IptvAdapter(listmap);
                        iptvAdapter.setOnItemClickListener(new androidx.core.view.inputmethod.ChannelClickPermissionCallback(IptvActivity.this, 4));
                        // The view cache is sized to the full channel count, so items scrolled off
                        // screen are kept rather than rebound.
                        binding.rv.setItemViewCacheSize(iptvAdapter.getDataSize());
                        binding.rv.setAdapter(iptvAdapter);
                    } catch (Exception e) {
                        // Parse or binding errors are only logged, after the refresh has already
                        // been reported as successful.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception error) {
                    // A failed request ends the refresh as unsuccessful and leaves the previous
                    // rows and adapter in place.
                    binding.srl.finishRefresh(false);
                }
            });
        }
    }

    // Entry points used by the listener classes.
    public static void invokeBackClick(IptvActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void invokeLoadPlaylist(IptvActivity activity, RefreshLayout refreshLayout) {
        activity.loadPlaylist(refreshLayout);
    }

    /**
     * Collects the rows whose field contains query, ignoring case, so "news" matches "World News".
     * It runs only when listmap and list have the same size, meaning every fetched line has a row.
     * Otherwise the adapter is left unchanged.
     */
    public void filter(String query) {
        filteredList = new ArrayList<>();
        if (listmap.size() == list.size()) {
            for (int i = 0; i < listmap.size(); i++) {
                if (String.valueOf(listmap.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{}))).toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(listmap.get(i));
                }
            }
            iptvAdapter.refreshData(filteredList);
        }
    }

    /**
     * Starts PlayerActivity with two values of the tapped row as string extras. A missing value
     * arrives as the text "null".
     */
    public static void invokeOpenChannel(IptvActivity activity, View view, HashMap map, int position) {
        Intent intent = new Intent(activity.context, PlayerActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        activity.startActivity(intent);
    }
}
