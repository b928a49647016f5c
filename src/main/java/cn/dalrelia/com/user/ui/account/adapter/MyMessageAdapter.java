package cn.dalrelia.com.user.ui.account.adapter;

import android.widget.ImageView;

import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.MessageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The rows of "赞我的" (type 0) and "评论/回复" (type 1) of the user userId: who, what they wrote
 * (a like shows "赞了你"), when, and the post or article it was about. The text (wqj) and the post
 * (wql) open the post.
 */
public class MyMessageAdapter extends BaseQuickAdapter<MessageInfo.MessageBean, BaseViewHolder> {

    private final int type;
    private final String userId;

    public MyMessageAdapter(List<MessageInfo.MessageBean> data, int type, String userId) {
        super(R.layout.userrest_message_item, data);
        this.type = type;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo.MessageBean item, int position) {
        ImgLoadUtil.loadAvatar(mContext, item.getHeadImg(), (ImageView) helper.getView(R.id.userrest_message_avatar));
        helper.setText(R.id.userrest_message_name, item.getNickName());
        helper.setText(R.id.userrest_message_time, item.getCreatedDate());
        helper.setText(R.id.wqj, type == 0 ? mContext.getString(R.string.userrest_liked_you) : item.getContent());
        helper.setText(R.id.wql, item.getTitle());
        helper.addOnClickListener(R.id.wqj);
        helper.addOnClickListener(R.id.wql);
    }
}
