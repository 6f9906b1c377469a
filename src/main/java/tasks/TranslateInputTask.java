/*
 * With kind 3 it calls TranslationActivity.callTranslateInputText on target with translator;
 * target must be that activity, and with any other kind, run does nothing.
 */
package tasks;

import com.ralverel.tool.activity.TranslationActivity;

import translate.Translator;

public final class TranslateInputTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Translator translator;

    public TranslateInputTask(Object target, Translator translator, int kind) {
        this.kind = kind;
        this.target = target;
        this.translator = translator;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                TranslationActivity.callTranslateInputText((TranslationActivity) target, translator);
                break;
            default:
                break;
        }
    }
}
