/*
 * Returns a device identifier: the ANDROID_ID secure setting, MD5-hashed and written as 32
 * uppercase hex digits. A missing setting is hashed as an empty string, and the raw value is
 * returned if hashing throws.
 */
package identity;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public final class DeviceIdReader {

    public static String read(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return androidId;
        }
    }
}
