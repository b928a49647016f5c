/*
 * Binds rows of an expert ranking list: nickname, a total/win count line, one switchable
 * statistic, a new-content badge, a medal or number for rank, one label, follow state and avatar.
 * setItemType picks which statistic setRedTab shows. The value is read on every bind, so rows
 * already on screen show the new choice only once they are bound again. The avatar and follow
 * control are reported as child clicks to the hosting screen.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.dalrelia.com.baselib.utils.StringParser;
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
 * 大神风云榜（专家）
 * <p>
 * Package Name: cn.dalrelia.com.lqd2.view.ui.adapter
 * <p>
 *
 */
public class ExpertCelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {
    /**
     * Statistic selector read by setRedTab: 1, 2 or 3 pick a column and any other value hides it;
     * it defaults to 1.
     */
    private int secondIndex = 1;
    public ExpertCelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(R.layout.uj, data);
    }


    public void setItemType(int secondIndex) {
        this.secondIndex = secondIndex;
    }
    /**
     * The platform label takes precedence over the level label; with neither, the label view is
     * hidden.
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
    /**
     * Both views are reset first because rows are recycled. Index 1 shows getWRate and index 2
     * shows getResponseRate, each with "%" added, so "65" becomes "65%" and an empty value "0%".
     * Index 3 shows getContinuousRedStr as is and also reveals txtRedHidden. Any other index hides
     * the statistic and returns without setting text.
     */
    private void setRedTab(TextView txtRedHidden, TextView tvRedPercent, ProphecyListBean.RankingBean item) {
        String responseRate = "0%";
        tvRedPercent.setVisibility(View.VISIBLE);
        txtRedHidden.setVisibility(View.GONE);
        if (secondIndex == 1) {
            String wRate = item.getWRate();
            responseRate = TextUtils.isEmpty(wRate)?"0%":wRate+"%";
        } else if (secondIndex == 2) {
            String wRate =  item.getResponseRate();
            responseRate =  TextUtils.isEmpty(wRate)?"0%":wRate+"%";
        } else if (secondIndex == 3) {
            responseRate = item.getContinuousRedStr();
            txtRedHidden.setVisibility(View.VISIBLE);
        }else{
            tvRedPercent.setVisibility(View.GONE);
            return;
        }
        tvRedPercent.setText(responseRate);
    }
    @Override protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item,int position) {
        FollowLayout1 fl = helper.getView(R.id.kdr);
        ImageView head = helper.getView(R.id.kd2);
        TextView indexTv = helper.getView(R.id.lpb);
        TextView cardImg = helper.getView(R.id.kde);

        TextView llLastBalance = helper.getView(R.id.kd0);
        TextView tvRedPercent = helper.getView(R.id.lps);
        TextView txtRedHidden = helper.getView(R.id.lpa);
        // Total count first, then wins, joined by 中, each passed through StringParser.parseInt.
        llLastBalance.setText(StringParser.parseInt(item.sumCount)+"中"+StringParser.parseInt(item.winCount+""));
        setRedTab(txtRedHidden, tvRedPercent, item);
        helper.addOnClickListener(R.id.kd2, R.id.kdr);
        helper
                .setText(R.id.kdn, item.getNickname()
            );
        // Cleared first so a recycled row does not keep the badge; shown only for a positive new
        // count.
        cardImg.setVisibility(View.GONE);
        if(item.getNewCount()>0){
            cardImg.setVisibility(View.VISIBLE);
        }

        // Text and background are cleared before ranking so recycled rows start blank.
        indexTv.setText("");
        indexTv.setBackground(null);
        head.setBackground(mContext.getResources().getDrawable(R.drawable.lk));
        // The first three positions each get their own drawable and no text; from the fourth on,
        // the text is the 1-based rank, so position 3 shows "4".
        if(position<=2){
            if (position == 0) {
                indexTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.ks2));
            } else if (position == 1) {
                indexTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.kqu));
            } else if (position == 2){
                indexTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.kwe));
            }
        }else{
            indexTv.setText((position+1)+"");
        }

        setLabel(helper,item);
        // Selected state mirrors item.isAttention on every bind.
        fl.setSelected(item.isAttention);
        ImgLoadUtil.loadAvatar(mContext, item.headImgUrl, head);
    }

}
