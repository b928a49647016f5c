/*
 * Binds each AnchorInfo to a list item showing a cover, an avatar, a nickname, a formatted heat
 * count, an optional corner badge and a title split into up to three parts. Item views are
 * recycled, so convert resets the badge and view visibility on every call before applying the
 * row's data. The badge size is read from dimensions on the first bind and cached in fields. The
 * cover URL depends on a stored preference and on the user's league list.
 */
package cn.dalrelia.com.main.anchor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.anchor.AnchorInfo;
import cn.dalrelia.com.anchor.MarkItem;
import cn.dalrelia.com.baselib.repository.UserResourceRepository;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.NumberFormat;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.widget.STCircleImageView;
import cn.dalrelia.com.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnchorsAdapter2 extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {

    private float dp_6;
    /**
     * Avatar load width and height in pixels, truncated to int once in the constructor.
     */
    private int dp_32;
    /**
     * Badge size in pixels; 0 until convert first reads it from dimensions, then reused for all
     * rows.
     */
    private int markWidth;
    private int markHeight;

    public AnchorsAdapter2(@Nullable List<AnchorInfo> data) {
        super(R.layout.ba, data);
        dp_6 = (int) AppUtils.getDimension(R.dimen.dp_6);
        dp_32 = (int) AppUtils.getDimension(R.dimen.dp_32);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo item, int position) {
        if (item == null) {
            return;
        }

        // Shown only when getIsGsing() is exactly the string "1"; null or any other value gives
        // GONE.
        helper.setVisibleGone(R.id.kiy, "1".equals(item.getIsGsing()));
        STCircleImageView thumbImg = helper.getView(R.id.s0);
        ImageView avatarImg = helper.getView(R.id.kdk);
        TextView homeTv = helper.getView(R.id.qb);
        TextView nameTv = helper.getView(R.id.kd3);
        TextView hotTv = helper.getView(R.id.kdw);

        //角标
        ImageView noticeTag = helper.getView(R.id.ki4);
        TextView awayTeam = helper.getView(R.id.kj7);
        TextView awayTeam2 = helper.getView(R.id.kjb);
        View itenline = helper.getView(R.id.kis);

        if (markHeight == 0 || markWidth == 0) {
            markHeight = (int) mContext.getResources().getDimension(R.dimen.dp_46);
            markWidth = (int) mContext.getResources().getDimension(R.dimen.dp_92);
        }
        // Hidden first so a recycled view does not keep a previous row's badge when this row has
        // no mark or no image URL.
        noticeTag.setVisibility(View.GONE);
        if (item.getMark() != null && !TextUtils.isEmpty(item.getMark().getImg())) {
            noticeTag.setVisibility(View.VISIBLE);
            //实时设置角标
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(markWidth, markHeight);
            MarkItem markItem = item.getMark();
            //1 右上； 2 右下；3 左上；4；左下
            boolean isShow = true;
            switch (markItem.getPlace()) {
                case 1:
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 2:
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case 3:
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                    break;
                case 4:
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                // Any place outside 1 to 4 keeps the badge hidden and skips the image load.
                default:
                    noticeTag.setVisibility(View.GONE);
                    isShow = false;
                    break;
            }
            if (isShow) {
                noticeTag.setLayoutParams(params);
                ImgLoadUtil.loadImageWithSize(mContext, markItem.getImg(), noticeTag,
                        0, markWidth, markHeight);
            }
        }


        // Only the string "1" counts as envelope; otherwise R.id.kib is hidden and
        // setBorderColorRes receives 0.
        boolean isEnvelope = "1".equals(item.getIsEnvelope());
        helper.getView(R.id.kib).setVisibility(isEnvelope ? View.VISIBLE : View.GONE);
        if (avatarImg instanceof STCircleImageView) {
            ((STCircleImageView) avatarImg).setBorderColorRes(isEnvelope ? AppUtils.getColor(R.color.color_fa494f) : 0);
        }
        ImageView tag0 = helper.getView(R.id.kdq);
        avatarImg.setVisibility(View.VISIBLE);
        nameTv.setVisibility(View.VISIBLE);
        hotTv.setVisibility(View.VISIBLE);
        tag0.setVisibility(View.VISIBLE);
        // The cover is getRoomImg() unless the showLiveCover preference (default false) is on and
        // the league is not in UserResourceRepository, in which case getScreenShotUrl() is used.
        boolean isLeague = UserResourceRepository.containsLeague(item.getLeagueId());

        boolean isShowSnapshot = SpUtil.getBoolean("showLiveCover", false);
        String imgUrl = item.getRoomImg();

        if (isShowSnapshot) {
            //展示截图的时候走截图网址
            if (!isLeague) {
                imgUrl = item.getScreenShotUrl();
            }
        }
        ImgLoadUtil.loadImageWithPlaceholder(mContext, imgUrl, thumbImg, R.mipmap.q2);

        // 主播头像
        ImgLoadUtil.loadAvatar(mContext, item.getHeadImageUrl(), avatarImg, dp_32, dp_32);
        // 标题拆分为：前缀、横杠前的名称、横杠后的名称
        String newPattern = "(.+?)\\s+([^\\s-]+)\\s*-\\s*([^\\s]+)";
        String targetString = item.getTitle();

        // find() searches anywhere in the title, and the lazy first group takes the shortest
        // prefix that still lets a word, a hyphen and another word follow. So "Cup Final TeamA -
        // TeamB" gives "Cup Final", "TeamA" and "TeamB". Spaces around the hyphen are optional,
        // and any text after the third word is ignored.
        Pattern r = Pattern.compile(newPattern);
        Matcher m = r.matcher(targetString);
        if (m.find()) {
            homeTv.setText(m.group(1));
            awayTeam.setText(m.group(2));
            awayTeam2.setText(m.group(3));
            itenline.setVisibility(View.VISIBLE);
        } else {
            // With no match, for example a title without a hyphen, the whole title goes to homeTv
            // and the other two are cleared. itenline becomes INVISIBLE, which, unlike GONE, keeps
            // its space in the layout.
            homeTv.setText(targetString);
            awayTeam.setText("");
            awayTeam2.setText("");
            itenline.setVisibility(View.INVISIBLE);
        }

        nameTv.setText(item.getNickName());
        long hotNum = StringParser.parseLong(item.getAnchorHot());
        String oldHotStr = NumberFormat.formatCount(hotNum);
        hotTv.setText(oldHotStr);
    }
}
