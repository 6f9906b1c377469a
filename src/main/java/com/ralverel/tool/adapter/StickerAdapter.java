/*
 * Shows each item map as an image in an ItemImageBinding row. Glide loads an address made from
 * decoded text plus one map value, and two other map values set the requested size. All positions
 * share view type 0.
 */
package com.ralverel.tool.adapter;

import android.support.v4.media.BuilderHelper;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.decode.StringDecoder;

public class StickerAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> listArray) {
        ItemImageBinding binding = (ItemImageBinding) viewBinding;
        // Each size value is turned to text, parsed as a double and rounded before the int cast,
        // so 120.6 becomes 121. A missing size key yields "null", which parseDouble rejects with
        // NumberFormatException. A missing image key instead appends "null" to the address.
        BuilderHelper.crossFade(300, true, Glide.with(context).load(StringDecoder.decode(new byte[]{}
                , new byte[]{}) + bean.get(StringDecoder.decode(new byte[]{}, new byte[]{}
                ))).centerCrop()
                .override((int) Math.round(Double.parseDouble(String.valueOf(bean.get(StringDecoder.decode(new byte[]{}
                        , new byte[]{}))))), (int) Math.round(Double.parseDouble(String.valueOf(bean.get(StringDecoder.decode(new byte[]{}
                        , new byte[]{}))))))
                .priority(Priority.IMMEDIATE)).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    public StickerAdapter(ArrayList<HashMap<String, Object>> arr) {
        super(arr);
    }
}
