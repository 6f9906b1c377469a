/*
 * For kind 2 it sends a GET to a decoded base address with text appended and hands the answer to a
 * ShortVideoParseLinkReader made from target and text; any other kind does nothing.
 */
package stream;

import com.ralverel.tool.activity.ShortVideoParseReader;
import com.ralverel.tool.activity.ShortVideoParseLinkReader;

import app.decode.StringDecoder;
import http.HttpRequest;

public final class ShortVideoParseRequestTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;

    public ShortVideoParseRequestTask(Object target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                HttpRequest request = new HttpRequest();
                request.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + text;
                // target must be a ShortVideoParseReader; an address OkHttp cannot parse reaches
                // the reader's onError on the main thread instead of being thrown here.
                request.build().enqueue(new ShortVideoParseLinkReader((ShortVideoParseReader) target, text));
                break;
            }
            default:
                break;
        }
    }
}
