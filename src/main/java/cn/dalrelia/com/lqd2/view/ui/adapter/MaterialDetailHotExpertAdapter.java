/*
 * Binds expert avatar items showing the avatar, a badge for new content, a sum/win count line and
 * the nickname. It also sets each item's right margin from the screen width, so that five 60dp
 * items plus 12dp fill one screen width.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.base.ScreenUtils;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MaterialDetailHotExpertAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {
    public MaterialDetailHotExpertAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(R.layout.rx, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        ImageView iv = helper.itemView.findViewById(R.id.s0);
        TextView iv_latest = helper.itemView.findViewById(R.id.l0g);
        TextView data = helper.itemView.findViewById(R.id.ox);
        TextView name = helper.itemView.findViewById(R.id.qb);

        iv.setBackground(mContext.getResources().getDrawable(R.drawable.kt));
        ImgLoadUtil.loadAvatar(mContext, item.getHeadImgUrl(), iv);

        // INVISIBLE rather than GONE keeps the badge's space, so items stay aligned whether or not
        // they have new content.
        if (item.getNewCount() > 0) {
            iv_latest.setVisibility(View.VISIBLE);
        } else {
            iv_latest.setVisibility(View.INVISIBLE);
        }

        data.setText(StringParser.parseLong(item.sumCount) + AppUtils.getString(R.string.jt) + item.winCount);
        // Hides the count line only if the built text is empty; otherwise it is shown.
        if (TextUtils.isEmpty(data.getText())) {
            data.setVisibility(View.INVISIBLE);
        } else {
            data.setVisibility(View.VISIBLE);
        }

        name.setText(item.getNickname());

        float dp_60 = mContext.getResources().getDimension(R.dimen.dp_60);
        float screenW = ScreenUtils.getScreenWidth(mContext);
        float dp_12 = mContext.getResources().getDimension(R.dimen.dp_12);
        // Spreads the leftover width over five gaps. For example, on a 1080px screen with dp_60 =
        // 180px and dp_12 = 36px: (1080 - 900 - 36) / 5 = 28.8, cast to 28px.
        float each = (screenW - dp_60 * 5  - dp_12) * 1.0f / 5;

        // The margin is applied only when the row sits in a RecyclerView; other parents leave the
        // layout params untouched.
        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.rightMargin = (int) each;
            helper.itemView.setLayoutParams(layoutParams);
        }

    }
}
