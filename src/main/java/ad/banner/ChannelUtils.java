/*
 * Static getters over AdGlobalConfig fields; both return whatever applyConfig last stored, or null
 * before it has run.
 */
package ad.banner;

/**
 * The channel ids the app set up through AdGlobalConfig.applyConfig, for the event reports.
 */
public final class ChannelUtils {
    public static String getChannelId() {
        return AdGlobalConfig.channelId;
    }

    public static String getPackageChannel() {
        return AdGlobalConfig.deviceId;
    }
}
