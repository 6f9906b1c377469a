/*
 * With kind 4 it passes text to TranslationActivity.callSetOriginalText on target, which must be
 * that activity; with any other kind, run does nothing.
 */
package runnables;

import com.ralverel.tool.activity.TranslationActivity;

public final class ShowTextTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;

    public ShowTextTask(Object target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                TranslationActivity.callSetOriginalText((TranslationActivity) target, text);
                break;
            default:
                break;
        }
    }
}
