package ad.banner;

/**
 * 环境配置
 * 用于切换测试/生产环境，影响 ServerUrls 返回的地址
 */
public final class EnvironmentFlags {
    /**
     * Changing this switches every ServerUrls getter between test and production addresses.
     */
    public static final Boolean testMode = Boolean.valueOf(false);  // true=测试环境，false=生产环境
}
