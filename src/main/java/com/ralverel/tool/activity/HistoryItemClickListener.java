package com.ralverel.tool.activity;

import app.bitmap.ValueReader;

public abstract class HistoryItemClickListener extends ValueReader {
    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity activity) {
        super(1);
        this.activity = activity;
    }
}
