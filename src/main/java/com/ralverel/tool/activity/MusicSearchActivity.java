/*
 * Searches songs through a user-chosen music source and plays them. The sources come from
 * FirstActivity.music: initActivity takes the address of entry 0, and the settings item switches
 * to another entry through a single-choice dialog. The search item opens a text dialog, and its
 * keyword goes to that address in an HttpRequest answered by MusicSearchReader. playMusic,
 * downMusic and showLrcDialog are public entry points for showing a song, queuing an Aria download
 * and opening synced lyrics. While a player dialog is open, one main-thread ticker moves its seek
 * bar and the lyrics view every 300 ms.
 */
package com.ralverel.tool.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityMusicSearchBinding;
import com.ralverel.tool.databinding.DialogEditBinding;
import com.ralverel.tool.databinding.DialogMusicLrcBinding;
import com.ralverel.tool.databinding.DialogMusicPlayBinding;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.bitmap.UriPathResolver;
import app.decode.StringDecoder;
import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener4;
import app.listeners.DialogActionClickListener;
import http.HttpRequest;
import me.wcy.lrcview.LrcView;

public class MusicSearchActivity extends BaseActivity<ActivityMusicSearchBinding> {

    /**
     * Gson types built at runtime, equal to HashMap<String, Object> and to an ArrayList of that
     * map.
     */
    static final Type MAP_TYPE = TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType();
    static final Type LIST_TYPE = TypeToken.getParameterized(ArrayList.class, MAP_TYPE).getType();

    /**
     * Set while the lyrics dialog is open and cleared when it is dismissed; tick updates it only
     * when non-null.
     */
    public LrcView lrcView;
    public AlertDialog lrcDialog;
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Package-private. In this class it is only read, null-checked and released in onDestroy.
     */
    MediaPlayer mediaPlayer;
    /**
     * Address of the selected music source; the requests in search and in MusicResultClickListener
     * use it as their url.
     */
    String api;
    /**
     * Index of the selected source in FirstActivity.music; it also pre-checks that row in the
     * choice dialog.
     */
    private int position = 0;
    /**
     * One reader reused for every search, also handed to the download Snackbar's action listener.
     */
    private MusicSearchReader searchReader;
    /**
     * The seek bar the ticker moves: whichever dialog last called bindSeekBar. stopTicker clears
     * it.
     */
    private SeekBar progressBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can find the pending tick.
     */
    private final Runnable ticker = this::tick;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener2(this, 5));
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.downCard.setVisibility(View.GONE);
        binding.iconCard.setOnClickListener(v -> showProgressDialog());
        searchReader = new MusicSearchReader(this);
        // Any failure reading the first source, such as an empty source list, is logged and leaves
        // api null.
        try {
            api = String.valueOf(FirstActivity.music.get(0).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 0 and 1 are what onOptionsItemSelected tests for; both items always show as toolbar
        // icons.
        menu.add(0, 0, Menu.NONE, StringDecoder.decode(new byte[]{}, new byte[]{})).setIcon(android.R.drawable.ic_menu_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, Menu.NONE, StringDecoder.decode(new byte[]{}, new byte[]{})).setIcon(R.drawable.baseline_settings_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            showSearchDialog();
        }
        if (item.getItemId() == 1) {
            // Names are built in list order, so a checked row index maps straight back into
            // FirstActivity.music.
            String[] names = new String[FirstActivity.music.size()];
            for (int i = 0; i < FirstActivity.music.size(); i++) {
                names[i] = String.valueOf(FirstActivity.music.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // The choice is read from the ListView only when the positive button is pressed. The
            // row click listener is null, so picking a row without confirming changes nothing.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog1, which) -> {
                ListView listView = ((AlertDialog) dialog1).getListView();
                int checked = listView.getCheckedItemPosition();
                // -1 means no row is checked, and the current source is kept.
                if (checked != -1) {
                    position = checked;
                    api = String.valueOf(FirstActivity.music.get(checked).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            }).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setSingleChoiceItems(names, position, null).create();
            dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSearchDialog() {
        DialogEditBinding editBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        editBinding.textInputLayout.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setView(editBinding.getRoot());
        dialog.show();
        // The positive button's listener is replaced after show(), because getButton returns null
        // before then. The default listener would close the dialog even with an empty keyword.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // An empty field keeps the dialog open and shows a toast.
            if (TextUtils.isEmpty(editBinding.textInputEditText.getText())) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            } else {
                dialog.dismiss();
                search(String.valueOf(editBinding.textInputEditText.getText()));
            }
        });
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogActionClickListener(dialog, 2));
    }

    // Asks the chosen music source for the songs matching the keyword; MusicSearchReader lists them
    private void search(String keyword) {
        if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoadingDialog(context);
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = api;
            httpRequest.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
            httpRequest.build().enqueue(searchReader);
        }
    }

    // Shows the chosen song in the bottom bar and starts it
    public void playMusic(HashMap music, HashMap details) {
        // Two entries of the music map fill the bottom bar labels and a third gives the cover
        // image; the details map supplies what MusicSearchPlayer plays.
        binding.nameOne.setText(String.valueOf(music.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        binding.nameTwo.setText(String.valueOf(music.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        Glide.with(context).load(String.valueOf(music.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).into(binding.icon);
        new MusicSearchPlayer(this).play(String.valueOf(details.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    public void downMusic(HashMap details) {
        // The download file path joins the external storage path, the app name and the current
        // time formatted by SimpleDateFormat in the default locale. The bottom bar's song name is
        // stored as the task's extend field.
        Aria.download(context)
                .load(String.valueOf(details.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(String.valueOf(binding.nameOne.getText()))
                .setFilePath(UriPathResolver.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .create();
        Snackbar.make(binding.getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG)
                .setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityClickListener4(searchReader, 5))
                .show();
    }

    // Lyrics of the playing song, following the playback position
    public void showLrcDialog(HashMap music, HashMap details) {
        // No lyrics dialog without a player, because bindSeekBar reads the player's duration.
        if (mediaPlayer == null) {
            return;
        }
        DialogMusicLrcBinding lrcBinding = DialogMusicLrcBinding.inflate(LayoutInflater.from(context));
        lrcBinding.title.setText(String.valueOf(music.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        Glide.with(context).load(String.valueOf(music.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).into(lrcBinding.icon);
        lrcView = lrcBinding.lrcview;
        lrcView.loadLrc(String.valueOf(details.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        bindSeekBar(lrcBinding.seekbar);
        lrcDialog = new MaterialAlertDialogBuilder(context).setView(lrcBinding.getRoot()).create();
        // Dismissal clears lrcView and stops the ticker, so no timer outlives the dialog.
        lrcDialog.setOnDismissListener(d -> {
            lrcView = null;
            stopTicker();
        });
        lrcDialog.show();
        startTicker();
    }

    private void showProgressDialog() {
        // Same guard as showLrcDialog: bindSeekBar needs a player.
        if (mediaPlayer == null) {
            return;
        }
        DialogMusicPlayBinding playBinding = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
        bindSeekBar(playBinding.seekbar);
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(playBinding.getRoot()).create();
        // Titled with the song name currently in the bottom bar.
        dialog.setTitle(binding.nameOne.getText());
        dialog.setOnDismissListener(d -> stopTicker());
        dialog.show();
        startTicker();
    }

    private void bindSeekBar(SeekBar seekBar) {
        // Only one seek bar is tracked; binding another dialog's bar replaces the previous one.
        progressBar = seekBar;
        // Max is the track length in milliseconds and progress is the current position, so the
        // bar's value can be passed straight to seekTo.
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The fromUser check keeps the ticker's own setProgress calls from seeking the
                // player.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private void startTicker() {
        // Removing first keeps a repeated start from running two tick loops at once.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    private void stopTicker() {
        handler.removeCallbacks(ticker);
        // Clearing progressBar stops tick from touching the closed dialog's seek bar.
        progressBar = null;
    }

    private void tick() {
        // With no player, the loop ends without rescheduling.
        if (mediaPlayer == null) {
            return;
        }
        // getCurrentPosition throws IllegalStateException in some player states, such as after
        // release; the loop then stops until startTicker runs again.
        try {
            int current = mediaPlayer.getCurrentPosition();
            if (progressBar != null) {
                progressBar.setProgress(current);
            }
            if (lrcView != null) {
                lrcView.updateTime(current);
            }
        } catch (IllegalStateException e) {
            return;
        }
        // 300 ms between updates: a 3-minute track of 180000 ms gets about 600 updates.
        handler.postDelayed(ticker, 300);
    }

    @Override
    protected void onDestroy() {
        // The ticker is removed before release, so no tick reaches a released player.
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public static void onBackClick(MusicSearchActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Static helper that closes the given dialog; the View is not used.
     */
    public static void onConfirmClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
