package app.bitmap;

import java.io.IOException;
import java.nio.charset.Charset;

import buffer.ByteSource;
import http.DownloadClickListener;
import http.JsonReader;
import http.MediaType;
import internal.Util;
import io.Closeables;
import reader.BaseValueReader;
import strings.StringDecoder;
import text.Charsets;

public abstract class ValueReader extends BaseValueReader {
    public final int type;

    @Override
    public final Object readValue(JsonReader reader, int index) throws IOException {
        switch (this.type) {
            case 0:
                return this.readString(reader);
            default:
                return this.readString(reader);
        }
    }

    public final String readString(JsonReader reader) throws IOException {
        switch (this.type) {
            case 0:
                return JsonReader.nextString(reader, StringDecoder.decode(new byte[]{}, new byte[]{}));
            default:
                DownloadClickListener body = reader.body;
                ByteSource source = body.source();

                Throwable failure = null;
                String result;
                try {
                    MediaType contentType = body.contentType();
                    Charset charset;
                    if (contentType == null
                            || (charset = contentType.charset(Charsets.UTF_8)) == null) {
                        charset = Charsets.UTF_8;
                    }

                    result = source.readString(Util.resolveCharset(source, charset));
                } catch (Throwable e) {
                    failure = e;
                    throw e;
                } finally {
                    Closeables.closeFinally(source, failure);
                }

                return result;
        }
    }

    public ValueReader(int type) {
        this.type = type;
    }

}
