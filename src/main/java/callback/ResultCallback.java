package callback;

import java.io.IOException;

import http.HttpResponse;
import reader.BaseValueReader;

/** An HTTP result callback whose value is the answer's text; type is the tag it was made with. */
public abstract class ResultCallback<T> extends BaseValueReader<T> {

    public final int type;

    public ResultCallback(int type) {
        this.type = type;
    }

    @Override
    public Object readValue(HttpResponse response, int code) throws IOException {
        return HttpResponse.bodyText(response, null);
    }
}
