package cn.dalrelia.com.lqd1;

public final class BuildConfig {
    public static final Boolean DEBUG = Boolean.parseBoolean("true");
    public static final Integer VERSION_CODE = Integer.parseInt("1");
    public static final Boolean ENABLE_LOG = DEBUG;
    public static final Boolean ENABLE_ANALYTICS = ENABLE_LOG;
    public static final Integer BUILD_TYPE = Integer.parseInt("2");
    public static final Boolean ENABLE_PUSH = ENABLE_ANALYTICS;
    public static final Boolean ENABLE_CRASH_REPORT = Boolean.parseBoolean("false");
    public static final Boolean ENABLE_SHARE = ENABLE_PUSH;
    public static final Boolean ENABLE_AD = ENABLE_SHARE;
    public static final Integer FLAVOR_TYPE = BUILD_TYPE;
    public static final Boolean ENABLE_PAY = ENABLE_AD;
    public static final Boolean ENABLE_UPDATE = ENABLE_CRASH_REPORT;
    public static final Boolean ENABLE_STATISTICS = ENABLE_PAY;
    public static final Boolean ENABLE_DEBUG_MENU = ENABLE_STATISTICS;
}
