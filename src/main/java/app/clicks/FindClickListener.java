/*
 * Click listener whose kind picks the action: 2 opens DownloadActivity with a shared-element scene
 * transition on the clicked view, 5 calls MainActivity.runSelectThirdTab, and any other kind calls
 * TranslationActivity.callGoBack. Each branch casts the target to the class it needs.
 */
package app.clicks;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.ralverel.tool.activity.AtlasJsonReader;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.TranslationActivity;

import app.decode.StringDecoder;

public final class FindClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FindClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                AtlasJsonReader atlasCallback = (AtlasJsonReader) target;
                // The view gets a transition name so that it can serve as the shared element;
                // makeSceneTransitionAnimation pairs it with the given name for the started
                // activity.
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // outer.context must be an Activity, or the cast throws.
                ActivityOptions atlasOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) atlasCallback.outer.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                atlasCallback.outer.startActivity(new Intent(atlasCallback.outer.context, DownloadActivity.class), atlasOptions.toBundle());
                return;
            }
            case 5:
                MainActivity.runSelectThirdTab((MainActivity) target, view);
                return;
            default:
                // Any kind other than 2 or 5 lands here, so the target must then be a
                // TranslationActivity.
                TranslationActivity.callGoBack((TranslationActivity) target, view);
                return;
        }
    }
}
