// Stand-in for the pingerx banner library (com.pingerx.banner, not served by any registry): makes the
// holder of each banner page.
package com.pingerx.banner.holder;

public interface BannerHolderCreator<T, VH extends BaseBannerHolder<T>> {

    VH onCreateBannerHolder();
}
