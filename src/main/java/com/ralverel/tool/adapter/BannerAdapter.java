/*
 * Supplies BannerItem pages to the bannerview library. bindData fills an item_banner page with a
 * Glide image and a title, and sends card clicks to MixedClickRouter. openLink lets other code
 * open an item's url through an Intent started from a view's context, without needing an adapter
 * instance.
 */
package com.ralverel.tool.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.tool.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.listeners.MixedClickRouter;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import banner.BannerItem;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import app.decode.StringDecoder;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

	/**
	 * Sets a decoded action with the item's url as data. startActivity throws
	 * ActivityNotFoundException when nothing on the device handles the Intent.
	 */
	private static void openLinkIntent(BannerItem itemObject, View view) {
		Uri linkUri = Uri.parse(itemObject.url);
		Intent intent = new Intent();
		intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
		intent.setData(linkUri);

		view.getContext().startActivity(intent);
	}

	@Override
	public int getLayoutId(int viewType) {
		return R.layout.item_banner;
	}

	@Override
	public void bindData(BaseViewHolder<BannerItem> holder, BannerItem item, int position, int pageSize) {
		final MaterialCardView card = holder.findViewById(R.id.cardview);
		final AppCompatImageView imageView = holder.findViewById(R.id.imageview1);
		final AppCompatTextView textView = holder.findViewById(R.id.title);

		// 按图片所在的Activity或Fragment取得请求管理器，使加载跟随其生命周期
		RequestManager requestManager = Glide.with(imageView);
		// The 300 ms cross-fade, with cross-fading enabled, fades the old drawable out as the new
		// one fades in. SIZE_ORIGINAL keeps the source image's own size.
		requestManager.load(item.imageUrl).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(imageView);
		textView.setText(item.title);
		// A new listener is set on every bind, so a reused page routes the item it currently
		// shows.
		card.setOnClickListener(new MixedClickRouter(item, 3));
	}

	public static void openLink(BannerItem itemObject, View view) {
		BannerAdapter.openLinkIntent(itemObject, view);
	}
}
