/*
 * Binds ranking rows with avatar, nickname, follow-button state and a rank number that starts at 4
 * for the first item. tabIndex, set by the constructor or setItemType, picks the metric shown in
 * ox: 1 shows win rate, 2 shows response rate, 3 shows the streak text, and any other value hides
 * it.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.shinebutton.ShineButton;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class MaterialCommonAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    private int tabIndex;

    public MaterialCommonAdapter() {
        super(R.layout.rp, new LinkedList<ProphecyListBean.RankingBean>());
    }


    @Override
    public int getItemCount() {
        // Returns the data size alone, so any extra rows the base adapter would count are left
        // out.
        return getData().isEmpty() ? 0 : getData().size();
    }

    public void setItemType(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public MaterialCommonAdapter(int tabIndex) {
        super(R.layout.rp, new LinkedList<ProphecyListBean.RankingBean>());
        this.tabIndex = tabIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        ImageView avatar = helper.getView(R.id.l8y);
        ImgLoadUtil.loadAvatar(mContext, item.headImgUrl, avatar);
        ((TextView) helper.getView(R.id.qb)).setText(item.getNickname());
        ((ShineButton) helper.getView(R.id.l8b)).setChecked(item.isAttention());
        helper.addOnClickListener(R.id.l8b);
        helper.setVisible(R.id.sa, true);
        helper.setGone(R.id.l84, false);
        // The rank comes from the item's index found by equals over the list, plus 4. For example,
        // the first item shows "4", and duplicates share the first match's number.
        helper.setText(R.id.sa, String.valueOf(getData().indexOf(item) + 4));
        helper.setGone(R.id.ox, true);
        if (tabIndex == 1) {
            // A rate of "55" is shown as "55%", and an empty or null rate is shown as "0%".
            helper.setText(R.id.ox, !TextUtils.isEmpty(item.getWRate()) ? item.getWRate() + "%" : "0%");
        } else if (tabIndex == 2) {
            helper.setText(R.id.ox, !TextUtils.isEmpty(item.getResponseRate()) ? item.getResponseRate() + "%" : "0%");
        } else if (tabIndex == 3) {
            helper.setText(R.id.ox, item.getContinuousRedStr());
        } else {
            helper.setGone(R.id.ox, false);
        }
    }


}
