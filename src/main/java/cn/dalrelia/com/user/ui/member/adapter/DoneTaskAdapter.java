package cn.dalrelia.com.user.ui.member.adapter;

import android.content.Context;

import cn.dalrelia.com.user.ui.member.bean.MemberDoneTaskBean;

import java.util.List;

/**
 * The member centre's last completed tasks: the rows of the completed-task history.
 */
public class DoneTaskAdapter extends DoneTaskHistoryAdapter {

    public DoneTaskAdapter(List<MemberDoneTaskBean> data, Context context) {
        super(data, context);
    }
}
