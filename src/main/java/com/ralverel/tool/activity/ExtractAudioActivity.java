/*
 * Lets the user pick a file, copy one media track from it into a timestamped file in a folder
 * named after the app, and get notified when it is done. initActivity sets up the screen and wires
 * the buttons to listener objects; the static dispatch methods at the end are how those outside
 * classes reach the private handlers. The picked file's resolved path, shown in binding.path, is
 * shared state: startExtraction checks it and scanExtractedFile reads it as the source. The
 * loading dialog opened in startExtraction is closed either in finishExtraction or on the failure
 * path of scanExtractedFile.
 */
package com.ralverel.tool.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.StatusBarHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.StringBuilderHelper;
import androidx.constraintlayout.core.state.FilePickedCallback;
import androidx.core.content.res.ShowMessageRunnable;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityExtractAudioBinding;

import app.bitmap.MediaTrackCopier;
import app.bitmap.UiUtils;
import app.bitmap.UriPathResolver;
import app.decode.StringDecoder;
import app.listeners.ActivityClickListener2;
import app.listeners.AppClickRouter;
import app.listeners.LauncherClickListener;
import app.listeners.ScanCompletedListener;
import tasks.ExtractTask;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExtractAudioActivity extends BaseActivity<ActivityExtractAudioBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar text and navigation icons are used unless uiMode equals exactly 33, so
        // any other combination of uiMode flags gets dark icons.
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new AppClickRouter(this, 1));
        // The launcher must be registered here, during setup, because the activity result API
        // rejects registrations made after the activity has started.
        ActivityResultLauncher<String> filePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new FilePickedCallback(this, 3));
        binding.button1.setOnClickListener(new LauncherClickListener(filePicker, 0));
        binding.button2.setOnClickListener(new ActivityClickListener2(ExtractAudioActivity.this, 1));
    }

    private void handleNavigationClick(View v) {
        this.onBackPressed();
    }

    /**
     * A null uri means the picker was closed without a choice, so the card stays hidden and the
     * old path stays in place.
     */
    private void onFilePicked(Uri uri) {
        if (uri != null) {
            // At this point we know the user selected a file
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.card.setVisibility(View.VISIBLE);
            // This text is the input that startExtraction checks and scanExtractedFile reads as
            // the source file.
            binding.path.setText(UriPathResolver.getPath(context, uri));
        }
    }

    private static void launchFilePicker(ActivityResultLauncher launcher, View v) {
        launcher.launch(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void startExtraction(View v) {
        // Extraction cannot start until a file has been picked, since an empty path field has no
        // source to copy from.
        if (TextUtils.isEmpty(binding.path.getText())) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        UiUtils.showLoadingDialog(context);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String strDate = sdf.format(new Date());
        String filePath = UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!UriPathResolver.fileExists(filePath)) {
            UriPathResolver.makeDirs(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // filePath is replaced by a file name containing strDate. scanExtractedFile adds the
        // directory back in front of it.
        filePath = StringBuilderHelper.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(strDate));
        // Extraction runs on a new thread so file copying does not block the UI thread.
        new Thread(new ExtractTask(this, filePath, 1)).start();
    }

    private void showMessage(String text) {
        // The snackbar action's handler is empty. Tapping it only closes the snackbar.
        Snackbar.make(binding.getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + text,
                        Snackbar.LENGTH_LONG)
                .setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), v -> {
                })
                .show();
    }

    private void finishExtraction(String msg, String filePath, Uri finalResult) {
        // The broadcast carries the output Uri as its data. Afterwards the loading dialog is
        // closed and the message is posted to the UI thread.
        Intent mediaScanIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mediaScanIntent.setData(finalResult);
        context.sendBroadcast(mediaScanIntent);
        UiUtils.loadingDialog.dismiss();
        runOnUiThread(new ShowMessageRunnable(ExtractAudioActivity.this, msg, 2));
    }

    /**
     * Despite its name, this method first copies the track and only starts a media scan if the
     * copy succeeds. The scan result goes to ScanCompletedListener along with the bare file name.
     */
    private void scanExtractedFile(String filePath) {
        boolean success = false;
        try {
            String outputPath = UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath;
            success = MediaTrackCopier.extractTrack(binding.path.getText().toString(), outputPath);
            if (success) {
                MediaScannerConnection.scanFile(context, new String[]{outputPath}, null, new ScanCompletedListener(ExtractAudioActivity.this, filePath, 0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!success) {
            // Dialog and toast work is posted to the UI thread because this method can run on the
            // extraction thread.
            runOnUiThread(() -> {
                UiUtils.loadingDialog.dismiss();
                ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            });
        }
    }

    // Entry points used by the listener and task classes
    public static void dispatchLaunchFilePicker(ActivityResultLauncher launcher, View v) {
        launchFilePicker(launcher, v);
    }

    public static void dispatchFinishExtraction(ExtractAudioActivity activity, String msg, String filePath, Uri finalResult) {
        activity.finishExtraction(msg, filePath, finalResult);
    }

    public static void dispatchScanExtractedFile(ExtractAudioActivity activity, String filePath) {
        activity.scanExtractedFile(filePath);
    }

    public static void dispatchNavigationClick(ExtractAudioActivity activity, View v) {
        activity.handleNavigationClick(v);
    }

    public static void dispatchShowMessage(ExtractAudioActivity activity, String text) {
        activity.showMessage(text);
    }

    public static void dispatchStartExtraction(ExtractAudioActivity activity, View v) {
        activity.startExtraction(v);
    }

    public static void dispatchFilePicked(ExtractAudioActivity activity, Uri uri) {
        activity.onFilePicked(uri);
    }
}
