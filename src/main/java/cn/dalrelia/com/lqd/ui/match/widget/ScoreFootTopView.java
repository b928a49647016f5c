/*
 * Renders the top row of a football match item in the score lists: tag badges, league name,
 * kick-off time, optional half-time and corner text, a status label and a flickering live clock.
 * The caller drives everything through bindData, which calls showTags, setLeagueView and
 * setMatchHalfCornerScore in turn and then fills the time and status views itself. All child views
 * come from the layout inflated in init, so every lookup by id depends on a constructor having
 * run. bindData also writes the computed status label back into the match bean, and the clock
 * check then reads it from there.
 */
package cn.dalrelia.com.lqd.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.dalrelia.com.baselib.data.match.ConstantStatusCode;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.TimeUtils;
import cn.dalrelia.com.baselib.utils.ViewUtils;
import cn.dalrelia.com.baselib.widget.FlickerClock;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.widget.ShapeBuilder;
import cn.dalrelia.com.config.match.MatchFootballConfig;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.utils.Utils;
import cn.dalrelia.com.lqd.ui.i.ui.MatchAdapterHelper;
import cn.dalrelia.com.lqd.utils.Constants;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.skin.support.content.res.SkinCompatResources;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class ScoreFootTopView extends FrameLayout {

    private static Pattern pattern = Pattern.compile("^\\d{1,4}\\+?$");
    private static DecimalFormat format = new DecimalFormat("0.##");
    float rightConers = 0;

    public ScoreFootTopView(Context context) {
        super(context);
        init();
    }

    private Drawable createDrawable(MatchScheduleListItemBean match) {
        return new ShapeBuilder()
                .strokeColor(Color.TRANSPARENT)
                .topLeftRadius(rightConers)
                .topRightRadius(rightConers)
                .bottomLeftRadius(rightConers)
                .bottomRightRadius(rightConers)
                .solidColor(Utils.getParseColor(match.getLeagueColor(), ContextCompat.getColor(getContext(), R.color.grey_bb)))
                .build();
    }

    public ScoreFootTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreFootTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ScoreFootTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here and inflates the layout into this frame; the findViewById calls
     * in the bind methods return its children. The 4 dp radius is converted to pixels once and
     * kept in rightConers.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.kru, this);
        rightConers = ViewUtils.INSTANCE.dp2px(4.0F);
    }

    private void intoView(View view, Drawable drawable) {
        if (view == null || drawable == null) {
            return;
        }
        view.setBackground(drawable);
    }

    /**
     * bindData uses the time-only pattern when the match sort setting is on. When that setting is
     * off, the second pattern, which adds month and day, replaces it.
     */
    private SimpleDateFormat fullTimeFormatter1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private SimpleDateFormat fullTimeFormatter = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    private void setLeagueView(MatchScheduleListItemBean match, int groupPosi, boolean showLeague, int front_language) {
        TextView leagueName = findViewById(R.id.lya);
        if (groupPosi != -1) {//表示非分组
            ViewUtils.INSTANCE.setVisible(leagueName, false);
        } else {
            ViewUtils.INSTANCE.setVisible(leagueName, true);
        }
        // The caller passes its leagueFold flag here. When it is true the name is hidden;
        // otherwise the match sort setting decides whether the name is shown.
        if (showLeague) {//不展示联赛
            ViewUtils.INSTANCE.setVisible(leagueName, false);
        } else {
            if (!Constants.ScoreSetConstant.Companion.getMatch_sort()) {
                ViewUtils.INSTANCE.setVisible(leagueName, false);
            } else {
                ViewUtils.INSTANCE.setVisible(leagueName, true);
                // Picks one of the three league-name fields from the match language setting and
                // the interface language. The text colour comes from the league colour, with
                // bg_fd5b5b passed as the fallback colour.
                String leaguedId = Utils.getName(Constants.ScoreSetConstant.Companion.getMatch_language(), match.leagueName, match.tcLeagueName, match.enLeagueName, 0, front_language);
                leagueName.setText(leaguedId);
                leagueName.setTextColor(Utils.getParseColor(match.getLeagueColor(), ContextCompat.getColor(getContext(), R.color.bg_fd5b5b)));
            }
        }
    }

    private void setMatchHalfCornerScore(MatchScheduleListItemBean match, TextView halfScore, TextView corner) {
        MatchScheduleTodayStatsResponseItemBean matchSituationEntity = match.penalty;
        int statusCode = match.statusCode;// 主状态
        int statusDescTeam = match.status;// 子状态
        // 主状态为2或不小于20，且子状态不小于1时，展示半场比分
        boolean isshow_half_score1 = ((statusCode == 2 || statusCode >= 20) && statusDescTeam >= 1);
        // Corner counts come from the penalty bean when it is present, and from the match's own
        // fields otherwise.
        int homecorner = 0, awaycorner = 0;

        if (matchSituationEntity != null) {
            homecorner = matchSituationEntity.getHostCorner();
            awaycorner = matchSituationEntity.getGuestCorner();
        } else {
            homecorner = match.hostCorner;
            awaycorner = match.guestCorner;
        }
        // 半场角球
        String half = isshow_half_score1 ? ("半" + match.hostHalfScore + "-" + match.guestHalfScore) : "";
        // Example: half scores 1 and 0 with statusCode 2 and status 1 give "半1-0", while
        // statusCode 1 gives an empty half text. Corners 5 and 3 give "角5-3", and this text is set
        // even when bindData has hidden the corner view.
        String corners = ("角" + homecorner + "-" + awaycorner);
        halfScore.setText(half);
        corner.setText(corners);
    }

    /**
     * 是否显示标签
     *
     * @param isShowMatchNomConfig 0 ,1
     */
    private void showTags(int isShowMatchNomConfig, int isShowMatchHotConfig, int matchHotNum) {
        //        推荐标签
        View nom = findViewById(R.id.zh);
        // Each badge shows only when its global football config switch is on and the match flag
        // equals 1; any other flag value hides it.
        boolean showNom = MatchFootballConfig.isTipsTagEnabled() && isShowMatchNomConfig == 1;
        ViewUtils.INSTANCE.setVisible(nom, showNom);

//        热度标签
        View hot = findViewById(R.id.wuc);
        boolean showHot = MatchFootballConfig.isHotTagEnabled() && isShowMatchHotConfig == 1;
        ViewUtils.INSTANCE.setVisible(hot, showHot);

        TextView numTxt = findViewById(R.id.lmc);
        ImageView hotImg = findViewById(R.id.lmh);
        LottieAnimationView hotLottie = findViewById(R.id.lmj);

        // Counts above 9999 are capped: 12000 shows "9999+" in red, with the animated icon playing
        // in place of the static one. The else branch restores the number, the static icon and the
        // skin text style, so a view bound earlier to a capped count returns to the normal look. A
        // count of exactly 9999 shows as "9999".
        if (matchHotNum > 9999) {
            numTxt.setText("9999+");
            numTxt.setTextColor(Color.parseColor("#f26161"));
            hotImg.setVisibility(GONE);
            hotLottie.setVisibility(VISIBLE);
            hotLottie.playAnimation();
        } else {
            numTxt.setText(matchHotNum + "");
            numTxt.setVisibility(VISIBLE);
            hotImg.setVisibility(VISIBLE);
            SkinCompatResources.setTextStyle(numTxt, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);
            hotLottie.setVisibility(GONE);
        }


    }

    /**
     * 赛程，赛况共用
     * 所有比赛通用的视图
     *
     * @param front_language 界面语言
     * @param leagueFold 是否折叠
     */
    public void bindData(MatchScheduleListItemBean match, BaseViewHolder helper, int front_language, int groupPosi, boolean leagueFold, int usSet) {

        showTags(match.getHasTips(), match.getHasHot(), match.getHotValue());

//        联赛
        setLeagueView(match, groupPosi, leagueFold, front_language);
        TextView time = findViewById(R.id.lyx);
        time.setText(TimeUtils.formatTime(match.matchTime, fullTimeFormatter1));
        if (!Constants.ScoreSetConstant.Companion.getMatch_sort()) {
            time.setText(TimeUtils.formatTime(match.matchTime, fullTimeFormatter));
        }
        TextView half_score = findViewById(R.id.kji);
        TextView corner = findViewById(R.id.kj5);

        // The stored f_score_model preference defaults to 0, which hides both the half-time and
        // the corner text. Any positive value shows the half-time view, and also the corner view
        // unless the match is still waiting.
        if (SpUtil.getInt("f_score_model", 0) > 0) {
            ViewUtils.INSTANCE.setVisible(half_score, true);
            if (match.isWaiting()) {
                ViewUtils.INSTANCE.setVisible(corner, false);
            } else {
                ViewUtils.INSTANCE.setVisible(corner, true);
            }
            setMatchHalfCornerScore(match, half_score, corner);
        } else {
            ViewUtils.INSTANCE.setVisible(half_score, false);
            ViewUtils.INSTANCE.setVisible(corner, false);
        }

        // The label is stored on the bean, not just shown, because the clock check below reads it
        // from there. timePlayed is narrowed to int before the call.
        match.statusLable = ConstantStatusCode.getSCString(match.matchTime, match.status, match.statusCode, (int) match.timePlayed, 1);

        TextView status = findViewById(R.id.lyk);
        status.setText(match.statusLable);
        // Status 2 gets the fixed red colour; every other status value gets the same skin text
        // appearance.
        if (match.status == 2) {//当前所属场次
            status.setTextColor(AppUtils.getColor(R.color.color_f26161));
        } else if (match.status < 2) {
            status.setTextAppearance(R.style.skin_text_color_afafaf_66ffffff);
        } else {
            status.setTextAppearance(R.style.skin_text_color_afafaf_66ffffff);
        }

        // The clock is updated only when usSet is 1. For any other value it keeps whatever
        // visibility it already had.
        if (1 == usSet) {
            // 状态文字为比赛时间时显示闪烁时钟
            FlickerClock liveClock = findViewById(R.id.lth);
            boolean showFlicker = MatchAdapterHelper.isTime(match.statusLable);
            ViewUtils.INSTANCE.setVisible(liveClock, showFlicker);
            liveClock.show(showFlicker);
        }

    }
}
