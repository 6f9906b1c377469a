package app.search;

import android.view.View;

/** The search input and the container view whose accessibility follows it. */
public final class SearchHolder {
    /**
     * Both fields are mutable and may be replaced after construction.
     */
    public View searchInput;
    public View container;

    public SearchHolder(View searchInput, View container) {
        this.searchInput = searchInput;
        this.container = container;
    }
}
