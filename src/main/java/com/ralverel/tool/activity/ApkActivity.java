/*
 * Lists installed apps in a two-column staggered grid and offers actions for each app.
 * initActivity loads the user and system app lists on a worker thread and sorts them by name;
 * refreshUserList then binds the user list on the UI thread. The options menu switches between the
 * two lists and sorts both by name or APK size, and the search view filters whichever list the
 * switch item's title selects. Every display change builds a new ApkAdapter whose click opens
 * showAppActions, which can launch the app, fire intents for it, or copy or share its APK. The
 * *Old fields hold the unfiltered lists that search and switching restore from.
 */
package com.ralverel.tool.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.ToastHelper;
import androidx.activity.result.StatusBarHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.adapter.ApkAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityApkBinding;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import apps.AppInfo;
import apps.AppLoader;
import apps.NameAscUserComparator;
import apps.NameDescUserComparator;
import apps.SizeAscUserComparator;
import apps.SizeDescUserComparator;
import app.device.DialogDateUtils;
import app.decode.StringDecoder;
import app.bitmap.UiUtils;

public class ApkActivity extends BaseActivity<ActivityApkBinding> {

	/**
	 * User apps as currently shown; search replaces this with a filtered list and sorting reorders
	 * it in place.
	 */
	private ArrayList<AppInfo> userAppInfos;
	/**
	 * Unfiltered user list that search and switching restore from; after initActivity it refers to
	 * the same ArrayList object as userAppInfos until a search assigns a new filtered list.
	 */
	private ArrayList<AppInfo> userAppInfosOld;
	private ArrayList<AppInfo> systemAppInfos;
	private ArrayList<AppInfo> systemAppInfosOld;
	/**
	 * Replaced rather than updated in place on every list change, so each new instance needs its
	 * click listener attached again.
	 */
	private ApkAdapter apkAdapter;
	/**
	 * The switch item whose title, not a separate flag, records which list is shown; search and
	 * both sorts compare against it.
	 */
	private MenuItem firstMenuItem;
	private MenuItem searchItem;
	private SearchView mSearchView;

	// Each click on a sort item flips the order by its parity
	private int sortByName = 1;
	/**
	 * Starting at 1, the first size sort takes the descending branch (1 % 2 == 1), the second the
	 * ascending one, and so on; this counter runs apart from sortByName.
	 */
	private int sortByAPKSize = 1;

	public final void showAppActions(AppInfo appInfo, int position) {
		// Open, market, details, extract, share: five hidden labels
		String[] items = {StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})};
		AlertDialog dialog = new MaterialAlertDialogBuilder(context)
				.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (di, which) -> {
					// A value of -1 means no row is checked. Index 3 is preselected when the
					// dialog is built, so pressing the positive button without touching the list
					// runs the APK copy.
					int checkedItemPosition = ((AlertDialog) di).getListView().getCheckedItemPosition();
					if (checkedItemPosition != -1) {
						if (checkedItemPosition == 0) {
							// getLaunchIntentForPackage returns null for a package with no
							// launcher activity, and then a toast is shown instead of starting
							// anything.
							if (getPackageManager().getLaunchIntentForPackage(appInfo.packageName) != null) {
								startActivity(getPackageManager().getLaunchIntentForPackage(appInfo.packageName));
							} else {
								ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
							}
						}
						if (checkedItemPosition == 1) {
							// The Uri is a decoded prefix followed by the package name, opened
							// with a decoded intent action.
							Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + appInfo.packageName);
							startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri));
						}
						if (checkedItemPosition == 2) {
							String packageName = appInfo.packageName;
							Intent intent = new Intent();
							intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
							// Uri.fromParts with a null fragment builds a scheme:packageName Uri
							// from the decoded scheme.
							intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName, null));
							startActivity(intent);
						}
						if (checkedItemPosition == 3) {
							// The copy runs on a worker thread; the loading dialog is dismissed
							// after the try/catch, so it closes after both success and an
							// IOException.
							UiUtils.showLoadingDialog(context);
							new Thread(() -> {
								try {
									// The target folder is the external storage root, a decoded
									// segment, the app_name string and another decoded segment;
									// mkdirs creates any missing parent folders.
									String s = Environment.getExternalStorageDirectory().getAbsolutePath()
											+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.app_name)
											+ StringDecoder.decode(new byte[]{}, new byte[]{});
									if (!new File(s).exists()) {
										new File(s).mkdirs();
									}
									// sourceDir is the path of the installed base APK, which is
									// read directly as a file.
									File file = new File(appInfo.applicationInfo.sourceDir);
									BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file));
									BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(s
											+ appInfo.appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appInfo.versionName
											+ StringDecoder.decode(new byte[]{}, new byte[]{})));
									// Copies in 1024-byte chunks until read returns -1 at end of
									// stream; for example, a 2500-byte APK is written as 1024,
									// 1024 and 452 bytes.
									byte[] buffer = new byte[1024];
									while (true) {
										int read = inputStream.read(buffer);
										if (read <= 0) {
											break;
										}
										outputStream.write(buffer, 0, read);
									}
									outputStream.close();
									inputStream.close();
									// The Snackbar is built on the UI thread. Its text shows the
									// folder relative to the external storage root, via
									// substringBetween, followed by the file name.
									runOnUiThread(() -> {
										Snackbar snackbar = Snackbar.make(binding.getRoot(),
												StringDecoder.decode(new byte[]{}, new byte[]{})
														+ UiUtils.substringBetween(s, Environment.getExternalStorageDirectory().getAbsolutePath(), "")
														+ appInfo.appName
														+ StringDecoder.decode(new byte[]{}, new byte[]{}) + appInfo.versionName
														+ StringDecoder.decode(new byte[]{}, new byte[]{}),
												Snackbar.LENGTH_LONG);
										snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), view -> {
										});
										snackbar.show();
									});
								} catch (IOException e) {
									e.printStackTrace();
									runOnUiThread(() -> ToastHelper.showToast(new byte[]{}, new byte[]{}, context));
								}
								UiUtils.loadingDialog.dismiss();
							}).start();
						}
						if (checkedItemPosition == 4) {
							new Thread(new Runnable() {
								@Override
								public final void run() {
									try {
										// Same streaming copy as the branch above, but into the
										// directory from getExternalCacheDir, so no folder has to
										// be created first.
										File file = new File(appInfo.applicationInfo.sourceDir);
										BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file));
										BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(new File(ApkActivity.this.getExternalCacheDir(),
												appInfo.appName
														+ StringDecoder.decode(new byte[]{}, new byte[]{}) + appInfo.versionName
														+ StringDecoder.decode(new byte[]{}, new byte[]{}))));
										byte[] buffer = new byte[1024];
										while (true) {
											int read = inputStream.read(buffer);
											if (read <= 0) {
												break;
											}
											outputStream.write(buffer, 0, read);
										}
										outputStream.close();
										inputStream.close();
										Uri uri = Build.VERSION.SDK_INT >= 24
												? FileProvider.getUriForFile(ApkActivity.this.context,
												ApkActivity.this.context.getPackageName()
														+ StringDecoder.decode(new byte[]{}, new byte[]{}),
												new File(ApkActivity.this.getExternalCacheDir(),
														appInfo.appName
																+ StringDecoder.decode(new byte[]{}, new byte[]{}) + appInfo.versionName
																+ StringDecoder.decode(new byte[]{}, new byte[]{})))
												: Uri.fromFile(new File(ApkActivity.this.getExternalCacheDir(),
												appInfo.appName
														+ StringDecoder.decode(new byte[]{}, new byte[]{}) + appInfo.versionName
														+ StringDecoder.decode(new byte[]{}, new byte[]{})));
										Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
										intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
										intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										// The read grant lets the receiving app open the content
										// Uri; NEW_TASK is set on the intent before it is wrapped
										// in the chooser.
										intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
										// createChooser asks the user to pick the receiving app
										// each time, under a decoded chooser title.
										ApkActivity.this.startActivity(Intent.createChooser(intent,
												StringDecoder.decode(new byte[]{}, new byte[]{})));
									} catch (IOException e) {
										e.printStackTrace();
										runOnUiThread(() -> ToastHelper.showToast(new byte[]{}, new byte[]{}, context));
									}
								}
							}).start();
						}
					}
				})
				.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
				.setSingleChoiceItems(items, 3, null).create();
		dialog.setTitle(appInfo.appName);
		dialog.show();
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		// Integer division runs before the multiply: 1080 px gives 108 * 9 = 972, and 1085 px also
		// gives 972.
		attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
		DialogDateUtils.setDialogAnimation(dialog, attributes, R.style.Dialog);
	}

	@Override
	public void initActivity(Bundle bundle) {
		ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
		// The whole uiMode value is compared, so any value other than 33 gets dark status-bar text
		// and dark navigation icons.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.ctl.setSubtitle("");
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		// Keeps up to 9999 off-screen item views cached instead of rebinding them on scroll.
		binding.rv.setItemViewCacheSize(9999);
		// The loading dialog stays up until refreshUserList dismisses it, after both lists have
		// loaded.
		UiUtils.showLoadingDialog(context);
		new Thread(() -> {
			// Results are stored as the user list and the system list; both loads run off the UI
			// thread.
			userAppInfos = AppLoader.getApps(1, context);
			systemAppInfos = AppLoader.getApps(2, context);
			// These assignments copy references, so each *Old field is the same list object, and
			// sorting userAppInfosOld below also orders userAppInfos.
			userAppInfosOld = userAppInfos;
			systemAppInfosOld = systemAppInfos;
			// A Collator for Locale.CHINA gives locale-aware name order; a new Collator instance
			// is fetched for each comparison.
			Collections.sort(userAppInfosOld, (first, second) -> Collator.getInstance(Locale.CHINA)
					.compare(first.appName, second.appName));
			Collections.sort(systemAppInfos, (first, second) -> Collator.getInstance(Locale.CHINA)
					.compare(first.appName, second.appName));
			// The adapter is bound on the UI thread once both lists are ready.
			runOnUiThread(() -> refreshUserList(this));
		}).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_apk, menu);
		// Search and sort later read these references, so those paths rely on the menu having been
		// created.
		firstMenuItem = menu.findItem(R.id.show_apps);
		searchItem = menu.findItem(R.id.action_search);
		mSearchView = (SearchView) searchItem.getActionView();
		mSearchView.setQueryHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
		mSearchView.setIconified(true);
		// Caps the expanded width at 180 dp, converted to pixels for the current screen density.
		mSearchView.setMaxWidth(UiUtils.dpToPx(context, 180.0F));
		mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public final boolean onQueryTextChange(String s) {
				try {
					// The switch item's title decides which list is filtered; the label it is
					// compared with is decoded from a fixed byte table.
					String title = firstMenuItem.getTitle().toString();
					byte[] bs = new byte[18];
					bs[0] = 73;
					bs[1] = -109;
					bs[2] = 33;
					bs[3] = 38;
					bs[4] = 14;
					bs[5] = 78;
					bs[6] = 127;
					bs[7] = -49;
					bs[8] = 20;
					bs[9] = -20;
					bs[10] = 36;
					bs[11] = 94;
					bs[12] = 79;
					bs[13] = 78;
					bs[14] = 12;
					bs[15] = -101;
					bs[16] = 59;
					bs[17] = -93;
					if (title.equals(StringDecoder.decode(bs, new byte[]{}))) {
						if (!TextUtils.isEmpty(s)) {
							// Each change starts again from the unfiltered list, so deleting
							// characters widens the results instead of filtering a list that is
							// already filtered.
							userAppInfos = userAppInfosOld;
							ArrayList<AppInfo> filtered = new ArrayList<>();
							for (int i = 0; i < userAppInfos.size(); i++) {
								AppInfo appInfo = userAppInfos.get(i);
								// Case-insensitive substring match on the app name; for example,
								// query "cam" keeps "Camera" and "Webcam Tool".
								if (appInfo.appName.toLowerCase().contains(s.toLowerCase())) {
									filtered.add(appInfo);
								}
							}
							userAppInfos = filtered;
							// Every keystroke gets a new adapter and a new two-column vertical
							// layout manager, animated by a delayed AutoTransition.
							apkAdapter = new ApkAdapter(userAppInfos);
							apkAdapter.setOnItemClickListener((view, appInfo, position) -> showAppActions(appInfo, position));
							TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
							binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
						} else {
							// An empty query shows the full user list again.
							userAppInfos = userAppInfosOld;
							apkAdapter = new ApkAdapter(userAppInfos);
							apkAdapter.setOnItemClickListener((view, appInfo, position) -> showAppActions(appInfo, position));
							TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
							binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
						}
					} else if (!TextUtils.isEmpty(s)) {
						// Same filtering for the system list when the title does not match the
						// user-list label.
						systemAppInfos = systemAppInfosOld;
						ArrayList<AppInfo> filtered = new ArrayList<>();
						for (int i = 0; i < systemAppInfos.size(); i++) {
							AppInfo appInfo = systemAppInfos.get(i);
							if (appInfo.appName.toLowerCase().contains(s.toLowerCase())) {
								filtered.add(appInfo);
							}
						}
						systemAppInfos = filtered;
						apkAdapter = new ApkAdapter(systemAppInfos);
						apkAdapter.setOnItemClickListener((view, appInfo, position) -> showAppActions(appInfo, position));
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
						binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
					} else {
						systemAppInfos = systemAppInfosOld;
						apkAdapter = new ApkAdapter(systemAppInfos);
						apkAdapter.setOnItemClickListener((view, appInfo, position) -> showAppActions(appInfo, position));
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
						binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
					}
					// One setAdapter call covers all four branches above.
					binding.rv.setAdapter(apkAdapter);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returning true marks the change as handled by this listener.
				return true;
			}

			@Override
			public final boolean onQueryTextSubmit(String s) {
				// Submit does nothing further, since filtering already happens on each text
				// change.
				return true;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.show_apps) {
			String title;
			// When the title equals one decoded label, the system list is shown and the title
			// switches to the other label; otherwise the user list is shown. Both paths restore
			// the unfiltered list, which drops any active search.
			if (item.getTitle().toString().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				systemAppInfos = systemAppInfosOld;
				apkAdapter = new ApkAdapter(systemAppInfos);
				apkAdapter.setOnItemClickListener((view, appInfo, position) -> showAppActions(appInfo, position));
				TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
				binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
				binding.rv.setAdapter(apkAdapter);
				title = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else {
				userAppInfos = userAppInfosOld;
				apkAdapter = new ApkAdapter(userAppInfos);
				apkAdapter.setOnItemClickListener((view, appInfo, position) -> showAppActions(appInfo, position));
				TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
				binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
				binding.rv.setAdapter(apkAdapter);
				title = StringDecoder.decode(new byte[]{}, new byte[]{});
			}
			item.setTitle(title);
		}
		if (itemId == R.id.sort_app_name) {
			Comparator<AppInfo> comparator;
			// Both lists get the same order, so switching lists afterwards keeps it; the
			// comparator chosen here is reused for the system list.
			if (sortByName % 2 == 0) {
				Collections.sort(userAppInfos, new NameAscUserComparator());
				comparator = new NameAscUserComparator();
			} else {
				Collections.sort(userAppInfos, new NameDescUserComparator());
				comparator = new NameDescUserComparator();
			}
			Collections.sort(systemAppInfos, comparator);
			sortByName++;
			// The list to show is picked by the switch title; if the title matches neither label,
			// apkAdapter keeps the adapter that was set last.
			if (firstMenuItem.getTitle().toString().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				apkAdapter = new ApkAdapter(userAppInfos);
			} else if (firstMenuItem.getTitle().toString().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				apkAdapter = new ApkAdapter(systemAppInfos);
			}
			apkAdapter.setOnItemClickListener((view, appInfo, position) -> showAppActions(appInfo, position));
			TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
			binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
			binding.rv.setAdapter(apkAdapter);
		}
		if (itemId == R.id.sort_apk_size) {
			Comparator<AppInfo> comparator;
			// Works like the name sort: the parity of sortByAPKSize picks the ascending or
			// descending size comparator for both lists.
			if (sortByAPKSize % 2 == 0) {
				Collections.sort(userAppInfos, new SizeAscUserComparator());
				comparator = new SizeAscUserComparator();
			} else {
				Collections.sort(userAppInfos, new SizeDescUserComparator());
				comparator = new SizeDescUserComparator();
			}
			Collections.sort(systemAppInfos, comparator);
			sortByAPKSize++;
			if (firstMenuItem.getTitle().toString().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				apkAdapter = new ApkAdapter(userAppInfos);
			} else if (firstMenuItem.getTitle().toString().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				apkAdapter = new ApkAdapter(systemAppInfos);
			}
			apkAdapter.setOnItemClickListener((view, appInfo, position) -> showAppActions(appInfo, position));
			TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
			binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
			binding.rv.setAdapter(apkAdapter);
		}
		// super runs for every id, including those handled above.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Static click handler that only routes to back navigation on the given activity.
	 */
	public static void handleClick(ApkActivity activity, View view) {
		activity.onBackPressed();
	}

	/**
	 * Runs on the UI thread once loading ends: it dismisses the shared loading dialog, then binds
	 * the user list under an animated transition.
	 */
	public static void refreshUserList(ApkActivity activity) {
		UiUtils.loadingDialog.dismiss();
		TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
		activity.apkAdapter = new ApkAdapter(activity.userAppInfos);
		activity.apkAdapter.setOnItemClickListener((view, appInfo, position) -> activity.showAppActions(appInfo, position));
		activity.binding.rv.setAdapter(activity.apkAdapter);
	}
}
