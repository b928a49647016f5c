/*
 * Binds each AttentionEntity to a circle avatar and nickname in a horizontal strip. The
 * constructor sets the item click itself, so any screen using this adapter gets the open-live-room
 * behaviour without adding its own listener.
 */
package cn.dalrelia.com.user.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.data.live.data.entity.AttentionEntity;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The strip of followed anchors who are on air: avatar and nickname; a tap opens the anchor's live
 * room on its chat tab.
 */
public class MyAnchorsHorAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {

    public MyAnchorsHorAdapter(@Nullable List<AttentionEntity> data, Activity activity) {
        super(R.layout.userlists_item_living_anchor, data);
        // The item is looked up by position when the tap happens, so the click uses the adapter's
        // current data; the activity is held by the listener for as long as the adapter lives.
        setOnItemClickListener((adapter, view, position) ->
                LiveLauncher.startLive(activity, new LiveParams(getData().get(position).getAnchorId(), "聊天")));
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionEntity item, int position) {
        helper.setText(R.id.tc, item.getNickname());
        ImgLoadUtil.loadCircleImage(mContext, item.getHeadImageUrl(), helper.getView(R.id.tu));
    }
}
