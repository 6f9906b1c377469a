/*
 * Base for the history response callback; it passes 1 to ValueReader and keeps the HistoryActivity
 * that made the request.
 */
package com.ralverel.tool.activity;

import app.bitmap.ValueReader;

public abstract class HistoryReader extends ValueReader {
    public final HistoryActivity activity;

    public HistoryReader(HistoryActivity activity) {
        super(1);
        this.activity = activity;
    }
}
