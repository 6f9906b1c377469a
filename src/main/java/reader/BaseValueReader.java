package reader;

import java.io.IOException;

import http.HttpResponse;

/**
 * What an HttpCall hands its answer to. readValue turns the answer into a value off the main thread;
 * then, on the main thread, onSuccess gets it, or onError the failure. The screens override these under
 * several names: onSuccess passes on to onValue and then onResult, onError to onFailure.
 */
public abstract class BaseValueReader<T> {

    /**
     * Runs off the main thread while the response is still open. The result goes to onSuccess as T
     * without a type check.
     */
    public abstract Object readValue(HttpResponse response, int code) throws IOException;

    /**
     * Overriding onSuccess or onError breaks the chain; onValue, onResult or onFailure then never
     * run.
     */
    public void onSuccess(T value, int code) {
        onValue(value, code);
    }

    public void onValue(T value, int code) {
        onResult(value, code);
    }

    public void onResult(T value, int code) {
    }

    public void onError(Exception e) {
        onFailure(e);
    }

    public void onFailure(Exception e) {
    }
}
