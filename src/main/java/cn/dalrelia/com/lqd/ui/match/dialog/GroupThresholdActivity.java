/*
 * Shows a bottom-anchored list of one league's matches, built from intent extras and a JSON list
 * read from TempDataHolder, with a score adapter chosen by sportType. Tapping a row's follow
 * control asks FollowedVM to follow or unfollow that match. The result observers pass each outcome
 * to handle, which posts a MatchCollectEvent, updates ScoreDataManager and redraws the matching
 * row. bindEvent relies on the adapter built in initView and on the view models from initVM. When
 * the screen is destroyed, it posts the current list as JSON on the event bus.
 */
package cn.dalrelia.com.lqd.ui.match.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.base.utils.launcher.ActivityLauncher;
import cn.dalrelia.com.base.utils.launcher.entity.MatchLibDetailParams;
import cn.dalrelia.com.baselib.data.match.FollowedResultBean;
import cn.dalrelia.com.baselib.utils.ActivityHelper;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.JsonUtils;
import cn.dalrelia.com.common.base.BaseActivity;
import cn.dalrelia.com.common.base.LifecycleHandler;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.DisplayUtil;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.DialogInterface;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.event.MatchCollectEvent;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;
import cn.dalrelia.com.lqd.ui.detail.vm.MatchDetailVM;
import cn.dalrelia.com.lqd.ui.i.bean.MatchEventListResponse;
import cn.dalrelia.com.lqd.ui.i.ui.baseball.ScoreBaseballAdapter;
import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreAdapter;
import cn.dalrelia.com.lqd.ui.i.ui.basketball.ScoreBasketballAdapter;
import cn.dalrelia.com.lqd.ui.i.ui.football.ScoreFootballAdapter;
import cn.dalrelia.com.lqd.ui.i.ui.tennis.ScoreTennisballAdapter;
import cn.dalrelia.com.lqd.ui.i.vm.FollowedVM;
import cn.dalrelia.com.lqd.ui.match.manager.BaseballDataManager;
import cn.dalrelia.com.lqd.ui.match.manager.BasketballDataManager;
import cn.dalrelia.com.lqd.ui.match.manager.FootballDataManager;
import cn.dalrelia.com.lqd.ui.match.manager.ScoreDataManager;
import cn.dalrelia.com.lqd.ui.match.manager.TennisDataManager;
import cn.dalrelia.com.utils.TempDataHolder;
import cn.dalrelia.com.widget.DividerItemDecoration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupThresholdActivity extends BaseActivity {

    private TextView tx_match_name, tx_match_data;
    private ImageView img_match_icon;
    private String leagueId, leagueName, leagueLogo;

    private int seasonId, sportType;

    protected FollowedVM followedVM;

    private LinearLayoutManager layoutManager;

    /**
     * Holds the last row whose child view was clicked. The follow-failure observer reads its match
     * id because the failure carries none. Being static, it is shared by every instance of this
     * screen.
     */
    static MatchScheduleScoreBean data;
    private BaseScoreAdapter adapter;

    private MatchDetailVM matchDetailVM;
    /**
     * Rows parsed in initView and handed to the adapter. handle searches a copy of this list, and
     * onDestroy posts it as JSON before clearing it.
     */
    private List<MultiItemEntity> relateMatchList = new ArrayList<>();

    /**
     * Collects the row-lookup subscriptions made by handle so onDestroy can stop them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_threshold;
    }

    @Override
    protected void bindEvent() {

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            data = (MatchScheduleScoreBean) adapter.getItem(position);
            if (view.getId() == R.id.match_follow) {
                if (LoginManager.getUserInfo() == null) {
                    // With no logged-in user it opens login instead. The request code is 3003 when
                    // the match is not followed (focus 0) and 3004 when it is.
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this, data.getMatch().focus == 0 ? 3003 : 3004);
                } else {
                    // A focus of 0 means the tap follows the match, sending the league id as a
                    // string. Any other focus unfollows it.
                    if (data.getMatch().focus == 0) {
                        followedVM.addFollowed4User(data.getMatch().matchId, sportType, String.valueOf(data.getMatch().leagueId));
                    } else {
                        followedVM.cancelFollowed4User(data.getMatch().matchId, sportType);
                    }
                }
            }
        });

        // For sportType above 2, the league data link and its indicator are hidden. Types 1 and 2
        // get a listener that opens the league detail at tab index 1 for this league and season.
        if (sportType > 2) {
            tx_match_data.setVisibility(View.INVISIBLE);
            findView(R.id.match_data_indicator).setVisibility(View.INVISIBLE);
        } else {
            tx_match_data.setOnClickListener(view -> {
                MatchLibDetailParams matchLibDetailParams = new MatchLibDetailParams(sportType, leagueId, String.valueOf(seasonId));
                matchLibDetailParams.setTabIndex(1);
                ActivityLauncher.launchMatchLibDetail(this, matchLibDetailParams);
                // After launching the detail, the chosen sport's manager resets its detail match
                // id to 0, and then this screen closes.
                if (sportType == 1) {
                    FootballDataManager.getInstance().setDetailMatchId(0);
                } else if (sportType == 2) {
                    BasketballDataManager.getInstance().setDetailMatchId(0);
                } else if (sportType == 5) {
                    TennisDataManager.getInstance().setDetailMatchId(0);
                } else if (sportType == 3) {
                    BaseballDataManager.getInstance().setDetailMatchId(0);
                }
                finish();
            });
        }

        // On failure, focus 0 is posted for the match in the static data row. On success, focus 1
        // is posted for the id the result carries.
        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onFailed(int code, @Nullable String message) {
                showToastMsgShort("\u6536\u85cf\u5931\u8d25");
                handle(new MatchCollectEvent(data.getMatch().matchId, 0, sportType));
            }

            @Override
            public void onSuccess(FollowedResultBean result) {
                showToastMsgShort("\u6536\u85cf\u6210\u529f");
                handle(new MatchCollectEvent(result.matchId, 1, sportType));
            }
        });

        // Both outcomes close the loading dialog. Success carries the unfollowed match id, which
        // is posted with focus 0.
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onFailed(int code, @Nullable String message) {
                hideDialogLoading();
                showToastMsgShort("\u53d6\u6d88\u5931\u8d25");
            }

            @Override
            public void onSuccess(Integer result) {
                hideDialogLoading();
                showToastMsgShort("\u53d6\u6d88\u6210\u529f");
                handle(new MatchCollectEvent(result, 0, sportType));
            }
        });

        // Match event updates redraw rows only when the adapter already has data.
        matchDetailVM.matchEventListResult.observe(this, new LiveDataObserver<MatchEventListResponse>() {
            @Override
            public void onFailed(int code, @Nullable String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(MatchEventListResponse result) {
                if (adapter != null && adapter.getData().size() > 0) {
                    adapterNotifyDataSetChanged();
                }
            }
        });
    }

    private void adapterNotifyDataSetChanged() {
        if (layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Uses a full refresh when a single row is visible or the last visible row is the
            // first. Otherwise it refreshes the visible range with the "preload" payload. For
            // example, first 2 and last 7 give a count of 6 starting at position 2.
            if (firstVisiblePosition == lastVisiblePosition || lastVisiblePosition == 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeChanged(firstVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1, "preload");
            }
        } else {
            // Without a layout manager the visible range is unknown, so every row is redrawn.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initVM() {
        matchDetailVM = getViewModel(MatchDetailVM.class);
        followedVM = getViewModel(FollowedVM.class);
        followedVM.setOwner(this);
    }

    @Override
    public void initView() {
        // Anchors the window to the bottom edge at full screen width, so the screen sits like a
        // sheet.
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // seasonId and sportType default to 0 when the extras are missing.
        Intent intent = getIntent();
        leagueId = intent.getStringExtra("leagueId");
        leagueLogo = intent.getStringExtra("leagueLogo");
        leagueName = intent.getStringExtra("leagueName");
        seasonId = intent.getIntExtra("seasonId", 0);
        sportType = intent.getIntExtra("sportType", 0);

        // This local data shadows the static field. The rows come from JSON kept in
        // TempDataHolder.
        String data = TempDataHolder.getData();
        List<MatchScheduleScoreBean> list = JsonUtils.parseList(data, MatchScheduleScoreBean.class);
        relateMatchList.addAll(list);

        tx_match_name = (TextView) this.findViewById(R.id.tx_match_name);
        img_match_icon = (ImageView) this.findViewById(R.id.img_match_icon);

        tx_match_name.setText(leagueName);
        ImgLoadUtil.loadLeagueLogo(this, leagueLogo, img_match_icon);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_match);
        tx_match_data = (TextView) this.findViewById(R.id.tx_match_data);

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(getItemDivider());
        mRecyclerView.setLayoutManager(layoutManager);

        // sportType 1 gets ScoreFootballAdapter, which also takes a context, 2 gets basketball, 5
        // tennis and 3 baseball. Each adapter is set to display full time.
        if (sportType == 1) {
            adapter = new ScoreFootballAdapter(0, relateMatchList, getContext());
            ((ScoreFootballAdapter) adapter).setDisplayFullTime(true);
        } else if (sportType == 2) {
            adapter = new ScoreBasketballAdapter(0, relateMatchList);
            ((ScoreBasketballAdapter) adapter).setDisplayFullTime(true);
        } else if (sportType == 5) {
            adapter = new ScoreTennisballAdapter(0, relateMatchList);
            ((ScoreTennisballAdapter) adapter).setDisplayFullTime(true);
        } else if (sportType == 3) {
            adapter = new ScoreBaseballAdapter(0, relateMatchList);
            ((ScoreBaseballAdapter) adapter).setDisplayFullTime(true);
        }

        // A row tap waits 500 ms on lifecycleHandler, then closes this screen and calls
        // ActivityHelper.onMatchItemSelected.
        adapter.setCustomDialogInterface(new DialogInterface() {
            @Override
            public void onItemClick(Object o, int position) {
                GroupThresholdActivity.this.lifecycleHandler.postDelayed(() -> {
                    GroupThresholdActivity.this.finish();
                    ActivityHelper.onMatchItemSelected();
                }, 500L);
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Uses transparent 4 dp gaps, also drawn before the first row and after the last.
     */
    private RecyclerView.ItemDecoration getItemDivider() {
        return new DividerItemDecoration(AppUtils.getColor(R.color.transparent),
                DisplayUtil.dp2px(4F), 0, 0, 0)
                .setDrawFirstDivider(true)
                .setDrawLatDivider(true)
                .setDrawLastItem(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posting comes before the clear, so subscribers receive the full list rather than an
        // empty one.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(JsonUtils.toJson(relateMatchList));
        relateMatchList.clear();
        relateMatchList = null;
        // Dropping pending messages cancels a 500 ms close that is still waiting. Disposing stops
        // row lookups that have not yet been applied.
        lifecycleHandler.removeCallbacksAndMessages(null);
        lifecycleHandler = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * This initializer runs at construction even though it is declared below onDestroy. onDestroy
     * later sets the field to null.
     */
    protected LifecycleHandler lifecycleHandler = new LifecycleHandler(this);

    /**
     * 同步收藏状态
     */
    private void handle(MatchCollectEvent event) {
        // Broadcasts the new focus first, then updates the sport's shared score data, then patches
        // the visible row.
        LiveEventBus.get("KEY_MatchCollectEvent").post(event);
        ScoreDataManager.getScoreDataManager(sportType).updateFollowed(event.getMatchId(), event.getFocus());

        // The position search runs on a computation thread, and the row update is applied on the
        // main thread.
        compositeDisposable.add(loadMatchPosition(event.getMatchId())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> {
                    MatchScheduleScoreBean item = (MatchScheduleScoreBean) adapter.getItem(position);
                    if (item != null) {
                        // Positions come from a copy taken when the search began, so the id is
                        // checked again before focus is written. Null items and rows with another
                        // match are left unchanged.
                        if (item.getMatch().getMatchId() == event.getMatchId()) {
                            item.getMatch().focus = event.getFocus();
                            adapter.notifyItemChanged(position);
                        }
                    }
                }));
    }

    // Emits the list position of every match with the given id, then -1.
    private Observable<Integer> loadMatchPosition(int matchId) {
        // Copies the rows so the background loop does not walk the list that onDestroy clears.
        List<MultiItemEntity> list = new ArrayList<>(relateMatchList);
        return Observable.create(emitter -> {
            // For rows with match ids 7, 9 and 7 and a matchId of 7, this emits 0 and 2, then the
            // trailing -1.
            for (int i = 0; i < list.size(); i++) {
                if (((MatchScheduleScoreBean) list.get(i)).getMatch().matchId == matchId) {
                    emitter.onNext(i);
                }
            }

            emitter.onNext(-1);
        });
    }

}
