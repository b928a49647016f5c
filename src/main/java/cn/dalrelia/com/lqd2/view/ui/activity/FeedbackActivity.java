/*
 * Drives a screen where the user writes and prices a post for one or two matches, then submits it.
 * initView reads the MaterialPublishParams extra, and initData asks MaterialPublishPresenterVM for
 * match info (by the collected match ids) and for the publish rule. The LiveData observers
 * registered in bindEvent fill the match views and the price selector. Tapping publish runs
 * publishAction, which validates input and builds a MaterialPublishReqBody; doPublish then sends
 * it through the title check, the content check and finally postPublish. The publishResponse
 * observer either leaves for the success page or, on a match-changed reply, reloads match info
 * through the same matchIdList.
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.utils.SimpleTextWatcher;
import cn.dalrelia.com.baselib.utils.SoftInputUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.data.bean.InspectionType;
import cn.dalrelia.com.common.dialog.CommonDialog;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.utils.TimeUtil;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.utils.ClickQuitUtil;
import cn.dalrelia.com.lqd1.ui.home.widget.ComInfoDialog;
import cn.dalrelia.com.lqd1.utils.CheckInspectionManager;
import cn.dalrelia.com.lqd2.model.entity.MatchInfoBean;
import cn.dalrelia.com.lqd2.model.entity.MaterialOddViewModel;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishMatch;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishMatchViewModel;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishParams;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishReqBody;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishReqMatch;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishReqMatchOdd;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishRule;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishSuccessEvent;
import cn.dalrelia.com.lqd2.model.entity.OddInfoBean;
import cn.dalrelia.com.lqd2.model.vm.MaterialPublishPresenterVM;
import cn.dalrelia.com.lqd2.view.ui.dialog.MaterialToastDialog;
import cn.dalrelia.com.lqd2.view.widget.MaterialPriceSelectorView;
import cn.dalrelia.com.lqd2.view.widget.MaterialPublishMatchView;
import cn.dalrelia.com.manager.VibratorManager;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseRefreshActivity {

    // 发布前是否先做敏感词审核
    private boolean checkPublish = true;
    // 标题是否有敏感字
    private boolean titleIsHaveWord = false;

    private PlaceholderView placeholder;
    private ImageView ivBack;
    private TextView tvPublish;
    private MaterialPublishMatchView materialMatch1;
    private MaterialPublishMatchView materialMatch2;
    private View vDividerMatch2;
    private EditText etInputTitle;
    private EditText etInputContent;
    private MaterialPriceSelectorView selectorPrice;

    /**
     * Used by initData, the retry listener and every observer, so it must be created before those
     * run.
     */
    private MaterialPublishPresenterVM mPresenter;

    /**
     * Stays null when the intent has no MaterialPublishParams extra; initData then skips the
     * match-info request and only asks for the publish rule.
     */
    private MaterialPublishParams publishParams;
    /**
     * Filled once in initData and reused for the error-page retry and for matchInfoChangeReq, so
     * both later requests ask for the same ids. Items that are null are skipped, but an item's id
     * is added as returned.
     */
    private List<String> matchIdList = new ArrayList<>();

    /**
     * Launches the screen from a Fragment (using its host activity as context) or from an
     * Activity. Any other LifecycleOwner, or null, does nothing. The "params" key must match the
     * one read in initView.
     */
    public static void start(LifecycleOwner lifecycleOwner, MaterialPublishParams params) {
        if (lifecycleOwner == null) {
            return;
        }
        if (lifecycleOwner instanceof Fragment) {
            Fragment fragment = (Fragment) lifecycleOwner;
            Intent intent = new Intent(fragment.getActivity(), FeedbackActivity.class);
            intent.putExtra("params", params);
            fragment.startActivity(intent);
        } else if (lifecycleOwner instanceof Activity) {
            Activity activity = (Activity) lifecycleOwner;
            Intent intent = new Intent(activity, FeedbackActivity.class);
            intent.putExtra("params", params);
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.to;
    }

    @Override
    protected void initView() {
        // Refresh and load-more are turned off right after setup; the placeholder is used only for
        // the loading and error pages of the match-info request.
        placeholder = findView(R.id.l4);
        initRefreshView();
        enableRefresh(false);
        enableLoadMore(false);

        ivBack = findView(R.id.k72);
        tvPublish = findView(R.id.lhb);
        materialMatch1 = findView(R.id.lu6);
        materialMatch2 = findView(R.id.lu7);
        vDividerMatch2 = findView(R.id.lu8);
        etInputTitle = findView(R.id.l7f);
        etInputContent = findView(R.id.l7v);
        selectorPrice = findView(R.id.lu4);

        // Any other type or a missing extra leaves publishParams null.
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("params");
            if (serializable instanceof MaterialPublishParams) {
                publishParams = (MaterialPublishParams) serializable;
            }
        }

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MaterialPublishPresenterVM.class);
    }

    @Override
    protected void initData() {

        // The page loader is shown only when at least one id was collected, so the matchInfoData
        // observer that hides it always has a pending request. The publish rule is requested in
        // every case.
        if (publishParams != null) {
            List<MaterialPublishMatch> matchList = publishParams.getMatchList();
            if (matchList != null && !matchList.isEmpty()) {
                int size = matchList.size();
                for (int i = 0; i < size; i++) {
                    MaterialPublishMatch item = matchList.get(i);
                    if (item != null) {
                        matchIdList.add(item.getMatchId());
                    }
                }
                if(!matchIdList.isEmpty()){
                    showPageLoading();
                    mPresenter.getMatchInfo(matchIdList);
                }
            }
        }
        mPresenter.getPublishRule();

    }

    @Override
    protected void bindEvent() {
        // Retry only repeats the match-info request; the publish rule is not fetched again.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchIdList == null || matchIdList.isEmpty()) {
                    return;
                }
                showPageLoading();
                mPresenter.getMatchInfo(matchIdList);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAction();
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ClickQuitUtil reports as too quick, so one burst of taps cannot
                // start several publish flows.
                if (ClickQuitUtil.isFastClick()) {
                    return;
                }
                publishAction();
            }
        });
        VibratorManager.INSTANCE.bindVibrate(tvPublish);
        // Both watchers read the trimmed text of both fields, so editing either one re-evaluates
        // the publish button with the latest title and content.
        etInputTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    String title = charSequence.toString().trim();
                    String content = etInputContent.getText().toString().trim();
                    enablePublishView(title, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        etInputContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    String title = etInputTitle.getText().toString().trim();
                    String content = charSequence.toString().trim();
                    enablePublishView(title, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bindDataObserver();
    }


    @Override
    protected void processClick(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked. The event is still passed to super, so the
        // touched view receives it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                SoftInputUtils.hideSoftInput(getContext());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void enablePublishView(String title, String content) {
        // Both trimmed strings must be non-empty. For example, title "  " and content "abc" leave
        // the button disabled and unselected.
        boolean enable = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content);
        tvPublish.setEnabled(enable);
        tvPublish.setSelected(enable);
    }

    /**
     * Checks run in a fixed order: selected odds, then title, then content, then price. The first
     * failure shows a tip dialog and stops, so later fields are not checked.
     */
    private void publishAction() {
        MaterialPublishReqBody params = new MaterialPublishReqBody();
        List<MaterialPublishReqMatch> reqMatchList = new ArrayList<>();
        // Only visible match views count. A visible view with null data is skipped silently, while
        // a view with data but no selected odd aborts the publish.
        if (materialMatch1.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel vm = materialMatch1.getData();
            if (vm != null) {
                List<MaterialOddViewModel> modelList = vm.getSelectOdd();
                if (modelList == null || modelList.isEmpty()) {
                    showToastDialog(StringChartConstant.SELECT_ODD_TIP);
                    return;
                }
                reqMatchList.add(assembleReqMatch(vm));
            }
        }
        if (materialMatch2.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel vm = materialMatch2.getData();
            if (vm != null) {
                List<MaterialOddViewModel> modelList = vm.getSelectOdd();
                if (modelList == null || modelList.isEmpty()) {
                    showToastDialog(StringChartConstant.SELECT_ODD_TIP);
                    return;
                }
                reqMatchList.add(assembleReqMatch(vm));
            }
        }
        // Level label and author name are always sent as empty strings.
        params.setLevelLabel("");
        params.setAuthorName("");
        // Reached when no visible view had data, so at least one match is required.
        if (reqMatchList.isEmpty()) {
            showToastDialog(StringChartConstant.SELECT_ODD_TIP);
            return;
        }
        params.setMatchList(reqMatchList);

        String title = etInputTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToastDialog(getString(R.string.js));
            return;
        }
        // Lengths are counted after trimming and the bounds are inclusive: a 9-character title is
        // rejected, and 10 to 50 characters pass.
        if (title.length() < 10) {
            showToastDialog(getString(R.string.ja));
            return;
        }
        if (title.length() > 50) {
            showToastDialog(getString(R.string.jx));
            return;
        }
        params.setTitle(title);

        String content = etInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastDialog(getString(R.string.jk));
            return;
        }
        // Same rule for the reason: 29 characters fail, 30 to 1000 pass.
        if (content.length() < 30) {
            showToastDialog(getString(R.string.jw));
            return;
        }
        if (content.length() > 1000) {
            showToastDialog(getString(R.string.jq));
            return;
        }
        params.setReason(content);

        String price = getSelectedPrice();
        String payType = selectorPrice.getPayType();
        // With no price chosen, a confirm dialog asks first. Confirming publishes with price "0"
        // and pay type "0"; cancelling only closes the dialog and leaves the form as it is.
        if (TextUtils.isEmpty(price)) {
            final CommonDialog dialog = new CommonDialog(FeedbackActivity.this, getString(R.string.j3),
                    getString(R.string.jg));
            dialog.show();
            dialog.setSureText(getString(R.string.sl));
            dialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
                @Override
                public void sure() {
                    dialog.dismiss();
                    params.setPrice("0");
                    params.setPayType("0");
                    doPublish(params);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            return;
        }
        // A price of "0" forces pay type "0" whatever the selector reports; any other price sends
        // the selector's pay type.
        if (!"0".equals(price)) {
            params.setPrice(price);
            params.setPayType(payType);
        } else {
            params.setPrice("0");
            params.setPayType("0");
        }
        doPublish(params);
    }

    /**
     * 发布
     */
    private void doPublish(MaterialPublishReqBody params) {
        // checkPublish starts true and is not changed here, so every publish first goes through
        // the sensitive-word checks.
        if (checkPublish) {
            checkTitleAndContent(params);
        } else {
            postPublish(params);
        }
    }

    /**
     * 敏感词审核
     *
     * @param params 内容
     */
    private void checkTitleAndContent(final MaterialPublishReqBody params) {
        // Check 1 covers the title. A pass clears titleIsHaveWord; only a purity of 200 goes on to
        // the content check, and any other value shows a toast and stops.
        CheckInspectionManager.getInstance().check(1, params.getTitle(),
                InspectionType.MATERIAL_COMMENT,this, new CheckInspectionManager.InsCallBack() {
                    @Override
                    public void onCheckPassed(int purity) {
                        titleIsHaveWord = false;
                        if (purity == 200) {
                            checkContent(params);
                        } else {
                            ToastUtils.show("\u60a8\u53d1\u5e03\u7684\u5185\u5bb9\u6709\u5e7f\u544a\u5acc\u7591\uff0c\u8bf7\u91cd\u65b0\u7f16\u8f91");
                        }
                    }

                    @Override
                    public void onHighlight(SpannableString highlightTarget) {
                        setHighText(etInputTitle, highlightTarget);
                        titleIsHaveWord = true;
                        checkContent(params);
                    }
                });
    }

    /**
     * 敏感词审核
     *
     * @param params 内容
     */
    private void checkContent(final MaterialPublishReqBody params) {
        // Check 2 covers the reason. It publishes only when the content passes and the title had
        // no hit; a content hit just highlights the text and does not publish.
        CheckInspectionManager.getInstance().check(2, params.getReason(),
                InspectionType.MATERIAL_COMMENT,this, new CheckInspectionManager.InsCallBack() {
                    @Override
                    public void onCheckPassed(int purity) {
                        if (titleIsHaveWord) {
                            return;
                        }
                        postPublish(params);
                    }

                    @Override
                    public void onHighlight(SpannableString highlightTarget) {
                        setHighText(etInputContent, highlightTarget);
                    }
                });
    }

    private void postPublish(MaterialPublishReqBody params) {
        // The loading dialog is hidden again in the publishResponse observer, whether the result
        // is success or failure.
        showDialogLoading();
        mPresenter.postPublish(params);
    }

    /**
     * Setting the span replaces the field's text and fires the text watchers, so the publish
     * button state is re-evaluated. Exceptions are only printed.
     */
    private void setHighText(EditText editText, SpannableString stringBuilder) {
        try {
            if(editText != null) {
                editText.setText(stringBuilder);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishAction() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // finish is called before super.onBackPressed, so the back key always ends the screen
        // through finishAction.
        finishAction();
        super.onBackPressed();
    }

    /**
     * The list is non-empty here because the observer checks that first. Entry i of the list is
     * paired with entry i of publishParams' match list for the team ranks. The second view and its
     * divider are shown only when there are two or more entries; entries after the second are
     * ignored.
     */
    private void showMatchInfo(List<MaterialPublishMatchViewModel> list) {
        boolean multiple = false;
        if (list.size() > 1) {
            multiple = true;
        }
        MaterialPublishMatchViewModel vm1 = list.get(0);
        MaterialPublishMatch entity = publishParams.getMatchList().get(0);
        String hostTeamRank = entity.getHostTeamRank();
        String guestTeamRank = entity.getGuestTeamRank();
        materialMatch1.setMatchData(vm1, multiple, hostTeamRank, guestTeamRank);
        if (multiple) {
            MaterialPublishMatchViewModel vm2 = list.get(1);
            MaterialPublishMatch entity2 = publishParams.getMatchList().get(1);
            String hostTeamRank2 = entity2.getHostTeamRank();
            String guestTeamRank2 = entity2.getGuestTeamRank();
            materialMatch2.setMatchData(vm2, multiple, hostTeamRank2, guestTeamRank2);
            materialMatch2.setVisibility(View.VISIBLE);
            vDividerMatch2.setVisibility(View.VISIBLE);
        } else {
            materialMatch2.setVisibility(View.GONE);
            vDividerMatch2.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the existing match views in place after a match-changed reply. Visibility is left
     * unchanged, so the second view is updated only if the new list still has two or more entries.
     */
    private void showMatchInfoChange(List<MaterialPublishMatchViewModel> list) {
        boolean multiple = false;
        if (list.size() > 1) {
            multiple = true;
        }
        MaterialPublishMatchViewModel vm1 = list.get(0);
        materialMatch1.updateMatchInfo(vm1, multiple);
        if (multiple) {
            MaterialPublishMatchViewModel vm2 = list.get(1);
            materialMatch2.updateMatchInfo(vm2, multiple);
        }
    }

    private void bindDataObserver() {
        // An empty or null result switches to the error page and hides the publish button, so
        // nothing can be published without match data. A message from the reply takes priority
        // over the default text.
        mPresenter.matchInfoData.observe(this, new Observer<LiveDataResult<List<MaterialPublishMatchViewModel>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialPublishMatchViewModel>> data) {
                hidePageLoading();
                if (data != null) {
                    List<MaterialPublishMatchViewModel> list = data.getData();
                    if (list == null || list.isEmpty()) {
                        String errorMsg = data.getMessage();
                        showPageError(TextUtils.isEmpty(errorMsg) ? getString(R.string.jj) : errorMsg);
                        tvPublish.setVisibility(View.GONE);
                    } else {
                        tvPublish.setVisibility(View.VISIBLE);
                        showMatchInfo(list);
                    }
                } else {
                    showPageError(getString(R.string.jj));
                    tvPublish.setVisibility(View.GONE);
                }
            }
        });
        // Failures of the refresh after a change only show a toast; the page and the current match
        // views stay as they were.
        mPresenter.matchInfoChangeData.observe(this, new Observer<LiveDataResult<List<MaterialPublishMatchViewModel>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialPublishMatchViewModel>> data) {
                if (data != null) {
                    List<MaterialPublishMatchViewModel> list = data.getData();
                    if (list == null || list.isEmpty()) {
                        String errorMsg = data.getMessage();
                        ToastUtils.show(TextUtils.isEmpty(errorMsg) ? getString(R.string.jj) : errorMsg);
                    } else {
                        showMatchInfoChange(list);
                    }
                } else {
                    ToastUtils.show(getString(R.string.jj));
                }
            }
        });
        // On success a MaterialPublishSuccessEvent is posted, the success page is opened with the
        // returned data and the isFromMatchSelect flag, and this screen closes.
        mPresenter.publishResponse.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> data) {
                hideDialogLoading();
                if (data != null) {
                    if (data.isSuccess()) {
                        // 发布成功，发送发布成功事件
                        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class)
                                .post(new MaterialPublishSuccessEvent());
                        // 跳转到发布成功页
                        TemplateCoverChooseActivity.navigate2publishSuccess(FeedbackActivity.this, data.getData(),
                                publishParams.isFromMatchSelect());
                        finish();
                    } else {
                        String errorMsg = data.getMessage();
                        // Code 80037, or a message equal to MATCH_INFO_CHANGED, is treated as
                        // changed match data: match info is reloaded through matchInfoChangeData
                        // and the change message is shown. Other failures show the reply message
                        // or a default text.
                        if (80037 == data.getCode() || StringChartConstant.MATCH_INFO_CHANGED.equals(errorMsg)) {

                            matchInfoChangeReq();
                            ToastUtils.show(StringChartConstant.MATCH_INFO_CHANGED);
                        } else {
                            ToastUtils.show(TextUtils.isEmpty(errorMsg) ? getString(R.string.jj) : errorMsg);
                        }
                    }
                } else {
                    ToastUtils.show(getString(R.string.jj));
                }
            }
        });

        // The rule reaches the price selector only on success with a non-null body; failures are
        // ignored and the selector keeps its own state.
        mPresenter.publishRuleResponse.observe(this, new Observer<LiveDataResult<MaterialPublishRule>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialPublishRule> data) {
                hideDialogLoading();
                if (data != null) {
                    if (data.isSuccess()) {
                        MaterialPublishRule entity = data.getData();
                        if (entity != null) {
                            selectorPrice.setPublishRule(entity);
                        }
                    }
                }
            }
        });
    }

    /**
     * Reuses the ids collected in initData, so the refresh covers the same matches as the first
     * load.
     */
    private void matchInfoChangeReq() {
        mPresenter.getMatchInfoChange(matchIdList);
    }

    /**
     * A one-button dialog: confirming dismisses it and cancel does nothing. It is used for every
     * validation message in publishAction.
     */
    private void showToastDialog(String content) {
        final MaterialToastDialog dialog = new MaterialToastDialog(FeedbackActivity.this, content, false);
        dialog.show();
        dialog.setSureOrCancelListener(new ComInfoDialog.SureOrCancelListener() {
            @Override
            public void sure() {
                dialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Callers pass a model whose selected-odd list is non-empty. The first selected odd fills ods
     * and ptResult, and a second one fills the "both" fields.
     */
    private MaterialPublishReqMatch assembleReqMatch(MaterialPublishMatchViewModel vm) {
        MaterialPublishReqMatch match = new MaterialPublishReqMatch();
        List<MaterialOddViewModel> odds = vm.getSelectOdd();
        MatchInfoBean info = vm.getMatch();
        MaterialOddViewModel odd1 = odds.get(0);
        if (odd1 != null) {
            match.setOds(odd1.getValue());
            match.setPtResult(odd1.getPtsResult(info.getSportType()));
        }
        if (odds.size() > 1) {
            MaterialOddViewModel odd2 = odds.get(1);
            if (odd2 != null) {
                match.setBothOds(odd2.getValue());
                match.setBothPtResult(odd2.getPtsResult(info.getSportType()));
            }
        }
        if (info != null) {
            String playType = vm.getPlayType();
            match.setGuestTeamName(info.getGuestTeamName());
            match.setHostTeamName(info.getHostTeamName());
            match.setLabels(info.getLabels());
            match.setLeagueId(info.getLeagueId());
            match.setLeagueName(info.getLeagueName());
            match.setMatchId(info.getMatchId());
            match.setMatchStatus(info.getStatus());
            // The match time is parsed to a long and sent formatted as "yyyy-MM-dd HH:mm:ss".
            long millis = StringParser.toLong(info.getMatchTime());
            String matchTime = TimeUtil.formatTime(millis, "yyyy-MM-dd HH:mm:ss");
            match.setMatchTime(matchTime);
            match.setPlayType(playType);
            match.setSportId(info.getSportType());
            OddInfoBean oddInfoBean = vm.getPlayOdd();
            // Without a play odd the match is sent with team and league data only, with no hp and
            // no match odd.
            if (oddInfoBean == null) {
                return match;
            }
            // Play types "1", "3" and "5" carry a handicap number, sent both on the match and on
            // its odd; other types send an empty string.
            boolean isHandicap = "1".equals(playType)
                    || "3".equals(playType)
                    || "5".equals(playType);
            match.setHp(isHandicap ? oddInfoBean.getOvalueNum() : "");
            MaterialPublishReqMatchOdd matchOdd = new MaterialPublishReqMatchOdd();
            matchOdd.setWin(oddInfoBean.getValueForType1());
            // The draw slot depends on the play type: "2" and "5" use the X value, "3" uses the
            // numeric ovalue, and "1" or any other type uses ovalue. For example, playType "5"
            // sends hp as ovalueNum and draw as the X value.
            if ("2".equals(playType) || "5".equals(playType)) {
                matchOdd.setDraw(oddInfoBean.getValueForTypeX());
            } else if ("1".equals(playType)) {
                matchOdd.setDraw(oddInfoBean.getOvalue());
            } else if ("3".equals(playType)) {
                matchOdd.setDraw(oddInfoBean.getOvalueNum());
            } else {
                matchOdd.setDraw(oddInfoBean.getOvalue());
            }
            matchOdd.setLose(oddInfoBean.getValueForType2());
            matchOdd.setPlayType(oddInfoBean.getTypeId());
            matchOdd.setHp(isHandicap ? oddInfoBean.getOvalueNum() : "");
            match.setMatchOdd(matchOdd);
        }
        return match;
    }

    /**
     * Returns the selector's price string; publishAction treats an empty value as "none chosen".
     */
    private String getSelectedPrice() {
        return selectorPrice.getPrice();
    }

    /**
     * Compares the touch point with the focused EditText's window bounds. The comparisons are
     * strict, so a touch exactly on an edge counts as outside. For example, a field at left 0, top
     * 100, width 300 and height 50 keeps the keyboard for a touch at (150, 120) and hides it for
     * one at (150, 200). Focus on anything other than an EditText never hides it.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
