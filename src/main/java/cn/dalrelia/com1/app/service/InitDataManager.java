package cn.dalrelia.com1.app.service;

import android.app.Activity;
import android.content.Context;

import com.alveren.updata.ThirdDataReturnManager;

import cn.dalrelia.com.common.api.BaseHttpApi;

/**
 * Start-up work of the main screen that needs a screen to run.
 */
public class InitDataManager {

    /**
     * Starts the install-attribution SDK of the channel this app was installed from (Juliang /
     * Toutiao, Kuaishou, UC, Honor: see ThirdDataReturnManager); other channels need none.
     */
    public static void initJuliang(Context context, Activity activity) {
        ThirdDataReturnManager.init(activity.getApplication(), BaseHttpApi.getAppChannelValue(), true);
    }
}
