package com.ralverel.tool.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.ConfigStore;

import app.decode.StringDecoder;

// 应用列表adapter
@SuppressWarnings("all")
public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {

	public AppListAdapter(ArrayList<HashMap<String, Object>> _arr) {
		super(_arr);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup _viewGroup, int _viewType) {
		return ItemAppListBinding.class;
	}

	@Override
	public void onBindView(final ViewBinding _binding, final HashMap<String, Object> _data, final int _position, final int _type, final ArrayList<HashMap<String, Object>> _dataList) {
		ItemAppListBinding binding = (ItemAppListBinding) _binding;
		binding.name.setText(ConfigStore.get(new byte[]{}, new byte[]{}, _data).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
		binding.size.setText((CharSequence) _data.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
		if (ConfigStore.get(new byte[]{}, new byte[]{}, _data).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) == false) binding.content.setText(String.valueOf(_data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
		else binding.content.setText("");
		if (ConfigStore.get(new byte[]{}, new byte[]{}, _data).contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			binding.st.setVisibility(View.VISIBLE);
		}
		else {
			binding.st.setVisibility(View.GONE);
		}
		android.support.v4.media.BuilderHelper.crossFade(300, true, Glide.with(context).load(StringDecoder.decode(new byte[]{}, new byte[]{}) + _data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.imageview1);
	}

	@Override
	public int getItemViewType(final int _position, final HashMap<String, Object> _data) {
		return 0;
	}
}
