// Build step: rewrites the android.support references of the classes under a folder to androidx, as
// Android's jetifier does (SmartRefreshLayout 2.1.0 is compiled against android.support).
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Prefix table tried in order, and the first matching entry wins, so a full class name must come
 * before any shorter prefix that also covers it; ViewPager is listed ahead of
 * android/support/v4/view/, or it would become androidx/core/view/ViewPager.
 */
public class Jetify {
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
    };

    /**
     * Expects the root folder as args[0]; each class file found under it is overwritten in place.
     */
    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    // Only the matched prefix is replaced and the rest is kept:
                    // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
                    if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                }
                // Names that match no entry pass through unchanged.
                return name;
            }
        };
        List<Path> files = new ArrayList<>();
        // The walk is collected into a list and its stream closed before any file is rewritten.
        try (var walk = Files.walk(Paths.get(args[0]))) {
            walk.filter(p -> p.toString().endsWith(".class")).forEach(files::add);
        }
        for (Path p : files) {
            ClassReader reader = new ClassReader(Files.readAllBytes(p));
            // With flags 0, ASM recomputes neither max sizes nor frames, so these are copied as
            // read, with their type names remapped.
            ClassWriter writer = new ClassWriter(0);
            // ClassRemapper sends every type name it meets through the remapper above before
            // handing the class on to the writer.
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(p, writer.toByteArray());
        }
    }
}
