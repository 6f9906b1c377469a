/*
 * Turns Android content, file and document URIs into file-system paths, and offers small helpers
 * for directories and file existence. getPath picks a branch from the URI's authority or scheme.
 * It builds the path either directly from the document ID or by asking a content provider through
 * queryColumn, then URL-decodes the result. Document IDs are split on a decoded separator into a
 * type and a value, and the type chooses the storage root or media table. A non-numeric ID, an
 * empty or failed query, and a failed decode each end in null.
 */
package app.bitmap;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.net.URLDecoder;

import app.decode.StringDecoder;

/**
 * URI路径解析工具类
 * 提供从URI获取文件路径、创建目录、检查文件是否存在等功能
 */
public final class UriPathResolver {

    /**
     * 确保目录存在，不存在则创建
     * @param directoryPath 目录路径
     */
    public static void makeDirs(String directoryPath) {
        if (!fileExists(directoryPath)) {
            File file = new File(directoryPath);
            // mkdirs also creates any missing parent directories.
            file.mkdirs();
        }
    }

    /**
     * 获取外部存储目录路径
     * @return 外部存储目录路径
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 检查文件是否存在
     * @param filePath 文件路径
     * @return 文件是否存在
     */
    public static boolean fileExists(String filePath) {
        return new File(filePath).exists();
    }

    /**
     * 从URI获取文件真实路径
     * @param context 上下文
     * @param uri 文件URI
     * @return 文件路径，获取失败返回null
     */
    public static String getPath(Context context, Uri uri) {
        String path = null;

        // Document URIs are matched by authority; all other URIs fall through to the scheme checks
        // at the end.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 处理不同类型的文档URI
            if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                String[] split = documentId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equalsIgnoreCase(type)) {
                    // split[1], the part after the separator, is appended to the external storage
                    // root behind a decoded separator, so the ID must contain that separator; any
                    // other type leaves path null.
                    path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }

            } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                // An ID that starts with the decoded prefix already holds the path: the prefix is
                // stripped and returned at once, which skips the URL decoding at the end.
                if (!TextUtils.isEmpty(id)
                        && id.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return id.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }

                try {
                    // Otherwise the ID must be numeric: Long.valueOf throws NumberFormatException
                    // for anything else, and that ends the lookup with null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                            Long.valueOf(id));
                    path = queryColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }

            } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];
                Uri contentUri;
                // The type before the separator selects the images, video or audio table; any
                // other type leaves contentUri null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = null;
                }
                // 结果未使用
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The part after the separator is bound as the single selection argument.
                String[] selectionArgs = {split[1]};
                path = queryColumn(context, contentUri, StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // A URI with the first decoded scheme is queried directly, with no selection.
            path = queryColumn(context, uri, null, null);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // A URI with the second decoded scheme already carries its path.
            path = uri.getPath();
        }

        if (path != null) {
            try {
                // Percent-escapes are turned back into characters using the decoded charset name;
                // an unsupported name or a malformed escape throws, and that yields null.
                return URLDecoder.decode(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 从URI查询指定列的值
     * @param context 上下文
     * @param uri URI
     * @param selection 查询条件
     * @param selectionArgs 查询参数
     * @return 查询到的值，失败返回null
     */
    public static String queryColumn(Context context, Uri uri,
                                     String selection, String[] selectionArgs) {
        // 结果未使用
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {};
        Cursor cursor = null;

        String result;
        try {
            // The query runs with the caller's selection and arguments and no sort order.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null) {
                // Only the first row is read, so an empty cursor yields null.
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the decoded column is absent, and the
                    // catch below turns that into null.
                    result = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return result;
                } else return null;
            } else {
                return null;
            }

        } catch (Exception e) {
            result = null;
        } finally {
            // The cursor is closed on every path, including the early returns inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
