/*
 * One click-listener class shared by several screens. Kind picks which activity's static handler
 * receives the click, and target must be an instance of that activity or the cast throws
 * ClassCastException.
 */
package app.widget;

import android.view.View;

import com.ralverel.tool.activity.HuluxiaActivity;
import com.ralverel.tool.activity.LanzouUrlActivity;
import com.ralverel.tool.activity.TranslationActivity;
import com.ralverel.tool.activity.WebCodeActivity;

public final class EndIconClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EndIconClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                HuluxiaActivity.invokeSearch((HuluxiaActivity) target, view);
                return;
            case 4:
                LanzouUrlActivity.onSubmitClick((LanzouUrlActivity) target, view);
                return;
            case 7:
                TranslationActivity.callShowLeftLanguageMenu((TranslationActivity) target, view);
                return;
            // Any kind other than 3, 4 or 7 goes to WebCodeActivity, so an unknown kind with a
            // different target fails the cast.
            default:
                WebCodeActivity.onQueryClick((WebCodeActivity) target, view);
                return;
        }
    }
}
