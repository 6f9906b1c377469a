/*
 * For kind 1 it sends a GET to a decoded base address with text appended and hands the answer to a
 * ShortVideoApiLinkReader made from target and text; any other kind does nothing.
 */
package download;

import com.ralverel.tool.activity.ShortVideoApiReader;
import com.ralverel.tool.activity.ShortVideoApiLinkReader;

import app.decode.StringDecoder;
import http.HttpRequest;

public final class ShortVideoRequestTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;

    public ShortVideoRequestTask(Object target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                HttpRequest request = new HttpRequest();
                request.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + text;
                // target must be a ShortVideoApiReader; an address OkHttp cannot parse reaches the
                // reader's onError on the main thread instead of being thrown here.
                request.build().enqueue(new ShortVideoApiLinkReader((ShortVideoApiReader) target, text));
                break;
            }
            default:
                break;
        }
    }
}
