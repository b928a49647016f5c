/*
 * Shows the leagues the user keeps in a grid above an expandable, grouped list of library leagues,
 * and a tap in either opens the league's detail page. initData shows the loading page and asks
 * MatchLibVM for the groups. A successful libGroupData answer hides the loading page, fills the
 * grouped list and then calls loadFollowed, which hands MatchLibLoadTask to RxJavaUtils.
 * loadOnResume calls loadFollowed again whenever the page resumes. A failure shows the error page,
 * and its retry runs initData again.
 */
package cn.dalrelia.com.lqd1;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.base.utils.launcher.ActivityLauncher;
import cn.dalrelia.com.base.utils.launcher.entity.MatchLibDetailParams;
import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.MatchLibVM;
import cn.dalrelia.com.baselib.entity.MatchLib;
import cn.dalrelia.com.baselib.entity.MatchLibGroup;
import cn.dalrelia.com.baselib.widget.StickyExpandListview;
import cn.dalrelia.com.baselib.widget.drag.MatchDragAdapter;
import cn.dalrelia.com.baselib.widget.drag.MatchLibExpandAdapter;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.rxjava.RxJavaUtils;

/**
 * The 赛事 (match library) tab of the information home page: the leagues the user keeps
 * (HotScheduleManager's cache, loaded by MatchLibLoadTask each time the page shows) over the
 * football leagues of the library by region, where the kept ones are marked. A tap opens the
 * league's detail page.
 */
public class MatchLibFragment extends BaseFragment {

    MatchLibVM mPresenter;
    /**
     * dragAdapter feeds the grid of kept leagues; expandAdapter feeds the grouped library list.
     */
    MatchDragAdapter dragAdapter;
    MatchLibExpandAdapter expandAdapter;
    private PlaceholderView placeholderView;
    private StickyExpandListview libraryList;

    public static MatchLibFragment newInstance() {
        return new MatchLibFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scoregrp4_match_lib;
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(MatchLibVM.class);
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.scoregrp4_match_lib_placeholder);
        RecyclerView followed = findView(R.id.scoregrp4_match_lib_followed);
        // The kept leagues are laid out four to a row.
        followed.setLayoutManager(new GridLayoutManager(getContext(), 4));
        dragAdapter = new MatchDragAdapter(getContext());
        followed.setAdapter(dragAdapter);
        libraryList = findView(R.id.scoregrp4_match_lib_all);
        // The adapter is built with the list view it serves.
        expandAdapter = new MatchLibExpandAdapter(libraryList);
        libraryList.setAdapter(expandAdapter);
    }

    @Override
    protected void bindEvent() {
        // openDetail ignores a null item, so a stale position does nothing.
        dragAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(dragAdapter.getItem(position)));
        libraryList.setOnChildClickListener((parent, view, group, child, id) -> {
            openDetail(expandAdapter.getChild(group, child));
            // Returning true marks the child click as handled.
            return true;
        });
        mPresenter.libGroupData.observe(this, new LiveDataObserver<List<MatchLibGroup>>() {
            @Override
            public void onSuccess(List<MatchLibGroup> data) {
                hidePageLoading();
                // A null answer becomes an empty list, so the adapter is never given null.
                expandAdapter.setNewData(data == null ? new ArrayList<>() : data);
                // The kept leagues load only after the library rows are set, so each successful
                // load refreshes both.
                loadFollowed();
            }

            @Override
            public void onFailed(int code, String msg) {
                showPageError(msg);
            }
        });
        // Retry repeats the whole first load: the loading page and a new request.
        placeholderView.setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getLibGroup(0, 0);
    }

    @Override
    protected void loadOnResume() {
        // On each resume only the kept leagues are read again; the library list is not requested
        // again.
        loadFollowed();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /** Reads the kept leagues off the main thread and marks them in the library. */
    private void loadFollowed() {
        RxJavaUtils.executeAsyncTask(new MatchLibLoadTask(this));
    }

    private void openDetail(MatchLib lib) {
        // Skips a null league, for example an item the adapter could not supply.
        if (lib == null) {
            return;
        }
        // The tournament and season ids are passed as strings, together with the league's sport
        // type.
        ActivityLauncher.launchMatchLibDetail(getContext(), new MatchLibDetailParams(lib.getSportType(),
                String.valueOf(lib.getTournamentId()), String.valueOf(lib.getSeasonId())));
    }
}
