package app.listeners;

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
import com.ralverel.tool.widget.ColorPickerDialog;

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
                DrawActivity.selectEraserMode((DrawActivity) target, view);
                return;
            case 2:
                HuluxiaDetailsActivity.onBackClick((HuluxiaDetailsActivity) target, view);
                return;
            case 3:
                LedActivity.startShow((LedActivity) target, view);
                return;
            case 4:
                MainActivity.dismissIfLatestVersion((AlertDialog) target, view);
                return;
            case 5:
                MusicSearchActivity$5 anon = (MusicSearchActivity$5) target;
                Objects.requireNonNull(anon);
                view.setTransitionName(DecodeUtils.StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) anon.activity.context, view, DecodeUtils.StringDecoder.decode(new byte[]{}, new byte[]{}));
                anon.activity.startActivity(new Intent(anon.activity.context, DownloadActivity.class), options.toBundle());
                return;
            case 6:
                PictureColorActivity.handleClick((PictureColorActivity) target, view);
                return;
            case 7:
                ShortVideoCallback callback = (ShortVideoCallback) target;
                Objects.requireNonNull(callback);
                view.setTransitionName(DecodeUtils.StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActivityOptions options1 = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.owner.activity.context, view, DecodeUtils.StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.owner.activity.startActivity(new Intent(callback.owner.activity.context, DownloadActivity.class), options1.toBundle());
                return;
            case 8:
                HomeThreeFragment.openAtlasParse((HomeThreeFragment) target, view);
                return;

            default:
                ColorPickerDialog.handleClick((ColorPickerDialog) target, view);
                return;
        }
    }
}
