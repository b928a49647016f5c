/*
 * Binds one day of a date strip. Today, detected by comparing the formatted date strings of now
 * and the item, shows the "today" text at size 14 and hides the day of month. Any other day shows
 * day of month and weekday at size 11. Selected days take one color and the rest another.
 */
package cn.dalrelia.com.lqd.ui.i.ui.football;

import android.content.res.Resources;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.TimeUtils;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.data.MatchDateBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

public class MatchDateAdapter extends BaseQuickAdapter<MatchDateBean, BaseViewHolder> {

	public MatchDateAdapter() {
		super(R.layout.item_match_date);
	}

	@Override
	public void convert(BaseViewHolder helper, MatchDateBean item, int position) {
		// Null holder or item leaves the row unbound.
		if (helper == null || item == null)
			return;

		//当天显示今天文字
		if (TimeUtils.formatDate(new Date()).equals(TimeUtils.formatDate(item.getDate()))) {
			helper.setText(R.id.tv_week_day, mContext.getString(R.string.today));
			helper.setTextSize(R.id.tv_week_day, 14);
			// setGone(id, false) hides the day-of-month view; the other branch passes true to show
			// it again, since recycled rows keep their last state.
			helper.setGone(R.id.tv_day_of_month, false);
		} else {
			//不是今天时显示日期
			helper.setText(R.id.tv_day_of_month, TimeUtils.formatDayOfMonth(item.getDate().getTime()));
			helper.setText(R.id.tv_week_day, TimeUtils.formatWeekDay(item.getDate().getTime()));
			helper.setTextSize(R.id.tv_week_day, 11);
			helper.setGone(R.id.tv_day_of_month, true);
		}
		// Both text views are colored in each branch, so a recycled row never keeps the selection
		// color of an earlier item.
		if (item.getSelected()) {
			Resources resources = AppUtils.getApp().getResources();
			helper.setTextColor(R.id.tv_day_of_month, resources.getColor(R.color.color_b36716));
			helper.setTextColor(R.id.tv_week_day, AppUtils.getApp().getResources().getColor(R.color.color_b36716));
		} else {
			Resources resources = AppUtils.getApp().getResources();
			helper.setTextColor(R.id.tv_day_of_month, resources.getColor(R.color.color_b1b2b7));
			helper.setTextColor(R.id.tv_week_day, AppUtils.getApp().getResources().getColor(R.color.color_b1b2b7));
		}
	}
}
