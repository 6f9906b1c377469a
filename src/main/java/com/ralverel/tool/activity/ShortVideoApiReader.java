/*
 * Base for ShortVideoActivity's HTTP callbacks; it passes 1 to ValueReader and keeps the activity
 * with its full type.
 */
package com.ralverel.tool.activity;

import app.bitmap.ValueReader;

public abstract class ShortVideoApiReader extends ValueReader {
    public final ShortVideoActivity activity;

    public ShortVideoApiReader(ShortVideoActivity activity) {
        super(1);
        this.activity = activity;
    }
}
