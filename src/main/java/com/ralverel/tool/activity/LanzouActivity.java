/*
 * Keeps a user-edited list of entries, each a map holding a title and a second text value, saved
 * as JSON in shared preferences and shown as one AppListFragment page per entry in a ViewPager2
 * with tabs. initActivity loads the saved JSON into the static lanzou list and builds the titles
 * and mFragments lists from it. The toolbar add item opens a dialog whose confirm button appends
 * to all three lists and saves again. Long-pressing a tab opens a confirm dialog that removes that
 * index from the lists, the tab and the adapter, then saves. The three lists stay index-aligned,
 * so any add or remove must touch all of them at the same position.
 */
package com.ralverel.tool.activity;

import app.decode.StringDecoder;

import android.annotation.SuppressLint;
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

import app.device.DialogDateUtils;
import dialog.DialogHelper;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {

    /**
     * Static, so it outlives a single activity instance; it is reassigned from saved JSON in every
     * initActivity call. Entry i belongs to titles entry i and mFragments entry i.
     */
    public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
    private ViewPager2Adapter mAdapter;
    /**
     * Given to ViewPager2Adapter in initActivity, so changes here reach the pager only through the
     * adapter's notify calls.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Runs for each page through the TabLayoutMediator callback via configureTab; the position is
     * captured when the tab is bound.
     */
    private void setupTab(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
        // Clearing the tooltip stops the tab view from showing its own tooltip on long press,
        // which would compete with the delete dialog below.
        tab.view.setTooltipText(null);
        tab.view.setOnLongClickListener(v -> {
            var dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(StringDecoder.decode(new byte[]{},new byte[]{}), null)
                    .setNegativeButton(StringDecoder.decode(new byte[]{},new byte[]{}), null)
                    .create();
            dialog.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
            dialog.setMessage(StringDecoder.decode(new byte[]{},new byte[]{}) + tab.getText() + StringDecoder.decode(new byte[]{},new byte[]{}));
            dialog.setOnShowListener(dialogInterface -> {
                // getButton only returns the buttons once the dialog is shown, which is why the
                // handlers are attached in the show listener and not through the builder.
                var positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                var negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(view -> {
                    dialog.dismiss();
                    // The data lists shrink before notifyItemRemoved, so the adapter already
                    // reports the new count when it is told about the removal.
                    lanzou.remove(position);
                    titles.remove(position);
                    mFragments.remove(position);
                    // Detach the tab at this position, recycle it and renumber the following tabs
                    binding.tabs.removeTabAt(position);
                    mAdapter.notifyItemRemoved(position);
                    // setOffscreenPageLimit rejects zero, so it runs only while entries remain;
                    // keeping the limit at the entry count holds every page in memory.
                    if (!lanzou.isEmpty()) {
                        TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                        binding.tabs.setVisibility(View.VISIBLE);
                        binding.viewpager.setOffscreenPageLimit(lanzou.size());
                    } else {
                        TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                        binding.tabs.setVisibility(View.GONE);
                    }
                    // The whole list is serialized again and overwrites the saved value; apply
                    // writes it in the background.
                    Application.sharedPreferences.edit().putString(StringDecoder.decode(new byte[]{},new byte[]{}), new Gson().toJson(lanzou)).apply();
                    androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                });
                negativeButton.setOnClickListener(view -> cancelDialog(dialog, view));
            });
            dialog.show();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Integer division runs first, so the dialog gets 90 percent of the screen width
            // rounded down to a tenth: 1080 px gives 108 * 9 = 972, and 1085 px also gives 972.
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            DialogDateUtils.setDialogAnimation(dialog, layoutParams, R.style.DialogAnimationBottom);
            // Returning false leaves the long press unconsumed, so the view still handles the
            // release as a normal click.
            return false;
        });
    }

    private void confirmAddLanzou(DialogAddLanzouBinding addBinding, AlertDialog addDialog, View v) {
        // Both fields are required; if either is empty, a toast appears and the dialog stays open
        // because nothing dismisses it.
        if (TextUtils.isEmpty(addBinding.textInputEditText1.getText()) || TextUtils.isEmpty(addBinding.textInputEditText2.getText())) {
            androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, this.context);
            return;
        }
        // The first field becomes the tab title and the second goes to AppListFragment, the same
        // way initActivity reads saved entries back.
        var map = new HashMap<String, Object>();
        map.put(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(addBinding.textInputEditText1.getText()));
        map.put(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(addBinding.textInputEditText2.getText()));
        lanzou.add(map);
        Application.sharedPreferences.edit().putString(StringDecoder.decode(new byte[]{},new byte[]{}), new Gson().toJson(lanzou)).apply();
        TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
        binding.tabs.setVisibility(View.VISIBLE);
        // The title and fragment are appended after lanzou, keeping all three lists at the same
        // length.
        titles.add(String.valueOf(addBinding.textInputEditText1.getText()));
        mFragments.add(new AppListFragment(String.valueOf(addBinding.textInputEditText2.getText())));
        mAdapter.notifyItemRangeChanged(mFragments.size() - 1, mFragments.size());
        binding.viewpager.setOffscreenPageLimit(mFragments.size());
        // Selects the page just added; with three entries this is index 2.
        binding.viewpager.setCurrentItem(mFragments.size() - 1);
        addDialog.dismiss();
    }

    @SuppressLint("NewApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Uses dark status bar text and dark navigation icons unless uiMode equals exactly night
        // plus normal type; a day-mode normal device gets dark icons.
        androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        try {
            // If parsing yields null, the isEmpty call below throws NullPointerException. The
            // catch handles it, and the pager is then left without an adapter.
            lanzou = new Gson().fromJson(Application.sharedPreferences.getString(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            if (!lanzou.isEmpty()) {
                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                binding.tabs.setVisibility(View.VISIBLE);
                binding.viewpager.setOffscreenPageLimit(lanzou.size());
            } else {
                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                binding.tabs.setVisibility(View.GONE);
                // With no saved entries, a dialog is shown at start-up alongside the hidden tab
                // strip.
                DialogHelper.create(this.context, StringDecoder.decode(new byte[]{},new byte[]{})).show();
            }
            for (int i = 0; i < lanzou.size(); i++) {
                mFragments.add(new AppListFragment(String.valueOf(lanzou.get(i).get(StringDecoder.decode(new byte[]{},new byte[]{})))));
                titles.add(String.valueOf(lanzou.get(i).get(StringDecoder.decode(new byte[]{},new byte[]{}))));
            }
            mAdapter = new ViewPager2Adapter((FragmentActivity) this.context, mFragments);
            binding.viewpager.setAdapter(mAdapter);
            // attach makes the mediator create one tab per adapter item and call configureTab for
            // each, keeping tabs and pages in step.
            new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> configureTab(this, tab, position)).attach();
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 0 is the single item added in onCreateOptionsMenu; super is still called for every
        // item.
        if (item.getItemId() == 0) {
            DialogAddLanzouBinding addBinding = DialogAddLanzouBinding.inflate(LayoutInflater.from(context));
            var addDialog = new MaterialAlertDialogBuilder(this.context).setTitle(StringDecoder.decode(new byte[]{},new byte[]{})).setMessage(StringDecoder.decode(new byte[]{},new byte[]{})).setView(addBinding.getRoot()).setPositiveButton(StringDecoder.decode(new byte[]{},new byte[]{}), null).setNegativeButton(StringDecoder.decode(new byte[]{},new byte[]{}), null).create();
            // Buttons are wired once the dialog shows, so a failed check in confirmAddLanzou can
            // keep the dialog open.
            addDialog.setOnShowListener(dialogInterface -> bindDialogShowListener(this, addDialog, addBinding, dialogInterface));
            addDialog.show();
            WindowManager.LayoutParams layoutParams = addDialog.getWindow().getAttributes();
            // Same width rule as the delete dialog: 90 percent of the screen width, rounded down
            // to a tenth.
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            DialogDateUtils.setDialogAnimation(addDialog, layoutParams, R.style.DialogAnimationBottom);
        }
        return super.onOptionsItemSelected(item);
    }

    private void navigateBack(View v) {
        // The toolbar navigation icon behaves like the system back action.
        this.onBackPressed();
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void closeDialog(AlertDialog addDialog, View v) {
        addDialog.dismiss();
    }

    /*--------
    Click Listeners
    --------*/
    public static void configureTab(LanzouActivity activity, TabLayout.Tab tab, int position) {
        // Static forwarder; the static helpers below each take the activity or dialog as a
        // parameter and delegate in the same way.
        activity.setupTab(tab, position);
    }

    public static void onAddLanzouConfirmed(LanzouActivity activity, DialogAddLanzouBinding addBinding, AlertDialog addDialog, View v) {
        activity.confirmAddLanzou(addBinding, addDialog, v);
    }

    public static void cancelDialog(AlertDialog dialog, View v) {
        dismissDialog(dialog, v);
    }

    private void bindDialogListeners(AlertDialog addDialog, DialogAddLanzouBinding addBinding, DialogInterface dialogInterface) {
        var positiveButton = addDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        var negativeButton = addDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Confirm goes through onAddLanzouConfirmed to confirmAddLanzou, which dismisses the
        // dialog itself only after a valid add.
        positiveButton.setOnClickListener(v -> onAddLanzouConfirmed(this, addBinding, addDialog, v));
        negativeButton.setOnClickListener(v -> dismissAddDialog(addDialog, v));
    }

    public static void bindDialogShowListener(LanzouActivity activity, AlertDialog addDialog, DialogAddLanzouBinding addBinding, DialogInterface dialogInterface) {
        activity.bindDialogListeners(addDialog, addBinding, dialogInterface);
    }

    public static void dismissAddDialog(AlertDialog addDialog, View v) {
        closeDialog(addDialog, v);
    }

    public static void onNavigationClick(LanzouActivity activity, View v) {
        activity.navigateBack(v);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id onOptionsItemSelected checks; SHOW_AS_ACTION_ALWAYS keeps the icon
        // in the toolbar rather than the overflow menu.
        menu.add(0, 0, 0, StringDecoder.decode(new byte[]{},new byte[]{})).setIcon(R.drawable.ic_add_box_24px).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
}
