/*
 * ARouter service registered under the interface's path; init is empty, so the router creating it
 * sets nothing up.
 */
package cn.dalrelia.com.lqd1.ui.community.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.routerApi.IInfoHttpAPIProvider;

/**
 * The information module's service ("/INFORMATION/info_http_api_provider"); see
 * {@link IInfoHttpAPIProvider}.
 */
@Route(path = IInfoHttpAPIProvider.path)
public class InfoHttpAPIProvider implements IInfoHttpAPIProvider {

    @Override
    public void init(Context context) {
    }
}
