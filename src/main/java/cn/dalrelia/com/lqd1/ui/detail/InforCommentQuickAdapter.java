package cn.dalrelia.com.lqd1.ui.detail;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.lqd1.data.CommitBean;

/**
 * Rows of a comment's reply page: the comment itself on top (shown larger, type 7), the reply
 * heading with its time / heat switch, the replies and the footer; the rows otherwise look like
 * those of the article page.
 */
public class InforCommentQuickAdapter extends NewsTextDetailQuickAdapter {

    public static final int TYPE_PARENT_COMMENT = 7;

    private int commentId = -1;

    public InforCommentQuickAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data == null ? new ArrayList<>() : data, activity);
        addItemType(TYPE_PARENT_COMMENT, R.layout.info3_item_parent_comment);
    }

    /**
     * The id of the comment whose replies are shown.
     */
    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    @Override
    protected int getDefItemViewType(int position) {
        MultiItemEntity item = getData().get(position);
        if (position == 0 && item instanceof CommitBean) {
            return TYPE_PARENT_COMMENT;
        }
        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (helper.getItemViewType() == TYPE_PARENT_COMMENT) {
            convertComment(helper, (CommitBean) item);
        } else {
            super.convert(helper, item, position);
        }
    }
}
