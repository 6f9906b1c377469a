/*
 * Lets the user enter a URL and shows the raw text returned for it. initActivity styles the system
 * bars and toolbar, and it hands the navigation button and the input's end icon to listener
 * objects. queryCode validates the input, shows the shared loading dialog and sends the request
 * asynchronously. Its callback closes that dialog on success and failure alike.
 */
package com.ralverel.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.widget.EndIconClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityWebCodeBinding;
import http.HttpRequest;
import app.listeners.ToolClickListener;
import app.decode.StringDecoder;
import app.bitmap.UiUtils;
import app.bitmap.ValueReader;

public class WebCodeActivity extends BaseActivity<ActivityWebCodeBinding>
{

	@Override
	public void initActivity(Bundle bundle)
	{
		ImmersionBar immersionBar = androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
		// Dark status text and navigation icons are used for every uiMode value except exactly 33.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
		binding.toolbar.setNavigationOnClickListener(new ToolClickListener(this, 12));
		binding.textInputLayout.setEndIconOnClickListener(new EndIconClickListener(this, 8));
	}

	private void queryCode(View view)
	{
		// TextUtils.isEmpty is true for null or zero-length text. Whitespace-only input passes
		// this check and is sent as the URL.
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
		else {
			UiUtils.showLoadingDialog(context);
			HttpRequest req = new HttpRequest();
			req.url = String.valueOf(binding.textInputEditText.getText());
			// The request identifies itself with the device's default WebView user agent under a
			// decoded header name.
			req.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
			req.build().enqueue(new ValueReader(1) {
					@Override
					public void onSuccess(Object res, int tag)
					{
						String response = (String) res;
						UiUtils.loadingDialog.dismiss();
						try
						{
							// The delayed transition animates the layout change caused by setting
							// the response text.
							TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
							binding.text.setText(response);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					@Override
					public void onFailure(Exception err)
					{
						UiUtils.loadingDialog.dismiss();
					}

					});
		}}

		/**
		 * Static bridge that lets listener objects reach the private queryCode. The view argument
		 * is not used.
		 */
		public static void onQueryClick(WebCodeActivity webCodeActivity, View view)
	{
		webCodeActivity.queryCode(view);
	}

	private void goBack(View view)
	{
		onBackPressed();
	}

	public static void onBackClick(WebCodeActivity webCodeActivity, View view)
	{
		webCodeActivity.goBack(view);
	}
}
