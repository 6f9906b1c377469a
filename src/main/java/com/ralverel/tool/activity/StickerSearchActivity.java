/*
 * Searches a remote sticker service for the typed query and shows the results in a two-column
 * staggered grid, fetching more in steps of 100 when the refresh layout asks to load more. A
 * search sets resultOffset to 0, builds the request URL from decoded pieces, the offset and the
 * query, then parses the JSON reply into listmap and installs a new StickerAdapter over it.
 * Load-more adds the parsed rows to that same listmap and reports the inserted range to the
 * adapter already set, so it expects a search to have run first. Tapping an item downloads its
 * image with Glide on a worker thread, copies it under a random name and opens a share chooser on
 * the UI thread.
 */
package com.ralverel.tool.activity;

import android.view.View;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.activity.ToastHelper;
import androidx.activity.result.StatusBarHelper;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.decode.StringDecoder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import http.HttpRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.adapter.StickerAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ActivityStickerSearchBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

public class StickerSearchActivity extends BaseActivity<ActivityStickerSearchBinding> {
    private HashMap<String,Object> map = new HashMap<>();
    /**
     * Rows of the current results, backing the adapter so list indices equal grid positions; a new
     * search replaces the list and load-more adds to it.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> listmap1 = new ArrayList<>();
    /**
     * Offset sent in the request URL: 0 after a search and +100 for each load-more, undone on
     * failure; e.g. search, then two load-mores, gives 200, and a failed third goes to 300 and
     * back to 200.
     */
    private int resultOffset = 0;
    private boolean vertical = true;
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The same uiMode comparison drives both the status-bar font and the navigation icons, so
        // they always switch together.
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // A cache this large keeps almost every item view that has been created, so scrolling back
        // reuses them instead of rebinding.
        binding.rv.setItemViewCacheSize(9999);

        binding.textInputLayout.setEndIconOnClickListener(this::onSearchClick);
        binding.srl.setOnLoadMoreListener(this::onLoadMore);
    }

    public void onSearchClick(View v) {
        // An empty query only shows a toast and sends no request.
        if(TextUtils.isEmpty(binding.textInputEditText.getText())){
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
        }else {
            if (! UiUtils.isNetworkUp()) {
                UiUtils.showLoadingDialog(context);
                // Each new search starts at the first page, whatever load-more had reached.
                resultOffset=0;
                HttpRequest httpRequest = new HttpRequest();
                httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultOffset + StringDecoder.decode(new byte[]{}, new byte[]{}) + binding.textInputEditText.getText();
                httpRequest.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                httpRequest.build().enqueue(new StickerSearchReader(StickerSearchActivity.this) {
                    @Override
                    @SuppressLint("SimpleDateFormat")
                    public final void onResult(Object result, int code) {
                        // The dialog is closed before parsing, so it closes even when the reply
                        // can't be parsed.
                        UiUtils.loadingDialog.dismiss();
                        try {
                            // The click listener below reads this field when tapped, so rows later
                            // added by load-more are found at the positions the adapter shows.
                            listmap = new Gson().fromJson((String) result, new StickerListToken().getType());
                            
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            BaseAdapter adapter = new StickerAdapter(listmap);
                            adapter.setOnItemClickListener((view, item, position) -> {
                                String sticker = listmap.get(position).get(StringDecoder.decode(new byte[]{27, 17, 0x13, 12, (byte) 232, 98, 76}, new byte[]{120, 112, 120, 104, (byte) 142, 3, 46, 41})).toString();

                                // Glide's blocking download may not run on the main thread
                                new Thread(() -> {
                                    try {
                                        // App-specific external storage can be unavailable and
                                        // return null; the worker thread then stops without
                                        // sharing.
                                        var gifpath = getExternalFilesDir(StringDecoder.decode(new byte[]{2, (byte) 142, (byte) 241, (byte) 202, (byte) 241, (byte) 164, (byte) 204, (byte) 149, 114}, new byte[]{100, (byte) 226, (byte) 133, (byte) 169, (byte) 135, (byte) 230, (byte) 254}));
                                        var imagePath = getImagePath(sticker);
                                        if (gifpath == null || TextUtils.isEmpty(imagePath))
                                        {
                                            return;
                                        }
                                        // A random name gives each share its own file, so earlier
                                        // copies are never overwritten.
                                        UUID uuid = UUID.randomUUID();
                                        String out = gifpath + StringDecoder.decode(new byte[]{108, 32}, new byte[]{32, 67, 98, 69, 97, (byte) 162}) + uuid + StringDecoder.decode(new byte[]{11, 119, (byte) 204, 24, (byte) 242, (byte) 129, (byte) 139}, new byte[]{(byte) 141, 28, (byte) 199, 88, (byte) 234, (byte) 227, (byte) 156, 65});
                                        copyFile(imagePath, out);
                                        // Starting the chooser touches the activity, so it is
                                        // posted to the UI thread with the copied file.
                                        runOnUiThread(() -> shareImage(StickerSearchActivity.this, new File(out), Collections.singletonList(imagePath)));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }).start();
                            });
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
                            // GAP_HANDLING_NONE keeps the manager from moving items between
                            // columns to fill gaps after layout.
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            binding.rv.setLayoutManager(layoutManager);
                            binding.rv.setItemAnimator(new DefaultItemAnimator());
                            binding.rv.setAdapter(adapter);
                        } catch (JsonParseException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onError(Exception error) {
                        // A failed search only closes the dialog and leaves the grid as it was.
                        UiUtils.loadingDialog.dismiss();

                    }
                });
            }
        }
    }

    public void onLoadMore(RefreshLayout refresher) {
        if (!UiUtils.isNetworkUp()) {
            // The offset moves forward before the request; onError moves it back.
            resultOffset+=100;
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultOffset + StringDecoder.decode(new byte[]{}, new byte[]{}) + binding.textInputEditText.getText();
            httpRequest.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            httpRequest.build().enqueue(new ValueReader(1) {
                @Override
                public final void onResult(Object result, int code) {

                    // The load-more footer is finished before parsing, so it stops even if the
                    // reply is bad.
                    binding.srl.finishLoadMore(true);
                    try {
                        listmap1 = new Gson().fromJson((String) result, new StickerMoreListToken().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        listmap.addAll(listmap1);
                        // The insert range starts at the old size: with 100 rows shown and 100 new
                        // rows, start is 200 - 100 = 100 and count is 100. With no adapter set,
                        // requireNonNull throws, and the catch below logs it.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onError(Exception error) {
                    binding.srl.finishLoadMore(false);
                    // Restoring the offset makes the next load-more ask for the same page again.
                    resultOffset-=100;

                }
            });
        }
    }

    /**
     * Installs a VM policy built from a fresh builder, replacing whatever VM policy was active
     * before.
     */
    private static void checkFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Returns at once when both arguments are null; otherwise it shares only when file is
     * non-null, and paths plays no other part.
     */
    private void shareImage(Context context, File file, List<String> paths) {
        if (file == null && paths == null) {
            return;
        }
        checkFileUriExposure();
        if (null != file) {
            try {
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // NEW_TASK lets startActivity work even when the given context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Uri uri;
                // Only versions above N (API 24) get a FileProvider content URI, with authority
                // package name plus a suffix; API 24 and lower use a plain file URI.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Errors while building or starting the chooser are only logged.
                context.startActivity(Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies oldPath to newPath in 1444-byte chunks; a missing source does nothing, and since
     * errors are only logged, callers can't tell whether the copy happened. A 3000-byte file is
     * read as 1444, 1444 and 112 bytes, printing running totals 1444, 2888 and 3000.
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    while ( (byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }

    }
    /**
     * Blocks until Glide has the full-size file, so it must run off the main thread; returns null
     * when the wait is interrupted or the download fails.
     */
    private String getImagePath(String path) {
        String imagePath = null;
        try {
            // Downloads the image through Glide's cache and returns the local file path
            imagePath = Glide.with(this).load(path).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get().getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();

        }
        return imagePath;
    }
}
