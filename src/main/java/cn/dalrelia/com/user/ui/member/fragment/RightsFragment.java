/*
 * Lists privilege names and descriptions from the list passed in the arguments under quanyi_lsit.
 * initView reads the list and sets up the adapter, and initData then expands each entry into two
 * rows. The arguments must be set before initView runs.
 */
package cn.dalrelia.com.user.ui.member.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.user.databinding.FragmentRightsBinding;
import cn.dalrelia.com.user.ui.member.adapter.MemberRightsAdapter;
import cn.dalrelia.com.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import cn.dalrelia.com.user.ui.member.bean.MemberRightsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 权益说明
 */
public class RightsFragment extends BaseRefreshFragment {



    private FragmentRightsBinding mMRootBinding;

    private MemberRightsAdapter adapter;
    private ArrayList<MemberQuanRuleAndShuomingBean> mListData;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Needs non-null arguments; the key is read exactly as spelled.
        mListData = getArguments().getParcelableArrayList("quanyi_lsit");

        mMRootBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MemberRightsAdapter(new ArrayList<>());
        mMRootBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
        // Each privilege becomes a numbered type 1 title and a type 2 description. For example,
        // two privileges give four rows: "1.name", its description, "2.name", its description.
        List<MemberRightsBean> listBean = new ArrayList<>();

        if (null != mListData && mListData.size() > 0) {
            int index = 1;
            for (MemberQuanRuleAndShuomingBean bean : mListData) {
                MemberRightsBean item1 = new MemberRightsBean();
                item1.setItemType(1);
                item1.setName(index + "." + bean.getPrivilegeName());
                listBean.add(item1);

                MemberRightsBean item2 = new MemberRightsBean();
                item2.setItemType(2);
                item2.setName(bean.getPrivilegeDesc());
                listBean.add(item2);

                // Called on every pass with the same growing list, so after the last pass the
                // adapter holds every row.
                adapter.setNewData(listBean);
                index++;
            }
        } else {
            // A null or empty argument list shows the empty page.
            showPageEmpty();
        }
    }

    @Override
    public View viewBindRootView() {
        mMRootBinding = FragmentRightsBinding.inflate(getLayoutInflater());
        return mMRootBinding.getRoot();
    }

    @Override
    protected void processClick(View view) {
    }


}
