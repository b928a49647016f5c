package cn.dalrelia.com.lqd1.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.bean.IndexLableDetailBean;

/**
 * The labels of one letter in the tag picker; a chosen label shows selected.
 */
public class TagSortInSideGroupAdapter extends BaseQuickAdapter<IndexLableDetailBean, BaseViewHolder> {

    public TagSortInSideGroupAdapter(List<IndexLableDetailBean> data) {
        super(R.layout.info6_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexLableDetailBean item, int position) {
        helper.setText(R.id.info6_tag_name, item.getName());
        helper.itemView.setSelected(item.isCheck());
    }

    /** Shows the label's view as the label's chosen state now says. */
    public void changeCheck(Context context, View view, IndexLableDetailBean bean) {
        if (view != null) {
            view.setSelected(bean.isCheck());
        }
    }
}
