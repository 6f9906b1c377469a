package translate;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.bitmap.ValueReader;
import app.decode.StringDecoder;
import http.HttpRequest;

/**
 * Text translation over HTTP: a signed request (app id, text, languages, salt, MD5 sign) through
 * http.HttpRequest. translate() blocks until the answer arrives, so it is called off the main thread.
 */
public final class Translator {
    private static final long TIMEOUT_SECONDS = 30;

    public final String appId;
    public final String secretKey;

    public Translator(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    /** Returns the JSON answer of the translation service, or null when the request fails. */
    public String translate(String text, String from, String to) {
        // The salt changes with every call and goes into the signature.
        String salt = String.valueOf(System.currentTimeMillis());
        HttpRequest request = new HttpRequest();
        request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.addParam("q", text);
        request.addParam("from", from);
        request.addParam("to", to);
        request.addParam("appid", appId);
        request.addParam("salt", salt);
        // The sign is the MD5 of appId + text + salt + secretKey in exactly this order, using the
        // raw text. Any other order gives a different sign.
        request.addParam("sign", md5(appId + text + salt + secretKey));

        // A one-element array, so the anonymous reader can hand the answer back to this method.
        final String[] answer = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        request.build().enqueue(new ValueReader(1) {
            @Override
            public void onSuccess(Object value, int code) {
                answer[0] = (String) value;
                done.countDown();
            }

            @Override
            public void onError(Exception e) {
                done.countDown();
            }
        });
        try {
            // Waits at most 30 seconds. On a timeout, a failure or an interrupt, the method
            // returns null. The interrupt flag is restored for the caller.
            done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return answer[0];
    }

    /**
     * Returns 32 lowercase hex characters, or "" if hashing fails.
     */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // A negative byte prints unsigned: -1 becomes "ff".
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
