package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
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
import decoder.StringDecoder;
import app.device.SocketUtils;
import http.HttpRequest;
import json.JsonException;
import json.JsonParser;
import network.HttpCall;
import refresh.RefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.adapter.WallpaperThreeAdapter;
import com.ralverel.tool.adapter.WallpaperTwoAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityWallpaperSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {
private HashMap<String, Object> map = new HashMap<>();
private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
private int pageOffset = 0;
private boolean vertical = true;

@Override
public void initActivity(Bundle bundle) {
    ImmersionBar immersionBar = androidx.activity.result.ufeddu628u640u642_2.ﺯﺵتﻝ(ImmersionBar.with(this),
            binding.toolbar);
    immersionBar.ﻝفﻱه(getResources().getConfiguration().uiMode != 33);
    immersionBar.غﻝزث(getResources().getConfiguration().uiMode != 33);
    immersionBar.ﻝجﻭق();
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    binding.rv.setItemViewCacheSize(9999);
    binding.textInputLayout.setEndIconOnClickListener(this::onSearchClick);
    binding.srl.setOnLoadMoreListener(this::onLoadMore);
}

private void onNavigationClick(View view) {
    onBackPressed();
}

// Loads the next page of results and appends it to the current list
private void onLoadMore(RefreshLayout refreshLayout) {
    HttpCall call1;
    ValueReader callback;
    if (vertical) {
        if (UiUtils.isNetworkUp()) {
            return;
        }
        pageOffset = pageOffset + 30;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.body = androidx.appcompat.widget.ufeafufeb5u62aufedd_2.ﻝبـق(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((Object) ((ActivityWallpaperSearchBinding) binding).textInputEditText.getText()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset));
        call1 = httpRequest.newCall();
        callback = new ValueReader(1) {
            @Override
            public final void onSuccess(Object o, int i) {
                String str = (String) o;
                ((ActivityWallpaperSearchBinding) binding).srl.finishLoadMore(true);
                try {
                    map = (HashMap) new JsonParser().fromJson(str, new VerticalMoreResponseType().type);
                    map = (HashMap) new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new VerticalMoreDataType().type);
                    listmap1 = (ArrayList) new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new VerticalMoreListType().type);
                    listmap.addAll(listmap1);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    Objects.requireNonNull(binding.rv.getAdapter());
                    binding.rv.getAdapter().notifyItemRangeChanged(listmap.size() - listmap1.size(), listmap1.size());
                } catch (JsonException | NullPointerException th) {
                    th.printStackTrace();
                }
            }

            @Override
            public final void onError(Exception exc) {
                ((ActivityWallpaperSearchBinding) binding).srl.finishLoadMore(false);
            }
        };
    } else {
        if (UiUtils.isNetworkUp()) {
            return;
        }
        pageOffset = pageOffset + 30;
        HttpRequest httpRequest2 = new HttpRequest();
        httpRequest2.body = androidx.appcompat.widget.ufeafufeb5u62aufedd_2.ﻝبـق(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((Object) ((ActivityWallpaperSearchBinding) binding).textInputEditText.getText()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset));
        call1 = httpRequest2.newCall();
        callback = new ValueReader(1) {
            @Override
            public final void onSuccess(Object obj, int i) {
                String str = (String) obj;
                ((ActivityWallpaperSearchBinding) binding).srl.finishLoadMore(true);
                try {
                    map = (HashMap) new JsonParser().fromJson(str, new HorizontalMoreResponseType().type);
                    map = (HashMap) new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HorizontalMoreDataType().type);
                    listmap1 = (ArrayList) new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HorizontalMoreListType().type);
                    listmap.addAll(listmap1);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    Objects.requireNonNull(binding.rv.getAdapter());
                    binding.rv.getAdapter().notifyItemRangeChanged(listmap.size() - listmap1.size(), listmap1.size());
                } catch (JsonException | NullPointerException th) {
                    th.printStackTrace();
                }
            }

            @Override
            public final void onError(Exception exc) {
                ((ActivityWallpaperSearchBinding) binding).srl.finishLoadMore(false);
            }
        };
    }
    call1.enqueue(callback);
}

// Asks for the layout to use, then runs the search from the first page
private void onSearchClick(View view) {
    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
        Context context = this.context;
        androidx.activity.u62bu64au63au647_2.ﺯﺵتﻝ(new byte[]{}, new byte[]{}, context);
        return;
    }
    AlertDialog create = new MaterialAlertDialogBuilder(context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog, i) -> {
        int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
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
                pageOffset = 0;
                HttpRequest httpRequest = new HttpRequest();
                httpRequest.body = androidx.appcompat.widget.ufeafufeb5u62aufedd_2.ﻝبـق(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((Object) ((ActivityWallpaperSearchBinding) binding).textInputEditText.getText()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset));
                call = httpRequest.newCall();
                callback = new ValueReader(1) {
                    @Override
                    @SuppressLint({"SimpleDateFormat"})
                    public final void onSuccess(Object obj, int i) {
                        String str = (String) obj;
                        UiUtils.loadingDialog.dismiss();
                        try {
                            map = (HashMap) new JsonParser().fromJson(str, new VerticalResponseType().type);
                            map = (HashMap) new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new VerticalDataType().type);
                            listmap = (ArrayList) new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new VerticalListType().type);
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            WallpaperTwoAdapter two = new WallpaperTwoAdapter(listmap);
                            two.setOnItemClickListener(new EventForwarder(this, 8));
                            binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                            binding.rv.setAdapter(two);
                        } catch (JsonException | NullPointerException th) {
                            th.printStackTrace();
                        }
                    }

                    @Override
                    public final void onError(Exception exc) {
                        UiUtils.loadingDialog.dismiss();
                    }
                };
            } else {
                if (UiUtils.isNetworkUp()) {
                    return;
                }
                UiUtils.showLoadingDialog(context);
                pageOffset = 0;
                HttpRequest httpRequest2 = new HttpRequest();
                httpRequest2.body = androidx.appcompat.widget.ufeafufeb5u62aufedd_2.ﻝبـق(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((Object) ((ActivityWallpaperSearchBinding) binding).textInputEditText.getText()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset));
                call = httpRequest2.newCall();
                callback = new ValueReader(1) {
                    @Override
                    @SuppressLint({"SimpleDateFormat"})
                    public final void onSuccess(Object obj, int i) {
                        String str = (String) obj;
                        UiUtils.loadingDialog.dismiss();
                        try {
                            map = (HashMap) new JsonParser().fromJson(str, new HorizontalResponseType().type);
                            map = (HashMap) new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HorizontalDataType().type);
                            listmap = (ArrayList) new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HorizontalListType().type);
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            WallpaperThreeAdapter three = new WallpaperThreeAdapter(listmap);
                            three.setOnItemClickListener(new NavigationItemListener(this, 5));
                            binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                            binding.rv.setAdapter(three);
                        } catch (JsonException | NullPointerException th) {
                            th.printStackTrace();
                        }
                    }

                    @Override
                    public final void onError(Exception exc) {
                        UiUtils.loadingDialog.dismiss();
                    }
                };
            }
            call.enqueue(callback);
        }
    }).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) null).setSingleChoiceItems(new String[]{}, 0, (DialogInterface.OnClickListener) null).create();
    create.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    create.show();
    create.getWindow().getAttributes().width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
    SocketUtils.setDialogAnimation(create, create.getWindow().getAttributes(), 2131951910);
}
}
