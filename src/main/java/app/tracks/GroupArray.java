/*
 * Holds a fixed array of Group objects together with its length; DEFAULT holds none.
 */
package app.tracks;

import app.callbacks.Bundleable;

/** An immutable array of track groups. */
public final class GroupArray implements Bundleable {
    public static final GroupArray DEFAULT = new GroupArray();

    public final Group[] groups;
    public final int length;

    public GroupArray(Group... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public Group get(int index) {
        // Throws ArrayIndexOutOfBoundsException unless 0 <= index < length.
        return groups[index];
    }
}
