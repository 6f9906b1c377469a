/*
 * Runnable that carries a target and a text; when kind is 2 it passes both to
 * ExtractAudioActivity.dispatchShowMessage, and for any other kind run does nothing.
 */
package androidx.core.content.res;

import com.ralverel.tool.activity.ExtractAudioActivity;

public final class ShowMessageRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;

    public ShowMessageRunnable(Object target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // The target must be an ExtractAudioActivity here, or the cast throws
                // ClassCastException.
                ExtractAudioActivity.dispatchShowMessage((ExtractAudioActivity) target, text);
                break;
            default:
                break;
        }
    }
}
