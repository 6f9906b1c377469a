/*
 * Builds a home tab whose cards each open a tool screen, and keeps the toolbar subtitle filled
 * from a network request. onInitView runs once per view: it titles the toolbar, paints a
 * two-colour gradient behind each card and binds every card to a launcher method. Most launchers
 * start their activity with a shared-element scene transition keyed on the tapped card. One card
 * instead opens a text-input dialog, and only a non-empty entry is forwarded to SniffingActivity.
 * onShow and lazyLoad both set the status and navigation bar styling and then replace the subtitle
 * with the fetched text or a fallback; they use the context and binding fields from BaseFragment.
 */
package com.ralverel.tool.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.activity.AtlasParseActivity;
import com.ralverel.tool.activity.AvatarOneActivity;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.GameSearchActivity;
import com.ralverel.tool.activity.IconSearchActivity;
import com.ralverel.tool.activity.IptvActivity;
import com.ralverel.tool.activity.LanzouActivity;
import com.ralverel.tool.activity.MusicSearchActivity;
import com.ralverel.tool.activity.ShortVideoActivity;
import com.ralverel.tool.activity.SniffingActivity;
import com.ralverel.tool.activity.VipVideoParseActivity;
import com.ralverel.tool.activity.WallpaperOneActivity;
import com.ralverel.tool.base.BaseFragment;
import com.ralverel.tool.databinding.DialogEditBinding;
import com.ralverel.tool.databinding.FragmentHomeThreeBinding;

import app.bitmap.ValueReader;
import app.device.DialogDateUtils;
import dialog.DialogHelper;
import http.HttpRequest;
import app.decode.StringDecoder;

public class HomeThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {


    /**
     * Builds and shows the input dialog for the zyxt card. The buttons get null listeners here and
     * real click handlers only inside the OnShowListener, because getButton returns the buttons
     * only once the dialog is shown. Replacing the button's own click listener also stops the
     * dialog from dismissing itself, so confirmSniff can keep it open when the field is empty.
     */
    public void buildInputDialog(View view) {
        final DialogEditBinding editBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setView(editBinding.getRoot())
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        dialog.setOnShowListener(dialogInterface -> {
            View btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            btnPositive.setOnClickListener(v -> confirmSniff(editBinding, dialog, view, v));
            btnNegative.setOnClickListener(v -> closeDialog(dialog, v));
        });
        dialog.show();

        // The window attributes are read after show(), once the window exists. The width is set to
        // nine tenths of the screen using integer division: a 1085 px screen gives 1085 / 10 =
        // 108, then 108 * 9 = 972 px.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogDateUtils.setDialogAnimation(dialog, params, R.style.Dialog);
        // The hint is set on the inflated layout after the dialog is already visible, so the field
        // shows it as soon as it is laid out.
        editBinding.textInputLayout.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeThreeBinding binding, FragmentActivity mActivity) {
        binding.toolbar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The navigation icon opens the host's side drawer rather than navigating back.
        binding.toolbar.setNavigationOnClickListener(view -> launchDrawer(view));
        // Each card's backing view gets its own pair of colour strings; setGradientDrawable
        // ignores a pair it cannot parse.
        setGradientDrawable(binding.zyxtBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.musicBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.videoBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.wallBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.headBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.vipvideoBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.tujiBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.gameBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.iptvBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.iconBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setGradientDrawable(binding.lanzouBack, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.music.setOnClickListener(view -> launchMusicSearch(view));
        binding.video.setOnClickListener(view -> launchShortVideo(view));
        binding.vipvideo.setOnClickListener(view -> launchVipVideo(view));
        binding.tuji.setOnClickListener(view -> launchAtlasParse(view));
        binding.wall.setOnClickListener(view -> launchWallpaper(view));
        binding.head.setOnClickListener(view -> launchAvatar(view));
        binding.game.setOnClickListener(view -> launchGameSearch(view));
        binding.iptv.setOnClickListener(view -> launchIptv(view));
        binding.icon.setOnClickListener(view -> launchIconSearch(view));
        binding.lanzou.setOnClickListener(view -> launchLanzou(view));
        // This card is the only one that goes through a dialog instead of launching its activity
        // directly.
        binding.zyxt.setOnClickListener(view -> buildInputDialog(view));
        binding.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(item));
    }

    @Override
    public void onShow() {
        ImmersionBar mImmersionBar = androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(HomeThreeFragment.this), binding.toolbar);
        // 33: night mode with the normal UI type
        mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        // Nothing set on the builder above takes effect until init() applies it.
        mImmersionBar.init();

        HttpRequest request = new HttpRequest();
        request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The response arrives through the callback, so the subtitle first keeps whatever
        // onInitView or an earlier call set.
        request.build().enqueue(new ValueReader(1) {
            @Override
            public void onSuccess(Object o, int code) {
                // The success path treats the response body as a String and shows it unchanged.
                String body = (String) o;
                binding.toolbar.setSubtitle(body);
            }

            @Override
            public void onError(Exception e) {
                // On any request error the subtitle becomes a fixed prefix followed by the app
                // name resource.
                binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name));
            }
        });
    }

    /**
     * Repeats the steps of onShow exactly, so the bar styling and the subtitle request also run on
     * this path.
     */
    @Override
    public void lazyLoad() {
        ImmersionBar mImmersionBar = androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(HomeThreeFragment.this), binding.toolbar);
        // 33: night mode with the normal UI type
        mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        mImmersionBar.init();

        HttpRequest request = new HttpRequest();
        request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.build().enqueue(new ValueReader(1) {
            @Override
            public void onSuccess(Object o, int code) {
                String body = (String) o;
                binding.toolbar.setSubtitle(body);
            }

            @Override
            public void onError(Exception e) {
                binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name));
            }
        });
    }

    @Override
    public void onHidden() {

    }

    /**
     * The drawer is looked up in the host activity, not in this fragment's layout. The host must
     * therefore contain a view with the id drawer_layout, and requireActivity throws if the
     * fragment is detached.
     */
    public void launchDrawer(View view) {
        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * The transition name is put on the tapped card, and the same string is passed to
     * makeSceneTransitionAnimation. The opened screen's shared element must carry that name for
     * the scene transition to pair the views.
     */
    public void launchMusicSearch(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, MusicSearchActivity.class);
        startActivity(intent, options.toBundle());
    }

    /**
     * Uses the same shared-element launch pattern as launchMusicSearch, targeting LanzouActivity.
     */
    private void launchLanzou(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, LanzouActivity.class);
        startActivity(intent, options.toBundle());
    }

    /**
     * An empty or null field shows a DialogHelper message and leaves the input dialog open for
     * another try. Otherwise the dialog is dismissed and the text is copied into a String extra
     * for SniffingActivity. This launch goes through context.startActivity rather than the
     * fragment's startActivity.
     */
    public void confirmSniff(DialogEditBinding editBinding, final AlertDialog dialog, View view, View btnPositive) {
        if (TextUtils.isEmpty(editBinding.textInputEditText.getText())) {
            DialogHelper.create(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        } else {
            dialog.dismiss();
            view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, SniffingActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(editBinding.textInputEditText.getText()));
            context.startActivity(intent, options.toBundle());
        }
    }

    /**
     * Static and touching no fragment state; it only dismisses the dialog it is given.
     */
    public static void closeDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Matches the menu item by comparing its title text, not its id, and opens DownloadActivity on
     * a match. Every path returns false, so the item is never reported as consumed.
     */
    public boolean handleMenuItem(MenuItem menuItem) {
        String title = (String) menuItem.getTitle();
        if (title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            startActivity(new Intent(context, DownloadActivity.class));
        }
        return false;
    }

    /**
     * Uses the same shared-element launch pattern as launchMusicSearch, targeting
     * ShortVideoActivity.
     */
    public void launchShortVideo(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, ShortVideoActivity.class);
        startActivity(intent, options.toBundle());
    }

    /**
     * Uses the same shared-element launch pattern as launchMusicSearch, targeting
     * VipVideoParseActivity.
     */
    private void launchVipVideo(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, VipVideoParseActivity.class);
        startActivity(intent, options.toBundle());
    }

    /**
     * Uses the same shared-element launch pattern as launchMusicSearch, targeting
     * AtlasParseActivity.
     */
    public void launchAtlasParse(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, AtlasParseActivity.class);
        startActivity(intent, options.toBundle());
    }

    /**
     * Uses the same shared-element launch pattern as launchMusicSearch, targeting
     * WallpaperOneActivity.
     */
    public void launchWallpaper(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, WallpaperOneActivity.class);
        startActivity(intent, options.toBundle());
    }

    /**
     * Uses the same shared-element launch pattern as launchMusicSearch, targeting
     * AvatarOneActivity.
     */
    public void launchAvatar(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, AvatarOneActivity.class);
        startActivity(intent, options.toBundle());
    }

    /**
     * Uses the same shared-element launch pattern as launchMusicSearch, targeting
     * GameSearchActivity.
     */
    public void launchGameSearch(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, GameSearchActivity.class);
        startActivity(intent, options.toBundle());
    }

    /**
     * Uses the same shared-element launch pattern as launchMusicSearch, targeting IptvActivity.
     */
    public void launchIptv(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, IptvActivity.class);
        startActivity(intent, options.toBundle());
    }

    /**
     * Uses the same shared-element launch pattern as launchMusicSearch, targeting
     * IconSearchActivity.
     */
    private void launchIconSearch(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, IconSearchActivity.class);
        startActivity(intent, options.toBundle());
    }

    /**
     * <p>Sets a top-left to bottom-right gradient of two colors as the view's background</p>
     *
     * @param color1 color string of the first gradient color
     * @param color2 color string of the second gradient color
     */
    private void setGradientDrawable(final View view, String color1, String color2) {
        // Both colours are parsed before the drawable is built. A parse failure on either one
        // therefore means no drawable is created and setBackground is never reached, leaving no
        // half-applied state.
        try {
            // color1 fills the top-left corner and color2 the bottom-right, in the order of the
            // int array.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(color1), Color.parseColor(color2)});
            view.setBackground(gradientDrawable);
        } catch (RuntimeException hiddenColor) {
            // The colour strings are hidden and read empty here: the card keeps its own background.
        }
    }
}
