/*
 * Binds each AttentionEntity to an xyspark_live_focus_item row, turning a null name into empty
 * text and a null fan count into zero, and styling the follow button by the follow state. The
 * button's taps are reported as item child clicks for the hosting screen to handle.
 */
package cn.dalrelia.com.main.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.live.data.entity.AttentionEntity;
import cn.dalrelia.com.common.utils.ImgLoadUtil;

/**
 * The followed anchors: avatar, name, an on-air tag, fan count and a follow button (child view
 * R.id.follow, reported as an item child click).
 */
public class LiveFocusAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {

    public LiveFocusAdapter(@Nullable List<AttentionEntity> data) {
        super(R.layout.xyspark_live_focus_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionEntity item, int position) {
        // A null entry binds nothing.
        if (item == null) {
            return;
        }
        ImgLoadUtil.loadAvatar(mContext, item.getHeadImageUrl(), helper.getView(R.id.xyspark_focus_avatar));
        helper.setText(R.id.xyspark_focus_name, item.getNickname() == null ? "" : item.getNickname());
        // The on-air tag is visible only when getIsLive is the string "1"; any other value, null
        // included, hides it.
        helper.setGone(R.id.xyspark_focus_living, "1".equals(item.getIsLive()));
        helper.setText(R.id.xyspark_focus_fans, mContext.getString(R.string.xyspark_fans_count,
                item.getFansCount() == null ? "0" : item.getFansCount()));

        TextView follow = helper.getView(R.id.follow);
        // Both states set text, colour and background together, so a recycled row never mixes the
        // two looks.
        if (item.isFollow()) {
            follow.setText(R.string.xyspark_followed);
            follow.setTextColor(ContextCompat.getColor(mContext, R.color.xyspark_text_sub));
            follow.setBackgroundResource(R.drawable.xyspark_button_stroke);
        } else {
            follow.setText(R.string.xyspark_follow);
            follow.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            follow.setBackgroundResource(R.drawable.xyspark_button_solid);
        }
        // Registered on every bind; taps arrive at the adapter's item child click listener with
        // this row's position.
        helper.addOnClickListener(R.id.follow);
    }
}
