/*
 * Binds each item map to an ItemWallpaperThreeBinding row showing one image. The image address is
 * a map value followed by a fixed decoded suffix, and every position uses view type 0.
 */
package com.ralverel.tool.adapter;

import app.decode.StringDecoder;

import android.support.v4.media.BuilderHelper;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemWallpaperThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperThreeAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperThreeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> listArray) {
        ItemWallpaperThreeBinding binding = (ItemWallpaperThreeBinding) viewBinding;
        // String concatenation turns a missing map value into "null" ahead of the suffix instead
        // of failing. Glide loads at the source's original size, center-cropped, at immediate
        // priority, and BuilderHelper.crossFade receives the request with 300 and true before
        // into(binding.image).
        BuilderHelper.crossFade(300, true, Glide.with(context).load(bean.get(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{})).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    public WallpaperThreeAdapter(ArrayList<HashMap<String, Object>> arr) {
        super(arr);
    }
}
