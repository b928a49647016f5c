/*
 * Shows a match's odds-index rows for one bookmaker at a time, with odds-type tabs, a bookmaker
 * selector and a refreshable RecyclerView. initVM must run before initView and bindEvent, since
 * both read params. initView must run before bindEvent, which uses the selector, adapter and views
 * it creates. The bookmaker list comes from the static map keyed by a padded type id, and load()
 * asks IndexDetailVM for the selected entry. The observer in bindEvent filters replies by
 * bookmaker id, feeds the adapter and sets currentPosition, which the jump icon's click and the
 * scroll listener share.
 */
package cn.dalrelia.com.lqd.ui.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.base.event.TimeToRefreshScoreDataEvent;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.SmoothScrollLayoutManager;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.base.LifecycleHandler;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.MultTextView;
import cn.dalrelia.com.common.widget.Selector;
import cn.dalrelia.com.common.widget.StyleString;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.utils.MatchIndexUtil;
import cn.dalrelia.com.lqd.data.IndexParams;
import cn.dalrelia.com.lqd.data.MatchIndex;
import cn.dalrelia.com.lqd.ui.detail.adapter.IndexDetailAdapter;
import cn.dalrelia.com.lqd.ui.detail.vm.IndexDetailVM;
import cn.dalrelia.com.lqd.ui.g.adapter.BBIndexDetailStrategy;
import cn.dalrelia.com.lqd.ui.g.adapter.FBIndexDetailStrategy;
import cn.dalrelia.com.lqd.ui.g.adapter.IndexDetailStrategy;
import cn.dalrelia.com.lqd.ui.g.adapter.TBIndexDetailStrategy;
import cn.dalrelia.com.lqd.ui.match.manager.FootballDataManager;
import cn.dalrelia.com.manager.VibratorManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PersonalizationSettingActivity extends BaseRefreshActivity {


    private IndexDetailVM indexDetailVM;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;

    private MultTextView<StyleString> multTextView;

    private RecyclerView recyclerView;
    private Selector selector;
    /**
     * Request settings from the launching intent; never null after initVM, and its odds type is
     * rewritten each time a tab is tapped.
     */
    private IndexParams params;
    /**
     * Replaced on each tab change by getStrategy(String), which also hands it to the adapter and
     * the header titles.
     */
    private IndexDetailStrategy strategy;
    private IndexDetailAdapter adapter;

    /**
     * Set once the system has saved state; nothing in this class resets it.
     */
    private boolean  isSaveInstanceState;

    /**
     * Only indexParams travels in the intent, as the "params" extra that initVM reads back; the
     * rows listed must already be in map under their padded type key.
     */
    public static void start(Activity activity, IndexParams indexParams, List<MatchIndex> list) {
        Intent intent = new Intent(activity, PersonalizationSettingActivity.class);
        intent.putExtra("params", indexParams);
        activity.startActivity(intent);

        //重置详情界面 matchid
        FootballDataManager.getInstance().setDetailMatchId(0L);
    }

    /**
     * Runs delayed work tied to this activity; load() uses it for the one-second delay before the
     * empty page.
     */
    LifecycleHandler lifecycleHandler = new LifecycleHandler(this);

    @Override
    protected void bindEvent() {
        final LinearLayout linearLayout = (LinearLayout) findView(R.id.l91);
        // One set of four labels per match type, indexed by child position in the loop below, so
        // the tab row must have at most four children.
        final String[] strings = {StringChartConstant.j, StringChartConstant.r, StringChartConstant.t, "角球"};
        final String[] stringsLanqiu = {StringChartConstant.s, "胜负", "总分", ""};
        final String[] stringsClQiuPing = {StringChartConstant.s, "胜负", "总分", ""};
        final String[] stringsDefault = {StringChartConstant.s, "胜负", "总分", ""};
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            final TextView textView = (TextView) linearLayout.getChildAt(i);
            textView.setSelected(false);
            // Tab positions 0 to 3 map to odds types 1, 2, 3 and 9; a tab starts selected when
            // MatchIndexUtil.hasType finds its type in the current odds type.
            int type = i + 1;
            if (i == 3) {
                type = 9;
            }
            if (MatchIndexUtil.hasType(params.getOdsType(), type)) {
                textView.setSelected(true);
            }
            // Match type 1 uses the set with "角球" and keeps the fourth tab; every other match type
            // hides it.
            if (params.getMatchType() == 1) {
                textView.setText(strings[i]);
            } else if (params.getMatchType() == 2) {
                textView.setText(stringsLanqiu[i]);
                if (i == 3) {
                    textView.setVisibility(View.GONE);
                }
            } else if (params.getMatchType() == 5) {
                textView.setText(stringsClQiuPing[i]);
                if (i == 3) {
                    textView.setVisibility(View.GONE);
                }
            } else {
                textView.setText(stringsDefault[i]);
                if (i == 3) {
                    textView.setVisibility(View.GONE);
                }
            }
            textView.setOnClickListener(view -> {
                VibratorManager.INSTANCE.vibrate();
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    final TextView textView1 = (TextView) linearLayout.getChildAt(j);
                    textView1.setSelected(false);
                }
                textView.setSelected(true);
                // The tab's tag must be an integer string; tags 0 to 3 pick types 1, 2, 3 and 9.
                // The odds type stored in params comes from getType with true, the strategy from
                // getType with false. Any other tag keeps the old odds type but still reloads.
                int j = Integer.parseInt(textView.getTag().toString());
                if (j == 0) {
                    params.setOdsType(MatchIndexUtil.getType(1, params.isHalf(), true));

                    getStrategy(MatchIndexUtil.getType(1, params.isHalf(), false));
                } else if (j == 1) {
                    params.setOdsType(MatchIndexUtil.getType(2, params.isHalf(), true));

                    getStrategy(MatchIndexUtil.getType(2, params.isHalf(), false));
                } else if (j == 2) {
                    params.setOdsType(MatchIndexUtil.getType(3, params.isHalf(), true));


                    getStrategy(MatchIndexUtil.getType(3, params.isHalf(), false));
                } else if (j == 3) {
                    params.setOdsType(MatchIndexUtil.getType(9, params.isHalf(), true));

                    getStrategy(MatchIndexUtil.getType(9, params.isHalf(), false));
                }
                // The new odds type selects a different map entry, so the bookmaker list is
                // rebuilt before loading, this time with setSelectItem2.
                setBookList(false);
                showDialogLoading();
                load();
            });

        }
        findView(R.id.xt).setOnClickListener(view -> finish());

        // Switching bookmaker only reloads; load reads the new choice from selector.
        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int index) {
                showDialogLoading();

                load();
            }
        });
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogLoading();
                load();
            }
        });
        indexDetailVM.indexDetailData.observe(this, new Observer<LiveDataResult<List<MatchIndex>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchIndex>> listLiveDataResult) {
                hideDialogLoading();
                hidePageLoading();
                smartRefreshLayout.finishRefresh();
                // getExtra() carries the bookmaker id the request was made for. Any result that is not
                // for the currently selected bookmaker is dropped, so a late reply cannot
                // overwrite the list after the user switches. The loading indicators are hidden
                // before this check, so even a dropped reply dismisses them.
                final Object object = listLiveDataResult.getExtra();
                if (object == null) {
                    return;
                }
                if (!(object instanceof String)) {
                    return;
                }
                String bookid = (String) object;
                int seted = selector.getCurrentSelected();
                MatchIndex currentMatchIndex = getCurrentMatchIndex(seted);
                if (currentMatchIndex == null) {
                    return;
                }
                if (!currentMatchIndex.getBookId().equals(bookid)) {
                    return;
                }
                if (listLiveDataResult.isSuccess()) {
                    List<MatchIndex> data = listLiveDataResult.getData();
                    // Reset before scanning so a reply with no qualifying row leaves the jump icon
                    // hidden.
                    currentPosition = -1;
                    // An empty reply hides the jump icon and shows the R.string.e1 empty page,
                    // returning before setNewData is called.
                    if (data == null || data.isEmpty() || data.size() <= 0) {
                        ivSaiqian.setVisibility(View.GONE);
                        showPageEmpty(AppUtils.getString(R.string.e1));
                        return;
                    }


                    // Finds the first row whose type id passes MatchIndexUtil.matchBefore; type
                    // ids must be integer strings. That row shows the icon, the row before it is
                    // flagged with setFisertJS and its index becomes currentPosition. Example: if
                    // rows 0 to 2 fail and row 3 passes, row 3 shows the icon, row 2 is flagged
                    // and currentPosition is 3; if row 0 passes, no row is flagged.
                    for (int i = 0; i < data.size(); i++) {

                        final MatchIndex item = data.get(i);
                        if (!MatchIndexUtil.matchBefore(Integer.parseInt(item.getTypeId()))) {

                            continue;

                        }
                        //显示 精灵图标
                        item.setShowIcon(true);
                        if (i > 0) {
                            data.get(i - 1).setFisertJS(true);
                        }
                        currentPosition = i;
                        break;
                    }
                    if (currentPosition == -1) {
                        ivSaiqian.setVisibility(View.GONE);
                    }

                    hidePageLoading();
                    adapter.setNewData(data);

                } else {
                    // On failure the error text is shown as the empty page and currentPosition
                    // keeps its previous value.
                    showPageEmpty(listLiveDataResult.getErrorMsg());
                }
            }
        });

        //注册监听器刷新时间
        LiveEventBus.get("KEY_REFRESH_RATE_60S", TimeToRefreshScoreDataEvent.class).observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
            @Override
            public void onChanged(TimeToRefreshScoreDataEvent o) {
                // Bound to this activity's lifecycle; each non-null 60-second refresh event
                // reloads the current bookmaker without showing the loading dialog.
                if (o == null) {
                    return;
                }
                load();

            }
        });

        ivSaiqian.setOnClickListener(v -> {

            try {

                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext){
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START; // 目标项对齐到列表顶部
                    }
                };
                // currentPosition comes from the latest successful reply; any failure while
                // scrolling is only printed.
                smoothScroller.setTargetPosition(currentPosition); // 设置要跳转到的位置
                manager.startSmoothScroll(smoothScroller); // 使用平滑滚动
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        VibratorManager.INSTANCE.attach(ivSaiqian);

        // 设置列表滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // With no qualifying row the icon stays hidden whatever the scroll position.
                    if (currentPosition == -1) {
                        ivSaiqian.setVisibility(View.GONE);
                        return;
                    }
                    //获取第一个可见列表位置
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    //获取最后一个可见列表位置
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // The icon shows only while the target row is at or below the last visible
                    // row, and it is updated only on scroll events. Example: currentPosition 12
                    // with last visible row 8 shows it; once the last visible row reaches 13 it
                    // hides.
                    if (currentPosition < lastVisibleItemPosition) {
                        ivSaiqian.setVisibility(View.GONE);
                    } else {
                        ivSaiqian.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Created in initView and used by the jump icon to run its smooth scroller.
     */
    SmoothScrollLayoutManager manager;

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return (CommonTitleBar) findView(R.id.l5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.p3;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        // First load, for the bookmaker that setBookList selected in initView.
        load();
    }

    @Override
    public void initVM() {
        // params falls back to a new IndexParams when the extra is missing or of another type, so
        // later code reads it without null checks.
        indexDetailVM = getViewModel(IndexDetailVM.class);
        final Intent intent = getIntent();
        if (intent != null) {
            Object o = intent.getSerializableExtra("params");
            if (o != null) {
                if (o instanceof IndexParams) {
                    params = (IndexParams) o;
                }
            }
        }
        if (params == null) {
            params = new IndexParams();
        }
    }

    ImageView ivSaiqian; // 绑定精灵

    @Override
    protected void initView() {

        placeholder = (PlaceholderView) findViewById(R.id.l4);
        smartRefreshLayout = findViewById(R.id.l7);
        final TextView textHost = findViewById(R.id.l95);
        final TextView textGuest = findViewById(R.id.l96);
        textHost.setText(params.getHostName());
        textGuest.setText(params.getGuestName());

        ivSaiqian = (ImageView) findView(R.id.l94);

        TextView zq = findViewById(R.id.l9p);
        zq.setText(StringChartConstant.j);
        TextView lq = findViewById(R.id.l90);
        lq.setText(StringChartConstant.i);
        TextView cl = findViewById(R.id.l9i);
        cl.setText(StringChartConstant.t);

        ivSaiqian = (ImageView) findView(R.id.l94);

        selector = findViewById(R.id.l98);
        recyclerView = (RecyclerView) findViewById(R.id.jh);
        // Pull-to-refresh is on and load-more is off; a pull is handled by onRefreshData.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        initRefreshView();
        manager = new SmoothScrollLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Uses the no-argument getStrategy because adapter and multTextView are still null here,
        // and the string variant writes to both.
        strategy = getStrategy();
        adapter = new IndexDetailAdapter(strategy);
        recyclerView.setAdapter(adapter);

        multTextView = findViewById(R.id.l97);
        multTextView.setTexts(strategy.getHeadTitle());
        // Must come after selector is assigned; fills it from map and selects the bookmaker named
        // in params.
        setBookList(true);
    }

    /**
     * 设置公司列表
     */
    void setBookList(boolean firstInit) {

        // Stays at the first bookmaker when no name matches params' book name; if several match,
        // the last one wins.
        int index = 0;

        selector.removeAllViews();
        if (getMatchList().isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();

        for (int i = 0; i < getMatchList().size(); i++) {
            final MatchIndex matchIndex = getMatchList().get(i);
            if (matchIndex == null) {
                continue;
            }
            String name = matchIndex.getBookName();
            if (params != null) {
                if (params.getBookName() != null) {
                    if (params.getBookName().equals(name)) {
                        index = i;
                    }
                }
            }
            names.add(name);
        }

        selector.setItems(names);

        // The first build selects with setSelectItem; rebuilds after a tab change use
        // setSelectItem2.
        if (firstInit) {
            selector.setSelectItem(index);
        } else {
            selector.setSelectItem2(index);
        }
    }

    /**
     * 获取当前的 Match
     *
     * @param index 位置
     */
    private MatchIndex getCurrentMatchIndex(int index) {
        // Returns null for a negative or out-of-range index, which load() and the observer treat
        // as no data.
        if (getMatchList() == null) {
            return null;
        }
        if (index < 0) {
            return null;
        }
        if (getMatchList().size() <= index) {

            return null;
        }
        return getMatchList().get(index);
    }

    /**
     * 获取策略
     */
    private IndexDetailStrategy getStrategy(String odstype) {
        // Match type 2 uses BBIndexDetailStrategy, types 3 and 5 TBIndexDetailStrategy, any other
        // type FBIndexDetailStrategy; the result replaces the field, the adapter's strategy and
        // the header titles.
        if (params.getMatchType() == 2) {
            strategy = new BBIndexDetailStrategy(PersonalizationSettingActivity.this, odstype, false, params.getMatchTime());
        } else if (params.getMatchType() == 5 || params.getMatchType() == 3) {
            strategy = new TBIndexDetailStrategy(PersonalizationSettingActivity.this, odstype, false, params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(PersonalizationSettingActivity.this, odstype, false, params.getMatchTime());
        }
        adapter.setStrategy(strategy);
        multTextView.setTexts(strategy.getHeadTitle());
        return strategy;
    }

    /**
     * Same choice of class built from params' current odds type, but it only assigns the field.
     */
    private IndexDetailStrategy getStrategy() {
        if (params.getMatchType() == 2) {
            strategy = new BBIndexDetailStrategy(PersonalizationSettingActivity.this, params.getOdsType(), false, params.getMatchTime());
        } else if (params.getMatchType() == 5 || params.getMatchType() == 3) {
            strategy = new TBIndexDetailStrategy(PersonalizationSettingActivity.this, params.getOdsType(), false, params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(PersonalizationSettingActivity.this, params.getOdsType(), false, params.getMatchTime());
        }
        return strategy;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reloads the same bookmaker; the observer ends the refresh animation when the reply arrives.
     */
    @Override
    protected void onRefreshData() {

        load();
    }

    @Override
    protected void processClick(View view) {

    }


    /**
     * Static, so shared by every instance; this class only reads it, so entries must be present
     * before the bookmaker list is built.
     */
    public static Map<String, List<MatchIndex>> map = new HashMap<>();

    /**
     * With a selected bookmaker it requests that match, bookmaker and half-aware query type, and
     * the reply arrives in the observer. With none it clears the list at once and, one second
     * later, hides the loading dialog and shows the "暂无数据" empty page.
     */
    private void load() {

        MatchIndex mi = getCurrentMatchIndex(selector.getCurrentSelected());
        if (mi != null) {
            indexDetailVM.getIndexDetail(mi.getMatchId(), mi.getBookId(), mi.getTypeId4Query(params.isHalf()));
        } else {
            adapter.setNewData(new LinkedList<MatchIndex>());
            lifecycleHandler.postDelayed(() -> {
                hideDialogLoading();
                showPageEmpty("暂无数据");
            }, 1000);

        }

    }

    /**
     * Row the jump icon scrolls to, or -1 when no row qualifies; set only on the success path of
     * the observer.
     */
    int currentPosition = -1;

    List<MatchIndex> getMatchList() {
        // The odds type goes through MatchIndexUtil.getTypeIdHalfToAll and is left-padded with
        // zeros to three characters, so "1" becomes "001"; a missing key yields a new empty list
        // rather than null.
        final String keyid = MatchIndexUtil.getTypeIdHalfToAll(params.getOdsType());
        String key4query = keyid;
        while (key4query.length() < 3) {
            key4query = "0" + key4query;
        }
        List<MatchIndex> lis = map.get(key4query);
        if (lis == null) {
            return new ArrayList<>();
        }
        return lis;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        isSaveInstanceState = true;

    }
}
