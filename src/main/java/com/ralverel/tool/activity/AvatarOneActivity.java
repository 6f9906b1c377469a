/*
 * Shows avatar categories as tabs, each tab with its own AvatarFragment in a frame under the
 * collapsing app bar. initActivity builds the frame and the tab listener, then loadCategories
 * requests the category list. CategoryReader parses the JSON answer and hands the list to
 * showCategories. showCategories rebuilds fragments and tabs in the same loop, so index i of each
 * refers to the same category. Selecting a tab calls showTab, which hides the current fragment and
 * shows or adds the chosen one. Fragments are therefore attached only when first selected and kept
 * afterwards.
 */
package com.ralverel.tool.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityAvatarOneBinding;
import com.ralverel.tool.fragment.AvatarFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.decode.StringDecoder;
import app.listeners.ToolClickListener;
import http.HttpRequest;

public class AvatarOneActivity extends BaseActivity<ActivityAvatarOneBinding> {

    /**
     * Used by CategoryReader: first for the root object, then for the list held in one of its
     * fields.
     */
    static final Type MAP_TYPE = TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType();
    static final Type LIST_TYPE = TypeToken.getParameterized(ArrayList.class, MAP_TYPE).getType();

    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Parallel to the tabs: fragments.get(i) belongs to tab i.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FrameLayout container;
    /**
     * The fragment now shown; null until the first tab is shown.
     */
    private Fragment current;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(this, 1));
        // One AvatarFragment per category tab, shown in a frame under the app bar
        container = new FrameLayout(context);
        // transaction.add needs container.getId(), so the frame must have an id.
        container.setId(View.generateViewId());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        binding.coordinator.addView(container, params);
        // Registered before loadCategories, so selecting the first tab inside showCategories
        // already reaches showTab.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadCategories();
    }

    private void loadCategories() {
        if (UiUtils.isNetworkUp()) {
            return;
        }
        UiUtils.showLoadingDialog(context);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        httpRequest.build().enqueue(new CategoryReader(this));
    }

    /**
     * Replaces listmap and clears the fragment list and all tabs before rebuilding them.
     */
    void showCategories(ArrayList<HashMap<String, Object>> categories) {
        listmap = categories;
        fragments.clear();
        binding.tabs.removeAllTabs();
        for (int i = 0; i < listmap.size(); i++) {
            // The fragment is added before its tab. When tab 0 is added as selected, the listener
            // fires and showTab(0) must already find fragments.get(0).
            fragments.add(new AvatarFragment(String.valueOf(listmap.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
            // Only i == 0 is added as selected, so the first category opens by default.
            binding.tabs.addTab(binding.tabs.newTab().setText(String.valueOf(listmap.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})))), i == 0);
        }
    }

    private void showTab(int position) {
        // Ignores indexes outside the fragment list, such as -1.
        if (position < 0 || position >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // hide instead of remove keeps the previous fragment's view and state for when its tab is
        // chosen again.
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // A fragment is added to the container only on its first selection; later selections
            // just show it.
            transaction.add(container.getId(), fragment);
        }
        // commitAllowingStateLoss commits even after the activity state was saved; in that case
        // the change can be lost on restore.
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    /**
     * Static form of the back action; the view argument is not used.
     */
    public static void handleClick(AvatarOneActivity activity, View view) {
        activity.onBackPressed();
    }

    /** Reads the avatar categories, which become the tabs. */
    static final class CategoryReader extends ValueReader {
        final AvatarOneActivity activity;

        CategoryReader(AvatarOneActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object result, int code) {
            UiUtils.loadingDialog.dismiss();
            try {
                HashMap<String, Object> root = new Gson().fromJson((String) result, MAP_TYPE);
                // One field is serialized back to JSON and parsed as LIST_TYPE. Gson gives untyped
                // nested values, and the round trip yields an ArrayList of HashMap.
                activity.showCategories(new Gson().fromJson(new Gson().toJson(root.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), LIST_TYPE));
            } catch (JsonParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            // Only the dialog is dismissed; no tabs are built.
            UiUtils.loadingDialog.dismiss();
        }
    }
}
