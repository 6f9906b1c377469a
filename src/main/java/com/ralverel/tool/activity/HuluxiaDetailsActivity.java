/*
 * Shows a post's title and HTML-rendered text taken from the launching intent, then builds an
 * image grid from a string array of URLs in the same intent. ImageListLoader runs on a new thread,
 * and loadImageList fills listmap and posts grid setup back with runOnUiThread. Tapping an image
 * opens a preview dialog whose buttons are wired only after the dialog is shown. One button queues
 * an Aria download into a dated path under external storage and shows a snackbar. The private
 * handlers are reachable only through the static invoke methods at the end of the class.
 */
package com.ralverel.tool.activity;

import app.decode.StringDecoder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.adapter.ImageSquareAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ActivityHuluxiaDetailsBinding;
import com.ralverel.tool.databinding.DialogImageBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UriPathResolver;
import app.callbacks.MultiEventListener;
import version.ActivityButtonClickListener;
import app.device.DialogDateUtils;
import app.listeners.ActivityClickListener3;
import app.listeners.ActivityClickListener4;
import app.listeners.DetailsClickListener;
import app.listeners.DialogShowListener;
import loaders.ImageListLoader;

public class HuluxiaDetailsActivity extends BaseActivity<ActivityHuluxiaDetailsBinding> {

    /**
     * Rows for the image grid, one map per URL holding that URL under a single key. The list is
     * passed to ImageSquareAdapter as it is, so it must be fully filled before setupImageGrid
     * runs.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Intent text after the newline replacement and two further string replacements, kept for
     * rendering as compact HTML.
     */
    private String content;

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar ib = androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        // The same configuration check drives both the status-bar font and the navigation-bar
        // icons, so the two bars change together; nothing is applied until init().
        ib.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        ib.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33 );
        ib.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener4(this, 2));

        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so the replace chain always has a string to work on. HTML rendering ignores raw
        // newlines, which is why they are replaced before fromHtml.
        content = String.valueOf(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))).replace("\n", StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = content.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = content.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.text.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT));

        // Image URLs are read and mapped off the main thread; the grid is attached later on the UI
        // thread.
        new Thread(new ImageListLoader(this, 1)).start();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Dismisses the preview, then sets up an Aria HTTP download of the URL stored in datamap,
     * skipping the permission and file-occupancy checks. An extend field is built from another map
     * entry. create() is called only after setFilePath, so the task is registered with its final
     * path.
     */
    private void onDownloadClick(final AlertDialog dia, final HashMap datamap, View v) {
        dia.dismiss();
        HttpBuilderTarget target = Aria.download(context)
                .load(String.valueOf(datamap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(datamap.get(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The target path is the external storage root, the download folder string resource, a
        // formatted date and a trailing part, joined in that order.
        StringBuilder path = new StringBuilder();
        path.append(UriPathResolver.getExternalStoragePath());
        path.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        path.append(getString(R.string.folder_download));
        path.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DialogDateUtils.appendDate(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})), path);
        target.setFilePath(path.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
        // A long snackbar confirms the queued download, and ActivityButtonClickListener with code
        // 3 handles its action.
        final Snackbar snackbar = Snackbar.make(binding.getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
        snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityButtonClickListener(this, 3));
        snackbar.show();
    }

    /**
     * Static because it uses only the passed dialog; the unused view parameter gives it the shape
     * of a click handler.
     */
    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Gives the tapped view a transition name and starts DownloadActivity with a scene transition
     * that uses that view as the shared element. The context must be an Activity for the cast to
     * succeed.
     */
    private void openDownloadPage(View v) {
        v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions option = ActivityOptions.makeSceneTransitionAnimation((Activity) context, v, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(context, DownloadActivity.class);
        startActivity(intent, option.toBundle());
    }

    /**
     * Buttons are looked up in the show callback because AlertDialog.getButton returns null before
     * the dialog is shown. Setting listeners directly on the Button objects also replaces the
     * builder's default auto-dismiss, so each handler must dismiss on its own.
     */
    private void onDialogShow(final AlertDialog dialog, final HashMap data, DialogInterface d) {
        Button btn1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btn2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button btn3 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        btn1.setOnClickListener(new ActivityClickListener3(dialog, 2));

        // The negative button starts the download with the same row map the dialog was opened for.
        btn2.setOnClickListener(v -> onDownloadClick(dialog, data, v));
        btn3.setOnClickListener(new DetailsClickListener(this, data, 1));
    }

    /**
     * Puts one entry of the row map on the system clipboard as plain text, then shows a toast.
     * String.valueOf turns a missing entry into the text "null" instead of a null clip.
     */
    private void copyToClipboard(HashMap data, View v) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ClipData c = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        cm.setPrimaryClip(c);
        androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
    }

    /**
     * Binds listmap to a three-column grid, with item clicks routed through MultiEventListener
     * with code 6.
     */
    private void setupImageGrid() {
        BaseAdapter adapter = new ImageSquareAdapter(listmap);
        adapter.setOnItemClickListener(new MultiEventListener(this, 6));
        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rv.setAdapter(adapter);
    }

    /**
     * The buttons are built with null listeners so they exist, and the show listener wires them.
     * After show(), the window is resized to nine tenths of the screen width. The division happens
     * first, so 1080 / 10 * 9 = 972, and 1085 also gives 972. Glide loads the image at its
     * original size, since Integer.MIN_VALUE is Glide's original-size marker, and at immediate
     * priority.
     */
    private void showImageDialog(View v, final HashMap data, int position) {
        DialogImageBinding dbind = DialogImageBinding.inflate(LayoutInflater.from(context));
        AlertDialog dia = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
        dia.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dia.setView(dbind.getRoot());
        dia.setOnShowListener(new DialogShowListener(this, dia, data, 0));
        dia.show();

        // The window is read only after show(), when its attributes are in place.
        Window window = dia.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogDateUtils.setDialogAnimation(dia, params, R.style.ImagePreviewAnimStyle);

        android.support.v4.media.BuilderHelper.crossFade(300,true,Glide.with(context)
                .load(String.valueOf(data.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(dbind.image);
    }

    /**
     * Wraps each URL from the intent's string array in its own map and appends it to listmap. Grid
     * setup is then posted to the UI thread so views are touched only there. The array extra must
     * be present, because a for-each loop over a null array throws a NullPointerException.
     */
    private void loadImageList() {
        String[] urls = getIntent().getStringArrayExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String url : urls) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            listmap.add(map);
        }
        runOnUiThread(new androidx.activity.ImageGridSetupRunnable(this, 2));
    }

    // Entry points used by the listener and runnable classes.
    public static void invokeLoadImageList(HuluxiaDetailsActivity activity) {
        activity.loadImageList();
    }

    public static void invokeDialogShow(HuluxiaDetailsActivity activity, AlertDialog dialog, HashMap map, DialogInterface di) {
        activity.onDialogShow(dialog, map, di);
    }

    public static void invokeBackClick(HuluxiaDetailsActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void invokeDismissDialog(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void invokeCopyToClipboard(HuluxiaDetailsActivity activity, HashMap map, View view) {
        activity.copyToClipboard(map, view);
    }

    public static void invokeOpenDownloadPage(HuluxiaDetailsActivity activity, View view) {
        activity.openDownloadPage(view);
    }

    public static void invokeShowImageDialog(HuluxiaDetailsActivity activity, View view, HashMap map, int position) {
        activity.showImageDialog(view, map, position);
    }

    public static void invokeSetupImageGrid(HuluxiaDetailsActivity activity) {
        activity.setupImageGrid();
    }
}
