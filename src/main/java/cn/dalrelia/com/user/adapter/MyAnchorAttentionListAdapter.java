/*
 * Binds each AttentionItemData to a row of the follow or fans list. The row's text, on-air tag,
 * avatar and follow-button state are all set on every bind, so a recycled row never keeps an
 * earlier item's values. The follow button's tap goes to the adapter's child-click listener
 * instead of being handled here.
 */
package cn.dalrelia.com.user.adapter;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.NumberFormat;
import cn.dalrelia.com.common.widget.FollowLayout1;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.AttentionItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of a follow or fans list: avatar, nickname, fans count, an on-air tag and the follow button
 * (R.id.te, a child click).
 */
public class MyAnchorAttentionListAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    public MyAnchorAttentionListAdapter(@Nullable List<AttentionItemData> data) {
        super(R.layout.userlists_item_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.setText(R.id.tc, item.getNickname());
        // The fans count arrives as a string, is parsed by StringParser.toNumber, formatted by
        // NumberFormat.formatCount and appended after the label text u3.
        helper.setText(R.id.t2, AppUtils.getString(R.string.u3) + NumberFormat.formatCount(StringParser.toNumber(item.getFansCount())));
        // The tag shows only when liveStatus equals "1"; null or any other value hides it and
        // removes its space.
        helper.setVisibleGone(R.id.tr, "1".equals(item.getLiveStatus()));
        ImgLoadUtil.loadCircleImage(mContext, item.getHeadImgUrl(), helper.getView(R.id.tu));
        FollowLayout1 btnFollow = helper.getView(R.id.te);
        // Theme and selected state are set on each bind because the button view is reused across
        // rows.
        btnFollow.setTextTheme(1);
        btnFollow.setSelected(item.isIsAttention());
        // Registering here lets BaseQuickAdapter pass taps on the button to its child-click
        // listener along with the row position.
        helper.addOnClickListener(R.id.te);
    }
}
