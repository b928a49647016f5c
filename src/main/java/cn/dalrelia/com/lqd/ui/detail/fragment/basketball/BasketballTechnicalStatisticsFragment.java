/*
 * Shows a side-by-side comparison of basketball team statistics, one ComparedView row per
 * statistic, with the guest team on the left and the host team on the right. initView must run
 * before setData, because setData writes into the view fields that initView looks up. setData then
 * builds a fresh ComparedView.Model for each row and hands it to that row. The season argument
 * written by newInstance is read only in initData, where a positive value switches the page to its
 * empty state. The placeholder found in initView is the view this fragment exposes to the base
 * class through getPlaceholderView.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment.basketball;

import android.os.Bundle;
import android.view.View;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.im.entity.BasketballStatic;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.component.widget.ComparedView;

/**
 * 描述：技术统计
 */
public class BasketballTechnicalStatisticsFragment extends BaseFragment {

    /**
     * 占位
     */
    private PlaceholderView holderView;
    /**
     * 比分比较
     */
    private ComparedView comparedScore;
    /**
     * 投篮得分
     */
    private ComparedView comparedShoot;
    /**
     * 投篮命中数
     */
    private ComparedView comparedFieldGoal;
    /**
     * 三分球得分
     */
    private ComparedView comparedThreePoints;
    /**
     * 三分球命中数
     */
    private ComparedView comparedHitThreePoints;
    /**
     * 罚球
     */
    private ComparedView comparedPenalty;
    /**
     * 罚球得分
     */
    private ComparedView comparedFreeGoal;
    /**
     * 篮板
     */
    private ComparedView comparedRebound;
    /**
     * 进攻篮板
     */
    private ComparedView comparedOffensiveRebound;
    /**
     * 防守篮板
     */
    private ComparedView comparedDefensiveRebound;
    /**
     * 助攻
     */
    private ComparedView comparedAssists;
    /**
     * 抢断
     */
    private ComparedView comparedSteal;
    /**
     * 盖帽
     */
    private ComparedView comparedCap;
    /**
     * 失误
     */
    private ComparedView comparedMistake;
    /**
     * 控球时间
     */
    private ComparedView comparedTimePossession;

    /**
     * Stores the season under the key "season", the same key initData reads back. For example,
     * newInstance(0) leaves the rows to be filled by setData, while newInstance(5) makes the page
     * show its empty state.
     */
    public static BasketballTechnicalStatisticsFragment newInstance(int season) {
        Bundle args = new Bundle();
        args.putInt("season", season);
        BasketballTechnicalStatisticsFragment fragment = new BasketballTechnicalStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置无数据
     */
    private void setEmpty() {
        // Passes the empty state to the base class with a localized message taken from the string
        // resources.
        showPageEmpty(AppUtils.getString(R.string.e1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kzq;
    }

    @Override
    protected void initView() {
        // Each view is looked up once here and kept in a field. setData reads these fields, so
        // calling it before initView would hit null references.
        holderView = (PlaceholderView) findView(R.id.l4);
        comparedScore = (ComparedView) findView(R.id.lwf);
        comparedShoot = (ComparedView) findView(R.id.lwv);
        comparedFieldGoal = (ComparedView) findView(R.id.lqo);
        comparedThreePoints = (ComparedView) findView(R.id.lqz);
        comparedHitThreePoints = (ComparedView) findView(R.id.lqm);
        comparedPenalty = (ComparedView) findView(R.id.lqd);
        comparedFreeGoal = (ComparedView) findView(R.id.lql);
        comparedRebound = (ComparedView) findView(R.id.lqu);
        comparedOffensiveRebound = (ComparedView) findView(R.id.lqc);
        comparedDefensiveRebound = (ComparedView) findView(R.id.lqh);
        comparedAssists = (ComparedView) findView(R.id.lqj);
        comparedSteal = (ComparedView) findView(R.id.lqr);
        comparedCap = (ComparedView) findView(R.id.lq2);
        comparedMistake = (ComparedView) findView(R.id.lqe);
        comparedTimePossession = (ComparedView) findView(R.id.lqn);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Only a positive season switches to the empty page. A missing bundle, or a season of 0 or
        // below, leaves the rows for setData. Bundle.getInt returns 0 when the key is absent, so a
        // bundle without "season" behaves like season 0.
        if (arguments != null && arguments.getInt("season") > 0) {
            setEmpty();
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Returns the placeholder found in initView; it is null until initView has run.
        return holderView;
    }

    /**
     * Fills all fifteen rows from one BasketballStatic, so data must not be null. Each row gets a
     * label, the guest figure as left text and value, and the host figure as right text and value.
     * Numbers become text by string concatenation: a guest score of 98 gives leftText "98" and
     * leftValue 98.
     */
    public void setData(BasketballStatic data) {

        ComparedView.Model model = new ComparedView.Model();
        // middleText holds the row label, read from the string resources.
        model.middleText = AppUtils.getString(R.string.tx);
        model.leftText = data.guestPoint + "";
        model.leftValue = data.guestPoint;
        model.rightText = data.hostPoint + "";
        model.rightValue = data.hostPoint;
        // Every row gets its own new Model, so no two rows share one model object.
        comparedScore.setData(model);

        ComparedView.Model model1 = new ComparedView.Model();
        model1.middleText = AppUtils.getString(R.string.tg);
        model1.leftValue = data.guestThrow;
        model1.leftText = data.guestThrow + "";
        model1.rightValue = data.hostThrow;
        model1.rightText = data.hostThrow + "";
        comparedShoot.setData(model1);

        ComparedView.Model model2 = new ComparedView.Model();
        model2.middleText = AppUtils.getString(R.string.tf);
        model2.leftText = data.guestThrowPoint + "";
        model2.leftValue = data.guestThrowPoint;
        model2.rightText = data.hostThrowPoint + "";
        model2.rightValue = data.hostThrowPoint;
        comparedFieldGoal.setData(model2);

        ComparedView.Model model3 = new ComparedView.Model();
        model3.middleText = AppUtils.getString(R.string.tv);
        // Unlike most rows, this row and the Pnlty row read their figures through getters and turn
        // them into text with toString(). getGuestThrPnt and getHostThrPnt must therefore return
        // non-null objects. The same objects also supply the numeric values.
        model3.leftText = data.getGuestThrPnt().toString();
        model3.leftValue = data.getGuestThrPnt();
        model3.rightText = data.getHostThrPnt().toString();
        model3.rightValue = data.getHostThrPnt();
        comparedThreePoints.setData(model3);

        ComparedView.Model model4 = new ComparedView.Model();
        model4.middleText = AppUtils.getString(R.string.ao);
        model4.leftText = data.guestThrPntMade + "";
        model4.leftValue = data.guestThrPntMade;
        model4.rightText = data.hostThrPntMade + "";
        model4.rightValue = data.hostThrPntMade;
        comparedHitThreePoints.setData(model4);

        ComparedView.Model model5 = new ComparedView.Model();
        model5.middleText = AppUtils.getString(R.string.az);
        // Same pattern as the ThrPnt row: getGuestPnlty and getHostPnlty must both return non-null
        // values before the row is set.
        model5.leftText = data.getGuestPnlty().toString();
        model5.leftValue = data.getGuestPnlty();
        model5.rightText = data.getHostPnlty().toString();
        model5.rightValue = data.getHostPnlty();
        comparedPenalty.setData(model5);

        ComparedView.Model model6 = new ComparedView.Model();
        model6.middleText = AppUtils.getString(R.string.am);
        model6.leftText = data.guestPnltyPoint + "";
        model6.leftValue = data.guestPnltyPoint;
        model6.rightText = data.hostPnltyPoint + "";
        model6.rightValue = data.hostPnltyPoint;
        comparedFreeGoal.setData(model6);

        ComparedView.Model model7 = new ComparedView.Model();
        model7.middleText = AppUtils.getString(R.string.tk);
        model7.leftText = data.guestRbnd + "";
        model7.leftValue = data.guestRbnd;
        model7.rightText = data.hostRbnd + "";
        model7.rightValue = data.hostRbnd;
        comparedRebound.setData(model7);

        ComparedView.Model model8 = new ComparedView.Model();
        model8.middleText = AppUtils.getString(R.string.tw);
        model8.leftText = data.guestOffensiveRebound + "";
        model8.leftValue = data.guestOffensiveRebound;
        model8.rightText = data.hostOffensiveRebound + "";
        model8.rightValue = data.hostOffensiveRebound;
        comparedOffensiveRebound.setData(model8);

        ComparedView.Model model9 = new ComparedView.Model();
        model9.middleText = AppUtils.getString(R.string.tq);
        model9.leftText = data.guestDefensiveRebound + "";
        model9.leftValue = data.guestDefensiveRebound;
        model9.rightText = data.hostDefensiveRebound + "";
        model9.rightValue = data.hostDefensiveRebound;
        comparedDefensiveRebound.setData(model9);

        ComparedView.Model model10 = new ComparedView.Model();
        model10.middleText = AppUtils.getString(R.string.t3);
        model10.leftText = data.guestAssist + "";
        model10.leftValue = data.guestAssist;
        model10.rightText = data.hostAssist + "";
        model10.rightValue = data.hostAssist;
        comparedAssists.setData(model10);

        ComparedView.Model model11 = new ComparedView.Model();
        model11.middleText = AppUtils.getString(R.string.ad);
        model11.leftText = data.guestSteal + "";
        model11.leftValue = data.guestSteal;
        model11.rightText = data.hostSteal + "";
        model11.rightValue = data.hostSteal;
        comparedSteal.setData(model11);

        ComparedView.Model model12 = new ComparedView.Model();
        model12.middleText = AppUtils.getString(R.string.al);
        model12.leftText = data.guestBlckSht + "";
        model12.leftValue = data.guestBlckSht;
        model12.rightText = data.hostBlckSht + "";
        model12.rightValue = data.hostBlckSht;
        comparedCap.setData(model12);

        ComparedView.Model model13 = new ComparedView.Model();
        model13.middleText = AppUtils.getString(R.string.ac);
        model13.leftText = data.guestTurnover + "";
        model13.leftValue = data.guestTurnover;
        model13.rightText = data.hostTurnover + "";
        model13.rightValue = data.hostTurnover;
        comparedMistake.setData(model13);

        ComparedView.Model model14 = new ComparedView.Model();
        model14.middleText = AppUtils.getString(R.string.ai);
        // The possession row is the only one whose text carries a unit: a guest rate of 52 appears
        // as "52%", while leftValue keeps the bare number.
        model14.leftText = data.guestPossessionRate + "%";
        model14.leftValue = data.guestPossessionRate;
        model14.rightText = data.hostPossessionRate + "%";
        model14.rightValue = data.hostPossessionRate;
        comparedTimePossession.setData(model14);
    }

}
