package cn.dalrelia.com.main.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.baselib.provider.ILiveProvider;

/**
 * The live module's service, registered at "/LIVE/live_service" for ILiveProvider.
 */
@Route(path = "/LIVE/live_service")
public class LiveProviderImpl implements ILiveProvider {

    @Override
    public void init(Context context) {
        // Nothing to set up: the service keeps no state.
    }
}
