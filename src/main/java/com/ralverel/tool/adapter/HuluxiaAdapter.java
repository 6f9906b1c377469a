/*
 * Binds rows to ItemHuluxiaBinding: the song view gets one map value, and the singer view gets a
 * formatted date built from a millisecond value in the same map. Each bind parses the stored value
 * as a double, rounds it to a long, wraps it in a Date and formats it with a SimpleDateFormat. The
 * format pattern comes from StringDecoder.decode.
 */
package com.ralverel.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemHuluxiaBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.decode.StringDecoder;

public class HuluxiaAdapter extends BaseAdapter<HashMap<String,Object>> {

    public HuluxiaAdapter(ArrayList<HashMap<String,Object>> arrayList){
        super(arrayList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String,Object> stringObjectHashMap) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHuluxiaBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> stringObjectHashMap, int position, int viewType, ArrayList<HashMap<String,Object>> arrayList) {
       ItemHuluxiaBinding binding = (ItemHuluxiaBinding) viewBinding;
        binding.song.setText(String.valueOf(stringObjectHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        // Parsing through double accepts both 1700000000000 and 1.7E12, and a fractional value
        // such as 1500.6 rounds to 1501 ms. A missing entry becomes "null", and that or any other
        // non-numeric text makes parseDouble throw NumberFormatException.
        Date dateCreated = //从millisecond中获取
                new Date(Math.round(Double.parseDouble(String.valueOf(stringObjectHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))));
        // A new formatter is built on every bind and uses the default locale and time zone. An
        // invalid pattern throws IllegalArgumentException here.
        DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.singer.setText(dateFormat.format(dateCreated));

    }
}
