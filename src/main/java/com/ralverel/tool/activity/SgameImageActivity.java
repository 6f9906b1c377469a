/*
 * Shows images fetched as JSON in a two-column staggered grid. initActivity sets up the bars, the
 * toolbar and the layout manager, then starts an auto-refresh. That auto-refresh and every later
 * pull both run loadImages. On success the response is parsed into a map, the value under one key
 * becomes the item list, and a new SgameImageAdapter is built around it. Every path out of
 * loadImages ends the refresh state of binding.srl.
 */
package com.ralverel.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.StatusBarHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.adapter.SgameImageAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivitySgameImageBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.callbacks.EventForwarder;
import app.decode.StringDecoder;
import app.listeners.ToolClickListener;
import http.HttpRequest;

public class SgameImageActivity extends BaseActivity<ActivitySgameImageBinding> {

    /**
     * Replaced, not appended to, on each successful load, so the grid only ever shows the latest
     * response.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The immersion-bar settings below take effect only when init() is called, so init must
        // stay last.
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(this, 9));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager never moves items between columns to close gaps, so
        // each item keeps the column it was first laid out in.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.rv.setLayoutManager(layoutManager);
        // The same handler serves both a manual pull and the autoRefresh call below, and gets the
        // refresh layout it must finish.
        binding.srl.setOnRefreshListener(this::loadImages);
        // Triggers the refresh listener, so the first load follows the same path as a manual pull.
        binding.srl.autoRefresh();
    }

    private void onNavigationClick(View view) {
        // Reached only through the static runNavigationClick, which lets an outside listener call
        // this private method.
        onBackPressed();
    }

    // Loads the image list; a click on an image opens it in a dialog to copy its link or download it
    private void loadImages(RefreshLayout refreshLayout) {
        if (UiUtils.isNetworkUp()) {
            refreshLayout.finishRefresh(false);
            return;
        }
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        httpRequest.build().enqueue(new SgameImageReader(this) {
            @Override
            public void onSuccess(Object value, int code) {
                // Finished as successful before parsing, so a parse failure still stops the
                // spinner while the previous adapter stays in place.
                binding.srl.finishRefresh(true);
                try {
                    HashMap<String, Object> map = new Gson().fromJson((String) value, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // Gson reads the nested value as generic objects; converting it back to JSON
                    // and parsing again with the list type yields the list of maps the adapter
                    // needs.
                    listmap = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // The delayed transition must start before the adapter swap so that the change
                    // of layout is animated.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    SgameImageAdapter adapter = new SgameImageAdapter(listmap);
                    adapter.setOnItemClickListener(new EventForwarder(this, 5));
                    // The view cache is set to the number of items, so rows scrolled off screen
                    // are kept rather than rebound.
                    binding.rv.setItemViewCacheSize(adapter.getDataSize());
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request ends the refresh as failed and leaves the current list
                // unchanged.
                binding.srl.finishRefresh(false);
            }
        });
    }

    /**
     * Static entry point, so a listener object holding only the activity can reach the private
     * click handler.
     */
    public static void runNavigationClick(SgameImageActivity activity, View view) {
        activity.onNavigationClick(view);
    }
}
