package cn.dalrelia.com.routerApi;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The anchor-detail service ("/LIVE/anchor_detail"), found through
 * {@code ARouter.getInstance().navigation(IAnchorDetailProvider.class)}. No screen asks it for
 * anything yet, so it has no members beyond IProvider's.
 */
public interface IAnchorDetailProvider extends IProvider {
}
