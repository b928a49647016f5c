package cn.dalrelia.com.micro_video.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd1.utils.StringUtils;
import cn.dalrelia.com.micro_video.bean.MicroVideo;

/**
 * The full-page rows of the micro video pager: the player, the author (avatar, name, follow),
 * the title, and like / comment / share with their counts. Taps on the video go to the gesture
 * detector set by setGestureDetector; taps on the actions to the item child click listener.
 */
public class MicroVideoAdapter extends BaseQuickAdapter<MicroVideo, BaseViewHolder> {

    private GestureDetector gestureDetector;

    public MicroVideoAdapter(List<MicroVideo> data) {
        super(R.layout.info4_item_micro_video, data);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, MicroVideo item, int position) {
        MicroVideo.User user = item.getUser();
        helper.setText(R.id.tc, TextUtils.isEmpty(user.getNickname()) ? "" : "@" + user.getNickname());
        helper.setText(R.id.info4_micro_video_title, item.getTitle());
        helper.setText(R.id.l09, count(item.getLikeCount(), R.string.sk));
        helper.setText(R.id.kig, count(item.getCommentCount(), R.string.h3));
        helper.setText(R.id.lix, count(item.getSharesCount(), R.string.info4_share_share));
        helper.getView(R.id.a6).setSelected(item.isLike());

        View follow = helper.getView(R.id.lc8);
        follow.setSelected(user.isAttentionStatus());
        follow.setVisibility(NavigateToDetailUtil.isSelf(item.getUserId()) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(user.getHeadImgUrl())) {
            Glide.with(helper.itemView).load(user.getHeadImgUrl()).into(helper.<ImageView>getView(R.id.kje));
        }

        helper.addOnClickListener(R.id.kje, R.id.tc, R.id.a6, R.id.a0, R.id.an, R.id.lik, R.id.lc8);

        helper.getView(R.id.kz5).setOnTouchListener((v, event) -> {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
            return true;
        });
    }

    /** A count as shown ("1.2w"), or the word for it when there is none yet. */
    private String count(String value, int emptyText) {
        long n;
        try {
            n = TextUtils.isEmpty(value) ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        return n > 0 ? StringUtils.a(value) : mContext.getString(emptyText);
    }
}
