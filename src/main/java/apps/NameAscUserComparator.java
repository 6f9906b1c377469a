/*
 * Sorts AppInfo by appName in ascending order using a Locale.CHINA Collator rather than raw
 * character order.
 */
package apps;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class NameAscUserComparator implements Comparator<AppInfo> {
    @Override
    public int compare(AppInfo first, AppInfo second) {
        return Collator.getInstance(Locale.CHINA).compare(first.appName, second.appName);
    }
}
