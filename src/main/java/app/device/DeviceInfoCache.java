/*
 * Groups device, network and app identifiers as mutable fields; appVersionCode stays -1 until it
 * is assigned.
 */
package app.device;

public final class DeviceInfoCache {
    public String cuid;
    public String deviceId;
    public String channel;
    public String wifiMacHash;
    public String tvDeviceId;
    public int appVersionCode = -1;
    public String networkOperator;
    public String cachedDeviceId;
    public String statId;
    public String networkType;
}
