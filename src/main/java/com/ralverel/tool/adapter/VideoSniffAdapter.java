/*
 * Lists item maps as plain text rows in ItemVideoSniffBinding, with no image loading. Every
 * position uses view type 0 and the one layout.
 */
package com.ralverel.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemVideoSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.decode.StringDecoder;

public class VideoSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VideoSniffAdapter(ArrayList<HashMap<String, Object>> arr) {
        super(arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> listArray) {
        ItemVideoSniffBinding binding = (ItemVideoSniffBinding) viewBinding;
        // String.valueOf turns the value under a decoded key into text, so a missing key or null
        // value shows as "null" rather than throwing.
        binding.text.setText(String.valueOf(bean.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVideoSniffBinding.class;
    }
}
