/*
 * Screen that looks up an abbreviation typed into a text field. Views builds its view tree in
 * code, and initActivity sets up the toolbar and the search icon. A click on that icon sends the
 * text in an HTTP request, and the JSON answer becomes a list of maps shown in the RecyclerView.
 * Tapping a row opens a message dialog with two values from that row's map.
 */
package com.ralverel.tool.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ToastHelper;
import androidx.activity.result.StatusBarHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.adapter.AbbreviationAdapter;
import com.ralverel.tool.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.decode.StringDecoder;
import app.listeners.ActivityClickRouter;
import http.HttpRequest;

public class AbbreviationActivity extends BaseActivity<AbbreviationActivity.Views> {

    /**
     * Replaced whole by each successful search; it starts empty, so it is not null before the
     * first answer.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public static final class Views extends ScreenViews {
        public final TextInputLayout textInputLayout;
        public final TextInputEditText textInputEditText;
        public final RecyclerView rv;

        private Views(Context context) {
            super(context);
            textInputLayout = add(new TextInputLayout(context), false);
            // The edit text is created with the layout's context and added as its child, which
            // TextInputLayout needs in order to attach its hint and end icon.
            textInputEditText = new TextInputEditText(textInputLayout.getContext());
            textInputEditText.setSingleLine(true);
            textInputLayout.addView(textInputEditText);
            // END_ICON_CUSTOM turns the search drawable into a clickable icon; initActivity sets
            // its listener.
            textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            textInputLayout.setEndIconDrawable(android.R.drawable.ic_menu_search);
            rv = add(new RecyclerView(context), true);
        }

        public static Views inflate(LayoutInflater inflater) {
            return new Views(inflater.getContext());
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(this, 0));
        binding.textInputLayout.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The search starts from the end icon, not from a keyboard action.
        binding.textInputLayout.setEndIconOnClickListener(this::onSearchClick);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    // Looks the abbreviation up; a click on a result shows its meanings in a message dialog
    private void onSearchClick(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
            return;
        }
        if (UiUtils.isNetworkUp()) {
            return;
        }
        // The loading dialog opens before the request and is closed in both onSuccess and onError.
        UiUtils.showLoadingDialog(context);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The body is a fixed prefix followed by the field's current text.
        httpRequest.body = StringDecoder.decode(new byte[]{}, new byte[]{}) + binding.textInputEditText.getText();
        httpRequest.build().enqueue(new ValueReader(1) {
            @Override
            public void onSuccess(Object value, int code) {
                // Dismissed before parsing so the dialog closes even when the JSON is bad.
                UiUtils.loadingDialog.dismiss();
                try {
                    listmap = new Gson().fromJson((String) value, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // Starting the transition before setAdapter animates the change of list.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    AbbreviationAdapter adapter = new AbbreviationAdapter(listmap);
                    // Each row click reads two keys from its own map; String.valueOf shows a
                    // missing key as the text null.
                    adapter.setOnItemClickListener((v, map, position) -> UiUtils.showMessageDialog(context,
                            String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                            String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request only closes the loading dialog; no message is shown.
                UiUtils.loadingDialog.dismiss();
            }
        });
    }

    /**
     * Public static bridge that lets classes outside this one reach the private onNavigationClick.
     */
    public static void handleClick(AbbreviationActivity activity, View view) {
        activity.onNavigationClick(view);
    }
}
