/*
 * Binds app-list HashMap rows to ItemAppListBinding: name, size, optional content text, a view st
 * that is shown or hidden, and a Glide image. ConfigStore.get is called three times on the same
 * item. Its String result sets the name text and decides whether content is filled and whether st
 * is visible.
 */
package com.ralverel.tool.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.ConfigStore;

import app.decode.StringDecoder;

// 应用列表adapter
@SuppressWarnings("all")
public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {

	public AppListAdapter(ArrayList<HashMap<String, Object>> arr) {
		super(arr);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemAppListBinding.class;
	}

	@Override
	public void onBindView(final ViewBinding viewBinding, final HashMap<String, Object> item, final int position, final int viewType, final ArrayList<HashMap<String, Object>> list) {
		ItemAppListBinding binding = (ItemAppListBinding) viewBinding;
		binding.name.setText(ConfigStore.get(new byte[]{}, new byte[]{}, item).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
		// The cast throws ClassCastException if the stored value is not a CharSequence.
		binding.size.setText((CharSequence) item.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
		// Both branches set content, and st below is likewise set either way, so a reused row
		// never keeps an earlier item's state.
		if (ConfigStore.get(new byte[]{}, new byte[]{}, item).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) == false) binding.content.setText(String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
		else binding.content.setText("");
		if (ConfigStore.get(new byte[]{}, new byte[]{}, item).contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			binding.st.setVisibility(View.VISIBLE);
		}
		else {
			binding.st.setVisibility(View.GONE);
		}
		// The URL is a decoded prefix joined to a map value, and a missing value appends "null".
		// SIZE_ORIGINAL on both axes loads at the source size, and context comes from BaseAdapter.
		android.support.v4.media.BuilderHelper.crossFade(300, true, Glide.with(context).load(StringDecoder.decode(new byte[]{}, new byte[]{}) + item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.imageview1);
	}

	@Override
	public int getItemViewType(final int position, final HashMap<String, Object> item) {
		return 0;
	}
}
