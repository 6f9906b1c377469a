/*
 * Binds AppInfo entries to the ItemApkBinding row: name, icon, version name, and the size of the
 * file at applicationInfo.sourceDir shown in one of two units. All rows use the same layout and
 * view type 0.
 */
package com.ralverel.tool.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemApkBinding;

import java.io.File;
import java.util.ArrayList;

import apps.AppInfo;

import app.decode.StringDecoder;

// 安装包列表adapter
@SuppressWarnings("all")
public class ApkAdapter extends BaseAdapter<AppInfo> {

	public ApkAdapter(ArrayList<AppInfo> arr) {
		super(arr);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemApkBinding.class;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onBindView(final ViewBinding viewBinding, final AppInfo appInfo, final int position, final int viewType, final ArrayList<AppInfo> list) {
		ItemApkBinding binding = (ItemApkBinding) viewBinding;
		binding.name.setText(appInfo.appName);
		binding.imgIcon.setImageDrawable(appInfo.icon);
		File apkFile = new File(appInfo.applicationInfo.sourceDir);
		String size;
		// The test divides by 1000 but compares to 1024, so files of 1,025,000 bytes or more take
		// this branch. For example, 2,097,152 bytes gives 2097 > 1024, and 2.0 is passed to the
		// format string.
		if (apkFile.length() / 1000 > 1024) {
			size = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile.length() / (1024.0 * 1024.0)) + StringDecoder.decode(new byte[]{}, new byte[]{});
		} else {
			// Integer division truncates, so 500,000 bytes shows 488. File.length() is 0 for a
			// missing file, so such a file lands here and shows 0.
			size = "" + (apkFile.length() / 1024) + StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		binding.size.setText(size);
		binding.versionName.setText(appInfo.versionName);
	}

	@Override
	public int getItemViewType(final int position, final AppInfo item) {
		return 0;
	}
}
