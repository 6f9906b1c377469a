/*
 * Uses the same size key as the ascending comparator but swaps the arguments, so the largest file
 * comes first.
 */
package apps;

import java.io.File;
import java.util.Comparator;

public final class SizeDescUserComparator implements Comparator<AppInfo> {
    @Override
    public int compare(AppInfo first, AppInfo second) {
        return Long.compare(new File(second.applicationInfo.sourceDir).length(), new File(first.applicationInfo.sourceDir).length());
    }
}
