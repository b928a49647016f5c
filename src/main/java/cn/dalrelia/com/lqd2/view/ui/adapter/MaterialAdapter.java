/*
 * Binds each MaterialData item into one list row: convert fills the author's avatar, nickname, win
 * streak and weekly record, then the title, relative time, play type and match view. It then calls
 * setLabel, setReturn and setBuyStatus in that order, so a subclass that overrides setReturn runs
 * after the match view's visibility has been set. The fields type, isShowUserInfo and mCurAnchorId
 * are shared by all rows, so their setters affect every row bound after the change.
 * setLayoutParams is an empty hook that runs first in convert for subclasses.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.utils.DisplayUtil;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.common.utils.TimeUtil;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.entity.MaterialLabel;
import cn.dalrelia.com.lqd2.entity.MaterialLabelCreator;
import cn.dalrelia.com.lqd2.model.entity.MaterialConfigUtil;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.view.widget.MaterialMatchView;
import cn.dalrelia.com.lqd2.widget.MaterialLabelView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.skin.support.content.res.SkinCompatResources;

import java.math.BigDecimal;
import java.util.LinkedList;

/**
 * 实体Adapter类
 */
public class MaterialAdapter extends BaseQuickAdapter<MaterialData, BaseViewHolder> {

    /**
     * Default mode: setReturn shows the author's weekly win figure times 100.
     */
    public static final int TYPE_WT = 0;


    /**
     * Mode in which setReturn shows the author's weekly response rate times 100 instead.
     */
    public static final int TYPE_RT_RATE = 1;

    private boolean isRegister;

    protected int type = TYPE_WT;


    /**
     * When true, convert shows view l0w; the match view receives the inverse of this flag.
     */
    private boolean isShowUserInfo = true;

    public MaterialAdapter() {
        super(R.layout.ux, new LinkedList<>());
    }

    /**
     * Avatar target width and height in pixels, resolved once when the adapter is built.
     */
    private int dp_42 = (int) AppUtils.getDimension(R.dimen.dp_42);

    /**
     * Empty means no row shows the anchor tag; otherwise rows whose author user id equals this
     * value show it.
     */
    private String mCurAnchorId = "";

    /**
     * Multiplies through the decimal string forms so the product is exact. For example, 0.57 * 100
     * in plain double math gives 56.99999999999999, which an int cast truncates to 56; here the
     * result is 57.0.
     */
    public static double mul(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.multiply(bd2).doubleValue();
    }

    // 处理标签
    private void setLabel(BaseViewHolder helper, MaterialData item, int position) {
        MaterialLabel platformLabel = MaterialLabelCreator.platform(item.getAuthorVo().getPlatformLabel());
        MaterialLabel expertLabel = MaterialLabelCreator.level(item.getAuthorVo().getLevelLabel());
        MaterialLabelView labelView = helper.getView(R.id.kdp);
        // The platform label wins over the level label; if neither exists, the label view is
        // removed from layout.
        if (platformLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(platformLabel);
        } else if (expertLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(expertLabel);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    /**
     * 处理购买状态
     */
    protected void setBuyStatus(BaseViewHolder helper, MaterialData item, int position) {
        long mediumPrice = StringParser.parseLong(item.getPrice());
        StringParser.parseLong(item.getSoldCount());

        item.getViews();

        // A parsed price of zero or less counts as free. In that case the price icon is hidden and
        // the string jb is shown in place of the price text.
        boolean isFree = mediumPrice <= 0;
        helper.setText(R.id.lir, "");

        helper.setVisible(R.id.lie, !isFree);
        helper.setText(R.id.fy, isFree ? AppUtils.getString(R.string.jb) : item.getPrice());

        ImageView ivIsRemove = helper.getView(R.id.li2);
        ImageView ivBuyStatus = helper.getView(R.id.lie);
        String payType = item.getPayType();
        // The extra icon li2 appears only for paid items with pay type "3". Paid items with pay
        // type "1" get drawable k5m; every other case gets ka5.
        boolean isLabelShow = !isFree && "3".equals(payType);
        ivIsRemove.setVisibility(isLabelShow ? View.VISIBLE : View.GONE);
        ivBuyStatus.setImageDrawable(SkinCompatResources.getDrawable(mContext, !isFree && "1".equals(payType) ? R.drawable.k5m : R.drawable.ka5));
    }

    public void setCurAnchorId(String curAnchorId) {
        mCurAnchorId = curAnchorId;
    }

    /**
     * 处理回报
     */
    protected void setReturn(BaseViewHolder helper, MaterialData item, int position) {

        String result = item.getProphecyResult();
        // Any result other than the exact string "0", null included, counts as settled: the result
        // icon shows and the rate view hides. The reverse applies when the result is "0".
        boolean winned = !"0".equals(result);
        helper.setVisible(R.id.lim, winned);
        helper.setVisible(R.id.l0v, !winned);
        if (winned) {
            ImageView ivRetach = helper.itemView.findViewById(R.id.lim);
            int drawResID = MaterialConfigUtil.getProphecyResultIcon(result);
            // A non-positive resource id means no icon for this result, so the icon view is hidden
            // again.
            if (drawResID > 0) {
                ivRetach.setBackgroundResource(drawResID);
            } else {
                ivRetach.setVisibility(View.GONE);
            }
        } else {
            // The rate text is truncated, not rounded. For example, "0.625" becomes 62.5 and is
            // shown as "62".
            if (type == TYPE_RT_RATE) {
                int rt = (int) mul(StringParser.parseDouble(item.getAuthorVo().getWeekResponseRate()), 100);
                helper.setText(R.id.lio, rt + "");
            } else {
                int wt = (int) mul(StringParser.parseDouble(item.getAuthorVo().getWeekWin()), 100);
                helper.setText(R.id.lio, wt + "");
            }
        }
    }

    public void setShowUserInfo(boolean showUserInfo) {
        isShowUserInfo = showUserInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialData item, int position) {

        setLayoutParams(helper, item, position);

        // setGone with true makes l0w visible, so user info shows exactly when isShowUserInfo is
        // set.
        helper.setGone(R.id.l0w, isShowUserInfo);
        // 默认都隐藏
        helper.setGone(R.id.lil, false);
        /********* 填充数据 *********/
        // 连红
        int czl = StringParser.parseInt(item.getAuthorVo().getContinuousRed());
        ImgLoadUtil.loadAvatar(mContext, item.getAuthorVo().getHeadUrl(), (ImageView) helper.getView(R.id.kml), dp_42, dp_42);
        helper.setText(R.id.qb, item.getAuthorVo().getNickname());
        // The streak badge shows only for a streak of 1 or more; for example, 3 displays as 3
        // followed by the constant suffix.
        helper.setGone(R.id.l0g, czl >= 1);
        helper.setText(R.id.l0g, czl + StringChartConstant.y2);

        // Builds the weekly record as total count, then the string jt, then win count; unparsable
        // parts become whatever StringParser returns for them.
        String wzhString = StringParser.parseInt(item.getAuthorVo().getWeekNum()) + AppUtils.getString(R.string.jt) + StringParser.parseInt(item.getAuthorVo().getWeekWinCount());
        helper.setText(R.id.liz, wzhString);

        helper.setText(R.id.bn, item.getTitle());
        helper.setText(R.id.kwf, TimeUtil.formatAgo(item.getCreatedDate()));

        int matchSize = item.getMatchList().size();

        String playTypeStr;
        // Sport id "2" uses the basketball play-type mapping; all other ids use the default
        // mapping.
        if (item.getSportId().equals("2")) {
            playTypeStr = MaterialConfigUtil.getBasketballPlayTypeStr(item.getPlayType());
        } else {
            playTypeStr = MaterialConfigUtil.getPlayTypeStr(item.getPlayType());
        }
        helper.setText(R.id.lic, playTypeStr);

        MaterialMatchView mmv = helper.getView(R.id.lid);
        mmv.setVisibility(item.getMatchList().isEmpty() ? View.GONE : View.VISIBLE);

        mmv.c(item.getMatchList(), item.getSportId(), item.getProphecyResult(), !isShowUserInfo);
        // 处理标签
        setLabel(helper, item, position);
        // 作者是否为当前主播
        boolean attention = false;
        TextView followtv = (TextView) helper.getView(R.id.l0f);
        // The anchor tag requires a non-empty mCurAnchorId that equals the author's user id.
        if (!StringUtils.isEmpty(mCurAnchorId) && mCurAnchorId.equals(item.getAuthorVo().getUserId())) {
            attention = true;
        }
        followtv.setVisibility(attention ? View.VISIBLE : View.GONE);
        // 处理回报
        setReturn(helper, item, position);
        // 处理购买状态
        setBuyStatus(helper, item, position);

        // 点击监听
        helper.addOnClickListener(R.id.l0q);
        // These two views report taps through the adapter's child-click listener rather than the
        // row click.
        helper.addOnClickListener(R.id.lid);
        View rootView = helper.getView(R.id.l0k);
        ViewGroup.MarginLayoutParams rmp = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        // Only the first row gets a 7dp top margin. Other rows are reset to 0 because recycled
        // holders keep the margin from an earlier position.
        rmp.topMargin = position == 0 ? DisplayUtil.dp2px(7) : 0;
    }

    /**
     * 处理Item布局参数
     *
     * @param helper
     * @param item
     * @param position
     */
    protected void setLayoutParams(BaseViewHolder helper, MaterialData item, int position) {
    }
}
