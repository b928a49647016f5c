package cn.dalrelia.com.baselib.web.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The wallet pages' JavaScript object as the web module finds it through ARouter
 * (ARouter$$Providers$$md_user, path "/USER/WalletJsInterface").
 */
public interface WalletJsProvider extends IProvider {
}
