// Stand-in for the ByteDance/Toutiao conversion SDK (com.bytedance.ads.convert, not served by any
// registry): no network; init is written to the log (tag "BDConvert").
package com.bytedance.ads.convert;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;

public final class BDConvert {

    private static final String TAG = "BDConvert";

    private static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {
    }

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
        Log.i(TAG, "init");
    }
}
