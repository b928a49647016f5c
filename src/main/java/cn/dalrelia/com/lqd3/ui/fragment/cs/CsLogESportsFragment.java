/*
 * Lists a CS:GO match's log: matchId comes from the match-tab arguments, refreshData passes it to
 * CsMatchDetailVM.getLogs, and logResult fills the rows through listObserver(). ARouter can create
 * the fragment through its route path, and newInstance can build it too.
 */
package cn.dalrelia.com.lqd3.ui.fragment.cs;


import androidx.fragment.app.Fragment;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.model.EsportLog;
import cn.dalrelia.com.lqd3.ui.activity.MatchDetailESportsActivity;
import cn.dalrelia.com.lqd3.vm.cs.CsMatchDetailVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** The log (日志) tab of a CS:GO match: its events with their time (argument "matchId"). */
@Route(path = "/E_MATCH/CS_LOG_FRAGMENT")
public class CsLogESportsFragment extends BaseRcvFragment {

    private String matchId;
    private CsMatchDetailVM detailVM;

    public static Fragment newInstance(MatchInfo matchInfo) {
        CsLogESportsFragment fragment = new CsLogESportsFragment();
        fragment.setArguments(MatchDetailESportsActivity.tabArguments(matchInfo));
        return fragment;
    }

    @Override
    protected void getIntentData() {
        // Without arguments, matchId stays null, and that null still goes to getLogs.
        matchId = getArguments() == null ? null : getArguments().getString("matchId");
    }

    @Override
    protected void initVM() {
        detailVM = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // The observer is tied to this fragment's lifecycle, so answers stop reaching it once the
        // fragment is destroyed.
        detailVM.logResult.observe(this, listObserver());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<EsportLog, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, EsportLog item, int position) {
                // Only two columns are filled: the event time and its text. Columns c3 and c4 keep
                // the layout's content.
                helper.setText(R.id.esports_c1, item.time).setText(R.id.esports_c2, item.content);
            }
        };
    }

    @Override
    protected void refreshData() {
        detailVM.getLogs(matchId);
    }
}
