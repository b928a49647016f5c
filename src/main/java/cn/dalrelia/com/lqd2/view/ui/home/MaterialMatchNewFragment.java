/*
 * Shows the material list for one match (params.getMatchId()) together with a publish button.
 * initData shows page loading, asks the view model for the match odds state, starts the expert
 * check and refreshes the list. The hasOds result decides whether the publish button appears, and
 * it is hidden once the match start is five minutes or less away. A click routes by login and
 * expert status. Bus events for publish success, login and logout keep the list and the expert
 * flag current. After each refresh, when an anchor id is known, it posts whether the first item
 * was written by that anchor. initVM hands params to the view model before any request.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.base.event.TimeToRefreshScoreDataEvent;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.utils.ListUtil;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.common.utils.NavigationUtils;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.lqd1.data.PersonalInfo;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishMatch;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishParams;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishSuccessEvent;
import cn.dalrelia.com.lqd2.model.vm.MatchMaterialVM;
import cn.dalrelia.com.lqd2.view.ui.activity.FeedbackActivity;
import cn.dalrelia.com.lqd2.view.ui.activity.QAdMultiPlatformRecommendActivity;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialMatchAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/MATERIAL/MaterialMatchFragment")
public class MaterialMatchNewFragment extends BaseMaterialListFragment {

    private LinearLayout llMore;
    private ImageView ivMore;
    private ImageView ivPush;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private MatchMaterialVM mPresenter;
    /**
     * Stays false until personal info reports getIsProphecyAuthor() == 1. Each check resets it to
     * false first, so a failed call, null info or no logged-in user leaves it false.
     */
    private boolean isMaterialExpert = false;

    /**
     * The anchorUserId field takes precedence over params. Empty strings count as absent, and null
     * is returned when neither source has a value.
     */
    private String getAnchorUserId() {
        if (!StringUtils.isEmpty(anchorUserId)) {
            return anchorUserId;
        }
        if (params != null && !StringUtils.isEmpty(params.getAnchorUserId())) {
            return params.getAnchorUserId();
        }
        return null;
    }

    /**
     * The flag is cleared first and only set later by the asynchronous reply. Until the reply
     * arrives, a publish click treats the user as a non-expert and opens the recommend page. Any
     * exception while starting the request is printed and ignored.
     */
    private void getMaterialExpertState() {
        isMaterialExpert = false;
        try {
            UserInfo userInfo = LoginManager.getUserInfo();
            if (userInfo != null) {
                new PersonalHttpApi().getPersonalInfo(userInfo.getUid() + "", new LifecycleCallback<PersonalInfo>(this) {
                    @Override
                    public void onSuccess(PersonalInfo personalInfo) {
                        if (personalInfo != null) {
                            isMaterialExpert = personalInfo.getIsProphecyAuthor() == 1;
                        }
                    }

                    // A failed lookup is ignored, so the flag stays false.
                    @Override
                    public void onFailed(int errCode, String errDesc) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MaterialMatchNewFragment newInstance(MaterialParams materialParams) {
        MaterialMatchNewFragment fragment = new MaterialMatchNewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", materialParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opts out of lazy data loading.
     */
    @Override
    public boolean enableLazyData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xc;
    }

    /**
     * The retry button reruns this whole sequence, so a retry also requeries the odds state and
     * the expert status, not only the list.
     */
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getMatchOds(params.getMatchId());
        getMaterialExpertState();
        mPresenter.refresh();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Retry reruns initData rather than just refreshing the list.
        placeholder.setPageErrorRetryListener(v -> initData());
        ivPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    try2Publish(fragmentActivity);
                }
            }
        });
        // Switches the main screen to the match tab; the surrounding llMore container is hidden in
        // initView.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.switchMainTab(NavigationUtils.MainTab.MATCH);
            }
        });
        // The button is considered only when the call succeeded and reported true; the extra, when
        // it is a String, carries the start time. On false or failure the button's visibility is
        // left unchanged.
        mPresenter.hasOds.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> objectLiveDataResult) {
                if (objectLiveDataResult.isSuccess()) {
                    if (objectLiveDataResult.getData()) {
                        String dateStr = "";
                        Object object = objectLiveDataResult.getExtra();
                        if (object != null && object instanceof String) {
                            dateStr = (String) object;
                        }
                        showPublish(dateStr);
                    }
                }

            }
        });
        //发布后刷新
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent materialPublishSuccessEvent) {
                mPresenter.refresh();
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                getMaterialExpertState();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                getMaterialExpertState();
            }
        });
    }

    /**
     * Minutes left use integer division of the millisecond gap. For example, a start 630000 ms
     * away gives 10, so the button shows; 359000 ms gives 5, so it hides. A start already passed
     * gives zero or a negative number and also hides it.
     */
    private void showPublish(String dateStr) {
        long startTime = StringParser.parseLong(dateStr);
        long leftTime = startTime - System.currentTimeMillis();
        long leftMinus = leftTime / (1000 * 60);
        if (leftMinus <= 5) {
            ivPush.setVisibility(View.GONE);
        } else {
            ivPush.setVisibility(View.VISIBLE);
            // Every score-refresh event recomputes the minutes left and hides the button once it
            // falls to five or fewer; nothing here shows it again afterwards.
            LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
                @Override
                public void onChanged(TimeToRefreshScoreDataEvent timeToRefreshScoreDataEvent) {
                    long leftTime = startTime - System.currentTimeMillis();
                    long leftMinus = leftTime / (1000 * 60);
                    if (leftMinus <= 5) {
                        ivPush.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Logged-out users go to login. Experts open FeedbackActivity with this match's id and sport
     * type, and everyone else opens QAdMultiPlatformRecommendActivity.
     */
    private void try2Publish(Activity activity) {
        boolean isLogin = NavigateToDetailUtil.isLogin();
        if (isLogin) {
            if (isMaterialExpert) {
                MaterialPublishParams publishParams = new MaterialPublishParams();
                publishParams.setMatch(new MaterialPublishMatch(params.getMatchId(),params.getSportType()));
                FeedbackActivity.start(this, publishParams);
            }else{
                QAdMultiPlatformRecommendActivity.launch(activity);
            }
        } else {
            NavigateToDetailUtil.toLogin(activity);
        }
    }

    @Override
    protected String getEmptyMsg(){
        String msg= getString(R.string.mv);
        return msg;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.l7);
        llMore = (LinearLayout) findView(R.id.lep);
        params.isShowIcon();
        // The "more" row is always hidden on this page.
        llMore.setVisibility(View.GONE);
        ivMore = (ImageView) findView(R.id.lei);
        ivPush = (ImageView) findView(R.id.le0);
        placeholder = (PlaceholderView) findView(R.id.l4);
        recyclerView = (RecyclerView) findView(R.id.jh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaterialMatchAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshView();
        // Pull-to-refresh is on, while load-more stays off, so only the first page is requested.
        enableRefresh(true);
        enableLoadMore(false);
        setFooterNoMoreDataMsg(getString(R.string.mg));
    }

    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(MatchMaterialVM.class);
        // The view model needs the params before initData calls getMatchOds and refresh.
        mPresenter.setMaterialParams(params);
    }

    @Override
    protected void onEventRefresh(String key, int type) {
        mPresenter.refresh();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Type 1 opens the detail through NavigateToDetailUtil with the extra flag true; other types
     * use the base behaviour.
     */
    @Override
    protected void toDetail(String materialId){
        if (params!=null&&params.getType() == 1){
            NavigateToDetailUtil.toMaterialDetail(getActivity(),materialId,true);
        }else{
            super.toDetail(materialId);
        }
    }

    @Override
    public LoadMoreVM<MaterialData> getPresenter() {
        return mPresenter;
    }

    @Override
    protected void handleRefresh(LiveDataResult<List<MaterialData>> t) {
        // Base handling runs first, so adapter.getData() below already holds the new page.
        super.handleRefresh(t);
        if (StringUtils.isEmpty(getAnchorUserId())) {
            return;
        }
        // Posts whether the first item was written by the current anchor
        List<MaterialData> dataList = adapter.getData();
        MaterialData materialData = ListUtil.get(dataList, 0);
        // With no first item, nothing is posted and the adapter's anchor id is not updated.
        if (materialData != null) {
            materialData = ListUtil.get(dataList, 0);
            boolean isFoldAll = false;
            if (materialData != null && materialData.getAuthorVo() != null) {
                // The flag is true only when the first item's author has a non-empty user id equal
                // to the anchor id.
                if (!StringUtils.isEmpty(materialData.getAuthorVo().getUserId()) && materialData.getAuthorVo().getUserId().equals(getAnchorUserId())) {
                    isFoldAll = true;
                }
            }
            adapter.setCurAnchorId(getAnchorUserId());
            LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).post(isFoldAll);
        }
    }
}
