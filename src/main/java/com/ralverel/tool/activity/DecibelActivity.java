/*
 * Shows a live sound level. Once RECORD_AUDIO is granted, a MediaRecorder records the microphone
 * into a cache file, and a main-thread Handler reads the peak amplitude every SAMPLE_INTERVAL ms.
 * Each peak is turned into a decibel figure for the pointer view and the toolbar subtitle.
 * Permission runs from initActivity through an explaining dialog, the two static entry points and
 * onPermissionResult. Recording follows the foreground: onResume starts it when permission is
 * held, and onPause cancels sampling, releases the recorder and deletes the file.
 */
package com.ralverel.tool.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.ToastHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.StatusBarHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityDecibelBinding;
import com.ralverel.tool.databinding.DialogPermissionBinding;

import app.decode.StringDecoder;
import app.device.DialogDateUtils;
import app.listeners.DecibelHomeClickListener;
import app.listeners.SwitchClickListener2;

import java.io.File;

public class DecibelActivity extends BaseActivity<ActivityDecibelBinding> {
    // 取样间隔(毫秒)
    private static final long SAMPLE_INTERVAL = 200;
    // 录音文件名(只在缓存里, 停止时删除)
    private static final String RECORD_FILE = "decibel.3gp";
    /**
     * Set by startRecord and cleared by releaseRecorder; a non-null value makes startRecord return
     * at once, so repeated onResume or permission callbacks never open a second recorder.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Registered in initActivity, before the activity is started, as the Activity Result API
     * requires; launched from confirmPermission.
     */
    private ActivityResultLauncher<String> permissionLauncher;
    /**
     * Bound to the main looper, so sampleDecibel runs on the UI thread and may touch the views
     * directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One fixed Runnable instance, so removeCallbacks in stopRecord cancels exactly the pending
     * sample.
     */
    private final Runnable sampler = this::sampleDecibel;
    /**
     * True between onResume and onPause; a grant that arrives while paused is left for onResume,
     * which checks the permission again.
     */
    private boolean resumed;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The whole uiMode value is compared, so only that exact combination gets light bar icons;
        // every other value gets dark ones.
        int flags = getResources().getConfiguration().uiMode;
        // 33 = 夜间模式(0x20) | 普通界面类型(0x01)
        StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(flags != 33).navigationBarDarkIcon(flags != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
        // Recording is not started here even when permission is already held; onResume does that.
        if (!hasPermission()) {
            showPermissionDialog();
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    // 先说明为什么需要录音权限, 再去申请
    private void showPermissionDialog() {
        DialogPermissionBinding dialogPermissionBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        // Not cancelable, so the dialog can only be closed through one of its two buttons.
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setView(dialogPermissionBinding.getRoot())
                .setCancelable(false)
                .create();
        alertDialog.show();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        // Width is 80% of the screen, computed in integer steps as width / 10 * 8: 1080 px gives
        // 108 * 8 = 864 px, and 1085 px also gives 864 because the division truncates first.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
        DialogDateUtils.setDialogAnimation(alertDialog, layoutParams, R.style.Dialog);
        dialogPermissionBinding.title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogPermissionBinding.subTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogPermissionBinding.button1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogPermissionBinding.button2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogPermissionBinding.button1.setOnClickListener(new DecibelHomeClickListener(this, alertDialog, 0));
        dialogPermissionBinding.button2.setOnClickListener(new SwitchClickListener2(this, alertDialog, 1));
    }

    // 拒绝: 关闭对话框并退出
    private void cancelPermission(AlertDialog alertDialog, View view) {
        // Dismissed before finish so the dialog window is not left attached to a finishing
        // activity.
        alertDialog.dismiss();
        finish();
    }

    // 同意: 申请录音权限
    private void confirmPermission(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        // The answer comes back through onPermissionResult.
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
    }

    private void onPermissionResult(Boolean granted) {
        // Boolean.TRUE.equals treats a null result the same as a denial.
        if (Boolean.TRUE.equals(granted)) {
            if (resumed) {
                startRecord();
            }
        } else {
            // A denial ends the screen after a toast; there is no second request.
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause always tears recording down, so it is started again here on every return to the
        // foreground.
        resumed = true;
        if (hasPermission()) {
            startRecord();
        }
    }

    @Override
    public void onPause() {
        // Cleared before stopping, so a permission result arriving after this point no longer
        // starts recording.
        resumed = false;
        stopRecord();
        super.onPause();
    }

    private void startRecord() {
        // onResume and onPermissionResult can both call this, so a second call returns here.
        if (mediaRecorder != null) {
            return;
        }
        try {
            // The MediaRecorder calls must keep this order (source, format, encoder, file,
            // prepare, start); out of order they throw IllegalStateException, which the catch
            // below handles.
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // 只需要音量, 录音写到缓存里, 停止时删除
            mediaRecorder.setOutputFile(new File(getCacheDir(), RECORD_FILE).getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            // The first getMaxAmplitude call after start returns 0, and each call resets the peak;
            // this discards it so the first sample covers only the next interval.
            mediaRecorder.getMaxAmplitude();
            // First sample one interval later; each sample schedules the next.
            handler.postDelayed(sampler, SAMPLE_INTERVAL);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setup releases the half-built recorder, so the field is null again and a
            // later onResume can retry.
            releaseRecorder();
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
        }
    }

    private void stopRecord() {
        // Pending samples are cancelled first, so sampleDecibel cannot run against a recorder
        // being released.
        handler.removeCallbacks(sampler);
        if (mediaRecorder != null) {
            try {
                // stop() throws RuntimeException when no valid audio was captured, for example
                // when stopped right after start; it is logged and the recorder is still released.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            releaseRecorder();
        }
        // The file is deleted even when no recorder was running, which also removes a file left
        // over from an earlier run.
        File recordFile = new File(getCacheDir(), RECORD_FILE);
        if (recordFile.isFile()) {
            recordFile.delete();
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // reset and release free the native recorder; setting the field to null lets
            // startRecord run again.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    // 振幅换算成分贝: 20 * log10(amplitude)
    private void sampleDecibel() {
        // Returning without rescheduling ends the sampling loop once the recorder is gone.
        if (mediaRecorder == null) {
            return;
        }
        int amplitude = mediaRecorder.getMaxAmplitude();
        // Values 0 and 1 are skipped: log10(0) is negative infinity and log10(1) is 0, so the
        // display keeps its last reading. Example: amplitude 1000 gives 20 * 3 = 60, and 32767
        // gives about 90.3, rounded to 90.
        if (amplitude > 1) {
            int decibel = (int) Math.round(20 * Math.log10(amplitude));
            binding.compassServant.setPointerDecibel(decibel);
            binding.ctl.setSubtitle(decibel + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Rescheduled even when the sample was skipped, so quiet periods keep the loop running.
        handler.postDelayed(sampler, SAMPLE_INTERVAL);
    }

    // Entry points used by the listener classes
    public static void onCancelClick(DecibelActivity activity, AlertDialog alertDialog, View view) {
        activity.cancelPermission(alertDialog, view);
    }

    /**
     * Static wrapper that forwards to the private confirmPermission.
     */
    public static void onConfirmClick(DecibelActivity activity, AlertDialog alertDialog, View view) {
        activity.confirmPermission(alertDialog, view);
    }
}
