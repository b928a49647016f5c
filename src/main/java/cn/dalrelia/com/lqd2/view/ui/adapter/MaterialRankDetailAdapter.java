/*
 * Binds one ranking entry, showing its avatar, nickname and follow button state. The first three
 * positions get coloured nicknames and medal images, and later positions show a numeric rank. The
 * last visible row gets its own background. Follow taps are passed on through the child click
 * listener.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.shinebutton.ShineButton;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class MaterialRankDetailAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {
	/**
	 * Entries beyond the eighth are kept in the data but never shown.
	 */
	public static final int maxCount = 8;

	public MaterialRankDetailAdapter() {
		super(R.layout.r0, new LinkedList<>());
	}

	@Override
	public int getItemCount() {
		if (getData().isEmpty()) {
			return 0;
		} else if (getData().size() > maxCount) {
			return maxCount;
		} else {
			return getData().size();
		}
	}

	@Override
	protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int pos) {

		ImageView head = helper.getView(R.id.l8y);
		ImgLoadUtil.loadAvatar(mContext, item.headImgUrl, head);
		TextView nickName = helper.getView(R.id.qb);

		nickName.setText(item.getNickname());
		ShineButton shineButton = helper.getView(R.id.l8b);
		shineButton.setChecked(item.isAttention());
		helper.addOnClickListener(R.id.l8b);

		// Positions 0 to 2 show a medal and hide the number. Later positions show pos + 1, so
		// position 3 shows "4".
		if (pos == 0) {
			nickName.setTextColor(AppUtils.getColor(R.color.color_F75050));
			helper.setGone(R.id.sa, false);
			helper.setVisible(R.id.l84, true);
			helper.getView(R.id.l84).setBackgroundResource(R.drawable.llo);
		} else if (pos == 1) {
			nickName.setTextColor(AppUtils.getColor(R.color.color_CC7E00));
			helper.setGone(R.id.sa, false);
			helper.setVisible(R.id.l84, true);
			helper.getView(R.id.l84).setBackgroundResource(R.drawable.llz);
		} else if (pos == 2) {
			nickName.setTextColor(AppUtils.getColor(R.color.color_FEAE2B));
			helper.setGone(R.id.sa, false);
			helper.setVisible(R.id.l84, true);
			helper.getView(R.id.l84).setBackgroundResource(R.drawable.lld);
		} else {
			helper.setVisible(R.id.sa, true);
			helper.setGone(R.id.l84, false);
			helper.setText(R.id.sa, String.valueOf(pos + 1));
		}

		// getItemCount is capped, so with 10 entries the row at position 7 gets the bv background.
		if (pos == getItemCount() - 1) {
			helper.getView(R.id.wd).setBackgroundResource(R.drawable.bv);
		} else {
			helper.getView(R.id.wd).setBackgroundResource(R.color.white);
		}
	}
}
