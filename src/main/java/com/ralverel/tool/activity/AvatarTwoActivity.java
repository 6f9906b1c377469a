/*
 * Shows the images of one avatar page in a two-column grid. initActivity takes the page address
 * and the title from the launching intent, sets up the grid and sends a request. AvatarPageReader
 * parses the answer into listmap and sets the adapter.
 */
package com.ralverel.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityAvatarTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.MixedClickRouter;
import http.HttpRequest;

public class AvatarTwoActivity extends BaseActivity<ActivityAvatarTwoBinding> {

    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Read from the launching intent; it is null when that extra is absent.
     */
    public String url;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setTitle(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new MixedClickRouter(this, 0));
        // The layout manager is set before the request, so the reader only has to set the adapter.
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoadingDialog(context);
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = url;
            httpRequest.build().enqueue(new AvatarPageReader(this));
        }
    }

    /**
     * Static form of the back action; the view argument is not used.
     */
    public static void handleClick(AvatarTwoActivity activity, View view) {
        activity.onBackPressed();
    }
}
