/*
 * Loads one page, whose address comes from the launching Intent, in a WebView taken from
 * WebVideoSniffer, and lists the images, videos and audio found among its requests in three
 * RecyclerViews switched by tabs. sniff empties the lists and reloads the page, SniffingWebClient
 * watches the requests, and onPageDone ends the refresh and shows a count. The static methods at
 * the end are entry points that listener classes call with the activity, a dialog and an item's
 * map. They wire dialog buttons once a dialog is shown and route to preview, playback, download,
 * copy, or opening in another app. onDestroy stops and destroys the WebView.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.adapter.ImageSniffAdapter;
import com.ralverel.tool.adapter.MusicSniffAdapter;
import com.ralverel.tool.adapter.VideoSniffAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivitySniffingBinding;
import com.ralverel.tool.databinding.DialogImageBinding;
import com.ralverel.tool.databinding.DialogVideoPlayBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import video.sniff.WebVideoSniffer;

import app.bitmap.UiUtils;
import app.bitmap.UriPathResolver;
import app.callbacks.EventForwarder;
import app.decode.StringDecoder;
import app.listeners.ActionClickListener2;
import app.listeners.ActivityClickListener2;
import app.listeners.AtlasDownloadClickListener;
import app.listeners.ChipClickListener;
import app.listeners.DialogActionClickListener;
import app.listeners.DialogClickListener2;
import app.listeners.DialogShowListener;
import app.listeners.DialogShowListener5;
import app.listeners.DownloadClickListener2;
import app.listeners.DownloadDialogClickListener;
import app.listeners.LanzouClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.SniffDialogClickListener;
import app.listeners.SwitchClickListener;
import app.listeners.SwitchClickListener2;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SniffingActivity extends BaseActivity<ActivitySniffingBinding> {

    // What the page loaded, by kind; SniffResultUpdater adds to them as SniffingWebClient finds them
    public ArrayList imageList = new ArrayList<>();
    public ArrayList videoList = new ArrayList<>();
    public ArrayList audioList = new ArrayList<>();
    // Read once from the launching Intent; if the extra is absent it stays null, and sniff then
    // loads the text "null".
    public String url;
    // Set in initActivity from the sniffer's WebView; it stays null until then, which onDestroy
    // checks for.
    private WebView webView;
    // Public so that SniffingWebClient can reach its sniffer when probing an address.
    public WebVideoSniffer videoSniffer;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initActivity(Bundle savedInstanceState) {
        // Places the status bar against the toolbar; the settings apply on init(), which must come
        // last in the chain.
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        // getStringExtra returns null when the extra is missing; later uses pass the value through
        // String.valueOf or show it as is.
        url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setSubtitle(url);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 5));
        binding.bottom.setOnClickListener(new ActivityClickListener2(this, 8));
        binding.tip.setOnClickListener(new SwitchClickListener(this, 5));

        // Images use a three-column staggered grid, while video and audio use plain vertical
        // lists.
        binding.imageRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.videoRv.setLayoutManager(new LinearLayoutManager(context));
        binding.audioRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapters are built once here around the three list fields; sniff clears those same
        // lists in place and notifies these adapters instead of building new ones.
        ImageSniffAdapter imageAdapter = new ImageSniffAdapter(imageList);
        VideoSniffAdapter videoAdapter = new VideoSniffAdapter(videoList);
        MusicSniffAdapter audioAdapter = new MusicSniffAdapter(audioList);
        // All three adapters get the same forwarder setup, so a click in any list takes the same
        // path.
        imageAdapter.setOnItemClickListener(new EventForwarder(this, 6));
        videoAdapter.setOnItemClickListener(new EventForwarder(this, 6));
        audioAdapter.setOnItemClickListener(new EventForwarder(this, 6));
        binding.imageRv.setAdapter(imageAdapter);
        binding.videoRv.setAdapter(videoAdapter);
        binding.audioRv.setAdapter(audioAdapter);

        // The tabs are added in order, so positions 0, 1 and 2 match showList's image, video and
        // audio lists and the position-0 test in onItemClick.
        binding.tabs.addTab(binding.tabs.newTab().setText(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.tabs.addTab(binding.tabs.newTab().setText(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.tabs.addTab(binding.tabs.newTab().setText(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showList(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout selects the first tab added before the listener exists, so onTabSelected never
        // fires for it and the first list is shown directly here.
        showList(0);

        // The page is loaded out of sight in the video sniffer's WebView; its requests are what is sniffed
        videoSniffer = new WebVideoSniffer(this);
        // The sniffer's own WebView is reused, so the page is loaded inside it rather than in a
        // view of this layout.
        webView = videoSniffer.agentWeb.getWebCreator().getWebView();
        // Replacing the client sends page-finished and request events to SniffingWebClient.
        webView.setWebViewClient(new SniffingWebClient(this));
        // Only pull-to-refresh is used; each pull reruns sniff.
        binding.srl.setEnableLoadMore(false);
        binding.srl.setOnRefreshListener(refreshLayout -> sniff());
        // Starts the first load right away instead of waiting for a pull.
        sniff();
    }

    private void showList(int position) {
        // Exactly one list is visible for positions 0–2; any other position hides all three.
        binding.imageRv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.videoRv.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        binding.audioRv.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void sniff() {
        // The lists are cleared before reloading, so the count shown in onPageDone covers only the
        // new load.
        imageList.clear();
        videoList.clear();
        audioList.clear();
        // getAdapter is non-null only because initActivity set all three adapters first, so sniff
        // must not run before initActivity.
        binding.imageRv.getAdapter().notifyDataSetChanged();
        binding.videoRv.getAdapter().notifyDataSetChanged();
        binding.audioRv.getAdapter().notifyDataSetChanged();
        binding.tip.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any load still in progress is stopped before the address is loaded again.
        webView.stopLoading();
        webView.loadUrl(String.valueOf(url));
    }

    // Called by SniffingWebClient when the page has finished loading
    void onPageDone() {
        binding.srl.finishRefresh(true);
        // The total is the sum of the three list sizes at the moment the page reports finished;
        // items added to the lists later are not part of this sum.
        binding.tip.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (imageList.size() + videoList.size() + audioList.size()));
    }

    // Queues an Aria download of the item's address and stores a second map value as the task's
    // extra field. The target path is built from external storage, the app name and the current
    // time formatted with SimpleDateFormat. ignoreFilePathOccupy lets the task start even when
    // that path is already in use. The snackbar's action opens DownloadActivity.
    private void download(HashMap map) {
        Aria.download(context)
                .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .setFilePath(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .create();
        Snackbar.make(binding.getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG)
                .setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), v -> startActivity(new Intent(context, DownloadActivity.class)))
                .show();
    }

    private void copy(String text) {
        // Puts the text on the primary clip, replacing what was there, then confirms with a toast.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), text));
        Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }

    // Open / download / copy for one found resource
    private void showActionDialog(HashMap map) {
        // The buttons are given null listeners here and rebound on show through
        // DialogShowListener5. Listeners set directly on the buttons replace the builder's
        // automatic dismiss, so each handler closes the dialog itself.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // String.valueOf shows a missing key as "null" instead of failing.
        dialog.setMessage(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        dialog.setOnShowListener(new DialogShowListener5(this, dialog, map, 1));
        dialog.show();
    }

    private void showImageDialog(HashMap map) {
        // A fresh image view is inflated for each dialog, so previews never share a view.
        DialogImageBinding imageBinding = DialogImageBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setView(imageBinding.getRoot());
        // getButton returns a view only once the dialog is shown, so the buttons are wired in the
        // show listener.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogActionClickListener(dialog, 3));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new AtlasDownloadClickListener(this, dialog, map, 1));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new SwitchClickListener2(this, map, 2));
        });
        dialog.show();
        // Glide loads into the view after the dialog is shown; loading runs asynchronously, so the
        // dialog may appear before the image does.
        Glide.with(context).load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).into(imageBinding.image);
    }

    private void showPlayDialog(HashMap map) {
        DialogVideoPlayBinding playBinding = DialogVideoPlayBinding.inflate(LayoutInflater.from(context));
        // The video view uses an ExoPlayer-backed player created by this factory.
        playBinding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(context);
        controller.addDefaultControlComponent(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        playBinding.videoView.setVideoController(controller);
        playBinding.videoView.setUrl(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setView(playBinding.getRoot());
        dialog.setOnShowListener(new DialogShowListener(this, dialog, map, 1));
        // Released on every dismiss, whichever button or back press closes the dialog, so the
        // player does not outlive it.
        dialog.setOnDismissListener(d -> playBinding.videoView.release());
        dialog.show();
        // Playback starts after show(), once the dialog holding the view is on screen.
        playBinding.videoView.start();
    }

    private void showUrlDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Shows the page address itself; the same text is handed to the show listener for the copy
        // and open buttons.
        dialog.setMessage(url);
        dialog.setOnShowListener(new DialogShowListener5(this, dialog, url, 2));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Null if the activity is destroyed before initActivity assigned it.
        if (webView != null) {
            // Loading is stopped before destroy so that no load is still running when the view is
            // torn down.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    public static void onBackClick(SniffingActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void runShowUrlDialog(SniffingActivity activity, View view) {
        activity.showUrlDialog();
    }

    public static void runSniff(SniffingActivity activity, View view) {
        activity.sniff();
    }

    // The view and position are ignored; only the item's map is used.
    public static void handleItemClick(SniffingActivity activity, View view, HashMap map, int position) {
        activity.showActionDialog(map);
    }

    // Called once the action dialog is shown, when its buttons exist; it replaces their default
    // dismiss behaviour with the three action listeners.
    public static void onActionDialogShow(SniffingActivity activity, AlertDialog alertDialog, HashMap map, DialogInterface dialog) {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener2(activity, map, 1));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DownloadClickListener2(activity, alertDialog, map, 0));
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new SwitchClickListener2(activity, map, 2));
    }

    // Opens the resource as the kind of the list it is in: an image preview, or the player
    public static void onItemClick(SniffingActivity activity, HashMap map, View view) {
        // Tab 0 previews an image; every other tab, audio included, opens the player dialog.
        if (activity.binding.tabs.getSelectedTabPosition() == 0) {
            activity.showImageDialog(map);
        } else {
            activity.showPlayDialog(map);
        }
    }

    public static void onItemCopyClick(SniffingActivity activity, HashMap map, View view) {
        activity.copy(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    public static void onDownloadClick(SniffingActivity activity, AlertDialog dialog, HashMap map, View view) {
        // The dialog is closed before the download is queued, so the snackbar appears on the
        // activity's root view.
        dialog.dismiss();
        activity.download(map);
    }

    // Wires the player dialog's buttons after show, when getButton returns them.
    public static void onPlayDialogShow(SniffingActivity activity, AlertDialog alertDialog, HashMap map, DialogInterface dialog) {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SniffDialogClickListener(alertDialog, 0));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DownloadDialogClickListener(activity, alertDialog, map, 1));
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ChipClickListener(activity, map, 1));
    }

    public static void onPlayCloseClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onPlayDownloadClick(SniffingActivity activity, AlertDialog dialog, HashMap map, View view) {
        dialog.dismiss();
        activity.download(map);
    }

    // Hands the stream to another player app
    public static void onOtherPlayerClick(SniffingActivity activity, HashMap map, View view) {
        // ACTION_VIEW with an explicit data type lets the system offer apps that accept that type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity.context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    public static void onCancelClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onImageDownloadClick(SniffingActivity activity, AlertDialog dialog, HashMap map, View view) {
        dialog.dismiss();
        activity.download(map);
    }

    // Wires the address dialog's buttons; the negative button closes the dialog before opening the
    // address through UiUtils.openUrl.
    public static void onUrlDialogShow(SniffingActivity activity, AlertDialog alertDialog, String text, DialogInterface dialog) {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener2(alertDialog, 1));
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new LanzouClickListener(activity, alertDialog, text));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            alertDialog.dismiss();
            UiUtils.openUrl(activity.context, text);
        });
    }

    public static void onUrlCopyClick(SniffingActivity activity, AlertDialog dialog, String text, View view) {
        // Closes the dialog first, then copies and shows the toast.
        dialog.dismiss();
        activity.copy(text);
    }

    public static void onDialogConfirm(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
