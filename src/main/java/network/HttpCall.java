/*
 * Wraps a prepared OkHttp call, or the error that kept one from being built, and delivers the
 * outcome to a BaseValueReader. readValue runs on OkHttp's worker thread while the response is
 * open, and the result or failure is posted to the main thread.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;

import http.HttpResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import reader.BaseValueReader;

/** A built HTTP request: runs it off the main thread and hands the result to the reader on the main thread. */
public final class HttpCall {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Call call;
    private final Exception invalid;

    public HttpCall(Call call, Exception invalid) {
        this.call = call;
        this.invalid = invalid;
    }

    public void enqueue(BaseValueReader reader) {
        // A request that could not be built still reports asynchronously, through onError on the
        // main thread, just like a network failure.
        if (call == null) {
            MAIN.post(() -> reader.onError(invalid));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MAIN.post(() -> reader.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The response is closed when this block ends, so readValue must finish reading
                // the body here; only its result crosses to the main thread.
                try (Response r = response) {
                    Object value = reader.readValue(new HttpResponse(r), r.code());
                    MAIN.post(() -> reader.onSuccess(value, r.code()));
                } catch (IOException | RuntimeException e) {
                    MAIN.post(() -> reader.onError(e));
                }
            }
        });
    }
}
