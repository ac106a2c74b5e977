package com.melneria.ad;

/**
 * The ad state that the splash reads from the remote config and the other screens follow.
 */
public class AdConfig {
    /**
     * Read by loadBanner, where true keeps banners hidden; the splash sets it from the config
     * answer.
     */
    public static boolean adDisabled = false;
    /**
     * The splash overwrites vacationType, meizuValue and baiduValue from the config answer, so
     * these initial values hold only before it runs.
     */
    public static int vacationType = 0;
    public static int meizuValue = 10;
    public static int baiduValue = 8;
    public static int splashFlagA = 0;
    public static int splashFlagB = 0;
    public static String umengAppKey = "5fbefd5cd0d9e856359bf1f6";
    /** "1" sends the splash to the fixed-key config request. */
    public static String configKey = "com.melneria.ad";
    /** The splash ad's code id; empty turns ads off. */
    public static String codeId = "887412345";

    private static String appName, huawei, vivo, xiaomi, oppo, three;

    public static String getConfigKey() {
        return configKey;
    }

    public static String getCodeId() {
        return codeId;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
