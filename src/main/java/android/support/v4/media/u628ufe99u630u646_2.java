package android.support.v4.media;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class u628ufe99u630u646_2 {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static RequestBuilder ﺯﺵتﻝ(int durationMillis, boolean crossFadeEnabled, RequestBuilder requestBuilder) {
        return requestBuilder.transition(DrawableTransitionOptions.with(
                new DrawableCrossFadeFactory.Builder(durationMillis).setCrossFadeEnabled(crossFadeEnabled).build()));
    }

    public static StringBuilder بﺙذن(String text) {
        return new StringBuilder(text);
    }
}
