/*
 * Shows entries fetched as a JSON array in a four-column grid. Tapping an entry opens a dialog
 * with a single-choice list of two options, whose confirm button hands the entry's map to
 * SgameQueryChoiceListener. Loading follows the same path as the image screen: autoRefresh and
 * pull-to-refresh both call loadList, which replaces listmap and the adapter on success.
 * refreshList and runNavigationClick are static entry points into the private methods.
 */
package com.ralverel.tool.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.StatusBarHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.adapter.SgameQueryAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivitySgameQueryBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import app.listeners.ActivityClickListener3;
import app.listeners.SgameQueryChoiceListener;
import http.HttpRequest;

public class SgameQueryActivity extends BaseActivity<ActivitySgameQueryBinding> {

    /**
     * Replaced wholesale on each successful load and passed straight to the new adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener3(this, 8));
        // Four equal spans per row, with each entry taking one span.
        binding.rv.setLayoutManager(new GridLayoutManager(context, 4));
        // Both the pull gesture and the autoRefresh call below end up in loadList with the layout
        // they must finish.
        binding.srl.setOnRefreshListener(this::loadList);
        binding.srl.autoRefresh();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    // Loads the list; a click on an entry asks which of the two queries to run for it
    private void loadList(RefreshLayout refreshLayout) {
        if (UiUtils.isNetworkUp()) {
            refreshLayout.finishRefresh(false);
            return;
        }
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        httpRequest.build().enqueue(new SgameQueryReader(this) {
            @Override
            public void onSuccess(Object value, int code) {
                // Ended before parsing, so a bad body still stops the spinner.
                binding.srl.finishRefresh(true);
                try {
                    // The body must be a top-level JSON array; an object or other malformed text
                    // throws JsonParseException, which is caught below.
                    listmap = new Gson().fromJson((String) value, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    SgameQueryAdapter adapter = new SgameQueryAdapter(listmap);
                    // Each click builds a new dialog. The clicked row's map goes to the positive
                    // button's listener. The choice list starts on its first item and has no
                    // listener of its own, and the negative button only closes the dialog.
                    adapter.setOnItemClickListener((view, map, position) -> {
                        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new SgameQueryChoiceListener(this, map))
                                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) null)
                                .setSingleChoiceItems(new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})}, 0, (DialogInterface.OnClickListener) null)
                                .create();
                        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        dialog.show();
                        // The width is set after show(), since the window is sized when the dialog
                        // is shown. On a 1080 px screen: 1080 / 10 = 108, and 108 * 9 = 972 px.
                        // The division is done first, so 1085 px also gives 972.
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                        dialog.getWindow().setAttributes(params);
                    });
                    binding.rv.setItemViewCacheSize(adapter.getDataSize());
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    // Bad JSON or a null in the chain is only logged, and the previous grid
                    // remains.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request ends the refresh as failed and leaves the list untouched.
                binding.srl.finishRefresh(false);
            }
        });
    }

    /**
     * Static entry point so a refresh listener outside the class can start a load with its own
     * layout.
     */
    public static void refreshList(SgameQueryActivity activity, RefreshLayout refreshLayout) {
        activity.loadList(refreshLayout);
    }

    public static void runNavigationClick(SgameQueryActivity activity, View view) {
        activity.onNavigationClick(view);
    }
}
