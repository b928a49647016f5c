/*
 * Binds each CommonBannerInfo to a live_advertising_item row by loading the entry's image URL into
 * the row's image view. The list passed in becomes the adapter's data.
 */
package cn.dalrelia.com.main.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.common.utils.ImgLoadUtil;

/**
 * The floating advertising entries of the live home: one image each.
 */
public class AdvertisingAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {

    public AdvertisingAdapter(@Nullable List<CommonBannerInfo> data) {
        super(R.layout.live_advertising_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBannerInfo item, int position) {
        // A null entry is skipped, so nothing is loaded into that row's image view.
        if (item == null) {
            return;
        }
        ImgLoadUtil.loadImage(mContext, item.getImgUrl(), helper.getView(R.id.live_advertising_image));
    }
}
