/*
 * Searches wallpapers by the text in the input field and shows the results in a grid that pages in
 * more items on scroll. A search click opens a single-choice dialog, and its selection sets the
 * vertical flag. That flag picks the JSON types used to unwrap the reply and the adapter and
 * column count. Later load-more requests reuse the same flag. Each request URL is built from
 * decoded pieces, the query text and pageOffset, then sent with HttpCall.enqueue. The reply is
 * unwrapped by three Gson passes into a list of maps: a new search replaces listmap and installs a
 * fresh adapter, while load-more appends to listmap and notifies the adapter already attached.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.callbacks.EventForwarder;
import app.callbacks.NavigationItemListener;
import app.decode.StringDecoder;
import app.device.DialogDateUtils;
import http.HttpRequest;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import network.HttpCall;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.adapter.WallpaperThreeAdapter;
import com.ralverel.tool.adapter.WallpaperTwoAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityWallpaperSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {
/**
 * Scratch holder for the intermediate JSON objects; each parse step overwrites it, so its value
 * only matters inside one onSuccess.
 */
private HashMap<String, Object> map = new HashMap<>();
/**
 * Every row shown so far; a new search reassigns it, and load-more grows it by the latest page.
 */
private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
/**
 * Only the most recently fetched page, kept so its size can locate the inserted range after it is
 * appended to listmap.
 */
private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
/**
 * Offset sent with each request, moved in steps of 30: 0 for a new search, then 30, 60 and so on
 * per load-more, and stepped back by 30 when a load fails.
 */
private int pageOffset = 0;
/**
 * True selects the vertical response types, WallpaperTwoAdapter and 3 columns; false selects the
 * horizontal ones, WallpaperThreeAdapter and 2 columns.
 */
private boolean vertical = true;

@Override
public void initActivity(Bundle bundle) {
    // Pads the toolbar below the status bar through the immersion-bar helper before the bar
    // settings are applied and committed by init().
    ImmersionBar immersionBar = androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this),
            binding.toolbar);
    // A uiMode of 33 is UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL, so the status-bar
    // font and navigation icons are dark in every other configuration.
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    // Lets the RecyclerView hold up to 9999 off-screen item views instead of recycling them.
    binding.rv.setItemViewCacheSize(9999);
    // The search starts only from the end icon of the text field, not from the keyboard action.
    binding.textInputLayout.setEndIconOnClickListener(this::onSearchClick);
    // Scrolling to the end of the refresh layout triggers onLoadMore, which pages the current
    // query.
    binding.srl.setOnLoadMoreListener(this::onLoadMore);
}

public void onNavigationClick(View view) {
    onBackPressed();
}

// Loads the next page of results and appends it to the current list
private void onLoadMore(RefreshLayout refreshLayout) {
    HttpCall call;
    ValueReader callback;
    // Uses the layout chosen in the last search dialog, so the page is parsed the same way as the
    // list it extends.
    if (vertical) {
        // When UiUtils.isNetworkUp() returns true this returns before any request, leaving
        // pageOffset unchanged and the load-more state as it is.
        if (UiUtils.isNetworkUp()) {
            return;
        }
        // The offset is advanced before the request so the URL asks for the next page; onError
        // undoes this.
        pageOffset = pageOffset + 30;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = androidx.appcompat.widget.StringBuilderHelper.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((Object) binding.textInputEditText.getText()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset));
        call = httpRequest.build();
        callback = new ValueReader(1) {
            @Override
            public final void onSuccess(Object result, int i) {
                String response = (String) result;
                // The footer is closed as successful before parsing, so a parse error is only
                // printed and the offset stays advanced.
                binding.srl.finishLoadMore(true);
                try {
                    // Three passes: parse the whole reply, then re-serialize one field and parse
                    // it as an object, then re-serialize a field of that and parse it as a list of
                    // maps.
                    map = new Gson().fromJson(response, new VerticalMoreResponseType().getType());
                    map = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new VerticalMoreDataType().getType());
                    listmap1 = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new VerticalMoreListType().getType());
                    // Rows are appended rather than replaced, so earlier pages stay in place.
                    listmap.addAll(listmap1);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // With no adapter attached this throws NullPointerException, which the catch
                    // below prints.
                    Objects.requireNonNull(binding.rv.getAdapter());
                    // The inserted range starts at the old size: with 30 rows and a page of 30 it
                    // notifies positions 30 to 59.
                    binding.rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onError(Exception e) {
                binding.srl.finishLoadMore(false);
                // Rolls the offset back so the next load-more asks again for the page that failed.
                pageOffset = pageOffset - 30;
            }
        };
    } else {
        if (UiUtils.isNetworkUp()) {
            return;
        }
        // Same paging as the vertical branch; only the response types used for parsing differ.
        pageOffset = pageOffset + 30;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = androidx.appcompat.widget.StringBuilderHelper.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((Object) binding.textInputEditText.getText()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset));
        call = httpRequest.build();
        callback = new ValueReader(1) {
            @Override
            public final void onSuccess(Object result, int i) {
                String response = (String) result;
                binding.srl.finishLoadMore(true);
                try {
                    map = new Gson().fromJson(response, new HorizontalMoreResponseType().getType());
                    map = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HorizontalMoreDataType().getType());
                    listmap1 = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HorizontalMoreListType().getType());
                    // Appended the same way as the vertical branch, with the range computed from
                    // listmap1's size.
                    listmap.addAll(listmap1);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    Objects.requireNonNull(binding.rv.getAdapter());
                    binding.rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onError(Exception e) {
                binding.srl.finishLoadMore(false);
                // Undoes the advance made before this request.
                pageOffset = pageOffset - 30;
            }
        };
    }
    // Both branches reach here with call and callback set, because each branch either returns
    // early or assigns both.
    call.enqueue(callback);
}

// Asks for the layout to use, then runs the search from the first page
public void onSearchClick(View view) {
    // An empty query shows a toast and opens no dialog.
    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
        androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
        return;
    }
    AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog, i) -> {
        // Reads the row the user checked at the moment the positive button was pressed.
        int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        // No selection (-1) does nothing; 0 and 1 set the layout, and any other position keeps the
        // previous one.
        if (checkedItemPosition != -1) {
            if (checkedItemPosition == 0) {
                vertical = true;
            }
            if (checkedItemPosition == 1) {
                vertical = false;
            }
            HttpCall call;
            ValueReader callback;
            if (vertical) {
                if (UiUtils.isNetworkUp()) {
                    return;
                }
                UiUtils.showLoadingDialog(context);
                // A new search restarts paging from the first page.
                pageOffset = 0;
                HttpRequest httpRequest = new HttpRequest();
                httpRequest.url = androidx.appcompat.widget.StringBuilderHelper.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((Object) binding.textInputEditText.getText()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset));
                call = httpRequest.build();
                callback = new WallpaperVerticalReader(WallpaperSearchActivity.this) {
                    @Override
                    @SuppressLint({"SimpleDateFormat"})
                    public final void onSuccess(Object result, int i) {
                        String response = (String) result;
                        // The loading dialog is dismissed before parsing, so it closes even when
                        // parsing fails.
                        UiUtils.loadingDialog.dismiss();
                        try {
                            map = new Gson().fromJson(response, new VerticalResponseType().getType());
                            map = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new VerticalDataType().getType());
                            // The list is reassigned, not appended to, so results from any earlier
                            // search are dropped.
                            listmap = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new VerticalListType().getType());
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // A fresh adapter is built on the new list; the click listener is
                            // given this callback instance.
                            WallpaperTwoAdapter two = new WallpaperTwoAdapter(listmap);
                            two.setOnItemClickListener(new EventForwarder(this, 8));
                            // Three columns for the vertical layout; the layout manager is
                            // replaced on every search because the column count depends on the
                            // choice.
                            binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                            binding.rv.setAdapter(two);
                        } catch (JsonParseException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onError(Exception e) {
                        // A failed search only closes the loading dialog; the previous list and
                        // adapter stay on screen.
                        UiUtils.loadingDialog.dismiss();
                    }
                };
            } else {
                if (UiUtils.isNetworkUp()) {
                    return;
                }
                UiUtils.showLoadingDialog(context);
                pageOffset = 0;
                HttpRequest httpRequest = new HttpRequest();
                httpRequest.url = androidx.appcompat.widget.StringBuilderHelper.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((Object) binding.textInputEditText.getText()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset));
                call = httpRequest.build();
                // Mirrors the vertical branch, using the horizontal response types and the
                // horizontal reader.
                callback = new WallpaperHorizontalReader(WallpaperSearchActivity.this) {
                    @Override
                    @SuppressLint({"SimpleDateFormat"})
                    public final void onSuccess(Object result, int i) {
                        String response = (String) result;
                        UiUtils.loadingDialog.dismiss();
                        try {
                            map = new Gson().fromJson(response, new HorizontalResponseType().getType());
                            map = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HorizontalDataType().getType());
                            listmap = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HorizontalListType().getType());
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            WallpaperThreeAdapter three = new WallpaperThreeAdapter(listmap);
                            three.setOnItemClickListener(new NavigationItemListener(this, 5));
                            // Two columns for the horizontal layout.
                            binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                            binding.rv.setAdapter(three);
                        } catch (JsonParseException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onError(Exception e) {
                        UiUtils.loadingDialog.dismiss();
                    }
                };
            }
            // Sent only after the user confirms a choice; cancelling the dialog sends nothing.
            call.enqueue(callback);
        }
    }).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setSingleChoiceItems(new String[]{}, 0, null).create();
    alertDialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    alertDialog.show();
    // Integer division is done first: a 1080-pixel-wide screen gives 108 * 9 = 972 pixels. The
    // width is set on the attributes after show(), once the window exists.
    alertDialog.getWindow().getAttributes().width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
    // Passes the changed attributes to the helper together with the dialog style.
    DialogDateUtils.setDialogAnimation(alertDialog, alertDialog.getWindow().getAttributes(), R.style.Dialog);
}
}
