/*
 * Shows download tasks managed by the Aria library as list rows and turns row taps and long
 * presses into Aria start, resume, stop and cancel calls. Each bind runs handleProgress, which
 * draws the row from the entity's state, sizes and icon string, then attaches a
 * ButtonClickListener and a long-press delete dialog. mPositions maps each entity's key to its row
 * index so that setProgress and updateState, called with fresh entities, can find and replace the
 * matching row. The task type picks the Aria target class: 1 and 7 are HTTP, 2 a group, 3 FTP and
 * 4 an FTP directory.
 */
package com.ralverel.tool.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.download.target.FtpBuilderTarget;
import com.arialyy.aria.core.download.target.FtpDirNormalTarget;
import com.arialyy.aria.core.download.target.FtpNormalTarget;
import com.arialyy.aria.core.download.target.GroupBuilderTarget;
import com.arialyy.aria.core.download.target.GroupNormalTarget;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemDownBinding;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.decode.StringDecoder;
import app.bitmap.SuffixMimeTable;
import app.bitmap.UiUtils;
import callbacks.DeleteDialogShowListener;
import app.listeners.SearchCopyClickListener;
import theme.ThemeColorHelper;

public class DownAdapter extends BaseAdapter<AbsEntity> {

    /**
     * Row index by key (URL for single downloads, group hash for groups, empty string otherwise);
     * if two entities share a key, the later row wins because put overwrites.
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    /**
     * The list must really be an ArrayList, or the cast throws; positions are numbered in list
     * order, so [A,B,C] gives A→0, B→1, C→2.
     */
    public DownAdapter(List<AbsEntity> data) {
        super((ArrayList<AbsEntity>) data);
        int position = 0;
        for (AbsEntity entity : data) {
            mPositions.put(getKey(entity), position);
            position++;
        }
    }
    /**
     * Every row uses the same layout, so one view type is enough.
     */
    @Override
    public int getItemViewType(int position, AbsEntity data) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, AbsEntity data, int position, int viewType, ArrayList<AbsEntity> list) {
        handleProgress(viewBinding,data);
    }

    /**
     * Hands the base class the ItemDownBinding type for every row instead of an inflated view.
     */
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    /**
     * A negative byte count gets a fixed placeholder string instead of being passed to the
     * formatter.
     */
    private String covertCurrentSize(long fileSize) {
        if (fileSize < 0) {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
        return CommonUtil.formatFileSize(fileSize);
    }

    /**
     * Produces the keys used both to fill mPositions and, in updateState, to look rows up again.
     */
    private String getKey(AbsEntity data) {
        if (data instanceof DownloadEntity) {
            return ((DownloadEntity) data).getUrl();
        }
        if (data instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity) data).getGroupHash();
        }
        return "";
    }

    /**
     * An id of -1 marks a task Aria has no record of, so there is nothing to cancel; removeFiles
     * is passed straight to Aria to choose whether downloaded files are deleted too.
     */
    private void cancel(AbsEntity entity, boolean removeFiles) {
        if (entity == null || entity.getId() == -1){
            return;
        }
        switch (entity.getTaskType()) {
            case 1:
            case 7:
                ((HttpNormalTarget) Aria.download(context)
                        .load(entity.getId()).ignoreCheckPermissions()).cancel(removeFiles);
                break;
            case 2:
                ((GroupNormalTarget) Aria.download(context)
                        .loadGroup(entity.getId()).ignoreCheckPermissions()).cancel(removeFiles);
                break;
            case 3:
                ((FtpNormalTarget) Aria.download(context)
                        .loadFtp(entity.getId()).ignoreCheckPermissions()).cancel(removeFiles);
                break;
            case 4:
                ((FtpDirNormalTarget) Aria.download(context)
                        .loadFtpDir(entity.getId()).ignoreCheckPermissions()).cancel(removeFiles);
                break;
        }
    }

    /**
     * Loads an existing task by id and resumes it; no null or id check here, since the button
     * listener only calls it when the id is non-negative.
     */
    private void resume(AbsEntity entity) {
        switch (entity.getTaskType()) {
            case 1:
            case 7:
                ((HttpNormalTarget) Aria.download(context)
                        .load(entity.getId()).ignoreCheckPermissions()).resume(true);
                break;
            case 2:
                ((GroupNormalTarget) Aria.download(context)
                        .loadGroup(entity.getId()).ignoreCheckPermissions()).resume(true);
                break;
            case 3:
                ((FtpNormalTarget) Aria.download(context)
                        .loadFtp(entity.getId()).ignoreCheckPermissions()).resume(true);
                break;
            case 4:
                ((FtpDirNormalTarget) Aria.download(context)
                        .loadFtpDir(entity.getId()).ignoreCheckPermissions()).resume(true);
                break;
        }
    }

    /**
     * Creates a new Aria task from the entity's key, or from the URL list for groups, because no
     * id exists yet.
     */
    private void start(AbsEntity entity) {
        switch (entity.getTaskType()) {
            case 1:
            case 7:
                ((HttpBuilderTarget) Aria.download(context)
                        .load(entity.getKey()).ignoreCheckPermissions()).create();
                break;
            case 2:
                ((GroupBuilderTarget) Aria.download(context)
                        .loadGroup(((DownloadGroupEntity) entity).getUrls())
                        .ignoreCheckPermissions()).create();
                break;
            case 3:
                ((FtpBuilderTarget) Aria.download(context)
                        .loadFtp(entity.getKey()).ignoreCheckPermissions()).create();
                break;
            // Type 4 falls through without action, so FTP directory tasks cannot be created from
            // this row.
            case 4:
                break;
        }
    }

    /**
     * Same id guard as cancel; type 4 also has no stop action here.
     */
    private void stop(AbsEntity entity) {
        if (entity == null || entity.getId() == -1){
            return;
        }
        switch (entity.getTaskType()) {
            case 1:
            case 7:
                ((HttpNormalTarget) Aria.download(context)
                        .load(entity.getId()).ignoreCheckPermissions()).stop();
                break;
            case 2:
                ((GroupNormalTarget) Aria.download(context)
                        .loadGroup(entity.getId()).ignoreCheckPermissions()).stop();
                break;
            case 3:
                ((FtpNormalTarget) Aria.download(context)
                        .loadFtp(entity.getId()).ignoreCheckPermissions()).stop();
                break;
            case 4:
                break;
        }
    }

    /**
     * Redraws one row from the entity: button label and progress from the state, an icon chosen
     * from getStr(), name, completion time or size text, and the tap and long-press handlers.
     */
    @SuppressLint({"", "NotifyDataSetChanged"})
    private void handleProgress(ViewBinding vb, AbsEntity data) {
        ItemDownBinding binding = (ItemDownBinding) vb;

        int state = data.getState();
        String buttonText= "";
        // Rows are rebound with new data, so visibility is reset first; the completed branch below
        // hides the bar again.
        binding.progressBar.setVisibility(View.VISIBLE);
        switch (state) {
            case -1:
            case 0:
                buttonText=StringDecoder.decode(new byte[]{},new byte[]{});
                break;
            // State 1 is the one this code treats as finished: it hides the bar and asks the media
            // scanner to index the saved file or group directory.
            case 1:
                buttonText=(StringDecoder.decode(new byte[]{},new byte[]{}));
                binding.progressBar.setProgress(100);
                binding.progressBar.setVisibility(View.INVISIBLE);
                String path = isSimpleDownload(data)
                        ? ((DownloadEntity) data).getFilePath()
                        : ((DownloadGroupEntity) data).getDirPath();
                // The scan callback then broadcasts an intent carrying the scanned content URI so
                // other apps can pick up the new file.
                MediaScannerConnection.scanFile(context, new String[]{path}, null,
                                (p, uri) -> {
                                    Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
                                    intent.setData(uri);
                                    context.sendBroadcast(intent);
                                });
                break;
            case 2:
                buttonText=(StringDecoder.decode(new byte[]{},new byte[]{}));
                break;
            case 3:
                buttonText=(StringDecoder.decode(new byte[]{},new byte[]{}));
                break;
            case 4:
            case 5:
            case 6:
                buttonText=(StringDecoder.decode(new byte[]{},new byte[]{}));
                break;
            case 7:
                break;
        }

        long size = data.getFileSize();
        long progress = data.getCurrentProgress();

        // Multiplying in long before dividing keeps large byte counts from overflowing, and size 0
        // yields 0 instead of dividing by zero; e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
        int progressValue = (int) (size == 0 ? 0 : (progress * 100 / size));

        binding.button.setText(buttonText);
        binding.progressBar.setProgress(progressValue);

        // Two fixed marker strings select padded, tinted built-in icons on a theme-coloured card;
        // anything else is loaded by Glide as an image source with no padding or tint.
        try {
            if (data.getStr().equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                binding.imageview1.setPadding(UiUtils.dpToPx(context,14), UiUtils.dpToPx(context,14), UiUtils.dpToPx(context,14), UiUtils.dpToPx(context,14));
                binding.iconCard.setCardBackgroundColor(ThemeColorHelper.resolveColor(context, androidx.preference.R.attr.colorPrimary, com.ralverel.tool.module.R.color.Gray_23));
                binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.ralverel.tool.module.R.color.colorOnPrimary)));
                Glide.with(context).load(com.ralverel.tool.module.R.drawable.baseline_file_download_24).into(binding.imageview1);
            } else if (data.getStr().equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    binding.imageview1.setPadding(UiUtils.dpToPx(context,14),UiUtils.dpToPx(context,14), UiUtils.dpToPx(context,14), UiUtils.dpToPx(context,14));
                    binding.iconCard.setCardBackgroundColor(ThemeColorHelper.resolveColor(context, androidx.preference.R.attr.colorPrimary, com.ralverel.tool.module.R.color.Gray_23));
                    binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.ralverel.tool.module.R.color.colorOnPrimary)));
                    Glide.with(context).load(com.ralverel.tool.module.R.drawable.yt_facebook_24).into(binding.imageview1);
            } else {
                binding.imageview1.setPadding(UiUtils.dpToPx(context,0),UiUtils.dpToPx(context,0), UiUtils.dpToPx(context,0), UiUtils.dpToPx(context,0));
                binding.iconCard.setCardBackgroundColor(ContextCompat.getColor(context, com.ralverel.tool.module.R.color.colorOnPrimary));
                binding.imageview1.setImageTintList(null);
                Glide.with(context).load(data.getStr()).into(binding.imageview1);
            }

        } catch (Exception e){
            // A null getStr() throws here and is only logged, leaving the icon as it was last
            // bound.
            e.printStackTrace();
        }

        // A fresh listener per bind ties the button to the entity currently in this row.
        ButtonClickListener buttonClickListener = new ButtonClickListener(data);
        binding.button.setOnClickListener(buttonClickListener);

        // Single downloads show their file name, groups their alias.
        String name= isSimpleDownload(data) ? ((DownloadEntity) data).getFileName():((DownloadGroupEntity) data).getAlias();

        binding.name.setText(name);

        // The speed field is reused to show the completion time, formatted with a fixed pattern.
        Date date = new Date(data.getCompleteTime());
        DateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{},new byte[]{}));
        binding.speed.setText(format.format(date));

        // Only when the button label matches one specific label is the full size and the time
        // shown; otherwise the row shows current progress and total size joined by a separator,
        // with the time hidden.
        if (buttonText.equals(StringDecoder.decode(new byte[]{},new byte[]{}))){
            binding.fileSize.setText(CommonUtil.formatFileSize(data.getFileSize()));
            binding.speed.setVisibility(View.VISIBLE);
        }else {
            binding.fileSize.setText(covertCurrentSize(progress)+
                    StringDecoder.decode(new byte[]{},new byte[]{})+
                    CommonUtil.formatFileSize(size));
            binding.speed.setVisibility(View.INVISIBLE);
        }



        // 绑定长按删除事件
        binding.cardview.setOnLongClickListener(v -> {
            // Both buttons start with null listeners; real handlers are attached once the dialog
            // is shown, because AlertDialog.getButton returns null before then.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(StringDecoder.decode(new byte[]{},new byte[]{}), null)
                    .setNegativeButton(StringDecoder.decode(new byte[]{},new byte[]{}), null)
                    .create();

            dialog.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
            dialog.setMessage(StringDecoder.decode(new byte[]{},new byte[]{}));
            // The show listener receives the adapter, the dialog and this row's entity so it can
            // wire the buttons for this exact task.
            dialog.setOnShowListener(new DeleteDialogShowListener(this, dialog, data));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            // Returning false leaves the long click unconsumed.
            return false;
        });
    }

    /**
     * Positive button goes to a separate listener carrying the mode value 1; the negative button
     * removes the row and cancels the task with file deletion.
     */
    private void setupDialogButtons(AlertDialog dialog, AbsEntity data, DialogInterface dialogInterface) {
        // 移除任务并保留文件
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SearchCopyClickListener(this, dialog, data, 1));

        // 移除任务并删除文件
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            removeAndCancelDeletingFile(dialog, data, v);
        });
    }

    /**
     * Dismisses first, then drops the row and refreshes before telling Aria to cancel while
     * keeping files on disk.
     */
    private void removeAndCancelKeepingFile(AlertDialog dialog, AbsEntity data, View v) {
        dialog.dismiss();
        this.data.remove(data);
        notifyDataSetChanged();
        cancel(data, false);
    }

    /**
     * Same order as the keep-file path, except Aria is told to delete the downloaded files as
     * well.
     */
    private void removeAndCancelDeletingFile(AlertDialog dialog, AbsEntity data, View v) {
        dialog.dismiss();
        this.data.remove(data);
        notifyDataSetChanged();
        cancel(data, true);
    }

    private boolean isSimpleDownload(AbsEntity data) {
        return data instanceof DownloadEntity;
    }

    /**
     * Public so callers can read the entity the button acts on.
     */
    public final class ButtonClickListener implements View.OnClickListener {

        public final AbsEntity entity;

        public ButtonClickListener(AbsEntity entity) {
            this.entity = entity;
        }

        @Override
        public final void onClick(View v) {
            // Every state except 1 and 4 offers a (re)start; the id decides between creating a new
            // Aria task and resuming a stored one.
            switch (entity.getState()) {
                case 3:
                case -1:
                case 0:
                case 2:
                case 5:
                case 6:
                    // A negative id means Aria has not stored the task yet, so it must be created
                    // from its key rather than loaded by id.
                    if (entity.getId() < 0) {
                        start(entity);
                    } else {
                        resume(entity);
                    }
                    break;
                case 4:
                    stop(entity);
                    break;
                // A finished download opens its file, or a group its directory, in another app.
                case 1:
                    String filePath = isSimpleDownload(entity) ? ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getDirPath();
                    viewFile(context, filePath);
                    break;
            }
        }
    }

    /**
     * Failures such as no matching app or a path outside the provider's roots are only logged.
     */
    private void viewFile(Context context, String path) {
        try {
            Uri uri;
            File file = new File(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{},new byte[]{}), file);
            } else {
                uri = Uri.fromFile(file);
            }
            // Grants read access on the URI to this app's own package before launching the viewer.
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
            intent.addCategory(StringDecoder.decode(new byte[]{},new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type is looked up from the path's suffix so the system can choose a viewer.
            intent.setDataAndType(uri, SuffixMimeTable.mimeTypeFor(path));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridge that lets the dialog's show listener reach the private button setup for this
     * adapter.
     */
    public static void onDialogShow(DownAdapter adapter, AlertDialog dialog, AbsEntity data, DialogInterface dialogInterface) {
        adapter.setupDialogButtons(dialog, data, dialogInterface);
    }

    /**
     * Static bridge that lets outside listener classes trigger the private keep-file removal.
     */
    public static void onCancelKeepFile(DownAdapter adapter, AlertDialog dialog, AbsEntity data, View v) {
        adapter.removeAndCancelKeepingFile(dialog, data, v);
    }

    /**
     * 刷新进度条
     */
    public synchronized void setProgress(AbsEntity entity) {
        // Looks the row up by the entity's own getKey() value, then swaps in the new entity and
        // refreshes just that row with it as the payload.
        int index = indexItem(entity.getKey());
        if (index != -1){
            if (index<data.size()) {
                data.set(index, entity);
                notifyItemChanged(index, entity);
            }
        }
    }

    /**
     * Linear scan of the keys; returns the stored index or -1 when the key was never registered.
     */
    private synchronized int indexItem(String key) {
        for (String k : mPositions.keySet()) {
            if (k.equals(key)) {
                return mPositions.get(k);
            }
        }
        return -1;
    }

    /**
     * 刷新状态
     */
    @SuppressLint("NotifyDataSetChanged")
    public synchronized void updateState(AbsEntity entity) {
        // State 7 removes the entity and renumbers every row, since later rows shift up; e.g.
        // removing B from [A,B,C] moves C from 2 to 1.
        if (entity.getState() == 7) {
            data.remove(entity);
            mPositions.clear();
            int position = 0;
            for (AbsEntity entity1 : data) {
                mPositions.put(getKey(entity1), position);
                position++;
            }
            notifyDataSetChanged();
        } else {
            // Other states replace the row in place; unknown keys are ignored.
            int index = indexItem(getKey(entity));
            if (index == -1){
                return;
            }
            // Guards against a stored position that lies past the current end of the list.
            if (index<data.size()) {
                data.set(index, entity);
                notifyItemChanged(index);
            }
        }
    }
}
