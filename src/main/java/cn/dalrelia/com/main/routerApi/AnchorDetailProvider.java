package cn.dalrelia.com.main.routerApi;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.routerApi.IAnchorDetailProvider;

/**
 * The anchor-detail service, registered at "/LIVE/anchor_detail" for IAnchorDetailProvider.
 */
@Route(path = "/LIVE/anchor_detail")
public class AnchorDetailProvider implements IAnchorDetailProvider {

    @Override
    public void init(Context context) {
        // Nothing to set up: the service keeps no state.
    }
}
