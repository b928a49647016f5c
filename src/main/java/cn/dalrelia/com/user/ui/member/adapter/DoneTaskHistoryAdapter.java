/*
 * Binds each completed task to one row of a layout from the baselib module's R: the name, the
 * finish time and a formatted points value.
 */
package cn.dalrelia.com.user.ui.member.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.user.ui.member.bean.MemberDoneTaskBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The member's completed tasks, one row each: the task, when it was completed and the points it
 * earned.
 */
public class DoneTaskHistoryAdapter extends BaseQuickAdapter<MemberDoneTaskBean, BaseViewHolder> {

    /**
     * Kept only to format the points text, since that string resource takes the task value as an
     * argument.
     */
    private final Context context;

    public DoneTaskHistoryAdapter(@Nullable List<MemberDoneTaskBean> data, Context context) {
        super(R.layout.item_member_done_task_history, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDoneTaskBean item, int position) {
        helper.setText(R.id.done_task_name, item.getTaskName());
        helper.setText(R.id.done_task_time, item.getFinishTime());
        // The task value fills the placeholder of member_done_task_value.
        helper.setText(R.id.done_task_value, context.getString(R.string.member_done_task_value, item.getTaskValue()));
    }
}
