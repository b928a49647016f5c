/*
 * Shows each CommonBannerInfo as a single picture, loaded from its image URL into the item layout.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The activities of the activity centre (RankingListActivity), one picture each.
 */
public class ActiveCenterRcvAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {

    public ActiveCenterRcvAdapter(Context context, List<CommonBannerInfo> data) {
        super(R.layout.userrest_active_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBannerInfo item, int position) {
        // The image is loaded again on every bind, so a recycled row does not keep the previous
        // picture.
        ImgLoadUtil.loadImage(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.userrest_active_image));
    }
}
