/*
 * Declares one method through which an implementing object reports an integer priority.
 */
package core;

public interface Prioritized {
    int getPriority();
}
