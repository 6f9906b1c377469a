/*
 * Home tab fragment. It sets up the toolbar: title, subtitle, a navigation button that opens the
 * drawer, and a menu item that opens DownloadActivity. It fills a chip group from
 * FirstActivity.hotTools, and each chip opens a tool named by its text. lazyLoad and onShow both
 * style the system bars around the toolbar and fetch the subtitle text over HTTP. lazyLoad also
 * builds the banner from the maps in FirstActivity.banner, so that static data must already be
 * loaded.
 */
package com.ralverel.tool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.StatusBarHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.FirstActivity;
import com.ralverel.tool.adapter.BannerAdapter;
import com.ralverel.tool.base.BaseFragment;
import com.ralverel.tool.databinding.FragmentHomeOneBinding;

import java.util.ArrayList;
import java.util.List;

import banner.BannerItem;
import callback.ResultCallback;
import http.HttpRequest;
import app.popup.ToolLauncher;
import app.decode.StringDecoder;

public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {

    /**
     * Inflates one chip per string with attachToRoot false, so addView is what attaches it; an
     * empty array adds nothing.
     */
    private void initChipGroup(ChipGroup chipGroup, String[] list) {
        for (String str : list) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip_input, chipGroup, false);
            chip.setText(str);
            // The lambda captures this chip, so a click passes its own text to onChipClick.
            chip.setOnClickListener(view -> onChipClick(chip, view));
            chipGroup.addView(chip);
        }
    }

    public void onChipClick(Chip chip, View view) {
        ToolLauncher.open(context, String.valueOf(chip.getText()), view);
    }

    public void onNavigationClick(View view) {
        // Looks the drawer up in the host activity's views, not the fragment's own layout, so the
        // activity must contain drawer_layout.
        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public boolean onMenuItemClick(@NonNull MenuItem menuItem) {
        // The cast assumes the title is a String; any other CharSequence type would throw
        // ClassCastException.
        String title = (String) menuItem.getTitle();
        if (title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            startActivity(new Intent(context, DownloadActivity.class));
        }

        // Returns false for every item, including the one that starts DownloadActivity.
        return false;
    }

    @Override
    public void onHidden() {
        // 页面隐藏
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState,
                              @NonNull FragmentHomeOneBinding binding, @NonNull FragmentActivity activity) {
        binding.toolbar.setTitle(R.string.app_name);
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        initChipGroup(binding.hotGroup, FirstActivity.hotTools.toArray(new String[0]));
    }

    @Override
    public void lazyLoad() {
        // 从Fragment容器获取ImmersionBar实例
        ImmersionBar mImmersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        // Dark status bar font and navigation icons are used unless the whole uiMode value equals
        // 33.
        mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.init();
        HttpRequest r = new HttpRequest();
        r.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // On success the raw response body becomes the subtitle; on error the subtitle becomes a
        // decoded prefix followed by the app name.
        r.build().enqueue(new ResultCallback(1) {
            @Override
            public final void onSuccess(Object result, int code) {
                String data = (String) result;
                binding.toolbar.setSubtitle(data);
            }

            @Override
            public final void onError(Exception exception) {
                binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name));
            }
        });
        // Any exception while building the banner is printed and skipped. If FirstActivity.banner
        // is null, size() throws and no banner is set.
        try {
            List<BannerItem> dataList = new ArrayList<>();
            for (int i = 0; i < FirstActivity.banner.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                // String.valueOf turns a missing key into the text "null" rather than a null
                // field.
                bannerItem.imageUrl = String.valueOf(FirstActivity.banner.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                bannerItem.title = String.valueOf(FirstActivity.banner.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                bannerItem.url = String.valueOf(FirstActivity.banner.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                dataList.add(bannerItem);
                // This runs on every pass of the loop: with 3 entries, create is called 3 times,
                // and the last call has all 3 items. An empty list never sets the adapter.
                binding.banner.setAdapter(new BannerAdapter()).setLifecycleRegistry(getLifecycle()).create(dataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onShow() {
        // 页面显示
        ImmersionBar mImmersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.init();
        HttpRequest r = new HttpRequest();
        r.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        r.build().enqueue(new ResultCallback(1) {
            @Override
            public final void onSuccess(Object result, int code) {
                String data = (String) result;
                binding.toolbar.setSubtitle(data);
            }

            @Override
            public final void onError(Exception exception) {
                binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name));
            }
        });

    }
}
