package cn.dalrelia.com.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The scores module's service as other modules find it through ARouter
 * (ARouter$$Providers$$md_score, path "/MATCH/match_service").
 */
public interface IMatchProvider extends IProvider {
}
