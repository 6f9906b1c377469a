/*
 * Wraps a single Cipher call so callers get either plaintext or one checked exception type.
 */
package crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Decrypts the app's config: Base64 text, AES/CBC/PKCS5Padding with the given key and IV. */
public final class CipherUtils {

    private CipherUtils() {
    }

    public static String decrypt(String data, String key, String iv) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV are the UTF-8 bytes of the strings, so the key must encode to 16, 24 or
            // 32 bytes and the IV to 16, or init throws.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Bad Base64, wrong key sizes and padding errors all surface as
            // UnsupportedEncodingException, with the original exception kept as its cause.
            UnsupportedEncodingException failure = new UnsupportedEncodingException(e.getMessage());
            failure.initCause(e);
            throw failure;
        }
    }
}
