/*
 * Activity result callback for a picked Uri: it hands the target, cast to ExtractAudioActivity,
 * and the Uri to dispatchFilePicked, whatever kind holds.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.ralverel.tool.activity.ExtractAudioActivity;

public final class FilePickedCallback implements ActivityResultCallback<Uri> {
    public final int kind;
    public final Object target;

    public FilePickedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        // The target must be an ExtractAudioActivity, or the cast throws.
        ExtractAudioActivity.dispatchFilePicked((ExtractAudioActivity) target, uri);
    }
}
