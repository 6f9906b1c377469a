package androidx.core.content.res;

import com.ralverel.tool.activity.TranslationActivity;

public final class ufeddu628u640u642_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;

    public ufeddu628u640u642_2(Object target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                TranslationActivity.callShowTranslatedText((TranslationActivity) target, text);
                break;
            default:
                break;
        }
    }
}
