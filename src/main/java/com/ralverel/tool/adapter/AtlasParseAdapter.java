package com.ralverel.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.decode.StringDecoder;

// 图集解析adapter
@SuppressWarnings("all")
public class AtlasParseAdapter extends BaseAdapter<HashMap<String, Object>> {

	public AtlasParseAdapter(ArrayList<HashMap<String, Object>> _arr) {
		super(_arr);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup _viewGroup, int _viewType) {
		return ItemImageBinding.class;
	}

	@Override
	public void onBindView(final ViewBinding _binding, final HashMap<String, Object> _data, final int _position, final int _type, final ArrayList<HashMap<String, Object>> _dataList) {
		ItemImageBinding binding = (ItemImageBinding) _binding;
		android.support.v4.media.BuilderHelper.crossFade(300, true, Glide.with(context).load(String.valueOf(_data.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
	}

	@Override
	public int getItemViewType(final int _position, final HashMap<String, Object> _data) {
		return 0;
	}
}
