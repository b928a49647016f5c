/*
 * Binds each followed anchor into a row showing nickname, fan count, avatar, an optional level
 * badge and a live or offline indicator, with a follow toggle whose selected state mirrors the
 * item's attention flag. Taps on the toggle are only registered as child clicks here, and the host
 * handles them.
 */
package cn.dalrelia.com.main.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.NumberFormat;
import cn.dalrelia.com.common.widget.FollowLayout1;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.user.data.AttentionItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FollowAnchorAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    public FollowAnchorAdapter(@Nullable List<AttentionItemData> data) {
        super(R.layout.c1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.addOnClickListener(R.id.te);
        helper.setText(R.id.tc, item.getNickname());
        // The fan count string is parsed to a number, formatted by NumberFormat.formatCount, and
        // appended to the localized prefix text.
        helper.setText(R.id.t2, AppUtils.getString(R.string.u3) + NumberFormat.formatCount(StringParser.toNumber(item.getFansCount())));
        FollowLayout1 btnFollow = helper.getView(R.id.te);
        btnFollow.setTextTheme(1);
        btnFollow.setSelected(item.isIsAttention());
        // The avatar is requested at 44dp by 44dp, converted to pixels from the dimension
        // resource.
        ImgLoadUtil.loadSizedImage(mContext, item.getHeadImgUrl(), helper.getView(R.id.tu),
                (int)AppUtils.getDimension(R.dimen.dp_44),(int)AppUtils.getDimension(R.dimen.dp_44));
        ImageView ivRank = helper.getView(R.id.th);
        // An empty or null level image hides the badge; setting GONE also clears the badge from a
        // recycled row.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            ivRank.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImage(this.mContext, item.getLevelImg(), ivRank);
        } else {
            ivRank.setVisibility(View.GONE);
        }
        View vBorder = helper.getView(R.id.tj);
        ImageView tvLiving = helper.getView(R.id.tr);
        // Only the exact string "1" counts as live; null or any other value takes the offline
        // branch, which resets the border to transparent so a reused row loses the live frame.
        if ("1".equals(item.getLiveStatus())) {
            vBorder.setBackgroundResource(R.drawable.kow);
            ImgLoadUtil.loadDrawable(this.mContext, R.drawable.k8s, tvLiving);
        } else {
            vBorder.setBackgroundColor(vBorder.getContext().getResources().getColor(R.color.transparent));
            ImgLoadUtil.loadDrawable(this.mContext, R.drawable.k89, tvLiving);
        }
        helper.addOnClickListener(R.id.te);

    }
}
