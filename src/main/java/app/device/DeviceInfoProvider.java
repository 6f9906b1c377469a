/*
 * Collects and caches device identifiers for a statistics SDK: a cuid, a device ID, a hashed Wi-Fi
 * MAC, channel, stat ID, app version and network details. One instance, reached through
 * getInstance, fills fields of its DeviceInfoCache lazily and returns the cached value on later
 * calls. Some values are also persisted in the SDK's private SharedPreferences and reloaded from
 * there before being read from hardware. Values are stored encoded with BytesCodec mode 0x01 and
 * decoded by Base64-decoding then decrypting. Reads of hardware identifiers are gated by
 * PrivacyConfig.deviceInfoOn, and setDeviceId's handling of the default MAC depends on whether
 * getCuid has already filled cache.cuid.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.codec.BytesCodec;
import android.util.Base64;
import identity.DeviceIdReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeviceInfoProvider {
    /**
     * Lazily created by getInstance; because the field is public, code can also replace it
     * directly.
     */
    public static DeviceInfoProvider instance;
    /**
     * Per-instance memo of every lookup; most getters treat a null or empty field as not yet
     * computed and refill it.
     */
    public DeviceInfoCache cache = new DeviceInfoCache();
    public boolean initialized = false;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized DeviceInfoProvider getInstance() {
        if (instance == null) {
            instance = new DeviceInfoProvider();
        }
        return instance;
    }

    /**
     * 获取CUID
     *
     * @param context 上下文
     * @param decoded 为true时返回加密的cuid，为false时返回解密后的明文
     * @return cuid系列
     */
    public final String getCuid(Context context, boolean decoded) {
        PrefsStore prefsStore = SdkPrefs.store;
        //去除老版本数据
        if (prefsStore.getString(context, "cuid", null) != null) {
            prefsStore.remove(context, "cuid");
        }
        prefsStore.putString(context, "cuidsec_1", "");
        prefsStore.remove(context, "cuidsec_1");
        prefsStore.remove(context, "cuidsec_1");
        prefsStore.remove(context, "cuidsec_2");

        // Only reads the ID when nothing is cached; if the read or the regex throws (for example
        // on a null ID), cache.cuid may be left null and later calls retry.
        if (cache.cuid == null || "".equalsIgnoreCase(cache.cuid)) {
            try {
                cache.cuid = DeviceIdReader.read(context);
                // The pattern matches any whitespace run, so "ab c\n" becomes "abc" before
                // encoding.
                Matcher matcher = Pattern.compile("\\s*|\t|\r|\n").matcher(cache.cuid);
                cache.cuid = matcher.replaceAll("");
                cache.cuid = encodeValue(cache.cuid);
            } catch (Exception t) {

            }
        }
        // Despite its name, a true flag returns the stored encoded cuid; false returns the decoded
        // plain text.
        if (decoded) {
            return cache.cuid;
        }
        try {
            if (!TextUtils.isEmpty(cache.cuid)) {
                // Reverses encodeValue: Base64-decode, then decrypt with mode 0x01; any failure
                // falls through to return null.
                return new String(BytesCodec.decrypt(0x01, Base64.decode(cache.cuid.getBytes(), Base64.NO_WRAP)));
            }
        } catch (Exception t) {

        }
        return null;
    }

    /**
     * 获取APP版本号
     *
     * @param context 上下文
     * @return 版本号，异常时返回1
     */
    public final int getAppVersionCode(Context context) {
        // -1 marks "not yet read"; on failure 1 is cached, so a failed lookup is not retried.
        if (cache.appVersionCode == -1) {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            int versionCode = 1;
            try {
                versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
            } catch (Exception e) {
            }
            cache.appVersionCode = versionCode;
        }
        return cache.appVersionCode;
    }

    /**
     * 获取网络运营商
     */
    public final String getNetworkOperator(TelephonyManager telephonyManager) {
        // An empty result is not memoized, so it is re-read on the next call; telephonyManager
        // must be non-null.
        if (TextUtils.isEmpty(cache.networkOperator)) {
            cache.networkOperator = telephonyManager.getNetworkOperator();
        }
        return cache.networkOperator;
    }

    /**
     * 检查传递的设备ID是否为默认设备号，是默认设备号且cuid为空或解密不出来时，
     * 使用设备号hol[hash]mes来代替，否则使用0x01编码传递的设备ID
     * @param context 上下文
     * @param deviceId 要传递的设备ID
     * @param encodeDefaultDeviceId 设备ID为默认设备号且cuid可解密时作为返回值
     * @return 设备ID为空时返回false
     */
    public final boolean setDeviceId(Context context, String deviceId, boolean encodeDefaultDeviceId) {
        // Return value: false only for an empty ID (cache.deviceId untouched); true otherwise,
        // except when the default MAC is given, a cuid exists and decodes, in which case the
        // caller's flag is returned.
        boolean setNew_holmer = true;
        if (!TextUtils.isEmpty(deviceId)) {
            deviceId = deviceId.replace(":", "");
            // Colons are stripped from both sides, so "02:00:00:00:00:00" matches "020000000000".
            String defaultDeviceId = "02:00:00:00:00:00".replace(":", "");
            if (deviceId.equals(defaultDeviceId)) {
                // With no cuid the default MAC is replaced by the persisted or newly generated
                // "hol…mes" ID.
                if (TextUtils.isEmpty(cache.cuid)) {
                    cache.deviceId = encodeValue(getOrCreateDeviceId(context));
                } else {
                    String cuid = "";
                    try {
                        cuid = new String(BytesCodec.decrypt(0x01,
                                Base64.decode(cache.cuid.getBytes(), Base64.NO_WRAP)));
                    } catch (Exception t) {
                        t.printStackTrace();
                    }
                    if (TextUtils.isEmpty(cuid)) {
                        cache.deviceId = encodeValue(getOrCreateDeviceId(context));
                        encodeDefaultDeviceId = true;
                    } else {
                        // The cuid decoded, so the default MAC itself is stored encoded.
                        cache.deviceId = BytesCodec.encrypt(0x01, deviceId.getBytes());
                    }
                    setNew_holmer = encodeDefaultDeviceId;
                }
            } else {
                // Any other ID is stored encoded with mode 0x01, the same as encodeValue.
                cache.deviceId = BytesCodec.encrypt(0x01, deviceId.getBytes());
            }
        } else {
            setNew_holmer = false;
        }
        return setNew_holmer;
    }

    public final String getOrCreateDeviceId(Context context) {
        String holmer = context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE)
                .getString("device_id_1", null);
        // An all-zero stored value is treated like a missing one and regenerated.
        if (TextUtils.isEmpty(holmer) || holmer.equals("000000000000000")) {
            String newid = new Date().getTime() + "";
            // String.hashCode can be negative, giving for example "hol-…mes"; commit() writes
            // synchronously so the ID survives later calls.
            holmer = "hol" + newid.hashCode() + "mes";
            context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE).edit()
                    .putString("device_id_1", holmer)
                    .commit();
        }
        return holmer;
    }

    /**
     * 32 lowercase hex characters: a random UUID with its four hyphens removed.
     */
    public final String generateRandomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public final String encodeValue(String value) {
        return BytesCodec.encrypt(0x01, value.getBytes());
    }

    public final String getCachedDeviceId(Context paramContext) {
        // Cached separately from cache.deviceId; a null or empty fallback is fetched again next
        // call.
        if (TextUtils.isEmpty(this.cache.cachedDeviceId)) {
            this.cache.cachedDeviceId = ManifestUtils.getDeviceIdFallback(paramContext);
        }
        return this.cache.cachedDeviceId;
    }

    /**
     * 获取渠道
     *
     * @param paramContext 上下文
     * @return 渠道
     */
    public final String getChannel(Context paramContext) {
        try {
            // A channel stored in preferences wins only when the "setchannelwithcode" flag is true
            // and the stored value is non-empty; otherwise the manifest meta-data is used.
            if ((this.cache.channel == null) || (this.cache.channel.equals(""))) {
                boolean bool = paramContext.getSharedPreferences("__Baidu_Stat_SDK_SendRem",
                        0).getBoolean("setchannelwithcode", false);
                if (bool) {
                    this.cache.channel = paramContext.getSharedPreferences("__Baidu_Stat_SDK_SendRem",
                            0).getString("setchannelwithcodevalue", null);
                }
                if ((!bool) || (this.cache.channel == null) || (this.cache.channel.equals(""))) {
                    this.cache.channel = ManifestUtils.getMetaData(paramContext,
                            "BaiduMobAd_CHANNEL");
                }
            }
            return this.cache.channel;
        } catch (Exception localException) {
        }
        // If an exception is thrown, whatever was assigned to the cache before it is returned,
        // possibly null.
        return this.cache.channel;
    }


    public final String getStatId(Context paramContext) {
        // Only null triggers a lookup, so an empty meta-data value stays cached.
        if (this.cache.statId == null) {
            this.cache.statId = ManifestUtils.getMetaData(paramContext, "BaiduMobAd_STAT_ID");
        }
        return this.cache.statId;
    }

    /**
     * 获取网络类型，非WIFI时优先使用子类型名称
     */
    public final String getNetworkType(Context paramContext) {
        // With no active network "" is cached, which counts as empty, so the lookup repeats next
        // call.
        if (TextUtils.isEmpty(this.cache.networkType)) {
            String typeName = "";
            try {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) paramContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    typeName = activeNetworkInfo.getTypeName();
                    try {
                        // For non-WIFI networks the subtype name is preferred when present.
                        if (!typeName.equals("WIFI") && activeNetworkInfo.getSubtypeName() != null) {
                            typeName = activeNetworkInfo.getSubtypeName();
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
            this.cache.networkType = typeName;
        }
        return this.cache.networkType;
    }

    /**
     * 获取去掉冒号的手机WiFi MAC地址
     *
     * @param context 上下文
     * @return 未开启或获取失败时返回02:00:00:00:00:00
     */
    public static String getMacAddress(Context context) {
        // When the privacy switch is off or the read is empty, the colon form is returned; a real
        // MAC has its colons removed.
        String MAC = "02:00:00:00:00:00";
        if (!PrivacyConfig.getInstance().deviceInfoOn) {
            return MAC;
        }
        String tempMac = ManifestUtils.getWifiMac(context);
        if (!TextUtils.isEmpty(tempMac)) {
            MAC = tempMac.replaceAll(":", "");
        }
        return MAC;
    }

    /**
     * 获取jsonMacHash
     *
     * @param context 上下文
     * @param isAllOn 是否需要用到mac
     * @return 编码后的MAC
     */
    public final String getWifiMacHash(final Context context, boolean isAllOn) {
        String defaultMac = "02:00:00:00:00:00".replace(":", "");
        // Without MAC use, the encoded default MAC is returned and nothing is cached or saved.
        if (!isAllOn) {
            return encodeValue(defaultMac);
        }

        if (TextUtils.isEmpty(cache.wifiMacHash)) {
            SharedPreferences mPrefs = context.getSharedPreferences("__Baidu_Stat_SDK_SendRem",
                    Context.MODE_PRIVATE);
            // A previously saved hash is reused without reading the hardware again.
            String savedWifiMacHash = mPrefs.getString("mtjsdkmacss2_1", null);
            if (!TextUtils.isEmpty(savedWifiMacHash)) {
                cache.wifiMacHash = savedWifiMacHash;
                return savedWifiMacHash;
            }

            String mac;
            if (isAllOn) {
                mac = "";
                if (PrivacyConfig.getInstance().deviceInfoOn) {
                    // 遍历网卡，读取wlan0的硬件地址
                    if (PrivacyConfig.getInstance().deviceInfoOn) {
                        try {
                            for (NetworkInterface networkInterface
                                    : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                                // Only the interface named wlan0 is used; a null hardware address
                                // stops the search with mac left "".
                                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                                    continue;
                                }
                                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                                if (hardwareAddress == null) {
                                    break;
                                }
                                StringBuilder builder = new StringBuilder();
                                for (byte b : hardwareAddress) {
                                    // Each byte becomes two lowercase hex digits plus a colon,
                                    // e.g. {0x0a, 0x1b} gives "0a:1b:"; the trailing colon is then
                                    // removed.
                                    builder.append(String.format("%02x:", b));
                                }
                                if (builder.length() > 0) {
                                    builder.deleteCharAt(builder.length() - 1);
                                }
                                mac = builder.toString();
                                break;
                            }
                        } catch (Throwable e) {
                        }
                    }
                    if (!TextUtils.isEmpty(mac)) {
                        mac = mac.replaceAll(":", "");
                    }
                }
            } else {
                mac = getMacAddress(context);
            }
            if (TextUtils.isEmpty(mac)) {
                mac = "";
            }
            // An empty or default MAC caches "" and is not saved, so later calls try the hardware
            // again.
            if ((mac.equals("")) || (defaultMac.equals(mac))) {
                cache.wifiMacHash = "";
                return cache.wifiMacHash;
            }
            // 添加保存的MAC
            cache.wifiMacHash = encodeValue(mac);
            // Only a real MAC is persisted, encoded with mode 0x01.
            mPrefs.edit().putString("mtjsdkmacss2_1", cache.wifiMacHash).commit();
        }
        return cache.wifiMacHash;
    }

    /**
     * 保存开发者自定义的userId
     */
    public final void setCustomUserId(Context paramContext, String paramString) {
        // Null or empty user IDs are saved as "".
        if (TextUtils.isEmpty(paramString)) {
            paramString = "";
        }
        SharedPreferences mPref = paramContext.getSharedPreferences("__Baidu_Stat_SDK_SendRem",
                Context.MODE_PRIVATE);
        mPref.edit().putString("last_custom_userid", paramString).commit();
    }

    /**
     * 获取设备ID编码.
     * <p/>
     * <br/>如果该设备上使用过老版本的SDK(mtjtv)，则返回TV设备号。
     * <br/>否则优先使用保存的encrypt_device_id，其次是有READ_PHONE_STATE权限时的IMEI，最后使用MAC。
     *
     * @param telephonyManager 可以为null。
     * @param paramContext     上下文，不可以为null。
     * @return 设备ID
     */
    public final String getDeviceId(TelephonyManager telephonyManager, Context paramContext) {
        // Any non-empty cache.deviceId, including one set by setDeviceId, short-circuits the whole
        // lookup.
        if (TextUtils.isEmpty(this.cache.deviceId)) {
            // 是否use了老版本
            boolean isMtjtv = paramContext.getSharedPreferences("__Baidu_Stat_SDK_SendRem",
                    Context.MODE_PRIVATE).getBoolean("mtjtv", false);
            // Legacy path: the TV device ID, loaded from preferences or read and then saved, is
            // used; with the privacy switch off it is "", which leaves the cache empty so the
            // lookup repeats.
            if (isMtjtv) {
                String mMacKey = "";
                if (PrivacyConfig.getInstance().deviceInfoOn) {
                    if (TextUtils.isEmpty(this.cache.tvDeviceId)) {
                        SharedPreferences mPrefs = paramContext.getSharedPreferences("__Baidu_Stat_SDK_SendRem",
                                Context.MODE_PRIVATE);
                        // 保存的MAC
                        String tvmac = mPrefs.getString("mtjsdkmacsstv_1", null);
                        if (!TextUtils.isEmpty(tvmac)) {
                            this.cache.tvDeviceId = tvmac;
                        } else {
                            tvmac = ManifestUtils.getTvDeviceId(paramContext);
                            if (TextUtils.isEmpty(tvmac)) {
                                this.cache.tvDeviceId = "";
                            } else {
                                this.cache.tvDeviceId = tvmac;
                                mPrefs.edit()
                                        .putString("mtjsdkmacsstv_1", tvmac)
                                        .commit();
                            }
                        }
                    }
                    mMacKey = this.cache.tvDeviceId;
                }
                this.cache.deviceId = mMacKey;
            } else {
                // 获取设备ID
                SharedPreferences mPrefs = paramContext.getSharedPreferences("__Baidu_Stat_SDK_SendRem",
                        Context.MODE_PRIVATE);
                // 获取保存的deviceId
                String encrypt_deviceId = mPrefs.getString("encrypt_device_id", "");
                if (!TextUtils.isEmpty(encrypt_deviceId)) {
                    String device_key = "";
                    boolean isDevice_key = false;
                    try {
                        device_key = new String(BytesCodec
                                .decrypt(0x01, Base64.decode(encrypt_deviceId.getBytes(), Base64.NO_WRAP)));
                        isDevice_key = true;
                    } catch (Exception t) {
                        t.printStackTrace();
                    }
                    if (isDevice_key) {
                        // A decoded ID that is empty, contains "+" or "=", or is longer than 30
                        // characters is discarded, and the code falls through to the IMEI and MAC
                        // paths.
                        if (TextUtils.isEmpty(device_key) || device_key.contains("+")
                                || device_key.contains("=") || device_key.length() > 30) {
                            encrypt_deviceId = "";
                            device_key = "";
                        }
                    } else {
                        try {
                            device_key = new String(BytesCodec
                                    .decrypt(0x02, Base64.decode(encrypt_deviceId.getBytes(), Base64.NO_WRAP)));
                            isDevice_key = true;
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                        if (isDevice_key) {
                            if (TextUtils.isEmpty(device_key) || device_key.contains("+")
                                    || device_key.contains("=") || device_key.length() > 30) {
                                encrypt_deviceId = "";
                                device_key = "";
                            }
                        } else {
                            this.cache.deviceId = encrypt_deviceId;
                            return encrypt_deviceId;
                        }
                    }

                    if (!TextUtils.isEmpty(device_key)) {
                        // The valid plain ID is re-encoded through setDeviceId, always with mode
                        // 0x01, whichever mode decoded it.
                        setDeviceId(paramContext, device_key, true);
                        return this.cache.deviceId;
                    }
                }

                // At this point encrypt_deviceId is "", so it only becomes non-empty from the
                // IMEI, which needs a telephony manager, the privacy switch and READ_PHONE_STATE.
                if (telephonyManager != null && PrivacyConfig.getInstance().deviceInfoOn) {
                    Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");

                    try {
                        String str = "";
                        if (PermissionUtils.hasPermission(paramContext, Manifest.permission.READ_PHONE_STATE)) {
                            // 获取IMEI
                            str = telephonyManager.getDeviceId();
                        }
                        if (str != null) {
                            Matcher matcher = pattern.matcher(str);
                            encrypt_deviceId = matcher.replaceAll("");
                        }
                    } catch (Exception e) {
                    }
                }
                // An IMEI-derived ID is cached encoded but not saved to preferences.
                if (!TextUtils.isEmpty(encrypt_deviceId) && !encrypt_deviceId.equals("000000000000000")) {
                    this.cache.deviceId = BytesCodec.encrypt(0x01, encrypt_deviceId.getBytes());
                } else {
                    // 换成mac方式
                    setDeviceId(paramContext, getMacAddress(paramContext), false);
                }
            }
        }
        return this.cache.deviceId;
    }

}
