/*
 * Shows icon search results in ItemIconSearchBinding rows: a title text and an image parsed from
 * SVG markup stored in each row's map. The map keys come from StringDecoder.decode, and AndroidSVG
 * parses the markup into an SVG object that is handed to the img view.
 */
package com.ralverel.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ItemIconSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import app.decode.StringDecoder;

public class IconSearchAdapter extends BaseAdapter<HashMap<String,Object>> {
    public IconSearchAdapter(ArrayList<HashMap<String,Object>> arrayList){
        super(arrayList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String,Object> stringObjectHashMap) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemIconSearchBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> stringObjectHashMap, int position, int viewType, ArrayList<HashMap<String,Object>> arrayList) {
        ItemIconSearchBinding binding = (ItemIconSearchBinding) viewBinding;
        binding.title.setText(String.valueOf(stringObjectHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        try {
            // The map value is parsed as SVG source text, not loaded as a URL. A missing entry
            // becomes the text "null", which is parsed like any other string.
            SVG svg = SVG.getFromString(String.valueOf(stringObjectHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            binding.img.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
            // On a parse error the drawable is cleared, so the view shows no image rather than
            // whatever it held before.
            binding.img.setImageDrawable(null);
        }


    }
}
