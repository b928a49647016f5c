/*
 * Binds each followed anchor to one row: the nickname, the fans count, a live marker, a round
 * avatar and a follow button. The button's selected state follows isFollow and is set again on
 * every bind. A tap on the button goes to the adapter's child-click listener, not to a listener
 * set here.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.data.live.data.entity.AttentionEntity;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.NumberFormat;
import cn.dalrelia.com.common.widget.FollowLayout1;
import cn.dalrelia.com.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the followed anchors (AttentionEntity), in the row layout of the follow lists; the follow
 * button is R.id.te.
 */
public class AccountAnchorAttionsAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {

    public AccountAnchorAttionsAdapter(@Nullable List<AttentionEntity> data) {
        super(R.layout.userlists_item_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionEntity item, int position) {
        helper.setText(R.id.tc, item.getNickname());
        // The fans count comes as text, is parsed by StringParser.toNumber, then formatted by
        // formatCount after the prefix u3.
        helper.setText(R.id.t2, AppUtils.getString(R.string.u3) + NumberFormat.formatCount(StringParser.toNumber(item.getFansCount())));
        // The marker shows only when isLive is exactly "1"; any other value, null included, hides
        // it.
        helper.setVisibleGone(R.id.tr, "1".equals(item.getIsLive()));
        ImgLoadUtil.loadCircleImage(mContext, item.getHeadImageUrl(), helper.getView(R.id.tu));
        FollowLayout1 btnFollow = helper.getView(R.id.te);
        btnFollow.setTextTheme(1);
        // Set on every bind, so a recycled row never keeps another anchor's state.
        btnFollow.setSelected(item.isFollow());
        // Registers the button for the child-click callback, which reports the row's position.
        helper.addOnClickListener(R.id.te);
    }
}
