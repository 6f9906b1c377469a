/*
 * Builds a home screen of seven collapsible sections, each with a header, a card of tool chips and
 * an indicator view, and keeps the toolbar subtitle filled from a network request. onInitView
 * opens the preferences store into Application.sharedPreferences first, because restoreVisibility
 * and toggleVisibility both read and write it through one key per section. Every section is wired
 * the same way: chips are built from one of the static title arrays, the saved open or closed
 * state is applied without animation, and a header click flips that state with an animated
 * transition and saves it. Chip taps hand the chip text to ToolLauncher, while toolbar actions
 * open the drawer or DownloadActivity.
 */
package com.ralverel.tool.fragment;

import app.decode.StringDecoder;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.application.Application;
import com.ralverel.tool.base.BaseFragment;
import com.ralverel.tool.databinding.FragmentHomeTwoBinding;

import app.bitmap.ValueReader;
import dialog.DialogHelper;
import http.HttpRequest;
import app.popup.ToolLauncher;

public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {

    /**
     * Chip labels for sections one to seven in turn; they start empty, so initChipGroup adds no
     * chips unless they are filled before onInitView runs.
     */
    public static String[] title1 = {}, title2 = {}, title3 = {}, title4 = {}, title5 = {}, title6 = {}, title7 = {};

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity activity) {
        binding.toolbar.setTitle(StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.toolbar.setNavigationOnClickListener(v-> openDrawer(v));
        binding.toolbar.setOnMenuItemClickListener(item -> {
            handleMenuItem(item);
            return false;
        });
        // Must run before the restoreVisibility calls below, which read and write through
        // Application.sharedPreferences; MODE_PRIVATE keeps the store private to this app.
        Application.sharedPreferences = context.getSharedPreferences(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE);
        initChipGroup(binding.oneGroup, title1);
        // The saved state is applied before the header listener is attached, so the first click
        // toggles from the stored state rather than from the layout default.
        restoreVisibility(binding.oneCard,binding.oneGo,StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.one.setOnClickListener(view -> toggleVisibility(binding.oneCard,binding.oneGo,StringDecoder.decode(new byte[] {}, new byte[] {})));
        initChipGroup(binding.twoGroup, title2);
        restoreVisibility(binding.twoCard,binding.twoGo,StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.two.setOnClickListener(view -> toggleVisibility(binding.twoCard,binding.twoGo,StringDecoder.decode(new byte[] {}, new byte[] {})));
        initChipGroup(binding.threeGroup, title3);
        restoreVisibility(binding.threeCard,binding.threeGo,StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.three.setOnClickListener(view -> toggleVisibility(binding.threeCard,binding.threeGo,StringDecoder.decode(new byte[] {}, new byte[] {})));
        initChipGroup(binding.fourGroup, title4);
        restoreVisibility(binding.fourCard,binding.fourGo,StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.four.setOnClickListener(view -> toggleVisibility(binding.fourCard,binding.fourGo,StringDecoder.decode(new byte[] {}, new byte[] {})));
        initChipGroup(binding.fiveGroup, title5);
        restoreVisibility(binding.fiveCard,binding.fiveGo,StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.five.setOnClickListener(view -> toggleVisibility(binding.fiveCard,binding.fiveGo,StringDecoder.decode(new byte[] {}, new byte[] {})));
        initChipGroup(binding.sixGroup, title6);
        restoreVisibility(binding.sixCard,binding.sixGo,StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.six.setOnClickListener(view -> toggleVisibility(binding.sixCard,binding.sixGo,StringDecoder.decode(new byte[] {}, new byte[] {})));
        initChipGroup(binding.sevenGroup, title7);
        restoreVisibility(binding.sevenCard,binding.sevenGo,StringDecoder.decode(new byte[] {}, new byte[] {}));
        binding.seven.setOnClickListener(view -> toggleVisibility(binding.sevenCard,binding.sevenGo,StringDecoder.decode(new byte[] {}, new byte[] {})));
        // A Toolbar keeps only one menu-item listener, so this replaces the one set above; from
        // here on, menu taps reach openDownload rather than handleMenuItem.
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return openDownload(item);
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public void lazyLoad() {
        // Fits the bar to the toolbar through ImmersionBar and chooses dark status-bar text and
        // navigation icons from the current uiMode.
        androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this),binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The result arrives asynchronously: on success the payload is cast to String and shown as
        // the subtitle, and on error a fixed prefix joined with the app name is shown instead.
        httpRequest.build().enqueue(new ValueReader(1) {
            @Override
            public void onSuccess(Object data, int code) {
                binding.toolbar.setSubtitle((String) data);
            }

            @Override
            public void onError(Exception e) {
                binding.toolbar.setSubtitle(StringDecoder.decode(new byte[] {}, new byte[] {}) + HomeTwoFragment.this.getString(R.string.app_name));
            }
        });
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onShow() {
        // Repeats the lazyLoad work each time the fragment is shown, so the bar styling and the
        // subtitle are refreshed on every return.
        androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this),binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = StringDecoder.decode(new byte[] {}, new byte[] {});
        httpRequest.build().enqueue(new ValueReader(1) {
            @Override
            public void onSuccess(Object data, int code) {
                binding.toolbar.setSubtitle((String) data);
            }

            @Override
            public void onError(Exception e) {
                binding.toolbar.setSubtitle(StringDecoder.decode(new byte[] {}, new byte[] {}) + HomeTwoFragment.this.getString(R.string.app_name));
            }
        });
    }

    /**
     * 初始化ChipGroup
     * @param chipGroup 容器
     * @param strings 文本数组
     */
    private void initChipGroup(@NonNull ChipGroup chipGroup, @NonNull String[] strings) {
        // Each string becomes one Chip inflated from chip_item. The group is passed as parent only
        // for layout params, with false so the chip is not attached, and it is then added
        // explicitly. An empty array leaves the group unchanged.
        for (String string : strings) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.chip_item, chipGroup, false);
            chip.setText(string);
            // The lambda captures this chip, so a tap passes that chip's own text along with the
            // clicked view.
            chip.setOnClickListener(v -> shareChip(chip,v));
            chipGroup.addView(chip);
        }
    }

    /**
     * Chip点击事件
     * @param chip Chip控件
     * @param v 点击对象
     */
    public void shareChip(@NonNull Chip chip, View v) {
        // String.valueOf turns the chip's CharSequence text into a String; a null text would
        // become the four-letter text null.
        ToolLauncher.open(context, String.valueOf(chip.getText()), v);
    }

    /**
     * 打开侧拉栏
     */
    public void openDrawer(View v) {
        // The drawer lives in the host activity's layout, not this fragment's, so it is looked up
        // through requireActivity, which throws IllegalStateException when the fragment is not
        // attached.
        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * ToolBar菜单点击
     */
    private boolean handleMenuItem(MenuItem item) {
        String title = (String) item.getTitle();
        // Only a menu item whose title equals this text opens the dialog; any other item is
        // ignored, and false is returned either way.
        if (title.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            DialogHelper.create(context, StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .show();
        }
        return false;
    }

    /**
     * 任务管理器
     */
    private boolean openDownload(MenuItem item) {
        String title = (String) item.getTitle();
        // Only the item whose title matches starts DownloadActivity; the method returns false in
        // every case.
        if (title.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            startActivity(new Intent(context, DownloadActivity.class));
        }
        return false;
    }


    /**
     * Flips one section between shown and hidden and saves the new state under key.
     * beginDelayedTransition runs before setVisibility so ChangeBounds can capture the old layout
     * and animate the root's change; calling it afterwards would let the card jump. For example,
     * with the card VISIBLE, gostate is animated from 90 to 0 over 400 ms, the card becomes GONE
     * and false is stored; the next call reverses each step and stores true.
     */
    private void toggleVisibility(View view, View gostate, String key) {
        SharedPreferences.Editor edit;
        if (view.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(binding.getRoot(),new ChangeBounds());
            ObjectAnimator go = ObjectAnimator.ofFloat(gostate, StringDecoder.decode(new byte[] {}, new byte[] {}), 90f , 0f);
            go.setDuration(400);
            go.start();
            view.setVisibility(View.GONE);
            edit = Application.sharedPreferences.edit().putBoolean(key , false);
        } else {
            TransitionManager.beginDelayedTransition(binding.getRoot(),new ChangeBounds());
            ObjectAnimator go = ObjectAnimator.ofFloat(gostate, StringDecoder.decode(new byte[] {}, new byte[] {}), 0f , 90f);
            go.setDuration(400);
            go.start();
            view.setVisibility(View.VISIBLE);
            edit = Application.sharedPreferences.edit().putBoolean(key , true);
        }
        edit.apply();
    }

    /**
     * Applies the saved state for key when the view is built, passing true as the third argument
     * to Application.read. The animators use a 0 ms duration so gostate takes its end value at
     * once (90 when open, 0 when closed), matching what toggleVisibility leaves behind. The state
     * that was read is written back under the same key.
     */
    private void restoreVisibility(View view, View gostate, String key) {
        SharedPreferences.Editor edit;
        if (Application.read(Application.sharedPreferences, key, true)) {
            view.setVisibility(View.VISIBLE);
            ObjectAnimator go = ObjectAnimator.ofFloat(gostate, StringDecoder.decode(new byte[] {}, new byte[] {}), 0f , 90f);
            go.setDuration(0);
            go.start();
            edit = Application.sharedPreferences.edit().putBoolean(key , true);
        } else {
            view.setVisibility(View.GONE);
            ObjectAnimator go = ObjectAnimator.ofFloat(gostate, StringDecoder.decode(new byte[] {}, new byte[] {}), 90f , 0f);
            go.setDuration(0);
            go.start();
            edit = Application.sharedPreferences.edit().putBoolean(key , false);
        }
        edit.apply();
    }

    /**
     * These static entry points do the same work as the header listeners set in onInitView, for
     * callers that hold the fragment and its binding.
     */
    public static void onTwoClick(HomeTwoFragment fragment, FragmentHomeTwoBinding binding, View view) {
        fragment.toggleVisibility(binding.twoCard, binding.twoGo, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void onThreeClick(HomeTwoFragment fragment, FragmentHomeTwoBinding binding, View view) {
        fragment.toggleVisibility(binding.threeCard, binding.threeGo, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void onFiveClick(HomeTwoFragment fragment, FragmentHomeTwoBinding binding, View view) {
        fragment.toggleVisibility(binding.fiveCard, binding.fiveGo, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void onSixClick(HomeTwoFragment fragment, FragmentHomeTwoBinding binding, View view) {
        fragment.toggleVisibility(binding.sixCard, binding.sixGo, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void onSevenClick(HomeTwoFragment fragment, FragmentHomeTwoBinding binding, View view) {
        fragment.toggleVisibility(binding.sevenCard, binding.sevenGo, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
