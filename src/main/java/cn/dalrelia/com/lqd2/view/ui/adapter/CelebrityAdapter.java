/*
 * Binds each row of a ranking list of users: nickname, optional personal description, a badge for
 * new content, one label, a follow state and an avatar. Clicks on the avatar and the follow
 * control are registered as child clicks, so the hosting screen handles them through the adapter.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.FollowLayout1;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.entity.MaterialLabel;
import cn.dalrelia.com.lqd2.entity.MaterialLabelCreator;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;
import cn.dalrelia.com.lqd2.widget.MaterialLabelView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 大神风云榜
 * <p>
 * Package Name: cn.dalrelia.com.lqd2.view.ui.adapter
 * <p>
 *
 */
public class CelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {
    public CelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(R.layout.ur, data);
    }
    /**
     * Shows at most one label: the platform label wins over the level label, and the view is
     * hidden when neither creator returns one. Both are built from the bean values turned into
     * strings.
     */
    private void setLabel(BaseViewHolder helper, ProphecyListBean.RankingBean item) {
        MaterialLabel platform = MaterialLabelCreator.platform(item.getPlatformLabel()+"");
        MaterialLabel level = MaterialLabelCreator.level(item.getLevelLabel()+"");
        MaterialLabelView materialLabelView = helper.getView(R.id.kdp);
        if(platform!=null){
            materialLabelView.setVisibility(View.VISIBLE);
            materialLabelView.setLabel(platform);
        }else if(level!=null){
            materialLabelView.setVisibility(View.VISIBLE);
            materialLabelView.setLabel(level);
        }else{
            materialLabelView.setVisibility(View.GONE);
        }
    }
    @Override protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item,int position) {
        FollowLayout1 fl = helper.getView(R.id.kdr);
        ImageView head = helper.getView(R.id.kd2);
        TextView cardImg = helper.getView(R.id.kde);
        // These two child ids are reported through the adapter's child-click listener rather than
        // handled here.
        helper.addOnClickListener(R.id.kd2, R.id.kdr);
        helper
                .setText(R.id.kdn, item.getNickname()
                )
                .setText(R.id.lpx, item.getPersonalDesc())
                .setVisibleGone(R.id.lpx,!TextUtils.isEmpty(item.getPersonalDesc()));
                // Reset to GONE before the count check because rows are recycled and could keep a
                // badge from an earlier item; it is shown only for a positive new count.
                cardImg.setVisibility(View.GONE);
                if(item.getNewCount()>0){
                    cardImg.setVisibility(View.VISIBLE);
                }
                setLabel(helper,item);
                // Selected state mirrors item.isAttention on every bind.
                fl.setSelected(item.isAttention);
                ImgLoadUtil.loadAvatar(mContext, item.headImgUrl, head);
    }

}
