/*
 * Renders a multi-type list where each row is one section: the entity's item type picks the row's
 * layout, and convert dispatches by class to one bind method per section. The banner and hot-match
 * rows each hold a horizontal RecyclerView, filled by a new nested adapter built from the group's
 * list on every bind. Taps are not handled here but forwarded to the listeners given through the
 * setters. Each click lambda reads its listener field when the tap happens, so listeners can be
 * set or replaced at any time, and a null listener makes the tap do nothing.
 */
package cn.dalrelia.com.main.ui.adapter;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorBannerGroup;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatch;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatchGroup;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorSpecial;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.main.ui.adapter.helper.OnAnchorItemClickListener;

/**
 * The head of the live recommend page: the banners (AnchorBannerGroup), the special entries (AnchorSpecial)
 * and the hot matches with their booking buttons (AnchorHotMatchGroup), one row per section.
 */
public class AnchorHeadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /** The "my bookings" link of the hot matches section. */
    public interface AnchorHeadAction {
        /**
         * Called when the live_head_hot_match_mine view of the hot-match row is tapped.
         */
        void onMyAnchorClick();
    }

    private AnchorHeadAction anchorHeadAction;
    /**
     * Each section has its own listener; any of them may be null, in which case taps in that
     * section are ignored.
     */
    private OnAnchorItemClickListener<CommonBannerInfo> bannerListener;
    private OnAnchorItemClickListener<AnchorSpecial> specialListener;
    private OnAnchorItemClickListener<AnchorHotMatch> hotMatchListener;

    public AnchorHeadAdapter() {
        super(new ArrayList<>());
        // Maps each entity's ITEM_TYPE to the layout its row is inflated from; convert then tells
        // the three kinds apart by class.
        addItemType(AnchorBannerGroup.ITEM_TYPE, R.layout.live_head_banner);
        addItemType(AnchorSpecial.ITEM_TYPE, R.layout.live_head_special);
        addItemType(AnchorHotMatchGroup.ITEM_TYPE, R.layout.live_head_hot_match);
    }

    public void setAnchorHeadAction(AnchorHeadAction anchorHeadAction) {
        this.anchorHeadAction = anchorHeadAction;
    }

    public void setOnBannerClickListener(OnAnchorItemClickListener<CommonBannerInfo> listener) {
        this.bannerListener = listener;
    }

    public void setSpecailListener(OnAnchorItemClickListener<AnchorSpecial> listener) {
        this.specialListener = listener;
    }

    public void setHotMatchListener(OnAnchorItemClickListener<AnchorHotMatch> listener) {
        this.hotMatchListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Items of any other class bind nothing.
        if (item instanceof AnchorBannerGroup) {
            bindBanners(helper, (AnchorBannerGroup) item);
        } else if (item instanceof AnchorSpecial) {
            bindSpecial(helper, (AnchorSpecial) item, position);
        } else if (item instanceof AnchorHotMatchGroup) {
            bindHotMatches(helper, (AnchorHotMatchGroup) item);
        }
    }

    private void bindBanners(BaseViewHolder helper, AnchorBannerGroup group) {
        RecyclerView list = helper.getView(R.id.live_head_banner_list);
        // The RecyclerView sits in a recycled row, so its layout manager is created only the first
        // time the view is bound and is kept afterwards.
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }
        // A new adapter is built on every bind, so the banners shown always follow the group's
        // current list.
        BannerAdapter adapter = new BannerAdapter(group.getBanners());
        adapter.setOnItemClickListener((a, view, index) -> {
            if (bannerListener != null) {
                // The item is read from the nested adapter by index, so the listener gets the
                // banner and its position inside the banner strip, not the head row's position.
                bannerListener.onItemClick(adapter.getItem(index), index);
            }
        });
        list.setAdapter(adapter);
    }

    private void bindSpecial(BaseViewHolder helper, AnchorSpecial special, int position) {
        helper.setText(R.id.live_head_special_title, special.getTitle());
        ImgLoadUtil.loadImage(mContext, special.getImgUrl(), helper.getView(R.id.live_head_special_image));
        // The position is captured at bind time, so the listener receives the row's position as of
        // this bind.
        helper.itemView.setOnClickListener(v -> {
            if (specialListener != null) {
                specialListener.onItemClick(special, position);
            }
        });
    }

    private void bindHotMatches(BaseViewHolder helper, AnchorHotMatchGroup group) {
        // This is bound on every pass and replaces the previous click listener on the recycled
        // view.
        helper.getView(R.id.live_head_hot_match_mine).setOnClickListener(v -> {
            if (anchorHeadAction != null) {
                anchorHeadAction.onMyAnchorClick();
            }
        });
        RecyclerView list = helper.getView(R.id.live_head_hot_match_list);
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }
        HotMatchAdapter adapter = new HotMatchAdapter(group.getHotMatchs());
        adapter.setOnItemClickListener((a, view, index) -> {
            if (hotMatchListener != null) {
                hotMatchListener.onItemClick(adapter.getItem(index), index);
            }
        });
        // Child taps, such as those on the booking button registered in HotMatchAdapter, pass the
        // nested adapter and index through unchanged, so the receiver looks up the match itself.
        adapter.setOnItemChildClickListener((a, view, index) -> {
            if (hotMatchListener != null) {
                hotMatchListener.onItemChildClick(a, view, index);
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * Loads each banner's image URL into live_head_banner_image; nothing else is shown.
     */
    private static class BannerAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {

        BannerAdapter(List<CommonBannerInfo> data) {
            super(R.layout.live_head_banner_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonBannerInfo item, int position) {
            ImgLoadUtil.loadImage(mContext, item.getImgUrl(), helper.getView(R.id.live_head_banner_image));
        }
    }

    /**
     * One card per hot match; the booking button (id sr) reads "预约" or "已预约" for a match not started
     * (status "1"), "看直播" otherwise.
     */
    private static class HotMatchAdapter extends BaseQuickAdapter<AnchorHotMatch, BaseViewHolder> {

        HotMatchAdapter(List<AnchorHotMatch> data) {
            super(R.layout.live_head_hot_match_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnchorHotMatch item, int position) {
            helper.setText(R.id.live_hot_match_league, item.getLeagueName());
            // MatchTime is formatted as epoch milliseconds. A value of 0 or less shows an empty
            // time instead of a date in 1970.
            helper.setText(R.id.live_hot_match_time, item.getMatchTime() > 0
                    ? DateFormat.format("MM-dd HH:mm", item.getMatchTime()) : "");
            helper.setText(R.id.live_hot_match_host, item.getHostTeamName());
            helper.setText(R.id.live_hot_match_guest, item.getGuestTeamName());
            TextView booking = helper.getView(R.id.sr);
            // Both branches set the text and the background, so a recycled card never keeps the
            // other status's look. For example, status "1" with isUserIsAppointment true shows 已预约
            // on kz7.
            if ("1".equals(item.getStatus())) {
                boolean booked = item.isUserIsAppointment();
                booking.setText(booked ? "已预约" : "预约");
                booking.setBackgroundResource(booked ? R.drawable.kz7 : R.drawable.kz8);
            } else {
                booking.setText("看直播");
                booking.setBackgroundResource(R.drawable.kz8);
            }
            // Registers the button for item child clicks, which bindHotMatches forwards to
            // hotMatchListener.onItemChildClick.
            helper.addOnClickListener(R.id.sr);
            // An empty logo URL sets the placeholder drawable explicitly, which also replaces a
            // logo left on a recycled card by a previous match.
            if (TextUtils.isEmpty(item.getHostTeamLogo())) {
                helper.setImageResource(R.id.live_hot_match_host_logo, R.drawable.live_anchor_placeholder);
            } else {
                ImgLoadUtil.loadTeamLogo(mContext, item.getHostTeamLogo(), helper.getView(R.id.live_hot_match_host_logo));
            }
            if (TextUtils.isEmpty(item.getGuestTeamLogo())) {
                helper.setImageResource(R.id.live_hot_match_guest_logo, R.drawable.live_anchor_placeholder);
            } else {
                ImgLoadUtil.loadTeamLogo(mContext, item.getGuestTeamLogo(), helper.getView(R.id.live_hot_match_guest_logo));
            }
        }
    }
}
