package app.search;

import android.view.View;
import android.widget.TextView;

public final class ViewUtils {

    /** Whether the input takes typed text (it has a key listener). */
    public static boolean isEditable(View input) {
        return input instanceof TextView && ((TextView) input).getKeyListener() != null;
    }

    /**
     * Static helpers only; no instances.
     */
    private ViewUtils() {
    }
}
