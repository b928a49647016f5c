/*
 * Shows one kind of unfinished task, one item_member_task row per task, with its name, its points
 * and how many of its times are done, the last two formatted from string resources.
 */
package cn.dalrelia.com.user.ui.member.adapter;

import android.content.Context;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.member.bean.MemberUnDoneTaskBean.DailyTaskDetailListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The unfinished member tasks of one kind: the task, the points it gives and how far it is done.
 */
public class UnDoTaskAdapter extends BaseQuickAdapter<DailyTaskDetailListBean, BaseViewHolder> {

    /**
     * Kept only so convert can format the points and progress strings.
     */
    private final Context context;

    public UnDoTaskAdapter(List<DailyTaskDetailListBean> data, Context context) {
        super(R.layout.item_member_task, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyTaskDetailListBean item, int position) {
        helper.setText(R.id.task_name, item.getTaskName());
        helper.setText(R.id.task_value, context.getString(R.string.member_task_value, item.getTaskValue()));
        // Finished times is the first format argument and total times the second; a task done 2
        // times out of 5 passes 2, then 5.
        helper.setText(R.id.task_progress, context.getString(R.string.member_task_progress, item.getFinishedTimes(), item.getTotalTimes()));
    }
}
