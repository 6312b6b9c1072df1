package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.hundredseventysevengrhoun;
import com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2;

/**
 * The fusion engine's switches, read from the toggles on each call.
 */
public final class ApolloProxy {
    public static final String TOGGLE_FUSE = "locsdk_flp_fuse_config";
    public static final String TOGGLE_CONFIG = "locsdk_flp_config";
    public static final String TOGGLE_DRIFT = "locsdk_flp_drift_model";
    public static final String TOGGLE_WIFI_NAV = "locsdk_flp_wifi_location_nav";

    private static final ApolloProxy INSTANCE = new ApolloProxy();

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    /** How the engine is started. */
    public static final class FuseConfig {
        public boolean isUseGnss;
        public int fusionVersion;
        public boolean is84;
    }

    /** Which inputs reach the engine and in which coordinates the fixes come. */
    public static final class Config {
        public boolean gnssMeasurementsEnabled;
        public boolean isWgs84Output;
    }

    /**
     * Params are read only while the toggle is on; when it is off every key gets its default.
     */
    private static Object param(hundredseventysevengrhoun toggle, String key, Object defaultValue) {
        return toggle.hundredseventysevennnzkkf()
                ? toggle.hundredseventysevenjmdkpmqpn().hundredseventysevenikpsbxm(key, defaultValue) : defaultValue;
    }

    public FuseConfig getFuseConfig() {
        hundredseventysevengrhoun toggle = hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm(TOGGLE_FUSE);
        FuseConfig config = new FuseConfig();
        // The casts expect the stored type; a param of another type throws ClassCastException.
        config.isUseGnss = (Boolean) param(toggle, "use_gnss", false);
        // Read as Number so an int or long param both work; 3 when it is missing.
        config.fusionVersion = ((Number) param(toggle, "fusion_version", 3)).intValue();
        config.is84 = (Boolean) param(toggle, "is_84", false);
        return config;
    }

    public Config getConfig() {
        hundredseventysevengrhoun toggle = hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm(TOGGLE_CONFIG);
        Config config = new Config();
        config.gnssMeasurementsEnabled = (Boolean) param(toggle, "gnss_measurements_enabled", false);
        config.isWgs84Output = (Boolean) param(toggle, "wgs84_output", false);
        return config;
    }

    public boolean isDriftModelEnabled() {
        // Only the toggle's on/off state counts here; no params are read.
        return hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm(TOGGLE_DRIFT).hundredseventysevennnzkkf();
    }

    /**
     * This one is static, unlike the other getters.
     */
    public static boolean isOpenWifiLocationNav() {
        return hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm(TOGGLE_WIFI_NAV).hundredseventysevennnzkkf();
    }
}
