package parse;

import reader.BaseValueReader;

/** Runs a ParseRequest in the background and hands the answer to the reader. */
public final class AsyncExecutor {
    public final ParseRequest request;

    public AsyncExecutor(ParseRequest request) {
        this.request = request;
    }

    /**
     * Builds the request and hands the reader to enqueue; the answer reaches the reader, not the
     * caller.
     */
    public void execute(BaseValueReader reader) {
        request.build().enqueue(reader);
    }
}
