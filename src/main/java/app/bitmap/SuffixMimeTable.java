package app.bitmap;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public final class SuffixMimeTable {

    public static String mimeTypeFor(String path) {
        int dot = path.lastIndexOf('.');
        if (dot >= 0 && dot < path.length() - 1) {
            // Locale.ROOT keeps lowercasing locale-independent: "PHOTO.JPG" looks up "jpg".
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }
}
