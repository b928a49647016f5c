package cn.dalrelia.com.lqd1.widget;

import cn.dalrelia.com.common.data.bean.VoteItem;

/**
 * A tap on an option of a {@link VoteLayout}: the layout, the item (post) that holds the vote and
 * the option.
 */
public interface OnVoteItemClickListener<T> {

    void a(VoteLayout voteLayout, T data, VoteItem item);
}
