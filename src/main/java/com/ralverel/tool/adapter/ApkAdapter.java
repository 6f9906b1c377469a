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

	public ApkAdapter(ArrayList<AppInfo> _arr) {
		super(_arr);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup _viewGroup, int _viewType) {
		return ItemApkBinding.class;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onBindView(final ViewBinding _binding, final AppInfo appInfo, final int _position, final int _type, final ArrayList<AppInfo> _dataList) {
		ItemApkBinding binding = (ItemApkBinding) _binding;
		binding.name.setText(appInfo.appName);
		binding.imgIcon.setImageDrawable(appInfo.icon);
		File apkFile = new File(appInfo.applicationInfo.sourceDir);
		String size;
		if (apkFile.length() / 1000 > 1024) {
			size = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile.length() / (1024.0 * 1024.0)) + StringDecoder.decode(new byte[]{}, new byte[]{});
		} else {
			size = "" + (apkFile.length() / 1024) + StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		binding.size.setText(size);
		binding.versionName.setText(appInfo.versionName);
	}

	@Override
	public int getItemViewType(final int _position, final AppInfo _data) {
		return 0;
	}
}
