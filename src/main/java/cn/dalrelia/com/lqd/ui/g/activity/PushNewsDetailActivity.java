/*
 * Lets the user manage a list of followed leagues. A draggable five-column grid sits at the top of
 * an expandable list and holds the followed entries, while sport and region tabs below it load
 * league groups whose children can be followed or unfollowed. Tapping the edit label toggles an
 * edit mode shared by the grid and the group list; leaving that mode after changes asks whether to
 * save. All server data flows one way: initData, a tab click or a dialog choice calls the view
 * model, and observers registered in bindEvent update the adapters and placeholders. The grid's
 * contents are the working copy, which the view model compares against its stored original to
 * decide whether anything changed.
 */
package cn.dalrelia.com.lqd.ui.g.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.base.ScreenUtils;
import cn.dalrelia.com.base.utils.launcher.ActivityLauncher;
import cn.dalrelia.com.base.utils.launcher.entity.MatchLibDetailParams;
import cn.dalrelia.com.baselib.api.HotScheduleManager;
import cn.dalrelia.com.baselib.api.MatchLibSubTabAdapter;
import cn.dalrelia.com.baselib.api.MatchLibVM;
import cn.dalrelia.com.baselib.api.data.LeagueAttentionEvent;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.entity.MatchLib;
import cn.dalrelia.com.baselib.entity.MatchLibGroup;
import cn.dalrelia.com.baselib.widget.StickyExpandListview;
import cn.dalrelia.com.baselib.widget.drag.ItemDragHelperCallback;
import cn.dalrelia.com.baselib.widget.drag.MatchDragAdapter;
import cn.dalrelia.com.baselib.widget.drag.MatchLibExpandAdapter;
import cn.dalrelia.com.baselib.widget.drag.OnDragAdapterListener;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.TabAdapter;
import cn.dalrelia.com.common.widget.TabSelector;
import cn.dalrelia.com.common.widget.dialog.ChoiceDialog;
import cn.dalrelia.com.lqd.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/SCORE/PushNewsDetailActivity")
public class PushNewsDetailActivity extends BaseRefreshActivity {

    private CommonTitleBar commonTitleBar;
    private PlaceholderView placeholderView;
    /**
     * Hosts the header view as its first row and the league groups as its groups.
     */
    private StickyExpandListview expandListview;
    private View headView;
    private MatchLibSubTabAdapter MatchLibSubTabAdapter;

    private RecyclerView dragRecyclerView;
    /**
     * Holds the working list of followed leagues shown as the grid; save, change detection and the
     * follow marks in the group list are all computed from its data.
     */
    private MatchDragAdapter dragAdapter;

    private MatchLibExpandAdapter expandAdapter;

    /**
     * Its selected state doubles as the edit-mode flag: the click handler in bindEvent reads it to
     * decide between entering edit mode and ending it.
     */
    private TextView tvEdit;
    private TabSelector<String> tabGameTypeSelector;
    private TabSelector<String> tabCountrySelector;

    private TabAdapter<String> tabGameTypeAdapter;

    private ViewGroup layoutFiFa;
    private ViewGroup layoutClube;
    private ViewGroup layoutFiba;

    private PlaceholderView subPlaceholderView;

    /**
     * View model that performs every load and save; results come back only through the LiveData
     * fields observed in bindEvent.
     */
    private MatchLibVM mPresenter;

    /**
     * Attached to the grid in initHead and used by the drag listener to start drags by hand.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Created lazily on the first prompt and reused afterwards, so its isShowing check can block a
     * second prompt.
     */
    private ChoiceDialog choiceDialog;

    /**
     * Defaults to 1 when the intent carries no extra; a value of 2 preselects the second sport tab
     * and the fourth region tab, and any other value picks indexes 0 and 1.
     */
    private int sportType = 1;

    private List<String> createCountryTab() {
        List<String> tabs = new ArrayList<>();
        tabs.add("洲际");
        tabs.add("欧洲");
        tabs.add("亚洲");
        tabs.add("南美");
        tabs.add("北美");
        tabs.add("非洲");
        tabs.add("大洋");
        return tabs;
    }

    private List<String> createGameTypeTab() {
        List<String> tabs = new ArrayList<>();
        tabs.add("足球");
        tabs.add("篮球");
        return tabs;
    }

    /**
     * Looks up the header's widgets and wires the grid, so it needs headView inflated first and
     * sportType already read from the intent. The fields it assigns are dereferenced unguarded in
     * bindEvent and initData.
     */
    private void initHead() {
        // 编辑按钮
        tvEdit = headView.findViewById(R.id.wlf);

        subPlaceholderView = headView.findViewById(R.id.f6);
        // 自定义高度
        ViewGroup.LayoutParams lp = subPlaceholderView.getLayoutParams();
        // Multiplying before dividing keeps integer precision; on a 1920 px screen the placeholder
        // gets 1920 * 2 / 3 = 1280 px.
        lp.height = ScreenUtils.getScreenHeight(this) * 2 / 3;
        subPlaceholderView.setLayoutParams(lp);

        // Starts outside edit mode, and the adapter's edit flag on the next lines is copied from
        // this state so both agree.
        tvEdit.setSelected(false);

        // 自定义列表
        dragRecyclerView = headView.findViewById(R.id.fl);

        // 国家 大洲
        tabCountrySelector = headView.findViewById(R.id.y);

        // 足球 篮球
        tabGameTypeSelector = headView.findViewById(R.id.f5);


        layoutFiFa = headView.findViewById(R.id.fn);
        layoutClube = headView.findViewById(R.id.f1);
        layoutFiba = headView.findViewById(R.id.fp);

        // Five columns per row, so with the limit of 30 enforced in the child-select handler the
        // grid is at most six rows tall.
        dragRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(dragRecyclerView);

        dragAdapter = new MatchDragAdapter(getBaseContext());
        dragAdapter.setEditMode(tvEdit.isSelected());
        dragAdapter.setDragAdapterListener(new OnDragAdapterListener() {
            @Override
            public void onLongPress(BaseViewHolder holder, int ItemPosition) {
                // A long press switches everything into edit mode before dragging, whereas a plain
                // press below only starts the drag and leaves the mode unchanged.
                updateEditMode(true);
                if (itemTouchHelper != null && holder != null) {
                    itemTouchHelper.startDrag(holder);
                }
            }

            @Override
            public void onPress(BaseViewHolder holder, int ItemPosition) {
                if (itemTouchHelper != null && holder != null) {
                    itemTouchHelper.startDrag(holder);
                }
            }
        });
        dragRecyclerView.setAdapter(dragAdapter);

        // Preselects tabs from the launch extra; for example sportType 2 selects sport index 1 and
        // region index 3, matching what a click on sport tab 1 does in bindEvent.
        if (sportType == 2) {
            tabGameTypeSelector.setSelectItem(1);
        } else {
            tabGameTypeSelector.setSelectItem(0);
        }
        if (sportType == 2) {
            tabCountrySelector.setSelectItem(3);
        } else {
            tabCountrySelector.setSelectItem(1);
        }
    }

    /**
     * Ends edit mode directly when the grid matches the stored original. Otherwise it asks whether
     * to keep the edits, and only one prompt is shown at a time.
     */
    private void showDialog() {
        if (!mPresenter.isChanged(dragAdapter.getData())) {
            updateEditMode(false);
            return;
        }
        if (choiceDialog == null) {
            choiceDialog = new ChoiceDialog(getContext(), "是否保存此次编辑效果？");
        }
        if (choiceDialog.isShowing()) {
            return;
        }
        // The listener is set again on every call; it reads dragAdapter at the moment the user
        // confirms, so later grid edits are included.
        choiceDialog.setSureOrCancelListener(new ChoiceDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                choiceDialog.dismiss();
                updateEditMode(false);
                // 恢复成原来的
                mPresenter.getOriginFollow();
            }

            @Override
            public void sure() {
                choiceDialog.dismiss();
                // 调用保存接口
                showDialogLoading();
                mPresenter.saveFollow(dragAdapter.getData());
            }
        });

        choiceDialog.show();
    }

    /**
     * Does nothing for a null context; the extra key must match the one read back in
     * getIntentData.
     */
    public static void startActivity(Context context, int sportType) {
        if (context != null) {
            Intent intent = new Intent(context, PushNewsDetailActivity.class);
            intent.putExtra("sportType", sportType);
            context.startActivity(intent);
        }
    }


    /**
     * Keeps the edit label, the grid and the group list in one mode; call it instead of changing
     * any one of them alone. It dereferences expandAdapter, so it is only valid after initView has
     * created it.
     */
    private void updateEditMode(boolean isEdit) {
        tvEdit.setSelected(isEdit);
        dragAdapter.setEditMode(isEdit);
        expandAdapter.setEditMode(isEdit);
    }

    /**
     * Registers every listener and observer. It dereferences widgets and adapters created in
     * initView and initHead and the view model from initVM, so those must have run before it.
     */
    @Override
    protected void bindEvent() {
        // Retrying repeats the full load of both the followed list and the league groups.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen and action 4 opens CustomDialogActivity; other
                // actions are ignored.
                if (action == 2) {
                    finish();
                } else if (action == 4) {
                    Intent intent = new Intent(PushNewsDetailActivity.this, CustomDialogActivity.class);
                    startActivity(intent);
                }
            }
        });

        // 编辑
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (v.isSelected()) {
                        showDialog();
                    } else {
                        updateEditMode(true);
                    }
            }
        });

        // 国家足球队
        layoutFiFa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/SCORE/WalifyReactActivity")
                        .withInt("type", WalifyReactActivity.RankType.FootballCountry)
                        .navigation(mContext);
            }
        });

        // 俱乐部足球队
        layoutClube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/SCORE/WalifyReactActivity")
                        .withInt("type", WalifyReactActivity.RankType.FootballClub)
                        .navigation(mContext);
            }
        });

        // FIBA篮球排名
        layoutFiba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/SCORE/WalifyReactActivity")
                        .withInt("type", WalifyReactActivity.RankType.BasketBall)
                        .navigation(mContext);
            }
        });


        // 本地保存的收藏
        mPresenter.myHotMatchData.observe(this, new Observer<LiveDataResult<List<MatchLib>>>() {
            // Delivers the followed list from getMyHotMatch or getOriginFollow and fills the grid
            // on success.
            @Override
            public void onChanged(LiveDataResult<List<MatchLib>> matchLibDragEditLiveDataResult) {
                // 隐藏页面loading
                hidePageLoading();
                if (matchLibDragEditLiveDataResult.isSuccess()) {
                    dragAdapter.setNewData(matchLibDragEditLiveDataResult.getData());
                } else {
                    showPageError(matchLibDragEditLiveDataResult.getMessage());
                }
                // Runs after both success and failure, so on failure the group list is re-marked
                // against whatever the grid held before; the list is redrawn only when compareData
                // returns true.
                if (mPresenter.compareData(expandAdapter.getData(), dragAdapter.getData())) {
                    expandAdapter.notifyDataSetChanged();
                }
            }
        });

        // 保存编辑效果
        mPresenter.saveLibData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> stringLiveDataResult) {
                //隐藏二级页面loading
                hideDialogLoading();
                // On success the saved grid becomes the new original for later isChanged checks
                // and is written to the local cache; on failure nothing changes and edit mode
                // stays on.
                if (stringLiveDataResult.isSuccess()) {
                    updateEditMode(false);
                    showToastMsgLong("操作成功");
                    // 保存原始关注到备份缓存中
                    mPresenter.updateOriginFollow(dragAdapter.getData());
                    // 保存成功后，将编辑后的结果缓存到本地
                    HotScheduleManager.saveSelectCache(dragAdapter.getData());
                } else {
                    showToastMsgLong("操作失败");
                }
            }
        });

        tabGameTypeSelector.setOnItemClickListener(new TabSelector.OnItemClickListener<String>() {
            @Override
            public void onItem(String text, int position) {
                // Switching sport moves the region tab to its default for that sport: index 1 for
                // position 0 and index 3 for position 1.
                if (position == 0) {
                    tabCountrySelector.setSelectItem(1);
                } else if (position == 1) {
                    tabCountrySelector.setSelectItem(3);
                }
            }
        });

        // 所有联赛
        tabCountrySelector.setOnItemClickListener(new TabSelector.OnItemClickListener<String>() {
            @Override
            public void onItem(String text, int position) {
                //显示二级页loading
                showDialogLoading();
                // Collapses groups by index before new data arrives, so no expanded state stays
                // attached to groups that are about to be replaced.
                for (int j = 0; j < expandAdapter.getGroupCount(); j++) {
                    if (expandListview.isGroupExpanded(j)) {
                        expandListview.collapseGroup(j);
                    }
                }
                // Pairs the region position that was clicked with the sport tab currently
                // selected.
                mPresenter.getLibGroup(tabGameTypeSelector.getCurrentSelected(), position);
            }

            @Override
            public void onSelectedItem(String text, int position) {
                // Treats a reselected tab exactly like a new click, so it reloads the same region.
                onItem(text, position);
            }
        });

        // 所有联赛+所有收藏赛事
        mPresenter.libGroupData.observe(this, new Observer<LiveDataResult<List<MatchLibGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchLibGroup>> matchLibDataLiveDataResult) {
                // Both loadings are hidden because this data can come from a tab click, which
                // shows a dialog loading, or from initData.
                hideDialogLoading();
                // 隐藏二级页面loading
                subPlaceholderView.hideLoading();
                if (matchLibDataLiveDataResult.isSuccess()) {
                    if (matchLibDataLiveDataResult.getData() != null && !matchLibDataLiveDataResult.getData().isEmpty()) {
                        subPlaceholderView.setVisibility(View.GONE);
                        // 与收藏中的比对，若有则将其标记收藏
                        mPresenter.compareData(matchLibDataLiveDataResult.getData(), dragAdapter.getData());
                        expandAdapter.setNewData(matchLibDataLiveDataResult.getData());
                    } else {
                        expandAdapter.setNewData(new ArrayList<>());
                        subPlaceholderView.setVisibility(View.VISIBLE);
                        subPlaceholderView.setEmptyImage(R.drawable.lc9);
                        subPlaceholderView.showEmpty("暂无数据");
                    }
                } else {
                    expandAdapter.setNewData(new ArrayList<>());
                    subPlaceholderView.setVisibility(View.VISIBLE);
                    subPlaceholderView.setEmptyImage(R.drawable.lca);
                    subPlaceholderView.showEmpty(matchLibDataLiveDataResult.getMessage());
                }
            }
        });


        dragAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MatchLib lib = dragAdapter.getItem(position);
                if (lib != null) {
                    // Opens the league detail with its sport type, and with the tournament and
                    // season ids turned into strings.
                    ActivityLauncher.launchMatchLibDetail(PushNewsDetailActivity.this, new MatchLibDetailParams(lib.getSportType(), String.valueOf(lib.getTournamentId()), String.valueOf(lib.getSeasonId())));
                }
            }
        });

        dragAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the child view with this id removes the entry, and it does so without
                // checking edit mode.
                if (view.getId() == R.id.si) {
                    MatchLib lib = dragAdapter.getItem(position);
                    if (lib != null) {
                        // The follow flag is cleared and the group list re-marked while the item
                        // is still in the grid; the item is removed from the grid only afterwards.
                        lib.setFollow(false);
                        if (mPresenter.compareData(expandAdapter.getData(), dragAdapter.getData())) {
                            expandAdapter.notifyDataSetChanged();
                        }
                        dragAdapter.remove(position);
                    }
                }
            }
        });


        expandListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandable, View v, int i, long l) {
                View view = null;
                if (v != null) {
                    view = v.findViewById(R.id.s9);
                }
                if (expandable.isGroupExpanded(i)) {
                    expandable.collapseGroup(i);
                    if (view != null) {
                        view.setRotation(0);
                    }
                } else {
                    expandable.expandGroup(i);
                    if (view != null) {
                        view.setRotation(180);
                    }
                    // Scrolls the newly expanded group into view.
                    expandable.setSelectedGroup(i);
                }
                return true;
            }
        });

        expandAdapter.setOnChildSelectClickListener(new MatchLibExpandAdapter.OnChildSelectClickListener() {
            @Override
            public void onClick(ExpandableListView expandable, View v, int i, int i1, long l) {
                // Following adds a copy to the grid only when the league is not followed, is
                // absent from the grid (findById returned a negative index) and the grid holds
                // fewer than 30 items. Unfollowing removes the grid entry at the found index.
                MatchLib lib = (MatchLib) expandAdapter.getChild(i, i1);
                if (lib != null) {
                    int result = mPresenter.findById(dragAdapter.getData(), lib.getTournamentId());
                    if (!lib.isFollow()) {
                        if (result < 0) {
                            // For example, at 29 items the league is added and the count becomes
                            // 30; at 30 the toast is shown and nothing changes.
                            if (dragAdapter.getItemCount() > 29) {
                                showToastMsgLong("已达可添加上限（30）");
                            } else {
                                lib.setFollow(!lib.isFollow());
                                if (v != null) {
                                    View viewCheck = v.findViewById(R.id.s7);
                                    viewCheck.setSelected(lib.isFollow());
                                }
                                // A new object is built for the grid, so later changes to the grid
                                // entry do not touch the group list's object, and the reverse.
                                MatchLib mLib = new MatchLib();
                                mLib.setTournamentId(lib.getTournamentId());
                                mLib.setCnAlias(lib.getCnAlias());
                                mLib.setCnName(lib.getCnName());
                                mLib.setLogo(lib.getLogo());
                                mLib.setFollow(lib.isFollow());
                                mLib.setSeasonId(lib.getSeasonId());
                                mLib.setSportType(lib.getSportType());
                                mLib.setLogoUrl(lib.getLogoUrl());
                                mLib.setType(lib.getType());
                                // 篮球的都可编辑，足球的则需要判断
                                if (1 == lib.getSportType()) {
                                    // A football league gets isEdit 1 unless isDefaultMatch
                                    // reports it as a default by its alias, in which case it gets
                                    // 0; every other sport gets 1.
                                    mLib.setIsEdit(!mPresenter.isDefaultMatch(lib.getCnAlias())?1:0);
                                } else {
                                    mLib.setIsEdit(1);
                                }
                                dragAdapter.addData(mLib);
                            }
                        } else {
                            showToastMsgLong("该赛事已关注");
                        }
                    } else {
                        // Football leagues reported as default by isDefaultMatch cannot be
                        // unfollowed here.
                        if (1 == lib.getSportType() && mPresenter.isDefaultMatch(lib.getCnAlias())) {
                            return;
                        }
                        // If the league is marked followed but is not in the grid, nothing happens
                        // and the mark stays.
                        if (result >= 0) {
                            lib.setFollow(!lib.isFollow());
                            if (v != null) {
                                View viewCheck = v.findViewById(R.id.s7);
                                viewCheck.setSelected(lib.isFollow());
                            }
                            dragAdapter.remove(result);
                        }
                    }
                }
            }
        });

        expandListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                MatchLib lib = (MatchLib) expandAdapter.getChild(i, i1);
                if (lib != null) {
                    ActivityLauncher.launchMatchLibDetail(PushNewsDetailActivity.this, new MatchLibDetailParams(lib.getSportType(), String.valueOf(lib.getTournamentId()), String.valueOf(lib.getSeasonId())));
                }
                // Returns false, leaving the click unconsumed after the detail screen is launched.
                return false;
            }
        });

        // 登录成功后
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // 登录成功，取消编辑状态
                updateEditMode(false);
                // Login, logout and follow-count events all leave edit mode and reload without
                // prompting, so any unsaved grid edits are dropped.
                initData();
            }
        });

        // 退出登录
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // 退出登录，取消编辑状态
                updateEditMode(false);
                initData();
            }
        });

        // 关注数量修改(添加关注或取消关注)
        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).observe(this, new Observer<LeagueAttentionEvent>() {
            @Override
            public void onChanged(LeagueAttentionEvent leagueAttentionEvent) {
                // 取消编辑状态
                updateEditMode(false);
                initData();
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent != null) {
            // The default of 1 applies when the extra is missing or the intent is null, and it
            // selects the first sport tab in initHead.
            sportType = intent.getIntExtra("sportType", 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // 显示页面loading
        showPageLoading();
        // 顶部关注列表
        mPresenter.getMyHotMatch();
        // 所有联赛+所有收藏赛事
        mPresenter.getLibGroup(tabGameTypeSelector.getCurrentSelected(), tabCountrySelector.getCurrentSelected());
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibVM.class);
    }

    /**
     * Builds the views in a fixed order: the header is inflated and filled before it is added to
     * the list, and the list adapter is created last. updateEditMode can therefore only run safely
     * once this method has finished.
     */
    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        expandListview = findViewById(R.id.ly);

        // 初始化列表头
        headView = LayoutInflater.from(this).inflate(R.layout.kde, expandListview, false);

        placeholderView = findViewById(R.id.l4);
        int padding = (int) getResources().getDimension(R.dimen.dp_14);
        // Shrinks the right padding to 80%, truncated; if the dimension is 42 px, the right side
        // gets (int) 33.6 = 33 px and the other sides keep 42 px.
        commonTitleBar.getRightImageButton().setPadding(padding, padding, (int) (padding * 0.8f), padding);
        initHead();
        expandListview.addHeaderView(headView);

        View footerView = LayoutInflater.from(this).inflate(R.layout.wb, expandListview, false);
        expandListview.setHeaderView(footerView);

        expandAdapter = new MatchLibExpandAdapter(expandListview);
        expandListview.setAdapter(expandAdapter);
    }
}
