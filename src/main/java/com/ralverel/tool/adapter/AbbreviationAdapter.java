package com.ralverel.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.decode.StringDecoder;

@SuppressWarnings("all")
public class AbbreviationAdapter extends BaseAdapter<HashMap<String, Object>> {

	public AbbreviationAdapter(ArrayList<HashMap<String, Object>> _arr) {
		super(_arr);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup _viewGroup, int _viewType) {
		return ItemButtonBinding.class;
	}

	@Override
	public void onBindView(final ViewBinding _binding, final HashMap<String, Object> _data, final int _position, final int _type, final ArrayList<HashMap<String, Object>> _dataList) {
		ItemButtonBinding binding = (ItemButtonBinding) _binding;
		binding.text.setText(String.valueOf(_data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
	}

	@Override
	public int getItemViewType(final int _position, final HashMap<String, Object> _data) {
		return 0;
	}
}
