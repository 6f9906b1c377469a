/*
 * Shows one image per HashMap row in ItemImageBinding. A map value is loaded as a Glide source
 * with centre crop, original size and immediate priority. The request goes through
 * BuilderHelper.crossFade with 300 and true before it is attached to the view.
 */
package com.ralverel.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.decode.StringDecoder;

// 图集解析adapter
@SuppressWarnings("all")
public class AtlasParseAdapter extends BaseAdapter<HashMap<String, Object>> {

	public AtlasParseAdapter(ArrayList<HashMap<String, Object>> arr) {
		super(arr);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemImageBinding.class;
	}

	@Override
	public void onBindView(final ViewBinding viewBinding, final HashMap<String, Object> item, final int position, final int viewType, final ArrayList<HashMap<String, Object>> list) {
		ItemImageBinding binding = (ItemImageBinding) viewBinding;
		// String.valueOf makes a missing key load the string "null", so the map must hold this
		// value for a real image to appear. The context used is inherited from BaseAdapter.
		android.support.v4.media.BuilderHelper.crossFade(300, true, Glide.with(context).load(String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.image);
	}

	@Override
	public int getItemViewType(final int position, final HashMap<String, Object> item) {
		return 0;
	}
}
