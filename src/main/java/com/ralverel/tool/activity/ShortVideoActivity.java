/*
 * Hosts a short-video screen: the user types or receives text, picks an entry from the shared
 * FirstActivity.shortvideo_api list, and the activity sends a request built from that entry and
 * the text. initActivity sets up the bars, toolbar and an ExoPlayer-backed video view with its
 * controller. When launched with a matching intent, it also reloads the entry list from a remote
 * configuration and searches at once. getVideoUrl picks a transport from the entry's title and
 * starts one background task per piece of the response. The api and position fields carry the
 * chosen entry between the settings dialog and onSearchClick, and the lifecycle callbacks pause,
 * resume and release the player.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import dialog.DialogHelper;
import app.bitmap.UiUtils;
import app.bitmap.ValueReader;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityShortVideoBinding;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videocontroller.component.GestureView;
import app.device.DialogDateUtils;
import download.ShortVideoRequestTask;
import encoding.UrlCodec;
import http.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.callbacks.ConfigStore;
import parse.AsyncExecutor;
import parse.ParseRequest;
import com.google.gson.reflect.TypeToken;
import stream.ShortVideoParseRequestTask;
import app.decode.StringDecoder;
import text.StringReplacer;
import xyz.doikki.videocontroller.StandardVideoController;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {

	/**
	 * Base request address. It is set from entry 0 in initActivity or the remote config, or from
	 * the dialog choice; the HTTP branch of getVideoUrl appends the encoded search text to it.
	 */
	private String api;
	private StandardVideoController controller;
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private Boolean play = false;
	/**
	 * Index of the chosen entry in FirstActivity.shortvideo_api. It starts at 0 to match the entry
	 * that initActivity reads, the dialog preselects it, and onSearchClick builds its request from
	 * the entry at this index.
	 */
	private int position = 0;

	@Override
	public void initActivity(Bundle savedInstanceState) {
		// titleBar makes ImmersionBar pad the toolbar so it sits below the status bar.
		ImmersionBar immersionBar = androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
		// 33 is night mode combined with the normal UI type
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		// Navigation bar icons follow the same uiMode test as the status bar font.
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		// init applies the options set above, so it must come after them.
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
		binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{},new byte[]{}));
		binding.toolbar.setNavigationOnClickListener(s -> {
			onBackPressed();
		});
		// The player factory has to be set before any playback so the view uses ExoPlayer.
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		controller = new StandardVideoController(this);
		// Each component is stacked on the controller and reacts to the player states it handles:
		// completion, error, preparing, title, on-demand controls and gestures.
		controller.addControlComponent(new CompleteView(this));
		controller.addControlComponent(new ErrorView(this));
		controller.addControlComponent(new PrepareView(this));
		controller.addControlComponent(new TitleView(this));
		controller.addControlComponent(new VodControlView(this));
		controller.addControlComponent(new GestureView(this));
		binding.videoview.setVideoController(controller);
		// Any failure here, such as an empty list or a missing entry, is only printed, and api
		// keeps its earlier value.
		try {
			api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The text field's end icon starts the search through the static handler.
		binding.textInputLayout.setEndIconOnClickListener(v -> onSearchClick(this, v));
		// Runs only when the launch intent's action equals one decoded constant and its MIME type
		// starts with another. The intent's extra text is then copied into the field before the
		// configuration is fetched.
		if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(getIntent().getAction()) && getIntent().getType() != null && getIntent().getType().startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
			binding.textInputEditText.setText(String.valueOf(getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}))));
			// The remote configuration is fetched only when UiUtils.isNetworkUp() returns false.
			if (!UiUtils.isNetworkUp()) {
				HttpRequest httpRequest = new HttpRequest();
				httpRequest.url = StringDecoder.decode(new byte[]{},new byte[]{});
				httpRequest.build().enqueue(new ValueReader(1) {
					@Override
					public void onError(Exception e) {
						// If the configuration request fails, the whole task stack is closed.
						finishAffinity();
					}

					@Override
					public void onSuccess(final Object result, final int code) {
						final String response = (String) result;
						try {
							// The response is unwrapped level by level. Each nested value is
							// serialized back with toJson and parsed again, so every level becomes
							// a HashMap that can be read by key.
							HashMap<String, Object> json = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
							}.getType());
							HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(json.get(StringDecoder.decode(new byte[]{},new byte[]{}))), new TypeToken<HashMap<String, Object>>() {
							}.getType());
							HashMap<String, Object> resultMap = new Gson().fromJson(new Gson().toJson(data.get(StringDecoder.decode(new byte[]{},new byte[]{}))), new TypeToken<HashMap<String, Object>>() {
							}.getType());
							// The innermost value is a string that holds JSON. It is trimmed and
							// has one decoded substring replaced by another before it is parsed.
							HashMap<String, Object> config = new Gson().fromJson(StringReplacer.replace(String.valueOf(resultMap.get(StringDecoder.decode(new byte[]{},new byte[]{}))).trim(), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})), new TypeToken<HashMap<String, Object>>() {
							}.getType());
							// Replaces the static list shared with FirstActivity, so later dialogs
							// and searches use the remote entries.
							FirstActivity.shortvideo_api = new Gson().fromJson(new Gson().toJson(config.get(StringDecoder.decode(new byte[]{},new byte[]{}))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
							}.getType());
							api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(StringDecoder.decode(new byte[]{},new byte[]{})));
							// Entry 0 supplies the title and params. The headers come from a
							// template in which a decoded placeholder is replaced by the
							// URL-encoded field text before parsing.
							getVideoUrl(api, String.valueOf(FirstActivity.shortvideo_api.get(0).get(StringDecoder.decode(new byte[]{},new byte[]{}))), new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(0).get(StringDecoder.decode(new byte[]{},new byte[]{}))), new TypeToken<HashMap<String, String>>() {
							}.getType()), new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(0).get(StringDecoder.decode(new byte[]{},new byte[]{}))).replace(StringDecoder.decode(new byte[]{},new byte[]{}), UrlCodec.urlEncode(String.valueOf(binding.textInputEditText.getText()))), new TypeToken<HashMap<String, String>>() {
							}.getType()), String.valueOf(binding.textInputEditText.getText()));

						} catch (JsonParseException | NullPointerException e) {
							// Only JSON and null-pointer errors are caught here. An empty list
							// makes get(0) throw IndexOutOfBoundsException, which is not caught.
							e.printStackTrace();
						}

					}
				});
			}

		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		// Id 0 is the settings item added in onCreateOptionsMenu.
		if (item.getItemId() == 0) {
			// One label per entry, read from each map with ConfigStore.get.
			String[] items = new String[FirstActivity.shortvideo_api.size()];
			{
				for (int i = 0; i < FirstActivity.shortvideo_api.size(); i++) {
					items[i] = ConfigStore.get(new byte[]{},new byte[]{}, FirstActivity.shortvideo_api.get(i));
				}
			}
			AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(StringDecoder.decode(new byte[]{},new byte[]{}), (dialog1, which) -> {
				// The choice is read from the dialog's list only when the positive button is
				// pressed. A result of -1 means no row is checked, and nothing changes.
				ListView listView = ((AlertDialog) dialog1).getListView();
				int position = listView.getCheckedItemPosition();
				if (position != -1) {
					api = ConfigStore.get(new byte[]{},new byte[]{}, FirstActivity.shortvideo_api.get(position));
					// The local position shadows the field, hence this.position.
					this.position = position;

					androidx.activity.ToastHelper.showToast(new byte[]{},new byte[]{}, context);

				}
			}).setNegativeButton(StringDecoder.decode(new byte[]{},new byte[]{}), null).setSingleChoiceItems(items, position, null).create();
			dialog.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
			dialog.show();
			// The window exists only after show(). The width is integer-divided before it is
			// multiplied: 1085 px gives 1085/10 = 108, times 9 = 972.
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
			DialogDateUtils.setDialogAnimation(dialog, params, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);


		}
		// The superclass result is returned for every item, including id 0.
		return super.onOptionsItemSelected(item);
	}


	@Override
	@SuppressLint("SourceLockedOrientationActivity")
	public void onBackPressed() {

		// Outside fullscreen, back closes the activity. In fullscreen it forces portrait and
		// leaves fullscreen, and the activity stays open.
		if (!binding.videoview.isFullScreen()) {
			finish();

		} else {
			Activity activity = PlayerUtils.scanForActivity(context);
			if (activity != null && binding.videoview.isFullScreen()) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				binding.videoview.stopFullScreen();

			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {

		// Group 0, id 0, always shown in the toolbar with the settings icon; onOptionsItemSelected
		// matches this id.
		menu.add(0, 0, Menu.NONE, StringDecoder.decode(new byte[]{},new byte[]{})).setIcon(R.drawable.baseline_settings_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The title is compared with two decoded constants. One sends a plain HttpRequest and the
	 * other runs a ParseRequest through AsyncExecutor. params and headers go to whichever branch
	 * runs, and msg is the raw search text.
	 */
	private void getVideoUrl(final String api, final String title, final HashMap<String, String> params, final HashMap<String, String> headers, final String msg) {
		if (!UiUtils.isNetworkUp()) {
			// Releases the current playback before the new request starts.
			binding.videoview.release();
			// The loading dialog shown here is dismissed in the success and error callbacks of
			// both branches.
			UiUtils.showLoadingDialog(context);
			if (title.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {

				HttpRequest httpRequest = new HttpRequest();
				httpRequest.params = params;
				httpRequest.headers = headers;
				// The final URL is api followed by the URL-encoded msg.
				httpRequest.url = android.support.v4.media.BuilderHelper.stringBuilder(api).append(UrlCodec.urlEncode(msg)).toString();
				httpRequest.build().enqueue(new ShortVideoApiReader(ShortVideoActivity.this) {
					@Override
					public void onError(Exception e) {
						UiUtils.loadingDialog.dismiss();
					}

					@Override
					@SuppressLint("SimpleDateFormat")
					public void onSuccess(final Object result, final int code) {
						final String response = (String) result;
						UiUtils.loadingDialog.dismiss();
						try {
							// On a response that contains the marker, the text after a decoded
							// start marker is split on a decoded separator. Each piece gets its
							// own thread running ShortVideoRequestTask, and this in that call is
							// the anonymous reader, not the activity.
							if (response.contains(StringDecoder.decode(new byte[]{79, -58, 3, -85},new byte[]{}))) {

								for (String x : UiUtils.substringBetween(response, StringDecoder.decode(new byte[]{},new byte[]{}), "").split(StringDecoder.decode(new byte[]{},new byte[]{}))) {
									new Thread(new ShortVideoRequestTask(this, x, 1)).start();
								}
							} else {
								// When the marker is missing, the result area is hidden with an
								// animated transition and a message dialog is shown.
								TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
								binding.linear.setVisibility(View.INVISIBLE);
								DialogHelper.create(context, StringDecoder.decode(new byte[]{},new byte[]{})).show();
							}
						} catch (Exception e) {
							// Any failure while handling the response, including a result that is
							// not a String, hides the result area and shows a toast.
							e.printStackTrace();
							TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
							binding.linear.setVisibility(View.INVISIBLE);
							androidx.activity.ToastHelper.showToast(new byte[]{},new byte[]{}, context);
						}

					}
				});
			}
			if (title.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
				ArrayList<String> list = new ArrayList<>();
				// The list starts empty. ParseRequest takes headers before params, the reverse of
				// getVideoUrl's parameter order.
				ParseRequest parseRequest = new ParseRequest(api, headers, params, list);
				new AsyncExecutor(parseRequest).execute(new ShortVideoParseReader(ShortVideoActivity.this) {
					@Override
					public void onError(Exception e) {
						UiUtils.loadingDialog.dismiss();

					}

					@Override
					@SuppressLint("SimpleDateFormat")
					public void onSuccess(final Object result, final int code) {
						final String response = (String) result;
						UiUtils.loadingDialog.dismiss();
						try {
							if (response.contains(StringDecoder.decode(new byte[]{-18, -109, -80, 56},new byte[]{}))) {
								for (String x : UiUtils.substringBetween(response, StringDecoder.decode(new byte[]{},new byte[]{}), "").split(StringDecoder.decode(new byte[]{},new byte[]{}))) {
									// Same splitting as the HTTP branch, but each piece runs
									// ShortVideoParseRequestTask with mode 2 and this parse
									// reader.
									new Thread(new ShortVideoParseRequestTask(this, x, 2)).start();
								}
							} else {
								TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
								binding.linear.setVisibility(View.INVISIBLE);
								DialogHelper.create(context, StringDecoder.decode(new byte[]{},new byte[]{})).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
							binding.linear.setVisibility(View.INVISIBLE);
							androidx.activity.ToastHelper.showToast(new byte[]{},new byte[]{}, context);
						}
					}
				});
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the player when the activity is destroyed.
		binding.videoview.release();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Playback follows the activity: paused here and resumed in onResume.
		binding.videoview.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		binding.videoview.resume();
	}

	public static void onSearchClick(ShortVideoActivity activity, View v) {
		// An empty field only shows a toast, and no request is sent.
		if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
			androidx.activity.ToastHelper.showToast(new byte[]{},new byte[]{}, activity.context);
		} else {
			// Uses the stored api and the entry at the chosen position. That entry supplies the
			// title and params, plus a headers template whose placeholder is replaced by the
			// URL-encoded field text.
			activity.getVideoUrl(activity.api, ConfigStore.get(new byte[]{},new byte[]{}, FirstActivity.shortvideo_api.get(activity.position)), new Gson().fromJson(ConfigStore.get(new byte[]{},new byte[]{}, FirstActivity.shortvideo_api.get(activity.position)), new TypeToken<HashMap<String, String>>() {
			}.getType()), new Gson().fromJson(ConfigStore.get(new byte[]{},new byte[]{}, FirstActivity.shortvideo_api.get(activity.position)).replace(StringDecoder.decode(new byte[]{},new byte[]{}), UrlCodec.urlEncode(String.valueOf(activity.binding.textInputEditText.getText()))), new TypeToken<HashMap<String, String>>() {
			}.getType()), String.valueOf(activity.binding.textInputEditText.getText()));

		}
	}

	public static void onNavigationClick(ShortVideoActivity activity, View view) {
		// Goes through onBackPressed, so the navigation button also leaves fullscreen before it
		// closes the screen.
		activity.onBackPressed();
	}
}
