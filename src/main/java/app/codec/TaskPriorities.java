/*
 * Picks a task priority from a list of Prioritized entries and supplies an AccessChecker that asks
 * the reflective canAccess method whether a member is accessible, or grants access when that
 * method cannot be used. The checker is chosen once in a static initializer and shared through
 * INSTANCE.
 */
package app.codec;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import core.Prioritized;

public final class TaskPriorities {
    // first priority other than 2, or 1 if every entry reports 2
    public static int resolvePriority(List list, Class type) {
        // Each element is cast to Prioritized, so any other element type throws
        // ClassCastException; an empty list returns 1.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            int priority = ((Prioritized) it.next()).getPriority();
            if (priority != 2) {
                return priority;
            }
        }
        return 1;
    }

    public abstract static class AccessChecker {
        public static final AccessChecker INSTANCE;

        static {
            AccessChecker accessChecker = null;
            // Runtimes below major version 9 skip the reflective lookup and get the permissive
            // checker.
            if (RuntimeVersion.majorVersion < 9) {
                accessChecker = null;
            } else {
                try {
                    final Method method = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                    accessChecker = new AccessChecker() {
                        @Override
                        public final boolean canAccess(AccessibleObject accessibleObject, Object obj) {
                            try {
                                return (Boolean) method.invoke(accessibleObject, obj);
                            } catch (Exception e) {
                                // Any reflective failure, including an exception thrown by
                                // canAccess itself, is rethrown unchecked with the cause attached.
                                throw new RuntimeException("Failed invoking canAccess", e);
                            }
                        }
                    };
                } catch (NoSuchMethodException e) {
                    // canAccess is unavailable; fall back to allowing access
                }
            }
            // When no reflective checker was built, every query answers true.
            INSTANCE = accessChecker == null ? new AccessChecker() {
                @Override
                public final boolean canAccess(AccessibleObject accessibleObject, Object obj) {
                    return true;
                }
            } : accessChecker;
        }

        public abstract boolean canAccess(AccessibleObject accessibleObject, Object obj);
    }
}
