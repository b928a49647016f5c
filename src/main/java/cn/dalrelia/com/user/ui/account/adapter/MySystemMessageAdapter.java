/*
 * Binds system message rows, showing a formatted creation time and the content, with two views
 * switched by row position.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.utils.TimeUtils;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.MySystemMessageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MySystemMessageAdapter extends BaseQuickAdapter<MySystemMessageInfo, BaseViewHolder> {
    public MySystemMessageAdapter(@Nullable List<MySystemMessageInfo> data) {
        super(R.layout.kno, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySystemMessageInfo item, int position) {
        helper.setText(R.id.wqc, cn.dalrelia.com.base.utils.TimeUtils.a(TimeUtils.INSTANCE.parseTime(item.getCreatedDate())));
        helper.setText(R.id.wq1, item.getContent());
        // The setGone flags depend only on position: true for wxy on row 0 alone, and true for wqp
        // on every row except the last, so a single-row list gets true and false.
        helper.setGone(R.id.wxy, position == 0);
        helper.setGone(R.id.wqp, position == mData.size() - 1 ? false : true);
    }
}
