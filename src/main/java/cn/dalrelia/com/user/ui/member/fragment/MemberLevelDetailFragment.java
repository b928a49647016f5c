/*
 * Shows the member level and privilege page: a fixed column of level labels beside a horizontal
 * list of privilege entries loaded through MemberVM. initData asks the view model for the entries,
 * and the observer registered in bindEvent receives them, keeps them in mData and hands them to
 * setData, which fills both adapters. mData is also read by the icon click handler, which forwards
 * the last received list to another screen, so a click before the first result forwards null. The
 * placeholder's retry button starts the same load again.
 */
package cn.dalrelia.com.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshIntervalFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.manager.RouteManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.databinding.FragmentMemberLevelDetailBinding;
import cn.dalrelia.com.user.ui.member.adapter.MemberLevelDetailLeftAdapter;
import cn.dalrelia.com.user.ui.member.adapter.MemberLevelDetailRightAdapter;
import cn.dalrelia.com.user.ui.member.bean.MemberLevelDetailBean;
import cn.dalrelia.com.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

import com.github.skin.support.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description :会员权益明细和Lv等级说明
 */
public class MemberLevelDetailFragment extends BaseRefreshIntervalFragment {


    private FragmentMemberLevelDetailBinding mRootBinding;
    private MemberVM mViewModel;

    MemberLevelDetailLeftAdapter matchDataLeftAdapter;
    MemberLevelDetailRightAdapter matchDataRightAdapter;

    private ArrayList<MemberQuanRuleAndShuomingBean> mData;


    public static MemberLevelDetailFragment newInstance() {
        MemberLevelDetailFragment fragment = new MemberLevelDetailFragment();
        fragment.setArguments(null);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0; the view hierarchy is created through the binding in viewBindRootView
        // instead.
        return 0;
    }

    @Override
    protected void bindEvent() {
        // Retry goes back through initData, so it sends the same view-model request as the first
        // load.
        mRootBinding.placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading();
                initData();
            }
        });
        mRootBinding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes whatever mData holds at click time; it stays null until the observer has
                // received a result.
                bundle.putParcelableArrayList("list_data", mData);
                RouteManager.navigateWithBundle(getActivity(), bundle, "/USER/AlphaMsgRecordActivity");
            }
        });
        mViewModel.mem_quanyirule_shouming_result.observe(this, new Observer<LiveDataResult<List<MemberQuanRuleAndShuomingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MemberQuanRuleAndShuomingBean>> result) {
                // Both loaders are hidden on every result, before the data is checked, so a failed
                // or empty result still clears the spinners.
                hidePageLoading();
                hideDialogLoading();

                try {
                    // The cast needs the view model to deliver an ArrayList; another List type
                    // throws ClassCastException, and a null result throws on getData, and the
                    // catch below turns both into the empty page.
                    mData = (ArrayList<MemberQuanRuleAndShuomingBean>) result.getData();
                    // A null or zero-length list shows the empty page instead of calling setData.
                    if (null != mData && mData.size() > 0) {
                        setData(mData);
                    } else {
                        showPageEmpty();
                    }


                } catch (Exception e) {
                    showPageEmpty();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mRootBinding.placeholder;
    }


    @Override
    protected void initData() {
        showDialogLoading();
        mViewModel.getMemQuanYiAndShuoMing();
    }

    @Override
    public void initVM() {
        mViewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected void initView() {
        // The colour is read from the skin resources, so it follows the active skin.
        mRootBinding.listSecond.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.skin_f5fbfbfb_0AFFFFFF));

        //会员等级说明
        matchDataLeftAdapter = new MemberLevelDetailLeftAdapter(new ArrayList<>());
        mRootBinding.listSecond.setAdapter(matchDataLeftAdapter);

        //会员权益明细
        matchDataRightAdapter = new MemberLevelDetailRightAdapter();
        // The horizontal layout manager makes the privilege list scroll sideways, next to the
        // fixed level column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRootBinding.listFirst.setLayoutManager(linearLayoutManager);
        mRootBinding.listFirst.setAdapter(matchDataRightAdapter);
    }

    //加载数据
    void setData(List<MemberQuanRuleAndShuomingBean> list) {
        // The left column is built locally: one header row of item type 1 and then ten rows of
        // type 2 named Lv0 to Lv9, eleven rows in all. The right adapter gets the server list
        // unchanged.
        List<MemberLevelDetailBean> listbaen = new LinkedList<>();

        MemberLevelDetailBean firstdata = new MemberLevelDetailBean();
        firstdata.setItemType(1);
        firstdata.setName("会员等级");
        listbaen.add(firstdata);

        // The count of ten is fixed and does not depend on the size of the server list.
        for (int i = 0; i < 10; i++) {
            MemberLevelDetailBean temp = new MemberLevelDetailBean();
            temp.setItemType(2);
            temp.setName("Lv" + i);
            listbaen.add(temp);
        }

        matchDataLeftAdapter.setNewData(listbaen);
        matchDataRightAdapter.setNewData(list);
    }

    @Override
    public View viewBindRootView() {
        mRootBinding = FragmentMemberLevelDetailBinding.inflate(getLayoutInflater());
        return mRootBinding.getRoot();
    }

    @Override
    public boolean enableLazyData() {
        return false;
    }
}
