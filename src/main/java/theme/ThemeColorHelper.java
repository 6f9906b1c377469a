/*
 * Resolves a theme color attribute to a color int, falling back to defaultColorRes when the theme
 * does not define it.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ThemeColorHelper {

    public static int resolveColor(Context context, int attrRes, int defaultColorRes) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attrRes, typedValue, true)) {
            // A nonzero resourceId means the attribute points to a color resource, which is loaded
            // here; otherwise data holds the literal color.
            if (typedValue.resourceId != 0) {
                return ContextCompat.getColor(context, typedValue.resourceId);
            }
            return typedValue.data;
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }
}
