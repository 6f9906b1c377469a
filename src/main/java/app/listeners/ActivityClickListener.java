/*
 * Dispatches a click to one of five handlers by the kind fixed at construction, casting the single
 * owner to the activity or fragment that handler needs. Kinds 0 to 3 call static helpers on the
 * main, picture clarity, picture watermark and translation screens; any other value opens the
 * HomeTwoFragment drawer.
 */
package app.listeners;

import android.view.View;

import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.activity.PictureClarityActivity;
import com.ralverel.tool.activity.PictureWaterActivity;
import com.ralverel.tool.activity.TranslationActivity;
import com.ralverel.tool.fragment.HomeTwoFragment;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActivityClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity.runShowSelectionDialog((MainActivity) owner, view);
                break;
            case 1:
                PictureClarityActivity.runNavigationClick((PictureClarityActivity) owner, view);
                break;
            case 2:
                PictureWaterActivity.onSaveClick((PictureWaterActivity) owner, view);
                break;
            case 3:
                TranslationActivity.callSpeakTranslatedText((TranslationActivity) owner, view);
                break;
            // Any kind outside 0 to 3, including negatives, reaches here, so owner must then be a
            // HomeTwoFragment.
            default:
                ((HomeTwoFragment) owner).openDrawer(view);
                break;
        }
    }
}
