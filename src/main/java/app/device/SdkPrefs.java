/*
 * One shared PrefsStore bound to a fixed preferences file name.
 */
package app.device;

public final class SdkPrefs {
    public static final PrefsStore store = new PrefsStore("__Baidu_Stat_SDK_SendRem");
}
