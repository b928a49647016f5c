/*
 * Binds audit list items by reusing the parent collection adapter's binding, then changing view
 * visibility. Every item hides view k26, while multi-image-with-head and video items also show
 * view ljm and register it for clicks. Opening an item routes to a detail screen that also
 * receives its review status.
 */
package cn.dalrelia.com.lqd1.ui.personal.adapter.info;

import android.content.Context;
import android.view.View;

import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.InfoNews;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InfoAuditAdapter extends InfoZoneCollectionAdapter {

    public InfoAuditAdapter(Context context, List<InfoNews> data, String currentCountry) {
        super(context, data, currentCountry);


    }


    /**
     * Any exception, such as from a view missing in the item layout, is printed and binding
     * continues.
     */
    private void showShare(BaseViewHolder helper) {
        try {
            //显示分享按钮
            helper.getView(R.id.ljm).setVisibility(View.VISIBLE);
            // Registering the click here lets the adapter's child-click listener receive taps on
            // this view.
            helper.addOnClickListener(R.id.ljm);
            helper.getView(R.id.k26).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void adapterItem(BaseViewHolder helper, InfoNews infoNews, int position) {
        // The parent binds first, so hiding k26 afterward overrides whatever visibility it set.
        super.adapterItem(helper, infoNews, position);
        try {
            helper.getView(R.id.k26).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void adapterItemMultiImgWithHead(int position, BaseViewHolder helper, InfoNews news, int model) {
        super.adapterItemMultiImgWithHead(position, helper, news, model);
        showShare(helper);

    }

    @Override
    protected void adapterItemVideo(int position, BaseViewHolder helper, InfoNews news, int model) {
        super.adapterItemVideo(position, helper, news, model);
        showShare(helper);
    }


    @Override
    protected void jumpDetail(InfoNews item, boolean isEvent) {
        try {
            // A media type of 1 becomes the boolean flag, and every other type passes false.
            NavigateToDetailUtil.openDetail(mContext, item.getId(), item.getMediaType() == 1, item.getReviewStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
