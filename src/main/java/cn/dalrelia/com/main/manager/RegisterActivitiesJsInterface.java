package cn.dalrelia.com.main.manager;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The route entry of the register-gift page's JavaScript bridge ("/LIVE/RegisterActivitiesJsInterface").
 * Nothing looks it up: the page's bridge (save image, open live room, share) is the JsBridge of
 * RegisterInfoWebFragment, which PhotoViewerActivity shows.
 */
@Route(path = "/LIVE/RegisterActivitiesJsInterface")
public class RegisterActivitiesJsInterface implements IProvider {

    @Override
    public void init(Context context) {
    }
}
