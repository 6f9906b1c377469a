/*
 * Shows history rows, each a HashMap<String,Object>, in ItemHistoryBinding views: an image loaded
 * through Glide plus time and name texts. All three values are looked up in the map under keys
 * from StringDecoder.decode, and every row uses view type 0.
 */
package com.ralverel.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.decode.StringDecoder;

public class HistoryAdapter extends BaseAdapter<HashMap<String,Object>> {
    public HistoryAdapter(ArrayList<HashMap<String,Object>> arrayList){
        super(arrayList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String,Object> stringObjectHashMap) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHistoryBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> map, int position, int viewType, ArrayList<HashMap<String,Object>> arrayList) {
        ItemHistoryBinding binding = (ItemHistoryBinding)viewBinding;
        // There is no override call here, so Glide sizes the decode to the target view. The
        // request gets IMMEDIATE priority and passes through BuilderHelper.crossFade with 300 and
        // true before into().
        android.support.v4.media.BuilderHelper.crossFade(300, true,
                Glide.with(context).load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop()
                .priority(Priority.IMMEDIATE))
                .into(binding.image);
        // Both texts go through String.valueOf, so an absent or null entry appears as "null"
        // instead of throwing.
        binding.time.setText(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        binding.name.setText(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }
}
