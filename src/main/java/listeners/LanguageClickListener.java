/*
 * Forwards a click to TranslationActivity.callShowRightLanguageMenu with the clicked view; target
 * must be a TranslationActivity, and kind plays no part in the call.
 */
package listeners;

import android.view.View;

import com.ralverel.tool.activity.TranslationActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LanguageClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        TranslationActivity.callShowRightLanguageMenu((TranslationActivity) target, view);
    }
}
