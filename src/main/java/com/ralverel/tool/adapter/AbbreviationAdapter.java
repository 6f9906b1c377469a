/*
 * Binds each HashMap row to the ItemButtonBinding layout and shows one map value as the button
 * text. Every row shares view type 0.
 */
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

	public AbbreviationAdapter(ArrayList<HashMap<String, Object>> arr) {
		super(arr);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		// The layout class is returned, not an instance. parent and viewType are ignored, so every
		// row gets the same binding type.
		return ItemButtonBinding.class;
	}

	@Override
	public void onBindView(final ViewBinding viewBinding, final HashMap<String, Object> item, final int position, final int viewType, final ArrayList<HashMap<String, Object>> list) {
		ItemButtonBinding binding = (ItemButtonBinding) viewBinding;
		// String.valueOf turns a missing key into the text "null" instead of failing.
		binding.text.setText(String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
	}

	@Override
	public int getItemViewType(final int position, final HashMap<String, Object> item) {
		return 0;
	}
}
