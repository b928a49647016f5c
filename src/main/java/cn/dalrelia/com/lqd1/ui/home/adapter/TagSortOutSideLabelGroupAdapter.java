package cn.dalrelia.com.lqd1.ui.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.bean.IndexLableDetailBean;
import cn.dalrelia.com.lqd1.ui.home.bean.OutSideIndexListLableLetterBean;

/**
 * The tag picker's rows: an initial letter, its "more" link (child view R.id.l5q) and its labels
 * (a TagSortInSideGroupAdapter each). A tap on a label reaches the OnClickTagListener; the labels'
 * adapter of that row is then {@link #getTagSortInSideAdapter()}.
 */
public class TagSortOutSideLabelGroupAdapter extends BaseQuickAdapter<OutSideIndexListLableLetterBean, BaseViewHolder> {

    public interface OnClickTagListener {
        void onClickTag(View view, int position, IndexLableDetailBean bean);
    }

    private OnClickTagListener onClickTagListener;
    private TagSortInSideGroupAdapter tagSortInSideAdapter;

    public TagSortOutSideLabelGroupAdapter(List<OutSideIndexListLableLetterBean> data) {
        super(R.layout.info6_tag_group_item, data);
    }

    public void setOnClickTagListener(OnClickTagListener listener) {
        this.onClickTagListener = listener;
    }

    /** The labels' adapter of the row whose label was tapped last. */
    public TagSortInSideGroupAdapter getTagSortInSideAdapter() {
        return tagSortInSideAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, OutSideIndexListLableLetterBean item, int position) {
        helper.setText(R.id.info6_tag_letter, item.getLetter());
        helper.addOnClickListener(R.id.l5q);
        RecyclerView tags = helper.getView(R.id.info6_tag_list);
        TagSortInSideGroupAdapter inSideAdapter = new TagSortInSideGroupAdapter(item.getLables());
        inSideAdapter.setOnItemClickListener((adapter, view, tagPosition) -> {
            tagSortInSideAdapter = inSideAdapter;
            if (onClickTagListener != null) {
                onClickTagListener.onClickTag(view, tagPosition, inSideAdapter.getItem(tagPosition));
            }
        });
        tags.setAdapter(inSideAdapter);
    }
}
