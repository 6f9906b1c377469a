package app.listeners;

import app.decode.StringDecoder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.AbbreviationActivity;
import com.ralverel.tool.activity.DownloadActivity;
import com.ralverel.tool.activity.DrawActivity;
import com.ralverel.tool.activity.HuluxiaDetailsActivity;
import com.ralverel.tool.activity.LedActivity;
import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.MusicSearchActivity$5;
import com.ralverel.tool.activity.PictureColorActivity;
import com.ralverel.tool.activity.ShortVideoCallback;
import com.ralverel.tool.fragment.HomeThreeFragment;

import java.util.Objects;

public final class ActivityClickListener4 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AbbreviationActivity.handleClick((AbbreviationActivity) target, view);
                return;
            case 1:
                ((DrawActivity) target).selectEraserMode(view);
                return;
            case 2:
                HuluxiaDetailsActivity.invokeBackClick((HuluxiaDetailsActivity) target, view);
                return;
            case 3:
                LedActivity.onShowClick((LedActivity) target, view);
                return;
            case 4:
                MainActivity.runDismissIfLatestVersion((AlertDialog) target, view);
                return;
            case 5:
                MusicSearchActivity$5 searchCallback = (MusicSearchActivity$5) target;
                Objects.requireNonNull(searchCallback);
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) searchCallback.activity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                searchCallback.activity.startActivity(new Intent(searchCallback.activity.context, DownloadActivity.class), options.toBundle());
                return;
            case 6:
                PictureColorActivity.handleClick((PictureColorActivity) target, view);
                return;
            case 7:
                ShortVideoCallback callback = (ShortVideoCallback) target;
                Objects.requireNonNull(callback);
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActivityOptions shortVideoOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.owner.this$0.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.owner.this$0.startActivity(new Intent(callback.owner.this$0.context, DownloadActivity.class), shortVideoOptions.toBundle());
                return;
            case 8:
                ((HomeThreeFragment) target).launchAtlasParse(view);
                return;

            default:
                return;
        }
    }
}
