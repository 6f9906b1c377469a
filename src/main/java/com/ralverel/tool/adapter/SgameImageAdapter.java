/*
 * Loads one picture per row into ItemImageBinding through Glide, taking the load source from each
 * row map under a key from StringDecoder.decode. There is a single view type and no text.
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

public class SgameImageAdapter extends BaseAdapter<HashMap<String,Object>>{
    public SgameImageAdapter(ArrayList<HashMap<String,Object>> arrayList){
        super(arrayList);
    }


    @Override
    public int getItemViewType(int position, HashMap<String,Object> stringObjectHashMap) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> stringObjectHashMap, int position, int viewType, ArrayList<HashMap<String,Object>> arrayList) {
        ItemImageBinding binding = (ItemImageBinding) viewBinding;
        // The image is requested at original size, center-cropped and at IMMEDIATE priority, then
        // passed with 300 and true to BuilderHelper.crossFade before into(binding.image). A
        // missing key becomes the source "null".
        android.support.v4.media.BuilderHelper.crossFade(300, true,
                Glide.with(context).load(String.valueOf(stringObjectHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .priority(Priority.IMMEDIATE))
                .into(binding.image);
    }
}
