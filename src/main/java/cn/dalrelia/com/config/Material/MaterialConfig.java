package cn.dalrelia.com.config.Material;

/**
 * Build switches of the material (experts' tips) module.
 */
public class MaterialConfig {

    /** Whether the material module, and with it the main screen's material tab, is on. */
    private static final boolean ENABLED = true;

    /** Whether the material tab is shown on the main screen. */
    public static boolean b() {
        return ENABLED;
    }
}
