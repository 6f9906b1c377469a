/*
 * Wraps two small steps: giving a Glide request a drawable cross-fade transition of a set
 * duration, and making a StringBuilder from a text.
 */
package android.support.v4.media;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class BuilderHelper {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static RequestBuilder crossFade(int durationMillis, boolean crossFadeEnabled, RequestBuilder requestBuilder) {
        // Returns the builder that transition returns; the duration is in milliseconds and
        // crossFadeEnabled is passed on to the factory builder.
        return requestBuilder.transition(DrawableTransitionOptions.with(
                new DrawableCrossFadeFactory.Builder(durationMillis).setCrossFadeEnabled(crossFadeEnabled).build()));
    }

    public static StringBuilder stringBuilder(String text) {
        return new StringBuilder(text);
    }
}
