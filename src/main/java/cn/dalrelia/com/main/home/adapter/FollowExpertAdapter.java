/*
 * Binds each followed expert into a row: nickname, streak badge, new-item marker, weekly record,
 * circular avatar and one label chosen by priority. The follow toggle and avatar are registered as
 * child click targets for the host, while the toggle itself is hidden on every bind.
 */
package cn.dalrelia.com.main.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.FollowLayout1;
import cn.dalrelia.com.lqd2.entity.MaterialLabel;
import cn.dalrelia.com.lqd2.entity.MaterialLabelCreator;
import cn.dalrelia.com.lqd2.widget.MaterialLabelView;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.user.data.AttentionItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FollowExpertAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {


    public FollowExpertAdapter(@Nullable List<AttentionItemData> data) {
        super(R.layout.cp, data);
    }

    /**
     * Shows the platform label when the creator yields one, otherwise the level label, and hides
     * the view when both are null, so a recycled row never keeps a stale label.
     */
    private void setPlatFormLabel(BaseViewHolder helper, AttentionItemData item) {
        MaterialLabel pLabel = MaterialLabelCreator.platform(item.getPlatformLabel());
        MaterialLabel lLabel = MaterialLabelCreator.level(item.getLevelLabel());
        MaterialLabelView platFormLabel = helper.getView(R.id.kdp);
        if (pLabel != null) {
            platFormLabel.setVisibility(View.VISIBLE);
            platFormLabel.setLabel(pLabel);
        } else if (lLabel != null) {
            platFormLabel.setVisibility(View.VISIBLE);
            platFormLabel.setLabel(lLabel);
        } else {
            platFormLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.setText(R.id.kdn, item.getNickname());
        // The streak text is set even when the count is zero, but the view is hidden then, so "0"
        // plus the suffix is never seen.
        helper.setVisible(R.id.kdi, item.getContinuousRed() > 0);
        helper.setVisible(R.id.kde, item.getNewCount() > 0);
        helper.setText(R.id.kdi, item.getContinuousRed() + StringChartConstant.CONTINUOUS_RED_SUFFIX);
        helper.setText(R.id.kd0, item.getWeekCount() + AppUtils.getString(R.string.uq) + item.getWeekWinCount());
        // The record is gone only when both counts are 0. For example, 5 and 3 shows 5, the
        // separator string and 3, while 0 and 2 is still shown.
        helper.setVisibleGone(R.id.kd0, !(item.getWeekCount() == 0 && item.getWeekWinCount() == 0));
        FollowLayout1 btnFollow = helper.getView(R.id.kdr);
        btnFollow.setTextTheme(1);
        btnFollow.setSelected(item.isIsAttention());
        ImageView ivHead = helper.getView(R.id.kd2);
        ImgLoadUtil.loadCircleImage(mContext, item.getHeadImgUrl(), ivHead);
        helper.addOnClickListener(R.id.kdr, R.id.kd2);
        helper.setVisible(R.id.kdr, false);
        setPlatFormLabel(helper, item);
    }
}
