/*
 * Fetches a list of entries over HTTP and shows them in a RecyclerView built in code by the nested
 * Views class. loadHistory shows a loading dialog and sends an HttpRequest. Its HistoryReader
 * callback parses the JSON body with Gson and stores one of its fields, as a list of maps, in
 * listmap. That list feeds a HistoryAdapter, whose item clicks go to an ItemClickDispatcher. Both
 * callbacks dismiss the shared loading dialog.
 */
package com.ralverel.tool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.StatusBarHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.adapter.HistoryAdapter;
import com.ralverel.tool.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.NavClickRouter;
import http.HttpRequest;
import media.codec.ItemClickDispatcher;

public class HistoryActivity extends BaseActivity<HistoryActivity.Views> {

    /**
     * Replaced with a new list on every successful parse; the adapter built afterwards gets that
     * same instance.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public static final class Views extends ScreenViews {
        public final RecyclerView rv;

        private Views(Context context) {
            super(context);
            rv = add(new RecyclerView(context), true);
        }

        public static Views inflate(LayoutInflater inflater) {
            return new Views(inflater.getContext());
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new NavClickRouter(this, 1));
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        loadHistory();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    // Loads the entries (image, name, time); a click on one shows its text in a message dialog
    private void loadHistory() {
        if (UiUtils.isNetworkUp()) {
            return;
        }
        // The loading dialog shown here is dismissed in both onSuccess and onError.
        UiUtils.showLoadingDialog(context);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        httpRequest.build().enqueue(new HistoryReader(this) {
            @Override
            public void onSuccess(Object value, int code) {
                UiUtils.loadingDialog.dismiss();
                try {
                    // Parsed in two steps: the body becomes a generic map, then the chosen field
                    // is written back to JSON and read again as a list of HashMaps. Gson's map
                    // parse leaves nested objects as its own map type rather than HashMap.
                    HashMap<String, Object> map = new Gson().fromJson((String) value, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    listmap = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // Animates the change in the list when the adapter is set.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    HistoryAdapter adapter = new HistoryAdapter(listmap);
                    adapter.setOnItemClickListener(new ItemClickDispatcher(this, 2));
                    // Keeps one cached view per item, so rows scrolled away are reused rather than
                    // rebound; memory grows with the list size.
                    binding.rv.setItemViewCacheSize(adapter.getDataSize());
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request only closes the dialog; the list stays as it was.
                UiUtils.loadingDialog.dismiss();
            }
        });
    }

    public static void handleClick(HistoryActivity activity, View view) {
        activity.onNavigationClick(view);
    }
}
