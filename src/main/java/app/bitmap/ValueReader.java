/*
 * Reads an HTTP response body as a String, with the way of reading chosen by a type code. Type 0
 * delegates to HttpResponse.bodyText with a decoded argument. Every other type reads the OkHttp
 * body source directly, using the charset from Content-Type or else UTF-8, and lets a byte-order
 * mark override it.
 */
package app.bitmap;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okhttp3.ResponseBody;
import http.HttpResponse;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import kotlin.io.CloseableKt;
import reader.BaseValueReader;
import app.decode.StringDecoder;
import kotlin.text.Charsets;

public abstract class ValueReader extends BaseValueReader {
    public final int type;

    @Override
    public final Object readValue(HttpResponse response, int code) throws IOException {
        // Both arms call readString, so the result is always a String and the code argument plays
        // no part.
        switch (this.type) {
            case 0:
                return this.readString(response);
            default:
                return this.readString(response);
        }
    }

    public final String readString(HttpResponse response) throws IOException {
        switch (this.type) {
            case 0:
                return HttpResponse.bodyText(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
            default:
                ResponseBody body = response.body;
                BufferedSource source = body.source();

                Throwable failure = null;
                String result;
                try {
                    MediaType contentType = body.contentType();
                    Charset charset;
                    if (contentType == null
                            || (charset = contentType.charset(Charsets.UTF_8)) == null) {
                        charset = Charsets.UTF_8;
                    }

                    // readBomAsCharset consumes a leading byte-order mark and returns its charset;
                    // without one it returns the charset passed in.
                    result = source.readString(Util.readBomAsCharset(source, charset));
                } catch (Throwable e) {
                    failure = e;
                    throw e;
                } finally {
                    // closeFinally closes the source even on error, and adds any close failure to
                    // the original error as a suppressed exception.
                    CloseableKt.closeFinally(source, failure);
                }

                return result;
        }
    }

    public ValueReader(int type) {
        this.type = type;
    }

}
