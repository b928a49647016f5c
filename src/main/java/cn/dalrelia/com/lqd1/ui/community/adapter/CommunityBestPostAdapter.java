package cn.dalrelia.com.lqd1.ui.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.community.CommunityBestPost;

/**
 * The best posts of one banner page (BestPostsItemView): cover and title; a tap on either is an
 * item-child click.
 */
public class CommunityBestPostAdapter extends BaseQuickAdapter<CommunityBestPost, BaseViewHolder> {

    public CommunityBestPostAdapter(List<CommunityBestPost> data) {
        super(R.layout.info6_best_post_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBestPost item, int position) {
        helper.setText(R.id.info6_best_post_title, item.getTitle());
        ImgLoadUtil.loadImage(mContext, item.getImgUrl(), helper.getView(R.id.info6_best_post_cover));
        helper.addOnClickListener(R.id.info6_best_post_cover, R.id.info6_best_post_title);
    }
}
