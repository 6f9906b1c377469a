/*
 * Sets up a search screen where the typed query is appended to a decoded prefix and loaded into an
 * HtmlWebView. When the page's HTML comes back through the callback, the loading dialog is closed
 * and parsing starts on a new thread. Each parsed chunk becomes a map that is passed to a
 * GameSearchAdapter on the UI thread. Tapping an item opens GameBrowserActivity with an extra
 * built from that entry.
 */
package com.ralverel.tool.activity;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.ToastHelper;
import androidx.activity.result.StatusBarHelper;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.decode.StringDecoder;
import app.bitmap.UiUtils;
import web.HtmlWebView;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.tool.adapter.GameSearchAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ActivityGameSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {

    /**
     * Replaced as a whole on the UI thread after each search, and read by position when an item is
     * clicked.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private HtmlWebView webView;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        // Dark status-bar text is chosen whenever uiMode differs from 33, and the navigation icons
        // on the next line follow the same test.
        mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Created before the end-icon listener can fire, since the listener loads the URL into it.
        webView = new HtmlWebView(this);
        binding.textInputLayout.setEndIconOnClickListener(v -> {
            // TextUtils.isEmpty treats null and zero-length input alike, so both show a toast and
            // no request is made.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                ToastHelper.showToast(new byte[]{}, new byte[]{}, this.context);
            } else {
                UiUtils.showLoadingDialog(this.context);
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + binding.textInputEditText.getText());
            }
        });
        // Registering after the listener is fine, because a load only starts from a later click.
        webView.setHtmlCallback(this::onPageHtml);
    }

    // Parses the result entries out of the loaded page and shows them in the list
    private void handleSearchResult(String html) {
        try {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            // Two nested substringBetween calls narrow the page, and the split turns the result
            // into one chunk per entry.
            String[] texts = UiUtils.substringBetween(UiUtils.substringBetween(html, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String text : texts) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.substringBetween(text, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // This field comes from two nested extractions followed by a replace on the
                // result.
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.substringBetween(UiUtils.substringBetween(text, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.substringBetween(UiUtils.substringBetween(text, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                list.add(map);
            }
            // The list is built off the UI thread and then swapped in here, so views are only
            // touched on the UI thread.
            runOnUiThread(() -> {
                listmap = list;
                BaseAdapter adapter = new GameSearchAdapter(listmap);
                adapter.setOnItemClickListener((view, map, i) -> {
                    Intent intent = new Intent();
                    // Looks the entry up by position in listmap rather than through the map
                    // argument, and prefixes the chosen value.
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + listmap.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.setClass(this.context, GameBrowserActivity.class);
                    startActivity(intent);
                });
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                // Setting the cache size to the entry count keeps every item view cached.
                binding.rv.setItemViewCacheSize(listmap.size());
                binding.rv.setAdapter(adapter);
            });
        } catch (Exception e) {
            e.printStackTrace();
            Snackbar snackbar = Snackbar.make(binding.getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
            snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), v -> {
            });
            snackbar.show();
        }
    }

    private boolean onPageHtml(String html) {
        // Closes the loading dialog that was opened when the search started, before parsing
        // begins.
        UiUtils.loadingDialog.dismiss();
        try {
            // Runs parsing on a new thread so the callback returns at once.
            new Thread(() -> handleSearchResult(html)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true for every page.
        return true;
    }

    /**
     * Does the same as the toolbar's navigation listener.
     */
    public static void onNavigationClick(GameSearchActivity activity, View view) {
        activity.onBackPressed();
    }
}
