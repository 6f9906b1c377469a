/*
 * Shows a news text screen. initActivity styles the bars, sets the titles and click listeners, and
 * loads once; the static run methods hand clicks on the navigation arrow and the refresh button to
 * the private handlers. loadNews requests a URL, parses the JSON reply into a map, reads one key
 * as a list of strings and shows them in binding.text separated by blank lines. A fallback text is
 * shown when parsing fails.
 */
package com.ralverel.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.StatusBarHelper;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.decode.StringDecoder;
import app.listeners.ActivityClickListener3;
import app.listeners.ActivityClickRouter;
import http.HttpRequest;

public class NewsActivity extends BaseActivity<AppDetailsActivity.Views> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        // uiMode 33 is the night flag (0x20) combined with the normal UI type (0x01). In any other
        // mode the status bar text and the navigation icons are dark.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        // init applies the settings chained above, so it has to come after them.
        immersionBar.init();
        binding.toolbar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(this, 5));
        binding.button.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.button.setOnClickListener(new ActivityClickListener3(this, 5));
        loadNews();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void onRefreshClick(View view) {
        loadNews();
    }

    // Fetches the news items and shows them one under the other
    private void loadNews() {
        // When UiUtils.isNetworkUp returns true, nothing is requested and no dialog is shown.
        if (UiUtils.isNetworkUp()) {
            return;
        }
        UiUtils.showLoadingDialog(context);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        httpRequest.build().enqueue(new ValueReader(1) {
            @Override
            public void onSuccess(Object value, int code) {
                // The dialog is dismissed before parsing, so it closes whether or not the reply
                // can be read.
                UiUtils.loadingDialog.dismiss();
                try {
                    HashMap<String, Object> map = new Gson().fromJson((String) value, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // The value under the key is written back to JSON and read again as
                    // ArrayList<String>, because Gson leaves it as an untyped list inside the map.
                    ArrayList<String> news = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<String>>() {
                    }.getType());
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    // Example: items A and B are shown as A, an empty line, then B.
                    binding.text.setText(TextUtils.join("\n\n", news));
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    binding.text.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request only closes the dialog; the text already shown stays.
                UiUtils.loadingDialog.dismiss();
            }
        });
    }

    public static void runNavigationClick(NewsActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void runRefreshClick(NewsActivity activity, View view) {
        activity.onRefreshClick(view);
    }
}
