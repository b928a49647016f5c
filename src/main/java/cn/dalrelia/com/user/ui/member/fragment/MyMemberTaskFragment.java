/*
 * Shows member tasks: up to three completed tasks in one list and the pending tasks in a second
 * list that switches by tab. initData sends two view-model requests, and each has its own observer
 * in bindEvent. The pending result fills integerListHashMap with five task groups.
 * createGameTypeTab turns every non-null group into a tab, and a tab click looks its group up by
 * tab name and loads it into UnDoTaskAdapter. initView must run before any result arrives, because
 * the adapters and mTabAdapter are created there; it also reads the chage_task flag that later
 * picks the second tab.
 */
package cn.dalrelia.com.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dalrelia.com.baselib.api.BasketRankingTabAdapter;
import cn.dalrelia.com.common.base.BaseRefreshIntervalFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.widget.TabSelector;
import cn.dalrelia.com.manager.RouteManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.databinding.FragmentMyMemberTaskBinding;
import cn.dalrelia.com.user.ui.member.adapter.DoneTaskAdapter;
import cn.dalrelia.com.user.ui.member.adapter.UnDoTaskAdapter;
import cn.dalrelia.com.user.ui.member.bean.MemberDoneTaskBean;
import cn.dalrelia.com.user.ui.member.bean.MemberUnDoneTaskBean;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

import com.github.skin.support.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :会员任务
 */
public class MyMemberTaskFragment extends BaseRefreshIntervalFragment {


    private FragmentMyMemberTaskBinding mRootBinding;
    private MemberVM mViewModel;

    private DoneTaskAdapter doTaskAdapter;
    /**
     * Set from the chage_task argument; when true, the second tab is selected after the tabs are
     * built.
     */
    private boolean mChageTask;

    private UnDoTaskAdapter UnDoTaskAdapter;

    /**
     * Records the position of the last clicked tab.
     */
    private int subIndex = 0;

    private BasketRankingTabAdapter mTabAdapter;

    /**
     * Maps tab name to pending-task group. LinkedHashMap keeps insertion order, so the tabs appear
     * in the order the groups are put in below.
     */
    LinkedHashMap<String, List<MemberUnDoneTaskBean.DailyTaskDetailListBean>> integerListHashMap = new LinkedHashMap<>();


    public static MyMemberTaskFragment newInstance(boolean chageTask) {
        Bundle args = new Bundle();
        args.putBoolean("chage_task", chageTask);
        MyMemberTaskFragment fragment = new MyMemberTaskFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindEvent() {
        mViewModel.mem_undo_task_result.observe(this, new Observer<LiveDataResult<MemberUnDoneTaskBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberUnDoneTaskBean> result) {
                try {
                    MemberUnDoneTaskBean list = result.getData();
                    if (null != list) {
                        integerListHashMap.clear();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> dailyList = list.getDailyTaskDetailList();//每日
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> firstList = list.getFirstTaskDetailList();//新手
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> weekList = list.getWeeklyTaskDetailList(); //周
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> tempList = list.getTimesTaskDetailList(); //日
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> monthList = list.getOnthlyTaskDetailList(); //月

                        // The order of these puts sets the tab order. A null group is still stored
                        // but gets no tab in createGameTypeTab.
                        integerListHashMap.put("新手任务", firstList);
                        integerListHashMap.put("每日任务", dailyList);
                        integerListHashMap.put("每周任务", weekList);
                        integerListHashMap.put("每月任务", monthList);
                        integerListHashMap.put("日常任务", tempList);

                        //tab
                        mTabAdapter.setData(createGameTypeTab());
                        mRootBinding.tabSelector.setAdapter(mTabAdapter);

                        // Index 1 is the second non-null group, not always the second key. For
                        // example, if the first group is null, the tabs start at the second key,
                        // and index 1 is the third key.
                        if (mChageTask){
                            mRootBinding.tabSelector.setSelectItem(1);
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });

        mViewModel.mem_done_task_result.observe(this, new Observer<LiveDataResult<List<MemberDoneTaskBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MemberDoneTaskBean>> result) {
                // The page loader is tied to the completed-task request; the pending-task observer
                // never hides it.
                hidePageLoading();
                try {
                    // Raw List, so the sublist below can be assigned back to it without a cast.
                    List list = result.getData();
                    List<MemberDoneTaskBean> temlist = new ArrayList<>();
                    if (null != list && list.size() > 0) {
                        // 获取list前三
                        if (list.size() > 3) {
                            temlist.clear();
                            // subList returns a view of the first three items; for example, five
                            // completed tasks show items 0 to 2 only.
                            list = list.subList(0, 3);
                        }else{
                            temlist.clear();
                        }

                        doTaskAdapter.setNewData(list);
                    } else {
                        // An empty completed list shows the empty page, even if pending tasks are
                        // loaded.
                        showPageEmpty();
                    }


                } catch (Exception e) {

                    showPageEmpty();
                    e.printStackTrace();
                }
            }
        });


        //点击切换任务
        mRootBinding.tabSelector.setOnItemClickListener(new TabSelector.OnItemClickListener() {
            @Override
            public void onItem(Object item, int position) {
                mTabAdapter.selected(position);
                subIndex = position;

                String tabname = ((BasketRankingTabAdapter.TabBean) item).tabName;

                List<MemberUnDoneTaskBean.DailyTaskDetailListBean> list;
                // Each tab name reads the group stored under the same key. A name that matches
                // none of them shows an empty list.
                switch (tabname) {
                    case "新手任务":
                        list = integerListHashMap.get("新手任务");
                        break;
                    case "每日任务":
                        list = integerListHashMap.get("每日任务");
                        break;
                    case "每周任务":
                        list = integerListHashMap.get("每周任务");
                        break;
                    case "每月任务":
                        list = integerListHashMap.get("每月任务");
                        break;
                    case "日常任务":
                        list = integerListHashMap.get("日常任务");
                        break;
                    default:
                        list = new ArrayList<>();
                        break;
                }
                UnDoTaskAdapter.setNewData(list);
            }
        });
        mRootBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteManager.navigate(getActivity(), "/USER/LandscapeADActivity");
            }
        });


    }

    @Override
    protected void initData() {
        showPageLoading();
        mViewModel.getUndoTaskList();
        mViewModel.getMemberDoneList();
    }

    @Override
    public void initVM() {
        mViewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected void initView() {
        // getArguments must be non-null here; newInstance always sets a Bundle, so the fragment
        // should be created through it.
        mChageTask = getArguments().getBoolean("chage_task");
        mRootBinding.secondaryList.setLayoutManager(new LinearLayoutManager(mContext));
        UnDoTaskAdapter = new UnDoTaskAdapter(new ArrayList<MemberUnDoneTaskBean.DailyTaskDetailListBean>(), getContext());
        mRootBinding.secondaryList.setAdapter(UnDoTaskAdapter);

        mRootBinding.primaryList.setLayoutManager(new LinearLayoutManager(mContext));
        doTaskAdapter = new DoneTaskAdapter(new ArrayList<MemberDoneTaskBean>(), getContext());
        mRootBinding.primaryList.setAdapter(doTaskAdapter);

        mRootBinding.scrollView.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.bg_member_task));
        mTabAdapter = new BasketRankingTabAdapter();

        // Refresh and load-more are both turned off, so the data comes only from the single
        // initData load.
        enableLoadMore(false);
        enableRefresh(false);
    }




    @Override
    public View viewBindRootView() {
        mRootBinding = FragmentMyMemberTaskBinding.inflate(getLayoutInflater());
        return mRootBinding.getRoot();
    }


    /**
     * Becomes true once the first non-null group has been pushed into UnDoTaskAdapter. It is never
     * reset, so later results rebuild the tabs but leave the shown pending list as it is.
     */
    private boolean flag = false;

    /**
     * Walks the map in insertion order, makes one unselected tab for each non-null group, and then
     * marks the first tab selected. For example, if only the first group is null, four tabs are
     * made and the second key's tab is selected and shown.
     */
    private List<BasketRankingTabAdapter.TabBean> createGameTypeTab() {
        List<BasketRankingTabAdapter.TabBean> list = new ArrayList<>();
        for (Map.Entry<String, List<MemberUnDoneTaskBean.DailyTaskDetailListBean>> entry : integerListHashMap.entrySet()) {
            if (entry.getValue() != null) {
                list.add(new BasketRankingTabAdapter.TabBean(entry.getKey(), false));
                // only the first non-null task list is shown initially
                if (!flag) {
                    UnDoTaskAdapter.setNewData(entry.getValue());
                    flag = true;
                }
            }
        }

        // The list is empty when every group is null, so no tab is marked.
        if (list.size() > 0) {
            list.get(0).isSelector = true;
        }
        return list;
    }
}
