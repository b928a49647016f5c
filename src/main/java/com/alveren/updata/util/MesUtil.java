/*
 * Reads one application meta-data entry from the manifest as text, so callers get a string and
 * never null.
 */
package com.alveren.updata.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MesUtil {

    /*****
     * 读取 AndroidManifest 中 application 的 meta-data, 没有时返回 ""
     */
    public static String getValueFormMetaData(String key, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || info.metaData.get(key) == null) {
                return "";
            }
            // String.valueOf turns a non-string value into text, so an integer entry of 12 comes
            // back as "12".
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
