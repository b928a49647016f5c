package cn.dalrelia.com.common.baseapp;

/**
 * Settings of the account screens.
 */
public class AccountConstants {

    /** The app settings' switches. */
    public static class AccountSetConstant {
        /** Whether the settings show the dark style switch on; the app opens in its light style. */
        public static boolean darkStyle = false;
    }
}
