/*
 * Builds the home page's live-anchor recommendation screen. A header list shows banners, specials
 * and hot matches, with a rookie block and a followed-anchors block. Below them, a four-tab list
 * ("全部", "足球", "篮球", "其他") gives each tab its own adapter and backing list. Requests go through
 * two view models: AnchorRecommendVM (mPresenter) and BaseAnchorRecommendVM. Their LiveData
 * results and many LiveEventBus keys are observed in bindEvent, which clears, fills and notifies
 * the backing lists. initVM must run before initView, and initView before bindEvent, because each
 * step dereferences the view models and adapters set up by the one before. Booking a hot match
 * while logged out stashes the match and its button, opens login, and resumes the booking when the
 * login-success event arrives.
 */
package cn.dalrelia.com.main.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.anchor.AnchorInfo;
import cn.dalrelia.com.anchor.MyFocusBean;
import cn.dalrelia.com.anchor.RandomAnchorInfo;
import cn.dalrelia.com.base.event.MainEventUtil;
import cn.dalrelia.com.base.event.TimeToRefreshScoreDataEvent;
import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.Anchor;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatch;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatchGroup;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorSpecial;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorTodayHotGroup;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.repository.UserResourceRepository;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.utils.utils.AnchorTitleBuilder;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.baselib.widget.AppointmentDialog;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.data.bean.FollowState;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.BannerClickManager;
import cn.dalrelia.com.common.utils.CommondUtil;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.common.widget.AppBarStateChangeListener;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.lqd1.data.LiveVideoParams;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.anchor.adapter.AnchorsAdapter;
import cn.dalrelia.com.main.anchor.adapter.AnchorsAdapter2;
import cn.dalrelia.com.main.home.vm.AnchorRecommendVM;
import cn.dalrelia.com.main.home.vm.BaseAnchorRecommendVM;
import cn.dalrelia.com.main.provider.LiveLoadDataManager;
import cn.dalrelia.com.main.ui.activity.ImageScaleActivity;
import cn.dalrelia.com.main.ui.activity.XYSparkSimpleDemoActivity;
import cn.dalrelia.com.main.ui.adapter.AnchorHeadAdapter;
import cn.dalrelia.com.main.ui.adapter.helper.OnAnchorItemClickListener;
import cn.dalrelia.com.main.ui.fragment.BaseAnchorFragment;
import cn.dalrelia.com.main.widget.AnchorRegisterDialog;
import cn.dalrelia.com.main.widget.MyFocusEmptyView;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.utils.LoadingAnimalHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.skin.support.content.res.SkinCompatResources;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rxhttp.wrapper.entity.PageList;

/**
 * @desc : 首页-》展示首页主播推荐.
 */
public class AnchorRecommendFragment2 extends BaseAnchorFragment {
    /**
     * Title row above the "全部" list; adapterHasContent keeps it visible only while anchorAdapter
     * holds data.
     */
    private ViewGroup titleView;
    /**
     * Adapter for the "全部" tab, built on mLiveData. Observers update this tab by clearing and
     * refilling mLiveData and then calling notifyDataSetChanged, which relies on the adapter
     * drawing the same list it was constructed with.
     */
    private AnchorsAdapter2 anchorAdapter;
    /**
     * Adapter for tab 1 ("足球"), built on mLiveDataFoot and filled by the footballData observer.
     */
    private AnchorsAdapter2 footAdapter;
    /**
     * Adapter for tab 3 ("其他"), built on mLiveDataOther and filled by the otherData observer.
     */
    private AnchorsAdapter2 otherAdapter;
    /**
     * Adapter for tab 2 ("篮球"), built on mLiveDatabasket and filled by the basketballData
     * observer.
     */
    private AnchorsAdapter2 basketAdapter;
    /**
     * Two-column grid under the rookie title; the matchRookieData observer toggles its visibility.
     */
    private RecyclerView recyclerRookie;
    private AppBarLayout appBarLayout;
    /**
     * Starts with an empty list; a tap on any of its items opens that anchor's live room.
     */
    private AnchorsAdapter rookieAdapter;
    private RecyclerView headRecyclerView;
    /**
     * Anchor id taken from the first entry of the today-hot group and posted on
     * KEY_MATCH_HOTS_ANCHOR. It stays "" until a recommend result contains that group.
     */
    private String hotAnchorId = "";
    private AnchorHeadAdapter headAdapter;
    /**
     * Four tabs whose current position selects the branch in both onTabSelect and the
     * pull-to-refresh listener.
     */
    private SlidingTabLayout subListTab;
    /**
     * Set in onPause and cleared in loadOnResume. While true, a rookie result does not re-arm the
     * five-minute rookie refresh.
     */
    private boolean isPause = false;
    /**
     * Title row of the rookie section, hidden together with recyclerRookie.
     */
    private View titleLayoutRookie;
    /**
     * Supplies recommendData, matchRookieData and randomAnchorInfoData, and posts appointments;
     * initVM obtains it before any other use.
     */
    private AnchorRecommendVM mPresenter;
    /**
     * Supplies the per-tab, followed-anchor and load-more results, plus refresh/reload. initVM
     * gives it mPresenter.recommendData.
     */
    private BaseAnchorRecommendVM baseAnchorRecommendVM;
    /**
     * Empty view of myFocusAdapter, switched between plain-empty and empty-with-recommendations
     * and between logged-in and logged-out looks.
     */
    private MyFocusEmptyView myFocusEmpty;
    /**
     * Followed anchors, shown in a two-column grid inside the header view of myFocusRecAdapter.
     */
    private AnchorsAdapter2 myFocusAdapter;
    /**
     * Last app bar state reported by the offset listener. It starts as EXPANDED, so the first tab
     * selection collapses the bar.
     */
    private AppBarStateChangeListener.State mState = AppBarStateChangeListener.State.EXPANDED;

    /**
     * Match waiting to be booked once login completes; set by the dialog's sure(), read on
     * KEY_APPOINTMENT_LOGIN_SUCCESS, cleared in onFailed and onDestroy.
     */
    private AnchorHotMatch appointMatch = null;
    /**
     * Booking button paired with appointMatch; postAppointment disables it and later restyles it.
     */
    private View appointView = null;
    /**
     * Backing list of anchorAdapter, created in initView; the recommend, load-more and IM-merge
     * paths each replace its contents.
     */
    private List<AnchorInfo> mLiveData;
    private List<AnchorInfo> mLiveDataFoot;
    private List<AnchorInfo> mLiveDataOther;
    private List<AnchorInfo> mLiveDatabasket;

    /**
     * Most recent recommendation page. Its totalCount is compared with the adapter size to decide
     * whether pull-up load more still has items.
     */
    private PageList<AnchorInfo> myFocusRec;

    /**
     * Recommended anchors. Its header view holds the followed grid, tvLoading, ivLoading and
     * tvRecAnchorTip, so the whole focus section scrolls as one list.
     */
    private AnchorsAdapter2 myFocusRecAdapter;
    /**
     * Text button under the followed grid. Reads "点击加载更多" and is enabled while followed anchors
     * loaded < total; otherwise reads "已全部加载完成" and is disabled.
     */
    private TextView tvLoading;
    /**
     * Tip above the recommended anchors; visible only when the recommendation list is non-empty.
     */
    private TextView tvRecAnchorTip;
    /**
     * Spinner shown while a followed-anchors page loads; hidden again by the moreMyFocusData
     * observer.
     */
    private ImageView ivLoading;
    /**
     * Runs the ivLoading animation; started by the tvLoading tap and stopped when moreMyFocusData
     * answers.
     */
    private LoadingAnimalHelper ivLoadingHelper;

    /**
     * Ties titleView to whether anchorAdapter has rows and hides the page loader once hot anchors
     * are present. It returns early until initView has created both views, and is called after
     * every change to mLiveData.
     */
    private void adapterHasContent() {
        if (anchorAdapter == null || titleView == null) {
            return;
        }
        List<AnchorInfo> anchorList = anchorAdapter.getData();
        boolean hasContent = anchorList != null && !anchorAdapter.getData().isEmpty();
        this.titleView.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        //如果主播已返回，隐藏页面加载
        if (hasContent) {
            hidePageLoading();
        }
    }

    /**
     * Buffer of anchor updates received over KEY_IMReceiveAnchorInfoMessageObserver, merged into
     * mLiveData when runnable fires.
     */
    List<AnchorInfo> list = new ArrayList<>();
    /**
     * True while a merge is already scheduled. Later messages then only join the buffer, so
     * updates at 0 s, 0.5 s and 1.5 s are merged together by the one run at 2 s.
     */
    private boolean hasAdd;
    /**
     * Merges buffered IM updates into the "全部" list. It copies the adapter data before clearing
     * mLiveData: if getData hands back that same list, an uncopied reference would be empty by the
     * time sortAndFilter reads it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mPresenter != null && anchorAdapter != null) {
                List<AnchorInfo> anchors = new ArrayList<>(anchorAdapter.getData());
                mLiveData.clear();
                mLiveData.addAll(mPresenter.sortAndFilter(anchors, list));
                // Empties the buffer so the next batch starts fresh; updates arriving after this
                // point wait for the next scheduled run.
                list.clear();
                anchorAdapter.notifyDataSetChanged();
                adapterHasContent();
            }
            // Reset even when the presenter or adapter is missing, so the next IM message can
            // schedule a new run.
            hasAdd = false;
        }
    };

    /**
     * A logged-in user books at once. Otherwise a dialog asks first: cancel only dismisses, while
     * sure stashes the match and button and opens login. The KEY_APPOINTMENT_LOGIN_SUCCESS
     * observer later finishes the booking from that stash.
     */
    private void appointmentAction(AnchorHotMatch match, View view) {
        if (isLogin()) {
            postAppointment(view, match);
        } else {
            AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setSureOrCancelListener(new AppointmentDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void sure() {
                    dialog.dismiss();
                    appointMatch = match;
                    appointView = view;
                    appointmentLogin();
                }
            });
            dialog.show();
        }
    }

    /**
     * 预约授权登录
     */
    private void appointmentLogin() {
        // Opens the login page with the "appointment" flag and request code 3000. The code shares
        // 3000 with the login opened from onMyAnchorClick.
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .withBoolean("appointment", true)
                .navigation(getActivity(), 3000);
    }

    //判断用户是否登录
    private boolean isLogin() {
        UserInfo userInfo = LoginManager.getUserInfo();
        return userInfo != null;
    }

    /**
     * 页面跳转
     */
    private void jumpAnchorSchedule(AnchorHotMatch match) {
        if (match != null) {
            RouterIntent.startMatchDetailActivity(getActivity(), StringParser.toInt(match.getMatchId())
                    , StringParser.toInt(match.getSportType()), "直播");
        }
    }

    /**
     * Reloads rookie data. Each rookie result re-posts this runnable 300 * 1000 = 300000 ms (five
     * minutes) later, so it acts as a polling loop that onPause halts.
     */
    private final Runnable rookieRefreshRun = new Runnable() {
        @Override
        public void run() {
            mPresenter.loadRookieData();
        }
    };

    /**
     * With showProgress true, the full-page loader appears only when LiveLoadDataManager holds no
     * live data yet; the refresh is requested either way. Results arrive through the observers
     * registered in bindEvent.
     */
    private void loadData(boolean showProgress) {
        if (showProgress && !LiveLoadDataManager.getInstance().hasLiveData()) {
            showPageLoading();
        }
        baseAnchorRecommendVM.refresh();
    }

    /**
     * Takes no arguments; the fragment reads no bundle.
     */
    public static AnchorRecommendFragment2 newInstance() {
        return new AnchorRecommendFragment2();
    }

    /**
     * Registers click handlers and all LiveData and LiveEventBus observers with this fragment as
     * lifecycle owner. It needs the adapters from initView and the view models from initVM.
     */
    @Override
    protected void bindEvent() {
        super.bindEvent();
        // The six anchor adapters share one handler: only AnchorInfo rows open a live room, and
        // any other item type at that position is ignored.
        anchorAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object obj = adapter.getItem(position);
            if (obj instanceof AnchorInfo) {
                startAnchorLive((AnchorInfo) obj);
            }
        });
        footAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object obj = adapter.getItem(position);
            if (obj instanceof AnchorInfo) {
                startAnchorLive((AnchorInfo) obj);
            }
        });
        basketAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object obj = adapter.getItem(position);
            if (obj instanceof AnchorInfo) {
                startAnchorLive((AnchorInfo) obj);
            }
        });
        otherAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object obj = adapter.getItem(position);
            if (obj instanceof AnchorInfo) {
                startAnchorLive((AnchorInfo) obj);
            }
        });
        myFocusAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object obj = adapter.getItem(position);
            if (obj instanceof AnchorInfo) {
                startAnchorLive((AnchorInfo) obj);
            }
        });
        myFocusRecAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object obj = adapter.getItem(position);
            if (obj instanceof AnchorInfo) {
                startAnchorLive((AnchorInfo) obj);
            }
        });


        // Banner taps are passed unchanged to BannerClickManager together with the host activity.
        headAdapter.setOnBannerClickListener(new OnAnchorItemClickListener<CommonBannerInfo>() {
            @Override
            public void onItemClick(CommonBannerInfo item, int position) {
                BannerClickManager.onBannerClick(getActivity(), item);
            }
        });

        // Special items branch on type. "2" opens a match page, "1" opens an anchor live room, and
        // "3" routes by newsType ("1" detail, "2" score dialog, "3" external web page). Unknown
        // types and newsTypes do nothing.
        headAdapter.setSpecailListener(new OnAnchorItemClickListener<AnchorSpecial>() {
            @Override
            public void onItemClick(AnchorSpecial item, int position) {
                switch (item.getType()) {
                    case "2":
                        startMatchActivity(item.getMatchId(), item.getMatchType());
                        break;
                    case "1":
                        // riskFlag defaults to true. So with nothing stored, the live room is
                        // opened with 0, and only a stored false sends 1.
                        boolean riskFlag = SpUtil.getBoolean("riskFlag", true);
                        startAnchorLive(item.getAnchorId(), item.getMatchType(), riskFlag ? 0 : 1);
                        break;
                    case "3":
                        // Exceptions thrown while routing a news item are printed and swallowed,
                        // leaving the user on this page.
                        try {
                            String newsType = item.getNewsType();
                            if ("1".equals(newsType)) {
                                // "1" 资讯 跳转到资讯详情页面
                                startInformation("/INFORMATION/InformationDetailActivity",
                                        item.getNewsId());
                            } else if ("2".equals(newsType)) {
                                // "2" app比分 跳转到app比分页面
                                startInformation("/INFORMATION/AppScoreDialogActivity",
                                        item.getNewsId());
                            } else if ("3".equals(newsType)) {
                                // 外链
                                WebActivity.start(getContext(), item.getUrl(), "详情", true, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Listener for hot-match rows in the header: child clicks handle the booking button, row
        // clicks open the match detail page.
        headAdapter.setHotMatchListener(new OnAnchorItemClickListener<AnchorHotMatch>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//预约相关事件
                // Only the view with id sr is treated as the booking button; clicks on other child
                // views are ignored.
                if (R.id.sr == view.getId()) {
                    List data = adapter.getData();
                    Object obj = data.get(position);
                    if (obj instanceof AnchorHotMatch) {//强转成功
                        AnchorHotMatch hotMatch = (AnchorHotMatch) obj;
                        boolean userIsAppointment = hotMatch.isUserIsAppointment();//是否预约
                        // For status "1", booking starts only when the model is not yet booked and
                        // the button still reads "预约". Every other case is forwarded to the inner
                        // adapter's item click listener, if one is set.
                        if ("1".equals(hotMatch.getStatus())) {
                            // The button text is checked as well as the model flag, because
                            // postAppointment rewrites that text after each successful book or
                            // cancel.
                            if (!userIsAppointment && "预约".equals(((TextView) view).getText().toString())) {
                                //预约事件
                                VibratorManager.INSTANCE.vibrate();
                                appointmentAction(hotMatch, view);
                            } else {
                                //跳转
                                if (adapter.getOnItemClickListener() != null) {
                                    adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                                }
                            }
                        } else {
                            //跳转
                            if (adapter.getOnItemClickListener() != null) {
                                adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemClick(AnchorHotMatch item, int position) {
                jumpAnchorSchedule(item);
            }
        });
        // The next rookie poll is scheduled before the null and failure checks, so a failed
        // request still polls again five minutes later unless paused. Both branches below end with
        // the rookie title and grid set to GONE.
        mPresenter.matchRookieData.observe(this, data -> {
            if (!isPause) {
                handler.removeCallbacks(rookieRefreshRun);
                handler.postDelayed(rookieRefreshRun, 300 * 1000);
            }
            if (data == null) {
                return;
            }
            if (!data.isSuccess()) {
                return;
            }
            Anchor aurStar = data.getData();
            List<AnchorInfo> lists = aurStar.getRookieMatch();
            if (lists == null || lists.isEmpty()) {
                titleLayoutRookie.setVisibility(View.GONE);
                recyclerRookie.setVisibility(View.GONE);
                return;
            } else {
                titleLayoutRookie.setVisibility(View.GONE);
                recyclerRookie.setVisibility(View.GONE);
            }
        });

        // Handles the "全部" tab and the header. Loaders and refresh/load-more indicators are
        // finished first, so even a null result stops every spinner.
        mPresenter.recommendData.observe(this, data -> {
            //关闭loading动画
            hidePageLoading();
            boolean hasContent = false;
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            getSmartRefreshLayout().resetNoMoreData();
            if (data == null) {
                return;
            }
            if (data.isSuccess()) {
                List<MultiItemEntity> topEntities = data.getData();
                AnchorTodayHotGroup masterGroupBean = null;
                //移除今日热门主播分组，记录头部主播数据
                Iterator<MultiItemEntity> iterator = topEntities.iterator();
                while (iterator.hasNext()) {
                    MultiItemEntity entity = iterator.next();
                    if (entity instanceof AnchorTodayHotGroup) {
                        masterGroupBean = (AnchorTodayHotGroup) entity;
                        iterator.remove();
                    }
                }
                //重置轮播图、头部数据
                headAdapter.setNewData(topEntities);
                if (masterGroupBean != null) {
                    empty_view.setVisibility(View.GONE);
                    //显示全部主播
                    mLiveData.clear();
                    mLiveData.addAll(masterGroupBean.getHotAnchors());
                    anchorAdapter.notifyDataSetChanged();
                    // Reading index 0 throws on an empty or null anchor list or a non-AnchorInfo
                    // entry; the catch skips posting the id in those cases.
                    try {
                        //取出第一个主播ID并发送通知
                        hotAnchorId = ((AnchorInfo) masterGroupBean.getHotAnchors().get(0)).getAnchorId();
                        LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class).post(hotAnchorId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Content counts as missing only when the header entries are empty and the hot
                // group is absent or empty. Two banners and no hot group gives hasContent true;
                // zero entries and a null hot group gives false and shows the empty message.
                hasContent = !(topEntities.isEmpty() && (masterGroupBean == null || masterGroupBean.getHotAnchors() == null || masterGroupBean.getHotAnchors().isEmpty()));
                if (!hasContent) {
                    empty_view.setVisibility(View.VISIBLE);
                    empty_view.setEmptyMsg("暂无主播直播，请您观看其他频道");
                }
                adapterHasContent();
            } else {//请求失败，显示错误提示
                mLiveData.clear();
                anchorAdapter.notifyDataSetChanged();
                showPageError("网络出小差，连接失败～");
            }
        });

        // Replaces mLiveData with the returned anchors rather than appending. A failed or null
        // result leaves the current list unchanged.
        baseAnchorRecommendVM.getLoadMoreData().observe(this, result -> {
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            hidePageLoading();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                mLiveData.clear();
                mLiveData.addAll(result.getData());
                anchorAdapter.notifyDataSetChanged();
                adapterHasContent();
            }
        });
        // Fills the football tab. Non-empty live* fields overwrite the room image, head image,
        // title and nickname shown by the adapter. Null entries are skipped during that pass but
        // are still added by addAll.
        baseAnchorRecommendVM.footballData.observe(this, result -> {
            hideDialogLoading();
            getSmartRefreshLayout().finishRefresh();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                mLiveDataFoot.clear();
                List<AnchorInfo> infos = result.getData();
                if (infos != null && !infos.isEmpty()) {
                    for (AnchorInfo info : infos) {
                        if (info == null) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(info.liveImage)) {
                            info.setRoomImg(info.liveImage);
                        }
                        if (!TextUtils.isEmpty(info.liveHeadImage)) {
                            info.setHeadImageUrl(info.liveHeadImage);
                        }
                        if (!TextUtils.isEmpty(info.liveTitle)) {
                            info.setTitle(info.liveTitle);
                        }
                        if (!TextUtils.isEmpty(info.nickname)) {
                            info.setNickName(info.nickname);
                        }
                    }
                }
                empty_view.setVisibility(View.GONE);
                if (infos != null) {
                    mLiveDataFoot.addAll(infos);
                }
                footAdapter.notifyDataSetChanged();
            }
            // Runs after failures as well, so an empty football list shows the empty message even
            // when the request failed.
            if (mLiveDataFoot.isEmpty()) {
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setEmptyMsg("暂无主播直播，请您观看其他频道");
            }
        });

        // Same flow as the football observer, writing to mLiveDatabasket and basketAdapter.
        baseAnchorRecommendVM.basketballData.observe(this, result -> {
            hideDialogLoading();
            getSmartRefreshLayout().finishRefresh();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                mLiveDatabasket.clear();
                List<AnchorInfo> infos = result.getData();
                if (infos != null && !infos.isEmpty()) {
                    for (AnchorInfo info : infos) {
                        if (info == null) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(info.liveImage)) {
                            info.setRoomImg(info.liveImage);
                        }
                        if (!TextUtils.isEmpty(info.liveHeadImage)) {
                            info.setHeadImageUrl(info.liveHeadImage);
                        }
                        if (!TextUtils.isEmpty(info.liveTitle)) {
                            info.setTitle(info.liveTitle);
                        }
                        if (!TextUtils.isEmpty(info.nickname)) {
                            info.setNickName(info.nickname);
                        }
                    }
                }
                empty_view.setVisibility(View.GONE);
                if (infos != null) {
                    mLiveDatabasket.addAll(infos);
                }
                basketAdapter.notifyDataSetChanged();
            }
            if (mLiveDatabasket.isEmpty()) {
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setEmptyMsg("暂无主播直播，请您观看其他频道");
            }
        });

        // Same flow as the football observer, writing to mLiveDataOther and otherAdapter.
        baseAnchorRecommendVM.otherData.observe(this, result -> {
            hideDialogLoading();
            getSmartRefreshLayout().finishRefresh();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                mLiveDataOther.clear();
                List<AnchorInfo> infos = result.getData();
                if (infos != null && !infos.isEmpty()) {
                    for (AnchorInfo info : infos) {
                        if (info == null) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(info.liveImage)) {
                            info.setRoomImg(info.liveImage);
                        }
                        if (!TextUtils.isEmpty(info.liveHeadImage)) {
                            info.setHeadImageUrl(info.liveHeadImage);
                        }
                        if (!TextUtils.isEmpty(info.liveTitle)) {
                            info.setTitle(info.liveTitle);
                        }
                        if (!TextUtils.isEmpty(info.nickname)) {
                            info.setNickName(info.nickname);
                        }
                    }
                }
                empty_view.setVisibility(View.GONE);
                if (infos != null) {
                    mLiveDataOther.addAll(infos);
                }
                otherAdapter.notifyDataSetChanged();
            }
            if (mLiveDataOther.isEmpty()) {
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setEmptyMsg("暂无主播直播，请您观看其他频道");
            }
        });

        // Rebuilds the whole focus section. A failed result or null payload clears both lists and
        // shows the empty view in the state matching the login status. Otherwise followed and
        // recommended anchors are applied separately, each choosing its own empty look and "more"
        // state.
        baseAnchorRecommendVM.newMyFocusData.observe(this, result -> {
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (!result.isSuccess()) {
                myFocusAdapter.setNewData(Collections.emptyList());
                myFocusRecAdapter.setNewData(Collections.emptyList());
                myFocusEmpty.showEmpty();
                tvRecAnchorTip.setVisibility(View.GONE);
                tvLoading.setVisibility(View.GONE);
                if (LoginManager.isLogin()) {
                    myFocusEmpty.setLoggedInState();
                } else {
                    myFocusEmpty.setLoggedOutState();
                }
                return;
            }
            getSmartRefreshLayout().resetNoMoreData();
            MyFocusBean dto = result.getData();
            if (dto == null) {
                myFocusAdapter.setNewData(Collections.emptyList());
                myFocusRecAdapter.setNewData(Collections.emptyList());
                myFocusEmpty.showEmpty();
                tvRecAnchorTip.setVisibility(View.GONE);
                if (LoginManager.isLogin()) {
                    myFocusEmpty.setLoggedInState();
                } else {
                    myFocusEmpty.setLoggedOutState();
                }
                return;
            }
            PageList<AnchorInfo> myFocusPage = dto.getMyFocus();
            myFocusRec = dto.getRecommend();
            List<AnchorInfo> myFocus = myFocusPage != null ? myFocusPage.getList() : Collections.emptyList();
            // This local shadows the field: this.myFocusRec is the page with its totals, while the
            // local is just its item list.
            List<AnchorInfo> myFocusRec = this.myFocusRec != null ? this.myFocusRec.getList() : Collections.emptyList();
            // With no followed anchors, the empty view shows the plain look when recommendations
            // are also empty and the with-recommendations look otherwise.
            if (CommondUtil.isEmpty(myFocus)) {
                myFocusAdapter.setNewData(Collections.emptyList());
                if (CommondUtil.isEmpty(myFocusRec)) { //全部为空
                    myFocusEmpty.showEmpty();
                    tvRecAnchorTip.setVisibility(View.GONE);
                } else {
                    myFocusEmpty.showEmptyWithRecommend();
                }
                tvLoading.setVisibility(View.GONE);
                ivLoading.setVisibility(View.GONE);
                if (LoginManager.isLogin()) {
                    myFocusEmpty.setLoggedInState();
                } else {
                    myFocusEmpty.setLoggedOutState();
                }
            } else {
                myFocusAdapter.setNewData(myFocus);
                tvLoading.setVisibility(View.VISIBLE);
            }
            if (CommondUtil.isEmpty(myFocusRec)) {
                myFocusRecAdapter.setNewData(Collections.emptyList());
                tvRecAnchorTip.setVisibility(View.GONE);
            } else {
                tvRecAnchorTip.setVisibility(View.VISIBLE);
                myFocusRecAdapter.setNewData(myFocusRec);
                // Pull-up load more follows the recommendation page. With 10 shown of a total of
                // 25 it stays open; at 25 of 25 the footer switches to no-more-data.
                if (this.myFocusRec != null && myFocusRecAdapter.getData().size() < this.myFocusRec.getTotalCount()) {
                    getSmartRefreshLayout().resetNoMoreData();
                } else {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
            // A null followed page falls into the else branch, leaving tvLoading disabled with the
            // all-loaded text.
            if (myFocusPage != null && myFocusAdapter.getData().size() < myFocusPage.getTotalCount()) {
                tvLoading.setText("点击加载更多");
                tvLoading.setEnabled(true);
            } else {
                tvLoading.setText("已全部加载完成");
                tvLoading.setEnabled(false);
            }
        });

        // Appends the next page of followed anchors after stopping the spinner. On failure it only
        // re-enables tvLoading so the user can tap again.
        baseAnchorRecommendVM.moreMyFocusData.observe(this, result -> {
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            getSmartRefreshLayout().resetNoMoreData();
            ivLoadingHelper.stop();
            ivLoading.setVisibility(View.GONE);
            if (result.isSuccess()) {
                PageList<AnchorInfo> myFocusPage = result.getData();
                List<AnchorInfo> myFocus = myFocusPage.getList();
                if (!CommondUtil.isEmpty(myFocus)) {
                    myFocusAdapter.addData(myFocus);
                }
                // The new total comes from the latest page. Example: 20 shown with totalCount 20
                // disables the button; 20 shown with 35 keeps it tappable.
                if (myFocusAdapter.getData().size() < myFocusPage.getTotalCount()) {
                    tvLoading.setText("点击加载更多");
                    tvLoading.setEnabled(true);
                } else {
                    tvLoading.setText("已全部加载完成");
                    tvLoading.setEnabled(false);
                }
            } else {
                tvLoading.setEnabled(true);
            }
        });

        // Appends the next recommendation page and stores that page in the field, so the later
        // totalCount comparison uses the newest total; failures change nothing.
        baseAnchorRecommendVM.moreFocusRecData.observe(this, result -> {
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (result.isSuccess()) {
                myFocusRec = result.getData();

                List<AnchorInfo> myFocusRec = this.myFocusRec.getList();

                if (!CommondUtil.isEmpty(myFocusRec)) {
                    myFocusRecAdapter.addData(myFocusRec);
                }
                if (myFocusRecAdapter.getData().size() < this.myFocusRec.getTotalCount()) {
                    getSmartRefreshLayout().resetNoMoreData();
                } else {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Follow changes, login and logout each reload the followed and recommended lists, because
        // both depend on the current user.
        FollowState.registerFollowChangeEvent(this, state -> {
            //关注状态变化刷新
            baseAnchorRecommendVM.loadMyFocusAndRec();
        });
        MainEventUtil.observeLoginSuccess(this, event -> {
            //登录后刷新
            baseAnchorRecommendVM.loadMyFocusAndRec();
        });
        MainEventUtil.observeLogout(this, event -> {
            //退出登录后刷新
            baseAnchorRecommendVM.loadMyFocusAndRec();
        });
        // Re-syncs booking flags in the header: entries with item type 13 are cast to
        // AnchorHotMatchGroup and their matches refreshed from UserResourceRepository.
        // postAppointment posts this same key, so this fragment's own bookings come back through
        // here.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, intent -> {
            try {
                intent.getBooleanExtra("key_appointment_match_state", false);
                String com_id = intent.getStringExtra("key_appointment_match_id");
                // An intent without a match id skips the update; any exception in the loop, such
                // as a failed cast, is printed and ignored.
                if (!TextUtils.isEmpty(com_id)) {
                    List<MultiItemEntity> newDatas = headAdapter.getData();
                    if (newDatas != null && !newDatas.isEmpty()) {
                        for (MultiItemEntity bean : newDatas) {
                            if (bean != null && bean.getItemType() == 13) {
                                AnchorHotMatchGroup data = (AnchorHotMatchGroup) bean;
                                UserResourceRepository.updateAppointmentState(data.getHotMatchs());
                                headAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Buffers live anchor updates and schedules a single merge 2000 ms later. hasAdd stops
        // later messages from pushing that merge back.
        LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).observe(this, info -> {
            if (info != null) {
                list.add(info);
                if (mPresenter != null&&handler!=null&&!hasAdd) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 2000);
                    hasAdd = true;
                }
            }
        });

        // Reloads the recommendation view model on each 30-second tick, but only while the
        // fragment is resumed.
        LiveEventBus.get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent.class).observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
            @Override
            public void onChanged(TimeToRefreshScoreDataEvent event) {
                if (isResumed()) {
                    baseAnchorRecommendVM.reload();
                }
            }
        });

        //观察推荐主播数据返回
        mPresenter.randomAnchorInfoData.observe(this, responseData -> {
            if (responseData != null && responseData.isSuccess()) {
                RandomAnchorInfo anchorInfo = responseData.getData();
                if (anchorInfo != null && getActivity() != null && !getActivity().isFinishing()) {

                    AnchorRegisterDialog dialog = new AnchorRegisterDialog(getActivity());
                    dialog.show();
                    dialog.setSureOrCancelListener(new AnchorRegisterDialog.SureOrCancelListener() {
                        @Override
                        public void cancel() {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void sure() {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if ("1".equals(anchorInfo.getIsLive())) {
                                //直播
                                LiveLauncher.startLive(getActivity(), new LiveParams(anchorInfo.getAnchorId()));
                            } else {
                                //回放
                                LiveVideoParams liveParams = new LiveVideoParams();
                                liveParams.setAnchorId(anchorInfo.getAnchorId());
                                liveParams.setUserId(anchorInfo.getUserId());
                                liveParams.setTitle(anchorInfo.getTitle());
                                liveParams.setThumbUrl(anchorInfo.getThumbUrl());
                                liveParams.setRecordId(anchorInfo.getRecordId());
                                liveParams.setLeagueId(anchorInfo.getLeagueId());
                                // Without play URL info the replay is still opened, just without a
                                // play URL set.
                                if (anchorInfo.getPlayUrl() != null) {
                                    liveParams.setPlayUrl(anchorInfo.getPlayUrl().getCanPlayUrl());
                                }
                                ImageScaleActivity.startActivity(getActivity(),liveParams);
                            }
                        }
                    });
                }
            }
        });


        //监听分数变化
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class)
                .observe(this, event -> {
                    if(headAdapter != null && !headAdapter.getData().isEmpty()) {
                        headAdapter.notifyDataSetChanged();
                    }
                });

        // Login and logout each rebuild the recommendations without the full-page loader.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> {
            loadData(false);
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEvent -> {
            loadData(false);
        });

        // Completes the booking stashed by appointmentAction once login finishes. It uses the
        // button and match saved by the dialog's sure callback.
        LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class)
                .observe(this, intent -> {
                    if (appointView != null && appointMatch != null) {
                        postAppointment(appointView, appointMatch);
                    }
                });
        // Any booking change reported elsewhere triggers a silent reload of the recommendations.
        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class)
                .observe(this, integer -> {
                    loadData(false);
                });

        // Reloads only for a true payload; false is ignored.
        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
               if(refresh){
                   baseAnchorRecommendVM.reload();
               }
            }
        });
    }

    /**
     * Books or cancels depending on the match's current flag: true means cancel. The button stays
     * disabled until the callback runs, which blocks repeated taps. On success the repository and
     * model flag are flipped, the button is restyled, and the new state is broadcast.
     */
    private void postAppointment(View view, AnchorHotMatch appointMatch) {
        view.setEnabled(false);
        boolean pendingState = appointMatch.isUserIsAppointment();
        mPresenter.postAppointment(pendingState, appointMatch.getMatchId(), new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (pendingState) {
                    UserResourceRepository.removeAppointment(StringUtils.toLong(appointMatch.getMatchId()));
                } else {
                    UserResourceRepository.addAppointment(StringUtils.toLong(appointMatch.getMatchId()));
                }
                view.setEnabled(true);
                showToastMsgShort(pendingState ? "取消成功" : "预约成功");
                // The flag is flipped before the intent is built, so key_appointment_match_state
                // carries the new state.
                appointMatch.setUserIsAppointment(!pendingState);
                // 修改预约按钮状态
                ((TextView) view).setText(pendingState ? "预约" : "已预约");
                ((TextView) view).setTextColor(pendingState ? Color.WHITE : SkinCompatResources.getColor(getContext(), R.color.skin_A4D3FF_66FFFFFF));
                ((TextView) view).setBackgroundResource(pendingState ? R.drawable.kz8 : R.drawable.kz7);
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", appointMatch.getMatchId());
                intent.putExtra("key_appointment_match_state", appointMatch.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", appointMatch.getSportType());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int code, String msg) {
                view.setEnabled(true);

                // The parameter shadows the field, hence the explicit outer reference. When a
                // stash from the login path exists, it is cleared before the code check, so a
                // failed login-path booking is never replayed.
                if (AnchorRecommendFragment2.this.appointMatch != null && appointView != null) {
                    AnchorRecommendFragment2.this.appointMatch = null;
                    AnchorRecommendFragment2.this.appointView = null;
                    //仅处理这一种情况
                    if (9046 == code && "预约失败:比赛不可重复预约!".equals(msg)) {
                        return;
                    }
                }
                // Shows the server message, or "取消失败"/"预约失败" when it is empty.
                showToastMsgShort(TextUtils.isEmpty(msg) ? (pendingState ? "取消失败" : "预约失败") : msg);
            }
        });
    }

    /**
     * Issues the first rookie request, which starts the five-minute polling loop.
     */
    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadRookieData();
    }

    /**
     * Both view models come from getViewModel. baseAnchorRecommendVM is given this fragment as
     * owner and the very LiveData that bindEvent's recommend observer watches.
     */
    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorRecommendVM.class);
        baseAnchorRecommendVM = getViewModel(BaseAnchorRecommendVM.class);
        baseAnchorRecommendVM.setOwner(this);
        baseAnchorRecommendVM.setRecommendData(mPresenter.recommendData);
    }

    /**
     * Creates the four tab lists and their adapters, the focus section, the header and the rookie
     * block. It wires tab, app bar and refresh listeners and ends with the first load, with the
     * loader shown.
     */
    @Override
    protected void initView() {
        super.initView();
        appBarLayout = (AppBarLayout) findViewById(R.id.kd6);
        this.initRefreshView();
        enableRefresh(true);
        // Pull-up load more starts off; nothing else in this class turns it on, though the focus
        // observers still reset or finish its no-more-data state.
        enableLoadMore(false);
        setFooterNoMoreDataMsg("暂无更多内容");
        recyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_12));
        myFocusRecList.setPadding(0, (int) getResources().getDimension(R.dimen.dp_12), 0, (int) getResources().getDimension(R.dimen.dp_12));

        // These lists must exist before their adapters are built, because each adapter is
        // constructed on one of them.
        mLiveData = new ArrayList<>();
        mLiveDataFoot = new ArrayList<>();
        mLiveDatabasket = new ArrayList<>();
        mLiveDataOther = new ArrayList<>();

        anchorAdapter = new AnchorsAdapter2(mLiveData);
        anchorAdapter.setHasStableIds(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(anchorAdapter);
        footAdapter = new AnchorsAdapter2(mLiveDataFoot);
        footAdapter.setHasStableIds(true);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        footballRecList.setLayoutManager(linearLayoutManager2);
        footballRecList.setAdapter(footAdapter);

        basketAdapter = new AnchorsAdapter2(mLiveDatabasket);
        basketAdapter.setHasStableIds(true);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        basketballRecList.setLayoutManager(linearLayoutManager3);
        basketballRecList.setAdapter(basketAdapter);

        otherAdapter = new AnchorsAdapter2(mLiveDataOther);
        otherAdapter.setHasStableIds(true);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity());
        otherRecList.setLayoutManager(linearLayoutManager4);
        otherRecList.setAdapter(otherAdapter);

        // Begins with an empty list; the focus observers replace it with setNewData or extend it
        // with addData.
        myFocusRecAdapter = new AnchorsAdapter2(Collections.emptyList());
        myFocusRecList.setAdapter(myFocusRecAdapter);
        // Inflated into the recommendation list as its header, so the followed grid, its load-more
        // button and the tip scroll above the recommended anchors.
        View myFocusChildView = LayoutInflater.from(getActivity()).inflate(R.layout.sn, myFocusRecList, false);
        myFocusRecAdapter.addHeaderView(myFocusChildView);
        RecyclerView myFocusRecyclerView = myFocusChildView.findViewById(R.id.k2a);
        tvLoading = myFocusChildView.findViewById(R.id.k2k);
        ivLoading = myFocusChildView.findViewById(R.id.k2x);
        ivLoadingHelper = new LoadingAnimalHelper(this, ivLoading);

        tvRecAnchorTip = myFocusChildView.findViewById(R.id.k2w);
        // Followed anchors are laid out two per row.
        myFocusRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //添加空布局
        myFocusAdapter = new AnchorsAdapter2(Collections.emptyList());
        myFocusEmpty = new MyFocusEmptyView(myFocusRecyclerView.getContext());
        // Until the first focus result arrives, the empty view shows the plain, logged-in look.
        myFocusEmpty.showEmpty();
        myFocusEmpty.setLoggedInState();
        myFocusAdapter.setEmptyView(myFocusEmpty);
        myFocusRecyclerView.setAdapter(myFocusAdapter);

        // The button is disabled while a request is running. moreMyFocusData enables it again when
        // more items remain or the request fails.
        tvLoading.setOnClickListener(v -> {
            tvLoading.setEnabled(false);
            ivLoading.setVisibility(View.VISIBLE);
            ivLoadingHelper.start();
            baseAnchorRecommendVM.loadMoreMyFocus();
        });

        // Header container holding the hot list, rookie block, title row and tabs.
        View headerView = findView(R.id.k0y);

        headRecyclerView = headerView.findViewById(R.id.kh7);
        recyclerRookie = headerView.findViewById(R.id.kh4);
        titleView = headerView.findViewById(R.id.khy);
        subListTab = headerView.findViewById(R.id.ki8);
        subListTab.setTextUnSelectColor(SkinCompatResources.getColor(getContext(), R.color.skin_505B71_CCFFFFFF));
        // Tab positions map to loadMatchData types: 1 → "1", 2 → "2", 3 → "4". Position 0 uses the
        // recommendation refresh instead.
        String[] titles = new String[]{"全部", "足球", "篮球", "其他"};
        subListTab.setTitles(titles);
        subListTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting any tab collapses the app bar unless it is already collapsed, so the
                // chosen list gets the screen.
                if (mState != AppBarStateChangeListener.State.COLLAPSED) {
                    appBarLayout.setExpanded(false, true);
                }
                switch (position) {
                    case 0:
                        if (!mLiveData.isEmpty()) {
                            empty_view.setVisibility(View.GONE);
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        footballRecList.setVisibility(View.GONE);
                        basketballRecList.setVisibility(View.GONE);
                        otherRecList.setVisibility(View.GONE);
                        break;
                    case 1:
                        if (!mLiveDataFoot.isEmpty()) {
                            empty_view.setVisibility(View.GONE);
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                        recyclerView.setVisibility(View.GONE);
                        footballRecList.setVisibility(View.VISIBLE);
                        basketballRecList.setVisibility(View.GONE);
                        otherRecList.setVisibility(View.GONE);
                        // Each sport tab loads once on first selection, gated by its view model
                        // flag; later data comes from pull-to-refresh. The dialog loader is hidden
                        // by the matching observer.
                        if (!baseAnchorRecommendVM.footballLoaded) {
                            showDialogLoading();
                            baseAnchorRecommendVM.loadMatchData("1");
                        }
                        break;
                    case 2:
                        if (!mLiveDatabasket.isEmpty()) {
                            empty_view.setVisibility(View.GONE);
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                        recyclerView.setVisibility(View.GONE);
                        footballRecList.setVisibility(View.GONE);
                        basketballRecList.setVisibility(View.VISIBLE);
                        otherRecList.setVisibility(View.GONE);
                        if (!baseAnchorRecommendVM.basketballLoaded) {
                            showDialogLoading();
                            baseAnchorRecommendVM.loadMatchData("2");
                        }
                        break;
                    case 3:
                        if (!mLiveDataOther.isEmpty()) {
                            empty_view.setVisibility(View.GONE);
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                        recyclerView.setVisibility(View.GONE);
                        footballRecList.setVisibility(View.GONE);
                        basketballRecList.setVisibility(View.GONE);
                        otherRecList.setVisibility(View.VISIBLE);
                        if (!baseAnchorRecommendVM.otherLoaded) {
                            showDialogLoading();
                            baseAnchorRecommendVM.loadMatchData("4");
                        }
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Only records the app bar state for onTabSelect; offsets are passed on to the parent
        // listener unchanged.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                mState = state;
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        headRecyclerView.setLayoutManager(linearLayoutManager1);
        headAdapter = new AnchorHeadAdapter();
        headRecyclerView.setAdapter(headAdapter);

        // "My anchor" opens the list page with request code 10000 when logged in. Otherwise it
        // opens login with code 3000 but without the appointment flag.
        headAdapter.setAnchorHeadAction(new AnchorHeadAdapter.AnchorHeadAction() {
            @Override
            public void onMyAnchorClick() {
                if (LoginManager.isLogin()) {
                    XYSparkSimpleDemoActivity.goMyAnchorListActivity(AnchorRecommendFragment2.this, 10000);
                } else {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), 3000);
                }
            }
        });

        titleLayoutRookie = headerView.findViewById(R.id.kh8);
        TextView titleTv = titleLayoutRookie.findViewById(R.id.qb);
        TextView nameTv = titleLayoutRookie.findViewById(R.id.kuj);
        ImageView titleIcon = titleLayoutRookie.findViewById(R.id.f4);
        recyclerRookie.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rookieAdapter = new AnchorsAdapter(new ArrayList<>());
        recyclerRookie.setAdapter(rookieAdapter);
        titleTv.setText("新秀主播");
        nameTv.setVisibility(View.VISIBLE);
        // The title icon comes from AnchorTitleBuilder for key "14", with its background cleared.
        titleIcon.setImageResource(AnchorTitleBuilder.getTitleIcon("14"));
        titleIcon.setBackgroundResource(0);
        // Tapping the name asks other screens to switch to the rookie tab by posting an empty
        // string.
        nameTv.setOnClickListener(v -> LiveEventBus.get("switch_tab_event_rookie", String.class).post(""));
        rookieAdapter.setOnItemClickListener((adapter, view1, position) -> {
            AnchorInfo info = (AnchorInfo) adapter.getItem(position);
            if (info != null) {
                startAnchorLive(info);
            }
        });

        // Pull-to-refresh reloads only the current tab. Tab 0 refreshes without the full-page
        // loader, and other positions reuse the types mapped in onTabSelect.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                int position = subListTab.getCurrentTab();
                switch (position) {
                    case 0:
                        loadData(false);
                        break;
                    case 1:
                        baseAnchorRecommendVM.loadMatchData("1");
                        break;
                    case 2:
                        baseAnchorRecommendVM.loadMatchData("2");
                        break;
                    case 3:
                        baseAnchorRecommendVM.loadMatchData("4");
                        break;
                }
            }
        });

        smartRefreshLayout.setEnableLoadMore(false);
        // Load-more results arrive at the getLoadMoreData observer, which replaces mLiveData.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            baseAnchorRecommendVM.loadMore();
        });
        // Error retry reloads both the recommendations, with the loader, and the
        // followed/recommended lists.
        placeholder.setPageErrorRetryListener(view1 -> {
            loadData(true);
            baseAnchorRecommendVM.loadMyFocusAndRec();
        });
        loadData(true);
    }


    /**
     * Restarts rookie polling and clears isPause. Recommendations reload only when enableRefresh
     * is set, which is then reset so later resumes skip it. The tab color is re-read from skin
     * resources each time.
     */
    @Override
    protected void loadOnResume() {
        isPause = false;
        mPresenter.loadRookieData();
        if (enableRefresh) {
            loadData(false);
        }
        enableRefresh = false;
        subListTab.setTextUnSelectColor(SkinCompatResources.getColor(getContext(), R.color.skin_505B71_CCFFFFFF));
    }

    /**
     * Drops the stashed button and match so no pending booking keeps them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        appointView = null;
        appointMatch = null;
    }

    /**
     * Stops the rookie polling. isPause keeps a result that arrives while paused from re-arming
     * it.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        handler.removeCallbacks(rookieRefreshRun);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opts out of lazy loading; the first request is made from initView through loadData(true).
     */
    @Override
    public boolean enableLazyData() {
        return false;
    }

}
