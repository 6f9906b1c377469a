/*
 * Runnable that carries a target and a text; when kind is 3 it passes both to
 * TranslationActivity.callShowTranslatedText, and for any other kind run does nothing.
 */
package androidx.core.content.res;

import com.ralverel.tool.activity.TranslationActivity;

public final class ShowTranslatedTextRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;

    public ShowTranslatedTextRunnable(Object target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // The target must be a TranslationActivity here, or the cast throws
                // ClassCastException.
                TranslationActivity.callShowTranslatedText((TranslationActivity) target, text);
                break;
            default:
                break;
        }
    }
}
