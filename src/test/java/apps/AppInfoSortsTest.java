/*
 * Builds four AppInfo entries whose package files are temporary files of a set byte length. It
 * then sorts a fresh list with each comparator and compares the resulting names.
 */
package apps;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The AppInfo sorts the app list rests on: by name (Chinese collation) and by package size, both ways. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoSortsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The size is the number of zero bytes written. The sizes 5, 10, 20 and 30 are all distinct,
     * so each size order is unique.
     */
    private AppInfo app(String name, int size) throws IOException {
        AppInfo app = new AppInfo();
        app.appName = name;
        app.applicationInfo = new ApplicationInfo();
        File apk = folder.newFile();
        Files.write(apk.toPath(), new byte[size]);
        app.applicationInfo.sourceDir = apk.getPath();
        return app;
    }

    private List<String> sorted(Comparator<AppInfo> comparator) throws IOException {
        // Latin names of mixed case and Han names are given in an order that matches none of the
        // expected results.
        List<AppInfo> apps = new ArrayList<>(Arrays.asList(app("中文", 20), app("beta", 5), app("Alpha", 30), app("阿里", 10)));
        apps.sort(comparator);
        List<String> names = new ArrayList<>();
        apps.forEach(a -> names.add(a.appName));
        return names;
    }

    @Test
    public void namesSortByLetterIgnoringCaseThenHanByPinyin() throws IOException {
        // Latin names come before Han, and 阿里 (a) comes before 中文 (zhong) by pinyin even though 中
        // has the lower code point.
        assertEquals(List.of("Alpha", "beta", "阿里", "中文"), sorted(new NameAscUserComparator()));
        assertEquals(List.of("中文", "阿里", "beta", "Alpha"), sorted(new NameDescUserComparator()));
    }

    @Test
    public void sizesSortByThePackageFilesLength() throws IOException {
        assertEquals(List.of("beta", "阿里", "中文", "Alpha"), sorted(new SizeAscUserComparator()));
        assertEquals(List.of("Alpha", "中文", "阿里", "beta"), sorted(new SizeDescUserComparator()));
    }
}
