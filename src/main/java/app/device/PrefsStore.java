/*
 * String access to a private SharedPreferences file whose name is fixed at construction; each call
 * looks the file up again from the given context.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    private final String name;

    public PrefsStore(String name) {
        this.name = name;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public void putString(Context context, String key, String value) {
        // commit writes synchronously, blocking the calling thread until the write finishes; its
        // success result is dropped.
        prefs(context).edit().putString(key, value).commit();
    }

    public void remove(Context context, String key) {
        // Removing a key that is absent leaves the stored values as they are.
        prefs(context).edit().remove(key).commit();
    }
}
