/*
 * Lets the user search a remote list by text and shows the results as cards in a two-column
 * staggered grid that grows as the user loads more. initActivity sets up the bars and toolbar and
 * registers listener objects that reach the private search, loadMore and navigateBack methods
 * through the static invoke methods. search resets the paging offset, fetches the first page,
 * replaces listmap and installs a new adapter over it. loadMore moves the offset on by 100,
 * appends the next page to listmap and reports the inserted range to the adapter. loadMore
 * therefore depends on a search having set the adapter first; if none has, the
 * NullPointerException from requireNonNull is caught and only logged.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.StatusBarHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.callbacks.ConfigStore;
import app.callbacks.HuluxiaLoadMoreListener;
import app.callbacks.EventForwarder;
import http.HttpRequest;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.listeners.ToolClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.decode.StringDecoder;
import app.widget.EndIconClickListener;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.adapter.HuluxiaAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ActivityHuluxiaBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class HuluxiaActivity extends BaseActivity<ActivityHuluxiaBinding> {
    /**
     * Rows currently shown. Each successful search replaces this list, and loadMore appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * The page most recently parsed by loadMore, kept so its size can give the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Paging offset for the current query: search sets it to 0 and each loadMore adds 100, so the
     * first load-more asks for offset 100.
     */
    private int offset = 0;

    
    @Override
    public void initActivity(Bundle state) {
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        // 33 = night mode with the normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(this, 4));

        // RecyclerView keeps up to this many off-screen item views, so they are reused without
        // being rebound when they scroll back into view.
        binding.rv.setItemViewCacheSize(9999);

        //搜索
        binding.textInputLayout.setEndIconOnClickListener(new EndIconClickListener(this, 3));

        binding.srl.setOnLoadMoreListener(new HuluxiaLoadMoreListener(this, 4));
    }

    private void navigateBack(View v) {
        onBackPressed();
    }

    //搜索
    private void search(View v) {
        // An empty query shows a toast and returns before any dialog is shown or request is made.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastHelper.showToast(new byte[] {}, new byte[] {}, context);
            return;
        }
        if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoadingDialog(context);
            // Resetting here makes the next load-more for the new query start at 100, not continue
            // from an earlier query.
            offset = 0;
            HttpRequest request = new HttpRequest();
            request.url = ConfigStore.get(new byte[] {}, new byte[] {}, FirstActivity.config).replace(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(binding.textInputEditText.getText()));
            request.build().enqueue(new HuluxiaSearchReader(HuluxiaActivity.this) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public final void onSuccess(Object value, int id) {
                    String res = (String)value;

                    // The dialog is closed before parsing, so it also closes when parsing throws.
                    UiUtils.loadingDialog.dismiss();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(res, new HuluxiaResponseToken().getType());
                        // The value under one key of the parsed object is turned back into JSON
                        // and parsed again, which turns Gson's generic value into a typed list of
                        // maps.
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[] {}, new byte[] {}))), new HuluxiaListToken().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                        BaseAdapter adapter = new HuluxiaAdapter(listmap);
                        adapter.setOnItemClickListener(new EventForwarder(this, 4));
                        StaggeredGridLayoutManager stag = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        // Zero is GAP_HANDLING_NONE, so the layout does not move items around to
                        // fill gaps between the columns.
                        stag.setGapStrategy(0);
                        binding.rv.setLayoutManager(stag);
                        binding.rv.setItemAnimator(new DefaultItemAnimator());
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onFailure(Exception e) {
                    // A failed request only closes the dialog, and the current list is left as it
                    // was.
                    UiUtils.loadingDialog.dismiss();
                }
            });
        }
    }

    //LoadMore
    private void loadMore(RefreshLayout view) {
        if (!UiUtils.isNetworkUp()) {
            // The offset goes up before the request is sent.
            offset += 100;
            HttpRequest request = new HttpRequest();
            request.url = StringDecoder.decode(new byte[] {}, new byte[] {}) + offset + StringDecoder.decode(new byte[] {}, new byte[] {}) + binding.textInputEditText.getText();
            request.addParam(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            request.build().enqueue(new ValueReader(1) {
                @Override
                public final void onSuccess(Object value, int id) {
                    String res = (String)value;

                    // The footer is finished before parsing, so it stops even if the page cannot
                    // be parsed.
                    binding.srl.finishLoadMore(true);
                    try {
                        // This response is parsed directly as a list, unlike the wrapped object
                        // that search reads.
                        listmap1 = new Gson().fromJson(res, new HuluxiaMoreListToken().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        listmap.addAll(listmap1);
                        // The start is counted after addAll: with 100 rows and 40 new ones, the
                        // start is 140 - 40 = 100 and the count is 40.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onFailure(Exception e) {
                    // Passing false marks the load-more attempt as failed. The rows already shown
                    // are left as they were.
                    binding.srl.finishLoadMore(false);
                }
            });
        }
    }

    // Entry points used by the listener classes set up in initActivity
    public static void invokeSearch(HuluxiaActivity activity, View view) {
        activity.search(view);
    }

    public static void invokeLoadMore(HuluxiaActivity activity, RefreshLayout refreshLayout) {
        activity.loadMore(refreshLayout);
    }

    public static void invokeNavigateBack(HuluxiaActivity activity, View view) {
        activity.navigateBack(view);
    }
}
