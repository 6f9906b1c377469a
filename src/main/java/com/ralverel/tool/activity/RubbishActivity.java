/*
 * Looks up the text typed into the search field and shows the result in an animated card. Tapping
 * the field's end icon runs the search. A non-empty query shows a loading dialog and sends an HTTP
 * request whose URL holds the query twice. The JSON reply is parsed into nested maps, and one
 * field fills a title while a string list fills the body. Both the success and the error callbacks
 * dismiss the loading dialog through UiUtils.loadingDialog.
 */
package com.ralverel.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityRubbishBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.decode.StringDecoder;
import http.HttpRequest;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.bitmap.UiUtils;
import app.bitmap.ValueReader;

public class RubbishActivity extends BaseActivity<ActivityRubbishBinding> {

    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        // Status bar text and navigation icons are dark unless the configuration's uiMode equals
        // 0x21 exactly.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener((v) -> goBack(v));
        binding.textInputLayout.setEndIconOnClickListener((v) -> searchRubbish(v));
    }


    private void searchRubbish(View v) {
        // An empty field skips the request and shows a toast instead.
        if (!TextUtils.isEmpty(binding.textInputEditText.getText())) {
            if (!UiUtils.isNetworkUp()) {
                // Shown before the request; each callback below must dismiss it through
                // UiUtils.loadingDialog.
                UiUtils.showLoadingDialog(context);
                HttpRequest request = new HttpRequest();
                // The URL joins decoded pieces with the field text twice, and appendDecoded adds a
                // further decoded part.
                request.url = androidx.appcompat.widget.StringBuilderHelper.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(binding.textInputEditText.getText()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(binding.textInputEditText.getText()));
                request.build().enqueue(new ValueReader(1) {
                    @Override
                    public final void onValue(final Object value, final int requestId) {
                        // The value is cast to String, so any other type throws
                        // ClassCastException, which the catch below does not handle.
                        final String json = (String) value;
                        // Dismissed before parsing, so the dialog closes even when the reply
                        // cannot be parsed.
                        UiUtils.loadingDialog.dismiss();
                        try {
                            // The nested field is turned back into JSON and parsed again, which
                            // converts Gson's generic value into a typed map.
                            HashMap<String, Object> response = new Gson().fromJson(json, new ResponseMapToken().getType());
                            HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(response.get(StringDecoder.decode(new byte[]{115, 120, 41, -111, -79, 55, 77}, new byte[]{}))), new DataMapToken().getType());
                            // Animates the card's change from hidden to visible.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.cardview.setVisibility(View.VISIBLE);
                            binding.textview1.setText((CharSequence) data.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            String[] array = ((ArrayList<String>) new Gson().fromJson(new Gson().toJson(data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new StringListToken().getType())).toArray(new String[0]);
                            StringBuilder btext = new StringBuilder();
                            for (String item : array) {
                                // Two newlines after each item, and trim drops the last pair:
                                // ["a","b"] gives "a\n\nb\n\n", then "a\n\nb".
                                btext.append(item).append("\n\n");
                            }
                            binding.textview2.setText(btext.toString().trim());
                        } catch (JsonParseException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onError(Exception e) {
                        // An error only closes the dialog; the user gets no message.
                        UiUtils.loadingDialog.dismiss();
                    }
                });
            }
        } else {
            androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
        }
    }

    private void goBack(View v) {
        // The toolbar's navigation icon behaves like the system back action.
        onBackPressed();
    }

    // Entry points used by the click listener classes.
    public static void navigateBack(RubbishActivity activity, View view) {
        activity.goBack(view);
    }

    public static void queryRubbish(RubbishActivity activity, View view) {
        activity.searchRubbish(view);
    }

}
