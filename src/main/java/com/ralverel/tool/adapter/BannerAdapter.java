package com.ralverel.tool.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.Objects;

import retriever.RequestManagerRetriever;

import app.listeners.MixedClickRouter;

import options.HuluxiaItemTypeToken;

import banner.BannerItem;

import util.Util;

import transition.CrossFadeFactory;

import DecodeUtils.StringDecoder;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

	private static void openLinkIntent(BannerItem itemObject, View view) {
		Uri linkUri = Uri.parse(itemObject.url);
		Intent intent = new Intent();
		intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
		intent.setData(linkUri);

		view.getContext().startActivity(intent);
	}

	@Override
	public int getLayoutId(int viewType) {
		return 2131493002;
	}

	@Override
	public void bindData(BaseViewHolder<BannerItem> holder, BannerItem item, int position, int pageSize) {
		final MaterialCardView card = holder.findViewById(2131296397);
		final AppCompatImageView imageView = holder.findViewById(2131296585);
		final AppCompatTextView textView = holder.findViewById(R.id.title);

		// 按图片所在的Activity或Fragment取得请求管理器，使加载跟随其生命周期
		RequestManagerRetriever retriever = Glide.getRetriever(imageView.getContext());
		RequestManager requestManager;
		if (!Util.isOnBackgroundThread()) {
			Objects.requireNonNull(imageView.getContext(), "Unable to obtain a request manager for a view without a Context");
			Activity activity = RequestManagerRetriever.findActivity(imageView.getContext());
			if (activity != null) {
				Fragment fragment = null;
				android.app.Fragment platformFragment = null;
				if (activity instanceof FragmentActivity) {
					FragmentActivity fragmentActivity = (FragmentActivity) activity;
					retriever.tempViewToSupportFragment.clear();
					RequestManagerRetriever.findAllSupportFragmentsWithViews(fragmentActivity.getSupportFragmentManager().getFragments(), retriever.tempViewToSupportFragment);
					View content = fragmentActivity.findViewById(android.R.id.content);
					for (View current = imageView; !current.equals(content); current = (View) current.getParent()) {
						fragment = retriever.tempViewToSupportFragment.get(current);
						if (fragment != null || !(current.getParent() instanceof View)) {
							break;
						}
					}
					retriever.tempViewToSupportFragment.clear();
					requestManager = fragment != null ? retriever.get(fragment) : retriever.get(fragmentActivity);
				} else {
					retriever.tempViewToFragment.clear();
					retriever.findAllFragmentsWithViews(activity.getFragmentManager(), retriever.tempViewToFragment);
					View content = activity.findViewById(android.R.id.content);
					for (View current = imageView; !current.equals(content); current = (View) current.getParent()) {
						platformFragment = retriever.tempViewToFragment.get(current);
						if (platformFragment != null || !(current.getParent() instanceof View)) {
							break;
						}
					}
					retriever.tempViewToFragment.clear();
					requestManager = platformFragment == null ? retriever.get(activity) : retriever.get(platformFragment);
				}
			} else {
				requestManager = retriever.get(imageView.getContext().getApplicationContext());
			}
		} else {
			requestManager = retriever.get(imageView.getContext().getApplicationContext());
		}
		requestManager.load(item.imageUrl).override(Integer.MIN_VALUE, Integer.MIN_VALUE).ﺵكـﻅ(HuluxiaItemTypeToken.withFactory(new CrossFadeFactory(300, true))).into(imageView);
		textView.setText(item.title);
		card.setOnClickListener(new MixedClickRouter(item, 3));
	}

	public static void openLink(BannerItem itemObject, View view) {
		BannerAdapter.openLinkIntent(itemObject, view);
	}
}
