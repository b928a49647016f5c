package cn.dalrelia.com.user.ui.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.baselib.web.provider.WalletJsProvider;

/**
 * The wallet pages' JavaScript object, routed as provider "/USER/WalletJsInterface".
 */
@Route(path = "/USER/WalletJsInterface")
public class WalletJsInterface implements WalletJsProvider {

    @Override
    public void init(Context context) {
    }
}
