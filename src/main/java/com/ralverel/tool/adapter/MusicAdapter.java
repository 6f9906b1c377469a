/*
 * Binds rows to ItemMusicBinding with two text lines, song and singer. Each line is read from the
 * row map under its own key from StringDecoder.decode, and all rows share view type 0.
 */
package com.ralverel.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemMusicBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.decode.StringDecoder;

public class MusicAdapter extends BaseAdapter<HashMap<String,Object>> {
    public MusicAdapter(ArrayList<HashMap<String,Object>> arrayList){
        super(arrayList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String,Object> stringObjectHashMap) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> stringObjectHashMap, int position, int viewType, ArrayList<HashMap<String,Object>> arrayList) {
        ItemMusicBinding binding= (ItemMusicBinding) viewBinding;
        // Each text is set on its own, so one missing key shows "null" in that line while the
        // other line still shows its value.
        binding.song.setText(String.valueOf(stringObjectHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        binding.singer.setText(String.valueOf(stringObjectHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }
}
