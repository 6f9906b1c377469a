package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.adapter.ViewPager2Adapter;
import com.ralverel.tool.application.Application;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityLanzouBinding;
import com.ralverel.tool.databinding.DialogAddLanzouBinding;
import com.ralverel.tool.fragment.AppListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.device.SocketUtils;
import helper.DialogHelper;
import json.JsonException;
import json.JsonParser;
import reflect.TypeToken;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {

    public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
    private ViewPager2Adapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private void setupTab(TabLayout.Tab tab, int position) {
        tab.ﻝبـق(titles.get(position));
        tab.ﻝجﻭق.setTooltipText(null);
        tab.ﻝجﻭق.setOnLongClickListener(v -> {
            var dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}), null)
                    .setNegativeButton(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}), null)
                    .create();
            dialog.setTitle(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}));
            byte[] bytes = new byte[]{};
            byte[] bytes2 = new byte[]{};
            dialog.setMessage(DecodeUtils.StringDecoder.decode(bytes,bytes2) + tab.ﺯﺵتﻝ + DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}));
            dialog.setOnShowListener(dialogInterface -> {
                var positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                var negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(view -> {
                    dialog.dismiss();
                    lanzou.remove(position);
                    titles.remove(position);
                    mFragments.remove(position);
                    // Detach the tab at this position, recycle it and renumber the following tabs
                    int selectedIndex = binding.tabs.ﺝمحﺯ != null ? binding.tabs.ﺝمحﺯ.ﺵﺱﻭع : 0;
                    binding.tabs.ﺝمحﺯ(position);
                    TabLayout.Tab removedTab = binding.tabs.ﺹﻅﻍز.remove(position);
                    if (removedTab != null) {
                        removedTab.ﺙلﺩج = null;
                        removedTab.ﻝجﻭق = null;
                        removedTab.ﻝبـق = null;
                        removedTab.فمضﺝ = -1;
                        removedTab.ﺯﺵتﻝ = null;
                        removedTab.بﺙذن = null;
                        removedTab.ﺵﺱﻭع = -1;
                        removedTab.ثيغه = null;
                        TabLayout.ﻙغظز.release(removedTab);
                    }
                    int size = binding.tabs.ﺹﻅﻍز.size();
                    for (int i = position; i < size; ++i) {
                        binding.tabs.ﺹﻅﻍز.get(i).ﺵﺱﻭع = i;
                    }
                    if (selectedIndex == position) {
                        binding.tabs.فﻍﺥﻙ(!binding.tabs.ﺹﻅﻍز.isEmpty() ? binding.tabs.ﺹﻅﻍز.get(Math.max(0, position - 1)) : null, true);
                    }
                    mAdapter.notifyItemRemoved(position);
                    if (!lanzou.isEmpty()) {
                        TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                        binding.tabs.setVisibility(View.VISIBLE);
                        binding.viewpager.setOffscreenPageLimit(lanzou.size());
                    } else {
                        TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                        binding.tabs.setVisibility(View.GONE);
                    }
                    Application.preferences.edit().putString(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}), new JsonParser().toJson(lanzou)).apply();
                    byte[] bytes3 = new byte[]{};
                    byte[] bytes4 = new byte[]{};
                    Context context = this.context;
                    androidx.appcompat.app.ufeafufeb5u62aufedd_2.بﺙذن(bytes3, bytes4, context);
                });
                negativeButton.setOnClickListener(view -> cancelDialog(dialog, view));
            });
            dialog.show();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            SocketUtils.setDialogAnimation(dialog, layoutParams, R.style.DialogAnimationBottom);
            return false;
        });
    }

    private void confirmAddLanzou(DialogAddLanzouBinding tempBinding, AlertDialog tempDialog, View v) {
        if (TextUtils.isEmpty(tempBinding.textInputEditText1.getText()) || TextUtils.isEmpty(tempBinding.textInputEditText2.getText())) {
            byte[] bytes5 = new byte[]{};
            byte[] bytes6 = new byte[]{};
            androidx.activity.u62bu64au63au647_2.ﺯﺵتﻝ(bytes5, bytes6, this.context);
            return;
        }
        var map = new HashMap<String, Object>();
        map.put(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(tempBinding.textInputEditText1.getText()));
        map.put(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(tempBinding.textInputEditText2.getText()));
        lanzou.add(map);
        Application.preferences.edit().putString(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}), new JsonParser().toJson(lanzou)).apply();
        TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
        binding.tabs.setVisibility(View.VISIBLE);
        titles.add(String.valueOf(tempBinding.textInputEditText1.getText()));
        mFragments.add(new AppListFragment(String.valueOf(tempBinding.textInputEditText2.getText())));
        mAdapter.notifyItemRangeChanged(mFragments.size() - 1, mFragments.size());
        binding.viewpager.setOffscreenPageLimit(mFragments.size());
        binding.viewpager.setCurrentItem(mFragments.size() - 1);
        tempDialog.dismiss();
    }

    @SuppressLint("NewApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        androidx.activity.result.ufeddu628u640u642_2.ﺯﺵتﻝ(ImmersionBar.غطدس(this), binding.toolbar).ﻝفﻱه(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).غﻝزث(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).ﻝجﻭق();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}));
        binding.ctl.setSubtitle(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        try {
            lanzou = new JsonParser().fromJson(Application.preferences.getString(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}), DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{})), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.type);
            if (!lanzou.isEmpty()) {
                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                binding.tabs.setVisibility(View.VISIBLE);
                binding.viewpager.setOffscreenPageLimit(lanzou.size());
            } else {
                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                binding.tabs.setVisibility(View.GONE);
                DialogHelper.create(this.context, DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{})).show();
            }
            for (int i = 0; i < lanzou.size(); i++) {
                mFragments.add(new AppListFragment(String.valueOf(lanzou.get(i).get(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{})))));
                titles.add(String.valueOf(lanzou.get(i).get(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}))));
            }
            mAdapter = new ViewPager2Adapter((FragmentActivity) this.context, mFragments);
            binding.viewpager.setAdapter(mAdapter);
            new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> configureTab(this, tab, position)).ﻝبـق();
        } catch (JsonException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            DialogAddLanzouBinding tempBinding = DialogAddLanzouBinding.inflate(LayoutInflater.from(context));
            var tempDialog = new MaterialAlertDialogBuilder(this.context).setTitle(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{})).setMessage(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{})).setView(tempBinding.getRoot()).setPositiveButton(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}), null).setNegativeButton(DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{}), null).create();
            tempDialog.setOnShowListener(dialogInterface -> bindDialogShowListener(this, tempDialog, tempBinding, dialogInterface));
            tempDialog.show();
            WindowManager.LayoutParams layoutParams = tempDialog.getWindow().getAttributes();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            SocketUtils.setDialogAnimation(tempDialog, layoutParams, R.style.DialogAnimationBottom);
        }
        return super.onOptionsItemSelected(item);
    }

    private void navigateBack(View v) {
        this.onBackPressed();
    }

    private static void dismissDialog(AlertDialog tempDialog, View v) {
        tempDialog.dismiss();
    }

    private static void closeDialog(AlertDialog tempDialog, View v) {
        tempDialog.dismiss();
    }

    /*--------
    Click Listeners
    --------*/
    public static void configureTab(LanzouActivity activity, TabLayout.Tab tab, int position) {
        activity.setupTab(tab, position);
    }

    public static void onAddLanzouConfirmed(LanzouActivity activity, DialogAddLanzouBinding tempBinding, AlertDialog tempDialog, View v) {
        activity.confirmAddLanzou(tempBinding, tempDialog, v);
    }

    public static void cancelDialog(AlertDialog tempDialog, View v) {
        dismissDialog(tempDialog, v);
    }

    private void bindDialogListeners(AlertDialog tempDialog, DialogAddLanzouBinding tempBinding, DialogInterface dialogInterface) {
        var positiveButton = tempDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        var negativeButton = tempDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(v -> onAddLanzouConfirmed(this, tempBinding, tempDialog, v));
        negativeButton.setOnClickListener(v -> dismissAddDialog(tempDialog, v));
    }

    public static void bindDialogShowListener(LanzouActivity activity, AlertDialog tempDialog, DialogAddLanzouBinding tempBinding, DialogInterface dialogInterface) {
        activity.bindDialogListeners(tempDialog, tempBinding, dialogInterface);
    }

    public static void dismissAddDialog(AlertDialog tempDialog, View v) {
        closeDialog(tempDialog, v);
    }

    public static void onNavigationClick(LanzouActivity activity, View v) {
        activity.navigateBack(v);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, DecodeUtils.StringDecoder.decode(new byte[]{},new byte[]{})).setIcon(R.drawable.ic_add_box_24px).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
}
