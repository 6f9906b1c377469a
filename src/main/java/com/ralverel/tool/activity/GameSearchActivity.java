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

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private HtmlWebView webView;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        webView = new HtmlWebView(this);
        binding.textInputLayout.setEndIconOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                ToastHelper.showToast(new byte[]{}, new byte[]{}, this.context);
            } else {
                UiUtils.showLoadingDialog(this.context);
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + binding.textInputEditText.getText());
            }
        });
        webView.setHtmlCallback(this::onSubmitQuery);
    }

    // Parses the result entries out of the loaded page and shows them in the list
    private void handleSearchResult(String str) {
        try {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            String[] texts = UiUtils.substringBetween(UiUtils.substringBetween(str, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String text : texts) {
                HashMap<String, Object> map = new HashMap<>();
                String intent = StringDecoder.decode(new byte[]{}, new byte[]{});
                String string = UiUtils.substringBetween(text, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                map.put(intent, string);
                String text2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String replace = UiUtils.substringBetween(UiUtils.substringBetween(text, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                map.put(text2, replace);
                String text3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String string2 = UiUtils.substringBetween(UiUtils.substringBetween(text, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                map.put(text3, string2);
                list.add(map);
            }
            runOnUiThread(() -> {
                listmap = list;
                BaseAdapter adapter = new GameSearchAdapter(listmap);
                adapter.setOnItemClickListener((view, map, i) -> {
                    Intent intent1 = new Intent();
                    intent1.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + listmap.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent1.setClass(this.context, GameBrowserActivity.class);
                    startActivity(intent1);
                });
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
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

    private boolean onSubmitQuery(String query) {
        UiUtils.loadingDialog.dismiss();
        try {
            new Thread(() -> handleSearchResult(query)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void onNavigationClick(GameSearchActivity activity, View view) {
        activity.onBackPressed();
    }
}
