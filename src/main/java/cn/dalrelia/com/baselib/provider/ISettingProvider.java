package cn.dalrelia.com.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The scores module's settings service as other modules find it through ARouter
 * (ARouter$$Providers$$md_score, path "/MATCH/setting").
 */
public interface ISettingProvider extends IProvider {
}
