/*
 * Sorts AppInfo by the byte length of each app's sourceDir file, smallest first; an unreadable
 * file counts as 0.
 */
package apps;

import java.io.File;
import java.util.Comparator;

public final class SizeAscUserComparator implements Comparator<AppInfo> {
    @Override
    public int compare(AppInfo first, AppInfo second) {
        return Long.compare(new File(first.applicationInfo.sourceDir).length(), new File(second.applicationInfo.sourceDir).length());
    }
}
