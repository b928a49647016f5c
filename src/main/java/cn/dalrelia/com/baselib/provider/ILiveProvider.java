package cn.dalrelia.com.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The live module's service ("/LIVE/live_service"), found through
 * {@code ARouter.getInstance().navigation(ILiveProvider.class)}. No screen asks it for anything
 * yet, so it has no members beyond IProvider's.
 */
public interface ILiveProvider extends IProvider {
}
