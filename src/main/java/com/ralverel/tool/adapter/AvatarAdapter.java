/*
 * Binds avatar HashMap rows to ItemAvatarOneBinding: a Glide image and three texts. txt1 shows a
 * map value directly. txt2 and txt3 take the first and second lines of map values and keep the
 * part between two decoded delimiters, using UiUtils.substringBetween.
 */
package com.ralverel.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemAvatarOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;

import app.decode.StringDecoder;

// 头像adapter
@SuppressWarnings("all")
public class AvatarAdapter extends BaseAdapter<HashMap<String, Object>> {

	public AvatarAdapter(ArrayList<HashMap<String, Object>> arr) {
		super(arr);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemAvatarOneBinding.class;
	}

	@Override
	public void onBindView(final ViewBinding viewBinding, final HashMap<String, Object> item, final int position, final int viewType, final ArrayList<HashMap<String, Object>> list) {
		ItemAvatarOneBinding binding = (ItemAvatarOneBinding) viewBinding;
		android.support.v4.media.BuilderHelper.crossFade(300, true, Glide.with(context).load(String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.image);
		binding.txt1.setText(String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
		// Splitting on newline gives a single element for text with no line break, and split drops
		// trailing empty parts, so "a\n" also gives ["a"]. In either case the [1] index on the
		// next line throws ArrayIndexOutOfBoundsException, so the value there must hold two
		// non-empty lines.
		binding.txt2.setText(UiUtils.substringBetween(String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).split("\n")[0], StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
		binding.txt3.setText(UiUtils.substringBetween(String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).split("\n")[1], StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
	}

	@Override
	public int getItemViewType(final int position, final HashMap<String, Object> item) {
		return 0;
	}
}
