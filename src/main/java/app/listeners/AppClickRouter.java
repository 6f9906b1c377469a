/*
 * Dispatches a click to one of six handlers chosen by the type given at construction, with target
 * carrying the object each case casts to. Types 0 to 4 hand the target and the clicked view to
 * static helpers on activity classes. Any other value treats target as a WallpaperHorizontalReader
 * and opens DownloadActivity with a shared-element scene transition, the same steps the other
 * routers in this package use.
 */
package app.listeners;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.ralverel.tool.activity.ApkActivity;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.ExtractAudioActivity;
import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.ShortVideoActivity;
import com.ralverel.tool.activity.WallpaperOneActivity;
import com.ralverel.tool.activity.WallpaperHorizontalReader;

import app.decode.StringDecoder;

public final class AppClickRouter implements View.OnClickListener {
    /**
     * Values 0 to 4 pick a delegate; every other value reaches the default branch.
     */
    public final int type;
    public final Object target;

    public AppClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ApkActivity.handleClick((ApkActivity) target, v);
                break;
            case 1:
                ExtractAudioActivity.dispatchNavigationClick((ExtractAudioActivity) target, v);
                break;
            case 2:
                MainActivity.runShowInfoDialog((MainActivity) target, v);
                break;
            case 3:
                ShortVideoActivity.onSearchClick((ShortVideoActivity) target, v);
                break;
            case 4:
                WallpaperOneActivity.onBackClick((WallpaperOneActivity) target, v);
                break;
            // A type outside 0 to 4 paired with a target that is not a WallpaperHorizontalReader
            // throws ClassCastException here.
            default:
                {
                    // Opens the download screen with a shared-element transition
                    WallpaperHorizontalReader adapter = (WallpaperHorizontalReader) target;
                    // The transition name and the shared-element name come from identical decode
                    // calls, so they always match.
                    v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) adapter.activity.context,
                            v,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adapter.activity.startActivity(new Intent(adapter.activity.context, DownloadActivity.class), options.toBundle());
                    break;
                }
        }
    }
}
